/* Stand-in for the OAID helper library (renamed package oaid.device.core.api): a plain placeholder, not the real library. */
package oaid.device.core.api;

public interface OaidListener {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
