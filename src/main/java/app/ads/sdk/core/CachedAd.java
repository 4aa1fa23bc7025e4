package app.ads.sdk.core;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

/**
 * A native ad that hands the loaded ad object to the caller, who binds it into its own views.
 */
public interface CachedAd {

    /**
     * Calls back once the ad platform is ready to load.
     */
    void loadAd(ReadyCallback callback);

    void requestBid(FeedAdCallback callback);

    interface ReadyCallback {

        void onReady();
    }

    interface FeedAdCallback {

        void onBound(GMNativeAd ad);

        void onAdClicked();

        void onError(int code, String message);
    }
}
