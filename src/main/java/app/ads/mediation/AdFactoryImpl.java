package app.ads.mediation;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import ad.source.loader.AdFactory;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.AdEventHandler;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.BannerAdController;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.SplashAdLoader;

/**
 * The ad creator the SDK's services use: each kind is built by AdFactory.
 */
public class AdFactoryImpl implements AdEventHandler {

    @Override
    public SplashAdLoader createSplashAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createRewardVideo(slot, activity);
    }

    @Override
    public SplashAdLoader createSplashAd(QfqAdSlot slot, String channel, Activity activity) {
        return AdFactory.createInterstitialAd(slot, channel, activity);
    }

    @Override
    public FeedAdLoader createFeedAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createAd(slot, activity);
    }

    @Override
    public CachedAd createNativeAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createCustomAd(slot, activity);
    }

    @Override
    public BannerAdController createBannerAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createNativeAd(slot, activity);
    }

    @Override
    public AdHolder createInteractionAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createInterstitialVideo(slot, activity);
    }

    @Override
    public BannerAd createFullScreenAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createDrawAd(slot, activity);
    }

    @Override
    public AdChannelAd createRewardAd(QfqAdSlot slot, Activity activity) {
        return AdFactory.createFullScreenAd(slot, activity);
    }

    @Override
    public AdChannelAd createRewardAd(QfqAdSlot slot, String failedChannel, String source, Activity activity) {
        slot.setParam(1);
        slot.setErrChannel(failedChannel);
        return AdFactory.createAdBySource(slot, source, activity);
    }
}
