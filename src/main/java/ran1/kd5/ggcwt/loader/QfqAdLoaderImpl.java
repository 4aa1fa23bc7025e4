/*
 * Implements the QfqAdLoader interface by passing each request on to AdLoader or QfqAdLoaderUtil.
 * An integer ad type picks the matching AdLoader cache or check method. Load methods wrap the
 * caller's QFQ callback in the SDK's callback type, and each forward is skipped when the caller
 * passed null. Results are simplified along the way: video callbacks report only the success flag,
 * and interaction ads report one onFinish for both dismissal and error.
 */
package ran1.kd5.ggcwt.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.main.feature.ad.QfqAdLoaderUtil;

import app.ad.util.AdLoader;

import ads.core.core.callback.FeedAdCallback;
import ads.core.core.callback.VideoAdCallback;

import sdk.core.core.core.InteractionAd;

import vip.qqf.common.loader.QfqAdLoader;

public class QfqAdLoaderImpl implements QfqAdLoader {

    @Override
    public void cacheAd(Activity activity, int i, String adId) {
        try {
            switch (i) {
                case 0:
                    AdLoader.cacheDefaultAd(activity, adId);
                    break;
                case 1:
                    AdLoader.cacheInteractionAd(activity, adId);
                    break;
                case 3:
                    AdLoader.cacheFeedAd(activity, adId);
                    break;
                case 4:
                    AdLoader.cacheNativeAd(activity, adId);
                    break;
                case 5:
                    AdLoader.cacheRewardedAd(activity, adId);
                    break;
                case 6:
                    AdLoader.cacheFullScreenAd(activity, adId);
                    break;
            }
        } catch (Throwable e) {
            Log.w("QfqAdLoader", "cacheAd error:" + e);
        }

    }


    @Override
    public boolean isAdCached(Activity activity, int i, String adId) {
        try {
            switch (i) {
                case 0:
                    return AdLoader.isDefaultAdCached(activity, adId);
                case 1:
                    return AdLoader.isInteractionAdCached(activity, adId);
                case 3:
                    return AdLoader.isFeedAdCached(activity, adId);
                case 4:
                    return AdLoader.isNativeAdCached(activity, adId);
                case 5:
                    return AdLoader.isRewardedAdCached(activity, adId);
                case 6:
                    return AdLoader.isFullScreenAdCached(activity, adId);
            }
        } catch (Throwable e) {
            Log.w("QfqAdLoader", "check ad cached error:" + e);
        }
        return false;
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, String s) {
        // Delegates with a null callback, so the show and error events are dropped.
        loadFeed(activity, viewGroup, s, null);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, String s, QfqFeedCallback feedCallback) {
        QfqAdLoaderUtil.loadFeedSimple(activity, viewGroup, s, new FeedAdCallback() {
            @Override
            public void onAdShow() {
                // The super implementation runs before the caller is notified, for both show and
                // error.
                super.onAdShow();
                if (feedCallback != null) {
                    feedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (feedCallback != null) {
                    feedCallback.onAdError(code, message);
                }
            }
        });
    }

    @Override
    public void loadInteraction(Activity activity, int value, String adId, QfqInteractionCallback callback) {
        // The literal true is passed on to loadInteractionAd unchanged. Clicks are not forwarded.
        QfqAdLoaderUtil.loadInteractionAd(activity, value, adId, true, new InteractionAd.InteractionAdListener() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onDismiss() {
                // Dismissal and error both map to onFinish, so the caller cannot tell a closed ad
                // from a failed one.
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    @Override
    public void loadNativeFeed(Activity activity, int widgetWidth, ViewGroup viewGroup, String s, QfqFeedCallback callback) {
        // Uses 0 for both the view height and the accepted image height.
        loadNativeFeed(activity, widgetWidth, viewGroup, 0, 0, s, callback);
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup viewGroup, String s, QfqSplashGoCallback callback) {
        QfqAdLoaderUtil.loadSplashAd(activity, viewGroup, s, callback);
    }

    @Override
    public void loadVideo(Activity activity, int resultType, String adId, QfqVideoCallback callback) {
        // The SDK's message is dropped, and only the success flag reaches the caller.
        QfqAdLoaderUtil.loadVideoAdDefault(activity, resultType, adId, (success, message) -> {
            if (callback != null) {
                callback.onFinish(success);
            }
        });
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int i, String s, String s1, int i1, String s2, QfqVideoCallback callback) {
        QfqAdLoaderUtil.loadDialogVideo(activity, i, s, s1, i1, s2, (success, message) -> {
            if (callback != null) {
                callback.onFinish(success);
            }
        });

    }

    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup viewGroup, String adUnitId, QfqCpuAdCallback callback) {
        QfqAdLoaderUtil.loadCpuAdDefault(activity, viewGroup, adUnitId, callback);
    }


    @Override
    public void loadFeed(Activity activity, ViewGroup viewGroup, int widgetWidth, String s, QfqFeedCallback feedCallback) {

        // Forwards show and error events in the same way as the four-argument loadFeed.
        QfqAdLoaderUtil.loadFeedSimple(activity, viewGroup, s, new FeedAdCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (feedCallback != null) {
                    feedCallback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (feedCallback != null) {
                    feedCallback.onAdError(code, message);
                }
            }
        });

    }

    @Override
    public void loadNativeFeed(Activity activity, int widgetWidth, ViewGroup viewGroup,
                               int viewHeight, int imageAcceptedHeight,
                               String s, QfqFeedCallback callback) {
        QfqAdLoaderUtil.loadNativeAdDefault(activity, widgetWidth, viewGroup, viewHeight, imageAcceptedHeight, s, callback);
    }

    @Override
    public void loadVideo(Activity activity, int resultType, String adId, QfqVideoCallback2 callback2) {
        // Unlike the other loadVideo, this one also forwards onAdShow, through a full
        // VideoAdCallback instead of a lambda.
        QfqAdLoaderUtil.loadVideoAdDefault(activity, resultType, adId, new VideoAdCallback() {
            @Override
            public void onFinish(boolean success, String message) {
                if (callback2 != null) {
                    callback2.onFinish(success);
                }
            }

            @Override
            public void onAdShow() {
                if (callback2 != null) callback2.onAdShow();
            }
        });
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int i, String s, String s1, String s2, QfqVideoCallback callback) {
        // Goes through loadTextVideoWithDialog, while the seven-argument overload uses
        // loadDialogVideo. Both report only the success flag.
        QfqAdLoaderUtil.loadTextVideoWithDialog(activity, i, s, s1, s2, (success, message) -> {
            if (callback != null) {
                callback.onFinish(success);
            }
        });
    }
}
