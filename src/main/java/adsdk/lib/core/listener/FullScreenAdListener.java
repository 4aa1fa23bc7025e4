package adsdk.lib.core.listener;

import app.ads.sdk.core.BannerAd;

/**
 * Events of a full-screen video ad; each does nothing unless overridden.
 */
public class FullScreenAdListener implements BannerAd.FullScreenAdCallback {

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose(String adId) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onError(int code, String message) {
    }
}
