package app.ads.sdk.core;

/**
 * A full-screen video ad: loadAd loads it and shows it over the activity.
 */
public interface BannerAd {

    void loadAd(FullScreenAdCallback callback);

    interface FullScreenAdCallback {

        void onAdShow();

        void onAdVideoBarClick();

        /**
         * The id is the ad's code id where the platform gives one, else null.
         */
        void onAdClose(String adId);

        void onSkippedVideo();

        void onError(int code, String message);
    }
}
