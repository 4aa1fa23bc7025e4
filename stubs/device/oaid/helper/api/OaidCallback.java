/* Stand-in for the OAID helper library (renamed package device.oaid.helper.api): a plain placeholder, not the real library. */
package device.oaid.helper.api;

public interface OaidCallback {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
