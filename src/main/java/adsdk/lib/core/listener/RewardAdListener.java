package adsdk.lib.core.listener;

import app.ads.sdk.core.AdChannelAd;

/**
 * Events of a reward video ad; each does nothing unless overridden.
 */
public class RewardAdListener implements AdChannelAd.RewardAdCallback {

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
    public void onRewardVerify() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onInstalled() {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onDownloadError(int code, String message) {
    }

    @Override
    public void onError(int code, String message, String channel, String source) {
    }
}
