package app.ad.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.ad.AdAdapter;
import app.ad.AdAdapterBase;
import app.ad.AdFactory;

/**
 * A static facade over the adapter returned by AdAdapterBase.getFactory(). Every exception from
 * the factory or adapter is swallowed, so callers see either nothing happen or false.
 */
public class AdLoader {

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

    public static AdAdapter getAdapter(Activity activity) {
        return AdAdapterBase.getFactory().getAdapter(activity);
    }

    /**
     * retryCount becomes the listener's maximum number of retries, not a count of attempts already
     * made. Returns early when a splash ad is already ready.
     */
    public static void loadSplashWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isSplashReady(activity, adId)) {
                return;
            }
            if (adId == null) {
                // A null id is sent to the adapter as an empty string.
                adId = "";
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null) {
                // The listener holds only a weak reference, so a pending retry never keeps a
                // finished activity alive.
                adapter.loadSplash(adId, new AdLoadListener(activity, "splash", retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void loadSplash(Activity activity, String adId) {
        loadSplashWithRetry(activity, adId, 0);
    }

    /**
     * Only requests a load through loadFullscreen. Nothing is shown here.
     */
    public static void showFullscreenWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isFullscreenReady(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null) {
                adapter.loadFullscreen(adId, new AdLoadListener(activity, "fullscreen", retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void showFullscreen(Activity activity, String adId) {
        showFullscreenWithRetry(activity, adId, 0);
    }

    public static void loadFeedWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isFeedReady(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null) {
                adapter.loadFeed(adId, new AdLoadListener(activity, "feed", retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void loadFeed(Activity activity, String adId) {
        loadFeedWithRetry(activity, adId, 0);
    }

    public static void loadNativeFeedWithRetry(Activity activity, String adId, int retryCount) {
        try {
            // Unlike the other types, a native feed needs a non-empty id. Null or empty input
            // returns without loading.
            if (activity == null || TextUtils.isEmpty(adId)) {
                return;
            }
            if (isNativeFeedReady(activity, adId)) {
                return;
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null) {
                // The slot id is stored in the listener so retries of this type reuse it.
                adapter.loadNativeFeed(adId, new AdLoadListener(activity, "nativeFeed", adId, retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void loadNativeFeed(Activity activity, String adId) {
        loadNativeFeedWithRetry(activity, adId, 0);
    }

    /**
     * Returns false when no adapter is available or any exception occurs.
     */
    public static boolean isSplashReady(Activity activity, String adId) {
        try {
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isSplashReady(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static void showInteractionWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isInteractionReady(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null) {
                adapter.loadInteraction(adId, new AdLoadListener(activity, "interaction", retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void showInteraction(Activity activity, String adId) {
        showInteractionWithRetry(activity, adId, 0);
    }

    public static void showVideoWithRetry(Activity activity, String adId, int retryCount) {
        try {
            if (activity == null || isVideoReady(activity, adId)) {
                return;
            }
            if (adId == null) {
                adId = "";
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null) {
                adapter.loadVideo(adId, new AdLoadListener(activity, "video", retryCount));
            }
        } catch (Exception e) {

        }
    }

    public static void showVideo(Activity activity, String adId) {
        showVideoWithRetry(activity, adId, 0);
    }

    public static boolean isFullscreenReady(Activity activity, String adId) {
        try {
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isFullscreenReady(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isFeedReady(Activity activity, String adId) {
        try {
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isFeedReady(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isNativeFeedReady(Activity activity, String adId) {
        try {
            // Also returns false for a null activity or an empty id.
            if (activity == null || TextUtils.isEmpty(adId)) {
                return false;
            }
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter != null && adapter.isNativeFeedReady(adId)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isVideoReady(Activity activity, String adId) {
        try {
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isVideoReady(adId);
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isInteractionReady(Activity activity, String adId) {
        try {
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            if (adapter == null) {
                return false;
            }
            return adapter.isInteractionReady(adId);
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * An adapter callback that, after an error, schedules delayed reloads on the main thread up to
     * maxRetries times. The same instance is passed to each reload, so the count carries across
     * attempts.
     */
    public static class AdLoadListener implements AdAdapter.AdCallback {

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
            AdFactory factory = AdAdapterBase.getFactory();
            AdAdapter adapter = factory.getAdapter(activity);
            switch (type) {
                case "splash":
                    adapter.loadSplash("", this);
                    break;
                case "interaction":
                    adapter.loadInteraction("", this);
                    break;
                case "feed":
                    adapter.loadFeed("", this);
                    break;
                case "fullscreen":
                    adapter.loadFullscreen("", this);
                    break;
                case "video":
                    adapter.loadVideo("", this);
                    break;
                case "nativeFeed":
                    adapter.loadNativeFeed(slotId, this);
                    break;
                // An unknown type loads nothing, which ends the retries.
                default:
                    break;
            }
        }
    }
}
