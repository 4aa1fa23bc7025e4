package app.ads.sdk.core;

import android.view.ViewGroup;

/**
 * A splash ad shown in a visible container.
 */
public interface SplashAdLoader {

    /**
     * With useCache false a cached ad is dropped and a fresh one is loaded.
     */
    void requestAd(ViewGroup container, SplashAdCallback callback, boolean useCache);

    void show(ViewGroup container, SplashAdCallback callback);

    interface SplashAdCallback {

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        /**
         * The ad has ended (its time ran out or it was dismissed).
         */
        void onTimeout();

        /**
         * source is the tag the ad was created with; a caller may retry on it.
         */
        void onError(int code, String message, String source);
    }
}
