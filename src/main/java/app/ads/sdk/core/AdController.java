package app.ads.sdk.core;

/**
 * Preloads ads by position code into the ad cache and says whether one is cached. The load
 * methods return the controller itself.
 */
public interface AdController {

    boolean isCached(String adCode);

    boolean isFeedCached(String adCode);

    boolean isInterstitialCached(String adCode);

    boolean isNativeCached(String adCode);

    boolean isDrawCached(String adCode);

    boolean isRewardVideoCached(String adCode);

    AdController loadBanner(String adCode, AdLoaderListener listener);

    AdController loadInteraction(String adCode, AdLoaderListener listener);

    AdController loadFullScreen(String adCode, AdLoaderListener listener);

    AdController loadNative(String adCode, AdLoaderListener listener);

    AdController loadRewardVideo(String adCode, AdLoaderListener listener);

    AdController loadSplash(String adCode, AdLoaderListener listener);

    interface AdLoaderListener {

        void onSuccess();

        void onError(int code, String message);
    }
}
