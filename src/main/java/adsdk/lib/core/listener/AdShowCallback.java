package adsdk.lib.core.listener;

/**
 * Implemented besides AdResultCallback by callers that want to hear when the video ad shows.
 */
public interface AdShowCallback {

    void onShow();
}
