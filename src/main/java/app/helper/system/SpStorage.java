package app.helper.system;

import android.app.Activity;
import android.content.Context;

import app.ads.sdk.core.AdController;
import ad.source.loader.AdFactory;

/**
 * Preloads ads by position code through the ad layer's cache loader, so a later show finds them
 * ready. Each isX says whether the cache holds an ad of that kind; each cacheX starts loading one
 * and reports nothing back. Only an Activity can load ads: for any other context the checks say
 * false and the loads do nothing. Errors are swallowed.
 *
 * The cache loader's method names do not follow the ad kinds, so each kind below is paired with
 * the load and check that create and read that kind: reward video with loadSplash/isDrawCached,
 * interaction with loadInteraction/isNativeCached, full screen with loadFullScreen/
 * isRewardVideoCached, splash with loadRewardVideo/isInterstitialCached, feed and native with
 * loadNative/isFeedCached and banner with loadBanner/isCached.
 */
public class SpStorage {

    private static AdController provider(Context context) {
        if (!(context instanceof Activity)) {
            return null;
        }
        return AdFactory.createProvider((Activity) context);
    }

    // region reward video

    public static boolean isVideoCached(Context context, String code) {
        try {
            AdController provider = provider(context);
            return provider != null && provider.isDrawCached(code);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void cacheVideo(Context context, String code) {
        try {
            AdController provider = provider(context);
            if (provider != null) {
                provider.loadSplash(code, null);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isRewardShown(Context context, String code) {
        return isVideoCached(context, code);
    }

    public static void markRewardShown(Context context, String code) {
        cacheVideo(context, code);
    }

    /**
     * Preloads the reward video unless one is cached already.
     */
    public static void save(Context context, String code) {
        if (!isVideoCached(context, code)) {
            cacheVideo(context, code);
        }
    }

    public static void saveFlag(Context context, String code) {
        save(context, code);
    }

    public static void showRewardAd(Activity activity, String code) {
        save(activity, code);
    }

    // endregion

    // region interaction

    public static boolean isInteractionCached(Context context, String code) {
        try {
            AdController provider = provider(context);
            return provider != null && provider.isNativeCached(code);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void cacheInteraction(Context context, String code) {
        try {
            AdController provider = provider(context);
            if (provider != null) {
                provider.loadInteraction(code, null);
            }
        } catch (Throwable ignored) {
        }
    }

    // endregion

    // region banner

    public static boolean isBannerCached(Context context, String code) {
        try {
            AdController provider = provider(context);
            return provider != null && provider.isCached(code);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void cacheBanner(Context context, String code) {
        try {
            AdController provider = provider(context);
            if (provider != null) {
                provider.loadBanner(code, null);
            }
        } catch (Throwable ignored) {
        }
    }

    // endregion

    // region feed and native

    public static boolean isFeedCached(Context context, String code) {
        try {
            AdController provider = provider(context);
            return provider != null && provider.isFeedCached(code);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void cacheFeed(Context context, String code) {
        try {
            AdController provider = provider(context);
            if (provider != null) {
                provider.loadNative(code, null);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isNativeCached(Context context, String code) {
        return isFeedCached(context, code);
    }

    public static void cacheNative(Context context, String code) {
        cacheFeed(context, code);
    }

    public static boolean isFeedShown(Context context, String code) {
        return isFeedCached(context, code);
    }

    public static void markFeedShown(Context context, String code) {
        cacheFeed(context, code);
    }

    public static boolean isMarked(Context context, String code) {
        return isFeedCached(context, code);
    }

    public static void mark(Context context, String code) {
        cacheFeed(context, code);
    }

    /**
     * Preloads the feed ad unless one is cached already.
     */
    public static void showFeedAd(Activity activity, String code) {
        if (!isFeedCached(activity, code)) {
            cacheFeed(activity, code);
        }
    }

    // endregion

    // region splash

    public static boolean isSplashCached(Context context, String code) {
        try {
            AdController provider = provider(context);
            return provider != null && provider.isInterstitialCached(code);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void cacheSplash(Context context, String code) {
        try {
            AdController provider = provider(context);
            if (provider != null) {
                provider.loadRewardVideo(code, null);
            }
        } catch (Throwable ignored) {
        }
    }

    // endregion

    // region full screen

    public static boolean isFullScreenCached(Context context, String code) {
        try {
            AdController provider = provider(context);
            return provider != null && provider.isRewardVideoCached(code);
        } catch (Throwable e) {
            return false;
        }
    }

    public static void cacheFullScreen(Context context, String code) {
        try {
            AdController provider = provider(context);
            if (provider != null) {
                provider.loadFullScreen(code, null);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean isFullscreenShown(Context context, String code) {
        return isFullScreenCached(context, code);
    }

    public static void markFullscreenShown(Context context, String code) {
        cacheFullScreen(context, code);
    }

    // endregion
}
