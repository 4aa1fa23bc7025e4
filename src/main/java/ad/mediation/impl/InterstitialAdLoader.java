/*
 * Loads each ad kind through a factory or AdManager, asks the returned loader to fill its cache,
 * and answers readiness queries by looking up the selected ad in AdCache. Each load method builds
 * a QfqAdSlot from the code and gets a loader. If that loader is an AdRequester, it calls show
 * with a listener that forwards onError and onSuccess to the caller's callback; otherwise it
 * reports error 500 at once. Every load method returns this, so calls can be chained. The
 * readiness checks pick an ad with AdSelector and test AdCache with its channel, an ad-type number
 * and its ad id.
 */
package ad.mediation.impl;

import android.app.Activity;

import ad.mediation.AdAdapter;
import ad.mediation.AdManager;
import ad.mediation.AdRequester;
import ad.mediation.DrawAd;
import ad.mediation.FeedAdBase;
import ad.mediation.FullScreenAdLoader;
import ad.mediation.InteractionAd;
import ad.mediation.NativeAdLoader;
import ad.mediation.PreferenceUtils;
import ad.mediation.SplashAdHandler;
import app.ad.splash.AdFactory;
import app.ads.AdSelector;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;

/**
 * 各类广告的预加载与缓存状态查询
 */
public class InterstitialAdLoader implements AdAdapter {

    /**
     * Context handed to every loader and the source of the screen metrics; fixed at construction.
     */
    public final Activity activity;
    public InterstitialAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdAdapter loadRewardAd(String code,  AdCallback callback) {
        // Any Throwable from the metrics, slot building or the factory is caught and dropped; the
        // callback is then not called and the method still returns this.
        try {

            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Converts 76 dp to pixels, rounding by adding 0.5 before the int cast; at density 3.0
            // that is 76*3+0.5=228.5, cast to 228.
            int horizontalMargin = (int) (76 * activity.getResources().getDisplayMetrics().density+ 0.5f);

            // Width is the screen width minus that margin, e.g. 1080-228=852 px; height 0 is
            // passed through as given.
            int expressWidthPx = screenWidth - horizontalMargin;
            int expressHeightPx = 0;
            QfqAdSlot slot = new QfqAdSlot.Builder()
                    .adCode(code)
                    .adViewAcceptedSize(expressWidthPx,expressHeightPx)
                    .build();

            NativeAdLoader adAdLoader = AdFactory.loadRewardVideoAd(slot, activity);
            // Only an AdRequester can be asked to cache; any other result, including null, falls
            // to the error branch.
            if (adAdLoader instanceof AdRequester) {
                ((AdRequester) adAdLoader).show(new PreferenceUtils.AdCacheListener() {
                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) callback.onSuccess();
                    }
                });
            } else {
                // Code 500 with a fixed message is the error for loaders that do not take part in
                // caching.
                if (callback != null) callback.onError(500, "未实现缓存加载");
            }
        }catch (Throwable ignore) {
        }
        return this;
    }

    @Override
    public AdAdapter loadDrawAd(String code, AdCallback callback) {
        try {
            // Same width rule as the reward path: screen width less 76 dp rounded to pixels.
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int horizontalMargin = (int) (76 * activity.getResources().getDisplayMetrics().density+ 0.5f);

            int expressWidthPx = screenWidth - horizontalMargin;
            int expressHeightPx = 0;
            FeedAdBase adAdLoader = AdFactory.loadDrawAd(new QfqAdSlot.Builder()
                    .adCode(code)
                    .adViewAcceptedSize(expressWidthPx,expressHeightPx)
                    .build(), activity);
            if (adAdLoader instanceof AdRequester) {
                ((AdRequester) adAdLoader).show(new PreferenceUtils.AdCacheListener() {
                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) callback.onSuccess();
                    }
                });
            } else {
                if (callback != null) callback.onError(500, "未实现缓存加载");
            }
        } catch (Throwable ignore) {
        }
        return this;
    }

    @Override
    public AdAdapter loadCachedAd(String code, AdCallback callback) {
        // Unlike the reward and draw paths, this slot uses a fixed 1080x1920 size and has no try
        // block, so exceptions reach the caller.
        QfqAdSlot.Builder builder = new QfqAdSlot.Builder().adCode(code);
        DrawAd adAdLoader = AdFactory.createDrawAd(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        if (adAdLoader instanceof AdRequester) {
            ((AdRequester) adAdLoader).show(new PreferenceUtils.AdCacheListener() {
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }

                @Override
                public void onSuccess() {
                   if (callback != null) callback.onSuccess();
                }
            });
        } else {
            if (callback != null) callback.onError(500, "未实现缓存加载");
        }
        return this;
    }

    @Override
    public boolean isInteractionReady(String code) {
        // Type 3 here matches the type the interstitial wrapper uses for its own AdCache key.
        return isReady(code, 3);
    }

    @Override
    public boolean isRewardReady(String code) {
        // Reward and draw both use type 0, so for the same code the two checks make identical
        // calls and return the same result.
        return isReady(code, 0);
    }

    @Override
    public boolean isDrawReady(String code) {
        return isReady(code, 0);
    }

    @Override
    public boolean isSplashReady(String code) {
        return isReady(code, 1);
    }

    @Override
    public boolean isNativeReady(String code) {
        return isReady(code, 4);
    }

    @Override
    public boolean isBannerReady(String code) {
        return isReady(code, 5);
    }

    /**
     * Selects an ad for the code and type, then checks AdCache under channel, type and ad id. A
     * null id is replaced by an empty string so the key matches the one the wrapper builds.
     */
    public final boolean isReady(String code, int adType) {
        QfqAdInfo qfqAdInfo = AdSelector.selectAdWithUnion(code, adType);
        String channelTag = qfqAdInfo.getChannel();
        String adId = qfqAdInfo.getAdId();
        return AdCache.isCached(channelTag, adType, adId == null ? "" : adId);
    }

    @Override
    public AdAdapter loadInteractionAd(String code, AdCallback callback) {
        // This slot sets interactionType 1 and gives no view size, unlike the other slots.
        QfqAdSlot slot = new QfqAdSlot.Builder().adCode(code)
                .interactionType(1)
                .build();
        InteractionAd adLoader = AdFactory.createNativeAd(slot, activity);
        if (adLoader instanceof AdRequester) {
            ((AdRequester) adLoader).show(new PreferenceUtils.AdCacheListener() {
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }

                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }
            });
        } else {
            if (callback != null) callback.onError(500, "未实现缓存加载");
        }
        return this;
    }

    @Override
    public AdAdapter loadFullScreenAd(String code, AdCallback callback) {
        QfqAdSlot slot = new QfqAdSlot.Builder().adCode(code)
                .adViewAcceptedSize(1080, 1920)
                .build();
        // Full-screen loaders come from the AdManager singleton rather than from AdFactory.
        FullScreenAdLoader adLoader = AdManager.getInstance().loadFullScreenAd(slot, activity);
        if (adLoader instanceof AdRequester) {
            ((AdRequester) adLoader).show(new PreferenceUtils.AdCacheListener() {
                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }

                @Override
                public void onSuccess() {
                    if (callback != null) callback.onSuccess();
                }
            });
        } else {
            if (callback != null) callback.onError(500, "未实现缓存加载");
        }
        return this;
    }

    @Override
    public AdAdapter loadAd(String code, AdAdapter.AdCallback callback) {
        // The splash slot uses the same fixed 1080x1920 size as the cached and full-screen paths.
        QfqAdSlot.Builder builder = new QfqAdSlot.Builder().adCode(code).adViewAcceptedSize(1080, 1920);
        SplashAdHandler mNativeAdHandler = AdFactory.createSplashAd(builder.build(), activity);
        if (mNativeAdHandler instanceof AdRequester) {

            ((AdRequester) mNativeAdHandler).show(new PreferenceUtils.AdCacheListener() {

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }
}
