/*
 * Receives one string result through onResult.
 */
package app.ui.view;

public interface ResultCallback {
    void onResult(String text);
}
