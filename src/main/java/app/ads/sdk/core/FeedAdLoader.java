package app.ads.sdk.core;

import android.view.ViewGroup;

/**
 * A feed (information flow) ad drawn into a container.
 */
public interface FeedAdLoader {

    void loadAd(ViewGroup container, FeedAdCallback callback);

    /**
     * Like loadAd; with useCache false a cached ad is dropped and a fresh one is loaded.
     */
    void bindAd(ViewGroup container, FeedAdCallback callback, boolean useCache);

    void release();

    interface FeedAdCallback {

        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);
    }
}
