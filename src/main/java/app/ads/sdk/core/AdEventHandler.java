package app.ads.sdk.core;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

/**
 * Creates the ad of each kind for a slot, choosing the network from the server's ad config. Each
 * method returns null when ads are off or the config gives no ad for the slot.
 */
public interface AdEventHandler {

    SplashAdLoader createSplashAd(QfqAdSlot slot, Activity activity);

    /**
     * A splash ad on the given channel, used to retry on the channel a failed splash named.
     */
    SplashAdLoader createSplashAd(QfqAdSlot slot, String channel, Activity activity);

    FeedAdLoader createFeedAd(QfqAdSlot slot, Activity activity);

    CachedAd createNativeAd(QfqAdSlot slot, Activity activity);

    BannerAdController createBannerAd(QfqAdSlot slot, Activity activity);

    AdHolder createInteractionAd(QfqAdSlot slot, Activity activity);

    BannerAd createFullScreenAd(QfqAdSlot slot, Activity activity);

    AdChannelAd createRewardAd(QfqAdSlot slot, Activity activity);

    /**
     * A reward video on the other channel source after the one on failedChannel failed.
     */
    AdChannelAd createRewardAd(QfqAdSlot slot, String failedChannel, String source, Activity activity);
}
