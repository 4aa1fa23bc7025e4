package adsdk.lib.core.listener;

/**
 * Outcome of a video ad request: success once the ad was watched and closed, with the ad id the
 * platform gives (or null); false on any error.
 */
public interface AdResultCallback {

    void onResult(boolean success, String adId);
}
