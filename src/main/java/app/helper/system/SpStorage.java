package app.helper.system;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import ad.source.loader.AdFactory;
import app.ads.sdk.core.AdController;

/**
 * A static facade over the adapter returned by AdFactory.createProvider. Every exception from
 * the factory or adapter is swallowed, so callers see either nothing happen or false.
 *
 * The adapter's method names do not follow the ad kinds, so each kind is paired with the load and
 * check that create and read that kind: splash with loadRewardVideo/isInterstitialCached, reward
 * video with loadSplash/isDrawCached, full screen with loadFullScreen/isRewardVideoCached,
 * interaction with loadInteraction/isNativeCached, feed and native with loadNative/isFeedCached
 * and banner with loadBanner/isCached.
 */
public class SpStorage {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The wait between retries, in milliseconds. It is public and static, so changing it affects
     * every pending listener.
     */
    public static long delayMillis = 3000;

    public static Handler getHandler() {
        return mainHandler;
    }

    public static long getDelayMillis() {
        return delayMillis;
    }

    public static AdController getAdapter(Activity activity) {
        return AdFactory.createProvider(activity);
    }

    /**
     * retryCount becomes the listener's maximum number of retries, not a count of attempts already
     * made. Returns early when a splash ad is already ready.
     */
    public static void loadSplashWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isSplashCached(activity, adId)) {
                return;
            }
            if (adId == null) {
                // A null id is sent to the adapter as an empty string.
                adId = "";
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null) {
                // The listener holds only a weak reference, so a pending retry never keeps a
                // finished activity alive.
                adapter.loadRewardVideo(adId, new AdLoadListener(activity, "splash", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void cacheSplash(Activity activity, String adId) {
        loadSplashWithRetry(activity, adId, 0);
    }

    /**
     * Only requests a load through loadFullScreen. Nothing is shown here.
     */
    public static void showFullscreenWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isFullScreenCached(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null) {
                adapter.loadFullScreen(adId, new AdLoadListener(activity, "fullscreen", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void cacheFullScreen(Activity activity, String adId) {
        showFullscreenWithRetry(activity, adId, 0);
    }

    public static void loadFeedWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isFeedCached(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null) {
                adapter.loadNative(adId, new AdLoadListener(activity, "feed", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void cacheFeed(Activity activity, String adId) {
        loadFeedWithRetry(activity, adId, 0);
    }

    public static void loadNativeFeedWithRetry(Activity activity, String adId, int retryCount) {
        try {
            // Unlike the other types, a native feed needs a non-empty id. Null or empty input
            // returns without loading.
            if (activity == null || TextUtils.isEmpty(adId)) {
                return;
            }
            if (isNativeCached(activity, adId)) {
                return;
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null) {
                // The slot id is stored in the listener so retries of this type reuse it.
                adapter.loadNative(adId, new AdLoadListener(activity, "nativeFeed", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void cacheNative(Activity activity, String adId) {
        loadNativeFeedWithRetry(activity, adId, 0);
    }

    /**
     * Returns false when no adapter is available or any exception occurs.
     */
    public static boolean isSplashCached(Activity activity, String adId) {
        try {
            AdController adapter = getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isInterstitialCached(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static void showInteractionWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isInteractionCached(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null) {
                adapter.loadInteraction(adId, new AdLoadListener(activity, "interaction", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void cacheInteraction(Activity activity, String adId) {
        showInteractionWithRetry(activity, adId, 0);
    }

    public static void showVideoWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isVideoCached(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null) {
                adapter.loadSplash(adId, new AdLoadListener(activity, "video", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void cacheVideo(Activity activity, String adId) {
        showVideoWithRetry(activity, adId, 0);
    }

    public static boolean isFullScreenCached(Activity activity, String adId) {
        try {
            AdController adapter = getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isRewardVideoCached(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isFeedCached(Activity activity, String adId) {
        try {
            AdController adapter = getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isFeedCached(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isNativeCached(Activity activity, String adId) {
        try {
            // Also returns false for a null activity or an empty id.
            if (activity == null || TextUtils.isEmpty(adId)) {
                return false;
            }
            AdController adapter = getAdapter(activity);
            if (adapter != null && adapter.isFeedCached(adId)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isVideoCached(Activity activity, String adId) {
        try {
            AdController adapter = getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isDrawCached(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isInteractionCached(Activity activity, String adId) {
        try {
            AdController adapter = getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isNativeCached(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isBannerCached(Activity activity, String adId) {
        try {
            AdController adapter = getAdapter(activity);
            return adapter != null && adapter.isCached(adId);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Loads a banner unless one is cached; a failed load is not retried.
     */
    public static void cacheBanner(Activity activity, String adId) {
        try {
            if (activity != null && !isBannerCached(activity, adId)) {
                getAdapter(activity).loadBanner(adId == null ? "" : adId, null);
            }
        } catch (Exception e) {

        }
    }


    /**
     * An adapter callback that, after an error, schedules delayed reloads on the main thread up to
     * maxRetries times. The same instance is passed to each reload, so the count carries across
     * attempts.
     */
    public static class AdLoadListener implements AdController.AdLoaderListener {

        public final WeakReference<Activity> activityRef;
        public final String type;
        public final String slotId;


        /**
         * Retries scheduled so far.
         */
        public int retryCount = 0;
        public final int maxRetries;


        public AdLoadListener(Activity activity, String type, int maxRetries) {
            this(activity, type, "", maxRetries);
        }

        public AdLoadListener(Activity activity, String type, String slotId, int maxRetries) {
            this.activityRef = new WeakReference<>(activity);
            this.type = type;
            this.maxRetries = maxRetries;
            this.slotId = slotId;
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String msg) {
            // With maxRetries 2, the first two errors each schedule a reload 3000 ms later and a
            // third error does nothing. With maxRetries 0, there is never a retry.
            if (retryCount < maxRetries) {
                // Posting to the main-looper handler runs the reload on the main thread, whichever
                // thread reported the error.
                getHandler().postDelayed(() -> loadAd(), getDelayMillis());
                // Counted when the reload is scheduled, not when it runs.
                retryCount++;
            }
        }

        private void loadAd() {
            final Activity activity = activityRef.get();
            // If the activity has been collected, the retry is dropped and no further reload
            // happens.
            if (activity == null) {
                return;
            }
            AdController adapter = getAdapter(activity);
            switch (type) {
                case "splash":
                    adapter.loadRewardVideo(slotId, this);
                    break;
                case "interaction":
                    adapter.loadInteraction(slotId, this);
                    break;
                case "feed":
                    adapter.loadNative(slotId, this);
                    break;
                case "fullscreen":
                    adapter.loadFullScreen(slotId, this);
                    break;
                case "video":
                    adapter.loadSplash(slotId, this);
                    break;
                case "nativeFeed":
                    adapter.loadNative(slotId, this);
                    break;
                // An unknown type loads nothing, which ends the retries.
                default:
                    break;
            }
        }
    }
}
