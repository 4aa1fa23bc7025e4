package adsdk.lib.core.listener;

import app.ads.sdk.core.FeedAdLoader;

/**
 * Events of a feed ad; each does nothing unless overridden.
 */
public class FeedCallback implements FeedAdLoader.FeedAdCallback {

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
