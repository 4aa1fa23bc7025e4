/*
 * Contract for ad events: an ad shown at a location, and an ad finishing with an integer code.
 */
package app.ad.callback;

public interface AdCallback {

    void onAdShow(String location);

    void onAdFinished(int code);
}
