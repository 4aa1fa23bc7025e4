package app.ads.sdk.core;

/**
 * A rewarded video ad.
 */
public interface AdChannelAd {

    /**
     * With useCache false a cached ad is dropped and a fresh one is loaded.
     */
    void requestAd(RewardAdCallback callback, boolean useCache);

    void loadAd(RewardAdCallback callback);

    interface RewardAdCallback {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose(String adId);

        void onRewardVerify();

        void onSkippedVideo();

        void onInstalled();

        void onDownloadFinished();

        void onDownloadError(int code, String message);

        /**
         * channel and source name the ad that failed, so the caller can retry on another one.
         */
        void onError(int code, String message, String channel, String source);
    }
}
