/*
 * Preloads ads of several formats for an ad-slot code and checks whether one is already cached.
 * Each load method builds a QfqAdSlot from the code, asks a factory for a format-specific ad
 * object and, when that object implements AdLifecycle, registers an AdBiddingParams callback that
 * forwards onSuccess and onError to the caller's AdLoaderListener; any other result gets error 500
 * at once. Every cache check goes through isAdCached, which resolves the code to a channel and ad
 * id and queries AdCache with a numeric type. Every load method returns this so calls can be
 * chained, and all of them use the Activity given at construction.
 */
package app.ads.mediation;

import android.app.Activity;

import ad.source.loader.AdFactory;
import ad.video.cache.AdSelector;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import app.AdBase;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.AdController;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.SplashAdLoader;
import app.ads.sdk.core.bidding.AdBiddingParams;

/**
 * 按广告位预加载各类广告，并通过监听器回调加载结果
 */
public  class CacheAdLoader implements AdController {
    /**
     * Set once in the constructor; it supplies display metrics for the width-based loads and is
     * passed to every ad factory call.
     */
    public final Activity activity;

    public CacheAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * 检查普通广告是否已缓存
     * @param adCode 广告位ID
     * @return 广告是否已缓存
     */
    @Override
    public boolean isCached(String adCode) {
        // Queries type 0, the same type isFeedCached uses, so both return the same answer for a
        // given code.
        return isAdCached(adCode, 0);
    }

    /**
     * 加载Banner广告
     * @param adCode 广告位ID
     * @param listener 广告加载监听器
     * @return 当前广告控制器实例
     */
    @Override
    public AdController loadBanner(String adCode, AdLoaderListener listener) {
        // The whole body is wrapped in catch Throwable: if reading resources, building the slot or
        // the factory call throws, the exception is dropped, the listener is never called, and
        // this is still returned.
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Subtracts 76 dp, converted to pixels with rounding, from the screen width; for
            // example, a 1080 px screen at density 3.0 gives 76*3+0.5=228.5, cast to 228, leaving
            // 852 px. Height 0 is passed as the accepted height.
            screenWidth = screenWidth - (int) (activity.getResources().getDisplayMetrics().density * 76.0F + 0.5F);

            QfqAdSlot adSlot = new QfqAdSlot.Builder()
                    .adCode(adCode)
                    .adViewAcceptedSize(screenWidth, 0)
                    .build();
            CachedAd ad = AdFactory.createCustomAd(adSlot, activity);
            // The listener only hears back through setLoadCallback; a factory result that is not
            // an AdLifecycle, including null because instanceof is false for null, falls to the
            // else branch.
            if (ad instanceof AdLifecycle) {
                ((AdLifecycle) ad).setLoadCallback(new AdBiddingParams() {
                    @Override
                    public void onSuccess() {
                        // The listener is optional; with null the load still proceeds but nobody
                        // is told the outcome.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (listener != null)  {
                            listener.onError(errorCode, errorMsg);
                        }
                    }
                });
            } else {
                if (listener != null) {
                    // Code 500 is delivered synchronously, before the method returns, whenever the
                    // ad object cannot take a load callback.
                    listener.onError(500, "未实现缓存加载");
                }
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    /**
     * 检查激励视频广告是否已缓存
     * @param adCode 广告位ID
     * @return 广告是否已缓存
     */
    @Override
    public boolean isRewardVideoCached(String adCode) {
        return isAdCached(adCode, 5);
    }

    /**
     * 检查广告是否已缓存
     * @param adCode 广告位ID
     * @param adType 广告类型
     * @return 广告是否已缓存
     */
    public final boolean isAdCached(String adCode, int adType) {
        // AdSelector picks the channel and ad id for this code and type; channel, type and id
        // together form the key AdCache is queried with.
        QfqAdInfo adInfo = AdSelector.loadAd(adCode, adType);
        String channel = adInfo.getChannel();
        String s1 = adInfo.getAdId();
        // A null ad id becomes the empty string, the same normalisation InteractionAd applies when
        // it builds its AdCache key, so a check and a store for the same ad use matching ids.
        if (s1 == null) {
            s1 = "";
        }
        String adId = s1;
        return AdCache.hasValidCache(channel, adType, adId);
    }

    /**
     * 加载Interaction广告
     * @param adCode 广告位ID
     * @param listener 广告加载监听器
     * @return 当前广告控制器实例
     */
    @Override
    public AdController loadInteraction(String adCode, AdLoaderListener listener) {
        // The slot carries interactionType(1) and no accepted size; unlike the banner and native
        // paths there is no try/catch here, so exceptions reach the caller.
        QfqAdSlot adSlot = new QfqAdSlot.Builder()
                .adCode(adCode)
                .interactionType(1)
                .build();
        AdHolder ad = AdFactory.createInterstitialVideo(adSlot, activity);
        if (ad instanceof AdLifecycle) {
            ((AdLifecycle) ad).setLoadCallback(new AdBiddingParams() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (listener != null)  {
                        listener.onError(errorCode,errorMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

    /**
     * 检查Feed广告是否已缓存
     * @param adCode 广告位ID
     * @return 广告是否已缓存
     */
    @Override
    public boolean isFeedCached(String adCode) {
        return isAdCached(adCode, 0);
    }

    /**
     * 检查Interaction广告是否已缓存
     * @param adCode 广告位ID
     * @return 广告是否已缓存
     */
    @Override
    public boolean isInterstitialCached(String adCode) {
        // Interstitial checks use type 1.
        return isAdCached(adCode, 1);
    }

    /**
     * 加载全屏广告
     * @param adCode 广告位ID
     * @param listener 广告加载监听器
     * @return 当前广告控制器实例
     */
    @Override
    public AdController loadFullScreen(String adCode, AdLoaderListener listener) {
        QfqAdSlot.Builder adSlotBuilder = new QfqAdSlot.Builder().adCode(adCode);

        // The draw-ad factory is given a fixed 1080x1920 accepted size, independent of the real
        // screen.
        BannerAd ad = AdFactory.createDrawAd(adSlotBuilder.adViewAcceptedSize(1080, 1920).build(), activity);
        if (ad instanceof AdLifecycle) {
            ((AdLifecycle) ad).setLoadCallback(new AdBiddingParams() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (listener != null)  {
                        listener.onError(errorCode,errorMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

    /**
     * 检查Native广告是否已缓存
     * @param adCode 广告位ID
     * @return 广告是否已缓存
     */
    @Override
    public boolean isNativeCached(String adCode) {
        // Native checks use type 3.
        return isAdCached(adCode, 3);
    }

    /**
     * 加载Native广告
     * @param adCode 广告位ID
     * @param listener 广告加载监听器
     * @return 当前广告控制器实例
     */
    @Override
    public AdController loadNative(String adCode, AdLoaderListener listener) {
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // Same 76 dp width reduction as loadBanner, here feeding the generic createAd factory,
            // again inside a catch-all.
            screenWidth = screenWidth - (int) (activity.getResources().getDisplayMetrics().density * 76.0F + 0.5F);

            QfqAdSlot adSlot = new QfqAdSlot.Builder()
                    .adCode(adCode)
                    .adViewAcceptedSize(screenWidth, 0)
                    .build();
            FeedAdLoader ad = AdFactory.createAd(adSlot, activity);
            if (ad instanceof AdLifecycle) {
                ((AdLifecycle) ad).setLoadCallback(new AdBiddingParams() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (listener != null)  {
                            listener.onError(errorCode,errorMsg);
                        }
                    }
                });
            } else {
                if (listener != null) {
                    listener.onError(500, "未实现缓存加载");
                }
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    /**
     * 加载激励视频广告
     * @param adCode 广告位ID
     * @param listener 广告加载监听器
     * @return 当前广告控制器实例
     */
    @Override
    public AdController loadRewardVideo(String adCode, AdLoaderListener listener) {

        QfqAdSlot.Builder adSlotBuilder = new QfqAdSlot.Builder().adCode(adCode);

        QfqAdSlot adSlot = adSlotBuilder.adViewAcceptedSize(1080, 1920).build();

        // This load goes through the AdBase singleton's loadSplashAd rather than AdFactory, with
        // the fixed 1080x1920 size.
        SplashAdLoader ad = AdBase.getInstance().loadSplashAd(adSlot, activity);
        if (ad instanceof AdLifecycle) {
            ((AdLifecycle) ad).setLoadCallback(new AdBiddingParams() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (listener != null)  {
                        listener.onError(errorCode,errorMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

    /**
     * 检查Draw广告是否已缓存
     * @param adCode 广告位ID
     * @return 广告是否已缓存
     */
    @Override
    public boolean isDrawCached(String adCode) {
        // Draw checks use type 4; reward video uses type 5.
        return isAdCached(adCode, 4);
    }

    /**
     * 加载开屏广告
     * @param adCode 广告位ID
     * @param listener 广告加载监听器
     * @return 当前广告控制器实例
     */
    @Override
    public AdController loadSplash(String adCode, AdLoaderListener listener) {
        QfqAdSlot.Builder adSlotBuilder = new QfqAdSlot.Builder().adCode(adCode);

        // Uses createFullScreenAd with the fixed 1080x1920 size; the callback wiring matches the
        // other loads.
        AdChannelAd ad = AdFactory.createFullScreenAd(adSlotBuilder.adViewAcceptedSize(1080, 1920).build(), activity);
        if (ad instanceof AdLifecycle) {
            ((AdLifecycle) ad).setLoadCallback(new AdBiddingParams() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (listener != null)  {
                        listener.onError(errorCode,errorMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

}
