package ad.mediation.impl;

import android.app.Activity;

import ad.mediation.sdk.core.SplashAdBase;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ad.mediation.sdk.core.AdAdapter;
import ad.mediation.sdk.core.AdFactory;
import ad.mediation.sdk.core.DrawAd;
import ad.mediation.sdk.core.FeedAdBase;
import ad.mediation.sdk.core.FullScreenAdLoader;
import ad.mediation.sdk.core.InteractionAd;
import ad.mediation.sdk.core.NativeAdLoader;
import ad.mediation.sdk.core.NativeFeedAd;
import ad.mediation.sdk.core.SplashAdHandler;

/**
 * Each method hands its work to SplashAdBase.AdLoaders. setParam and setErrChannel change the
 * caller's own QfqAdSlot before it is passed on, so the caller sees those values afterwards.
 */
public class AdFactoryImpl implements AdFactory {

   @Override
   public SplashAdHandler createSplashAd(QfqAdSlot config, String sourceTag, Activity activity) {
      config.setParam(1);
      traceSplash();
      return SplashAdBase.AdLoaders.loadSplashAd(config, sourceTag, activity);
   }

   @Override
   public FeedAdBase createFeedAd(QfqAdSlot config, Activity activity) {
      return SplashAdBase.AdLoaders.loadNativeExpressAd(config, activity);
   }

   @Override
   public DrawAd createInterstitialAd(QfqAdSlot config, String s2, String sourceTag, Activity activity) {
      config.setParam(1);
      markSetup();
      config.setErrChannel(s2);
      return SplashAdBase.AdLoaders.loadInterstitialAd(config, sourceTag, activity);
   }

   @Override
   public NativeAdLoader createRewardAd(QfqAdSlot config, Activity activity) {
      return SplashAdBase.AdLoaders.loadRewardVideoAd(config, activity);
   }

   @Override
   public AdAdapter createBannerAd(Activity activity) {
      return SplashAdBase.AdLoaders.newAdAdapter(activity);
   }

   @Override
   public DrawAd createDrawAd(QfqAdSlot adSlot, Activity activity) {
      return SplashAdBase.AdLoaders.loadRewardAd(adSlot, activity);
   }

   @Override
   public FullScreenAdLoader createExpressAd(QfqAdSlot adSlot, Activity activity) {
      return SplashAdBase.AdLoaders.loadFullScreenAd(adSlot, activity);
   }

   @Override
   public NativeFeedAd createNativeAd(QfqAdSlot adSlot, Activity activity) {
      return SplashAdBase.AdLoaders.loadDrawAd(adSlot, activity);
   }

   @Override
   public SplashAdHandler createSplashAdAlt(QfqAdSlot a1, Activity a2) {
      return SplashAdBase.AdLoaders.loadCsjSplashAd(a1, a2);
   }

   @Override
   public InteractionAd createAppOpenAd(QfqAdSlot a1, Activity a2){
      return SplashAdBase.AdLoaders.createNativeAd(a1, a2);
   }

   public static long traceSplash() {
      return 3483031139698503345L;
   }

   public static void markSetup() {
   }
}
