package vip.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad requests the base library makes through the host app. The host hands an implementation over
 * in QfqSdkInfo once its SDK has started. Type codes for isAdCached and cacheAd: 0 video,
 * 1 interaction, 3 banner, 4 native, 5 splash, 6 full screen.
 */
public interface QfqAdLoader {

    void loadFeed(Activity activity, ViewGroup parent, String code);

    void loadFeed(Activity activity, ViewGroup parent, String code, QfqFeedCallback callback);

    void loadFeed(Activity activity, ViewGroup parent, int type, String code, QfqFeedCallback callback);

    void loadMobadCpuAd(Activity activity, ViewGroup parent, String code, QfqCpuAdCallback callback);

    void loadNativeFeed(Activity activity, int type, ViewGroup parent, String code, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int type, ViewGroup parent, int width, int height, String code, QfqFeedCallback callback);

    void loadInteraction(Activity activity, int type, String code, QfqInteractionCallback callback);

    void loadVideo(Activity activity, int type, String code, QfqVideoCallback callback);

    void loadVideo(Activity activity, int type, String code, QfqVideoCallback2 callback);

    void loadVideoWithDialog(Activity activity, int type, String code, String content, int layout, String reward, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int type, String code, String content, String reward, QfqVideoCallback callback);

    void loadSplash(Activity activity, ViewGroup parent, String code, QfqSplashGoCallback callback);

    boolean isAdCached(Activity activity, int type, String code);

    void cacheAd(Activity activity, int type, String code);

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    interface QfqInteractionCallback {
        void onAdShow();

        /**
         * Called once the ad is closed or could not be shown.
         */
        void onFinish();
    }

    interface QfqVideoCallback {
        void onFinish(boolean success);
    }

    interface QfqVideoCallback2 {
        void onFinish(boolean success);

        void onAdShow();
    }

    interface QfqSplashGoCallback {
        void onClick();

        /**
         * Called when the splash ad closes, including on timeout.
         */
        void onClose();

        void onError();
    }
}
