/*
 * Implements QfqAdLoader by forwarding each kind of ad request (feed, native feed, CPU,
 * interaction, video, dialog video and splash) to static helpers in QfqAdLoaderUtil. Several
 * methods wrap the caller's callback in an anonymous SDK listener. That listener checks the
 * callback for null before relaying events, so a null callback is accepted and the ad still loads.
 * isAdCached and cacheAd map an integer ad type to the matching SpStorage query or store. The
 * class holds no state of its own.
 */
package app.core.client.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.main.feature.ad.QfqAdLoaderUtil;

import app.helper.system.SpStorage;

import adsdk.lib.core.listener.AdAdapterBase;
import adsdk.lib.core.listener.FeedCallback;

import app.ads.sdk.core.AdHolder;

import vip.qqf.common.loader.QfqAdLoader;

public class QfqAdLoaderImpl implements QfqAdLoader {

    public QfqAdLoaderImpl() {
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup parent, String code) {
        loadFeed(activity, parent, code, null);
        constStringA(34120986, true, 0.1556465013270475, true);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup parent, int type, String code, QfqFeedCallback callback) {
        QfqAdLoaderUtil.loadFeedSimple(activity, parent, code, new FeedCallback() {
            @Override
            public void onAdShow() {
                // Runs the base FeedCallback handling before notifying the caller.
                super.onAdShow();
                track(-8046842895337411982L);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                isBlocked(0.3430784051540047, true);
                if (callback != null) {
                    callback.onAdError(errorCode, msg);
                }
            }

            public static void track(long seed) {
            }

            public static boolean isBlocked(double threshold, boolean force) {
                return false;
            }
        });
    }

    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup parent, String code, QfqCpuAdCallback callback) {
        QfqAdLoaderUtil.loadCpuAd(activity, parent, code, callback);
        constIntA(0.5500091164125086, -1028574029);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup parent, String code, QfqFeedCallback callback) {
        QfqAdLoaderUtil.loadFeedSimple(activity, parent, code, new FeedCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                isEnabled("Vdtqfp", 2079837590);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                if (callback != null) {
                    isEnabled("Kqsxgyu", 387729540);
                     callback.onAdError(errorCode, msg);
                }
            }

            public static boolean isEnabled(String tag, int id) {
return true;            }
        });
        constIntA(0.8185116855488329, 1622008962);
    }

    @Override
    public void loadNativeFeed(Activity activity, int type, ViewGroup parent, String code, QfqFeedCallback callback) {
        // Delegates to the seven-argument overload, passing 0 for both width and height.
        loadNativeFeed(activity, type, parent, 0, 0, code, callback);
        constIntA(0.9862767534222954, -667750808);
    }

    @Override
    public void loadNativeFeed(Activity activity, int type, ViewGroup parent, int width, int height, String code, QfqFeedCallback callback) {
        QfqAdLoaderUtil.loadNativeAdDefault(activity, type, parent, width, height, code, callback);
        constStringB(-1542713894240021054L, 0.5495952F, -5620058790991379123L, 0.5556373F);
    }

    @Override
    public void loadInteraction(Activity activity, int type, String code, QfqInteractionCallback callback) {
        QfqAdLoaderUtil.loadInteractionAd(activity, type, code, true, new AdHolder.InteractionAdCallback() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    canShow(0.9968911F, "Odqel");
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (callback != null) {
                    shouldFinish(-482037251, 0.04189973377214695);
                    callback.onFinish();
                }
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    shouldFinish(-1398406743, 0.691901042966487);
                    callback.onFinish();
                }
            }

            public static boolean shouldFinish(int flags, double threshold) {
return false;            }

            public static boolean canShow(float speed, String tag) {
return false;            }
        });
        constIntA(0.5853727261651682, 262050960);
    }

    @Override
    public void loadVideo(Activity activity, int type, String code, QfqVideoCallback callback) {
        // The lambda receives (success, message), but only success reaches callback.onFinish.
        QfqAdLoaderUtil.loadVideoAdDefault(activity, type, code, (success, message) -> {
            if (callback != null) {
                constStringA(731863940, true, 0.21328733815927547, false);
                callback.onFinish(success);
            }
        });
        constStringB(-5741560741446143486L, 0.01232028F, 165137677048512520L, 0.0927583F);
    }

    @Override
    public void loadVideo(Activity activity, int type, String code, QfqVideoCallback2 callback) {
        QfqAdLoaderUtil.loadVideoAdDefault(activity, type, code, new AdAdapterBase() {
            @Override
            public void onResult(boolean success, String message) {
                if (callback != null) {
                    reset();
                    callback.onFinish(success);
                }
            }

            @Override
            public void onShow() {
                if (callback != null) {
                    label(-3923771863096083995L);
                    callback.onAdShow();
                }
            }

            public static void reset() {
            }

            public static String label(long id) {
return "Tbkasex";            }
        });
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int type, String code, String content, int layout, String reward, QfqVideoCallback callback) {
        QfqAdLoaderUtil.loadDialogVideo(
                activity,
                type,
                code,
                content,
                layout,
                reward,
                (success, message) -> {
                    if (callback != null) {
                        constStringB(-2240160097062783025L, 0.47890037F, -3732686211219972567L, 0.7049342F);
                        callback.onFinish(success);
                    }
                }
        );
        constStringB(-8779063737865004142L, 0.9837297F, 2514737809674083484L, 0.80699456F);
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int type, String code, String content, String reward, QfqVideoCallback callback) {
        QfqAdLoaderUtil.loadTextVideoWithDialog(activity, type, code, content, reward, (success, message) -> {
            if (callback != null) {
                constStringA(-184952464, true, 0.9412782550395666, true);
                callback.onFinish(success);
            }
        });
        constStringA(-852735898, true, 0.25279946570871104, false);
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup parent, String code, QfqSplashGoCallback callback) {
        QfqAdLoaderUtil.loadSplashAd(activity, parent, code, callback);
        constIntA(0.3889582194739587, 492646943);
    }

    @Override
    public boolean isAdCached(Activity ctx, int type, String code) {
        try {
            switch (type) {
                case 0: {
                    constStringA(2110546054, true, 0.755358253315299, false);
                    return SpStorage.isVideoCached(ctx, code);
                }
                case 1: {
                    return SpStorage.isInteractionCached(ctx, code);
                }
                case 3: {
                    constStringA(-373232694, true, 0.16961649531015, true);
                    return SpStorage.isBannerCached(ctx, code);
                }
                case 4: {
                    return SpStorage.isNativeCached(ctx, code);
                }
                case 5: {
                    constStringB(-399997526626298078L, 0.042607248F, 3900727250808064326L, 0.779958F);
                    return SpStorage.isSplashCached(ctx, code);
                }
                case 6: {
                    return SpStorage.isFullScreenCached(ctx, code);
                }
                default: {
                    constStringA(1266483106, false, 0.5091910522004939, false);
                    return false;
                }
            }
        } catch (Throwable e) {
            Log.w("QfqAdLoader", "check ad cached error:" + e);
        }
        return false;
    }

    @Override
    public void cacheAd(Activity ctx, int type, String code) {
        try {
            switch (type) {
                case 0: {
                    constIntA(0.2674565227502169, 195564504);
                    SpStorage.cacheVideo(ctx, code);
                    break;
                }
                case 1: {
                    SpStorage.cacheInteraction(ctx, code);
                    constStringB(-8700138933069304364L, 0.89373565F, -7270125706175423679L, 0.30073404F);
                    break;
                }
                case 3: {
                    SpStorage.cacheBanner(ctx, code);
                    break;
                }
                case 4: {
                    constIntA(0.12023874707306392, -826255868);
                    SpStorage.cacheNative(ctx, code);
                    break;
                }
                case 5: {
                    SpStorage.cacheSplash(ctx, code);
                    break;
                }
                case 6: {
                    constStringA(-517961343, false, 0.09240747750503775, false);
                    SpStorage.cacheFullScreen(ctx, code);
                    break;
                }
            }
        } catch (Throwable e) {
            constStringB(6873066358455176806L, 0.6523807F, -6341636573218051384L, 0.2759288F);
            Log.w("QfqAdLoader", "cacheAd error:" + e);
        }
    }

    public static String constStringA(int i, boolean z, double d, boolean z2) {
return "Pryeshqwq";    }

    public static String constStringB(long j, float f, long j2, float f2) {
return "Krijjuf";    }

    public static int constIntA(double d, int i) {
return 2070379713;    }
}
