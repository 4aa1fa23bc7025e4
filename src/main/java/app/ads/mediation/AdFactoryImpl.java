/*
 * Implements AdEventHandler by passing each request straight to a static AdFactory method with the
 * same slot and activity, returning whatever that method builds. The factory method chosen does
 * not follow the handler method's name, so go by the code to see which one is called. Only the two
 * three-argument variants change the slot before forwarding, and they also pass the source tag on.
 * All other overloads forward their arguments unchanged.
 */
package app.ads.mediation;

import android.app.Activity;

import ad.source.loader.AdFactory;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import app.ads.sdk.core.AdController;
import app.ads.sdk.core.AdEventHandler;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.BannerAdController;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.SplashAdLoader;

/**
 * Each method hands its work to AdFactory. setParam and setErrChannel change the
 * caller's own QfqAdSlot before it is passed on, so the caller sees those values afterwards.
 */
public class AdFactoryImpl implements AdEventHandler {

   /**
    * Param is set to 1 before the factory reads the slot. The two-argument overload below goes to
    * createRewardVideo and leaves param unchanged.
    */
   @Override
   public SplashAdLoader createSplashAd(QfqAdSlot config, String sourceTag, Activity activity) {
      config.setParam(1);
      traceSplash();
      return AdFactory.createInterstitialAd(config, sourceTag, activity);
   }

   @Override
   public BannerAdController createBannerAd(QfqAdSlot config, Activity activity) {
      return AdFactory.createNativeAd(config, activity);
   }

   /**
    * Param and the error channel s2 are both written into the slot before forwarding, so
    * createAdBySource gets both values. The two-argument overload leaves the slot untouched and
    * uses createFullScreenAd.
    */
   @Override
   public AdChannelAd createRewardAd(QfqAdSlot config, String s2, String sourceTag, Activity activity) {
      config.setParam(1);
      markSetup();
      config.setErrChannel(s2);
      return AdFactory.createAdBySource(config, sourceTag, activity);
   }

   @Override
   public FeedAdLoader createFeedAd(QfqAdSlot config, Activity activity) {
      return AdFactory.createAd(config, activity);
   }

   /**
    * Not an override. It takes no slot and returns the AdController from createProvider, unlike
    * the overload above that builds a BannerAdController from a slot.
    */
   public AdController createBannerAd(Activity activity) {
      return AdFactory.createProvider(activity);
   }

   @Override
   public AdChannelAd createRewardAd(QfqAdSlot adSlot, Activity activity) {
      return AdFactory.createFullScreenAd(adSlot, activity);
   }

   @Override
   public BannerAd createFullScreenAd(QfqAdSlot adSlot, Activity activity) {
      return AdFactory.createDrawAd(adSlot, activity);
   }

   @Override
   public CachedAd createNativeAd(QfqAdSlot adSlot, Activity activity) {
      return AdFactory.createCustomAd(adSlot, activity);
   }

   @Override
   public SplashAdLoader createSplashAd(QfqAdSlot a1, Activity a2) {
      return AdFactory.createRewardVideo(a1, a2);
   }

   @Override
   public AdHolder createInteractionAd(QfqAdSlot a1, Activity a2){
      return AdFactory.createInterstitialVideo(a1, a2);
   }

   public static long traceSplash() {
      return 3483031139698503345L;
   }

   public static void markSetup() {
   }
}
