package adsdk.lib.core.listener;

/**
 * Implemented besides AdResultCallback by callers that want to hear when the user closes the
 * video before its end (skips it).
 */
public interface SkipAwareCallback {

    void onAdClosed();
}
