/*
 * Contract for requesting update information; the result is delivered through the given
 * UpdateCallback.
 */
package app.ads2;

public interface UpdateLoader {

    void requestUpdate(UpdateCallback callback);
}
