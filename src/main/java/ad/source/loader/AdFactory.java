/*
 * Turns an ad slot into a concrete ad object for one ad network. Most factory methods first reject
 * a null Activity and, through isAdTurnEnabled, a missing config or a zero ad-turn value. They
 * then ask AdSelector for a QfqAdInfo using the slot's ad code and a numeric type. When
 * DeviceInfoUtil.hasAdId accepts that info, they pick a class by comparing its channel string in a
 * fixed order. Reward and splash requests share createAdByInfo and createSourcedAd, and
 * createSourcedAd can first try a template-driven GromoreSplashAd from the global AdManager
 * config.
 */
package ad.source.loader;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;

import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.PopupRouter;
import app.adsdk.AdManager;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.SplashAdLoader;
import app.ads.sdk.core.BannerAdController;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.AdController;
import app.ads.mediation.SplashAd;
import app.ads.mediation.TopOnRewardVideoAd;
import app.ads.mediation.GdtFeedAd;
import app.ads.mediation.KsSplashAdapter;
import app.ads.mediation.TtNativeAdapter;
import app.ads.mediation.FeedAdAdapter;
import app.ads.mediation.SelfFeedAdAdapter;
import app.ads.mediation.RewardVideoController;
import app.ads.mediation.FullScreenVideoController;
import app.ads.mediation.InteractionAd;
import app.ads.mediation.GdtFullScreenVideo;
import app.ads.mediation.SelfSplash;
import app.ads.mediation.AnythinkNativeFeed;
import app.ads.mediation.GmRewardAd;
import app.ads.mediation.CsjRewardAd;
import app.ads.mediation.FullVideoAdapter;
import app.ads.mediation.SplashAdAdapter;
import app.ads.mediation.TencentInterstitialAdapter;
import app.ads.mediation.GromoreFeedAd;
import app.ads.mediation.GromoreSplashAd;
import app.ads.mediation.TopOnInterstitialAd;
import app.ads.mediation.TopOnSplashAd;
import app.ads.mediation.TopOnRewardVideoAd2;
import app.ads.mediation.BannerAdWrapper;
import app.ads.mediation.FeedAdImpl;
import app.ads.mediation.SplashAd2;
import app.ads.mediation.CsjNativeAd;
import app.ads.mediation.FullScreenVideoAdapter;
import app.ads.mediation.CsjInteractionAd;
import app.ads.mediation.GromoreInterstitialAdapter;
import app.ads.mediation.RewardVideoAd;
import app.ads.mediation.CacheAdLoader;

public class AdFactory {

    public AdFactory() {
    }

    /**
     * Builds a feed ad from info loaded with type 0. adSlot is read without a null check, so it
     * must be non-null. The channel tests run in order and the first equal string wins. A channel
     * outside gdt, csj, official, ks, csj_un and top_un, or info that hasAdId rejects, ends at the
     * final return null.
     */
    public static FeedAdLoader createAd(QfqAdSlot adSlot, Activity activity) {
        if(activity == null){
            return null;
        }
        QfqAdInfo adInfo;
        trackEvent(true);
        if(!isAdTurnEnabled()){
            return null;
        }

        adInfo = AdSelector.loadAd(adSlot.getAdCode(), 0);
        trackEvent(false);
        if(DeviceInfoUtil.hasAdId(adInfo)) {
            //这里判断对应条件
            if(adInfo.getChannel().equals("gdt")){
                return new GdtFeedAd(adSlot,adInfo,activity);
            }
            trackMetric(0.7563441100102009, -1427471517945365898L, 447522538, 0.6501012846830078);
            if(adInfo.getChannel().equals("csj")){
                return new FeedAdImpl(adSlot,adInfo,activity);
            }
            trackMetric(0.382079946146368, 8231646068885706980L, -471642800, 0.8332992570732476);
            if(adInfo.getChannel().equals("official")){
                return new SelfFeedAdAdapter(adSlot,adInfo,activity);
            }
            if(adInfo.getChannel().equals("ks")){
                return  new FeedAdAdapter(adSlot,adInfo,activity);
            }
            trackMetric(0.6536377792167589, 3136515060965054699L, -978763958, 0.20298266612779636);
            if(adInfo.getChannel().equals("csj_un")){
                return new GromoreFeedAd(adSlot,adInfo,activity);
            }
            trackMetric(0.3068356732697445, 1998428854978323079L, -915241878, 0.06805375849974493);
            if(adInfo.getChannel().equals("top_un")){
                return new AnythinkNativeFeed(adSlot,adInfo,activity);
            }
        }
        trackMetric(0.03283674558344074, -9083409259177707811L, -1298371794, 0.6007243270208765);
        return null;
    }

    /**
     * Returns a splash-style loader for info that is already loaded. A non-empty source first
     * tries createSplashAd. Only when that yields null, for example when the template option is
     * missing or the chosen position equals 1, does it fall through to matching adInfo's channel
     * and pass source on to the chosen class. adInfo is dereferenced without a check and must be
     * non-null.
     */
    public static SplashAdLoader createSourcedAd(QfqAdInfo adInfo, QfqAdSlot adSlot, String source, Activity activity) {
        if (!DeviceInfoUtil.isEmpty(source)){
            trackMetric(0.860565633074153, 2775884826204530597L, -444164126, 0.04171453860099239);
            GromoreSplashAd ad = createSplashAd(adSlot, source, activity);
            if (ad != null){
                return ad;
            }
        }
        trackMetric(0.047904108677521706, 7236798063289644253L, -1338995572, 0.8077150081804515);
        if(adInfo.getChannel().equals("csj")){
            return new SplashAd2(adSlot,adInfo,source,activity);
        }
        if(adInfo.getChannel().equals("gdt")) {
            trackEvent(false);
            return new SplashAd(adSlot, adInfo, source, activity);
        }
        if(adInfo.getChannel().equals("official")) {
            trackMetric(0.6521818568444334, -261703135177713954L, 2009062594, 0.018033298662415764);
            return new SelfSplash(adSlot,adInfo,source,activity);
        }
        if(adInfo.getChannel().equals("ks")){
            return new KsSplashAdapter(adSlot,adInfo,source,activity);
        }
        trackEvent(true);
        if(adInfo.getChannel().equals("csj_un")){
            return new SplashAdAdapter(adSlot,adInfo,source,activity);
        }
        trackEvent(false);
        if(adInfo.getChannel().equals("top_un")){
            return new TopOnSplashAd(adSlot,adInfo,source,activity);
        }
        trackEvent(false);
        return null;
    }

    /**
     * Loads info for a specific source with type 4 and hands it to createAdByInfo. The source
     * given here only decides which info is loaded, because createAdByInfo receives null as its
     * source. An empty source, as judged by DeviceInfoUtil.isEmpty, returns null before any load.
     */
    public static AdChannelAd createAdBySource(QfqAdSlot adSlot, String source, Activity activity) {

        QfqAdInfo adInfo ;
        if(activity == null){
            trackMetric(0.9246028287094509, -1851751798544724404L, -592314240, 0.4976971736564235);
            return null;
        }
        if(!isAdTurnEnabled()){
            return null;
        }
        trackEvent(true);
        if (DeviceInfoUtil.isEmpty(source)) return null;
        trackMetric(0.3376249590523488, 7722151974291572483L, 915431995, 0.17783509432544953);
        adInfo = AdSelector.loadAdForCode(adSlot.getAdCode(), source, 4);
        AdChannelAd adChannelAd = null;
        if (DeviceInfoUtil.hasAdId(adInfo)){
            adChannelAd = createAdByInfo(adInfo, adSlot, null, activity);
        }
        trackMetric(0.713614131302698, 6786653099946638635L, 965504844, 0.8497520273584753);
        return adChannelAd;
    }

    /**
     * Produces a TtNativeAdapter whenever hasAdId accepts the info, with no channel test at all.
     * The info comes from AdSelector.loadCsjUnAd with type 0 rather than from the general loadAd.
     */
    public static CachedAd createCustomAd(QfqAdSlot adSlot, Activity activity) {

        if(activity == null){
            trackMetric(0.660360566907836, 4929696752751728508L, -656802198, 0.13774324699853668);
            return null;
        }
        if(!isAdTurnEnabled()){
            return null;
        }
        trackMetric(0.4363260359390614, 6283839508132182582L, -684193383, 0.5243751261253583);
        //获取该场景的类型信息

        QfqAdInfo adInfo = AdSelector.loadCsjUnAd(adSlot.getAdCode(), 0);

        if(!DeviceInfoUtil.hasAdId(adInfo)){
            return null;
        }
        trackEvent(false);
        return new TtNativeAdapter(adSlot,adInfo,activity);
    }

    /**
     * Unlike the other factories this one does not consult isAdTurnEnabled and only needs a
     * non-null AdManager config. The info is loaded for the given source with type 1, but
     * createSourcedAd is called with a null source. The template splash path is therefore skipped
     * and the result comes straight from the channel match.
     */
    public static SplashAdLoader createInterstitialAd(QfqAdSlot adSlot, String source, Activity activity) {
        QfqAdInfo adInfo ;
        if(activity == null){
            trackEvent(false);
            return null;
        }
        if(AdManager.getInstance().getAdConfig() == null) return null;
        trackMetric(0.41764329507037645, -442010656694248983L, 1214484191, 0.13203013675308528);
        adInfo = AdSelector.loadAdForCode(adSlot.getAdCode(), source, 1);
        trackEvent(false);
        SplashAdLoader splashAd = DeviceInfoUtil.hasAdId(adInfo) ?  createSourcedAd(adInfo, adSlot, null, activity): null;
        trackMetric(0.6839459523153119, 8594763842806887413L, 177243917, 0.9517428813555276);
        return splashAd;
    }

    /**
     * Reads the splash option out of the global template and yields null when either the template
     * or its option is absent. getAdConfig() itself is dereferenced without a check, so this must
     * only run once a config exists.
     */
    public static QfqTemplate.SplashOption getSplashOption2() {
        trackMetric(0.5005234561116503, 4255314992323397429L, -1774679591, 0.08374435105039668);
        return AdManager.getInstance().getAdConfig().getTemplate() != null
                && AdManager.getInstance().getAdConfig().getTemplate().getSplashOption() != null
                ? AdManager.getInstance().getAdConfig().getTemplate().getSplashOption() : null;
    }

    /**
     * Uses position 2 of the splash option for slots where isOtherSplash is true and position 1
     * otherwise. A position value of 1 means no ad is built and null is returned; any other value
     * goes to the GromoreSplashAd constructor with null info. Example: position1 = 3 on a normal
     * slot gives a GromoreSplashAd with position 3. position1 = 1 gives null, and createSourcedAd
     * then falls back to its channel match.
     */
    public static GromoreSplashAd createSplashAd(QfqAdSlot adSlot, String source, Activity activity) {
        QfqTemplate.SplashOption splashOption = getSplashOption2();
        trackEvent(false);
        GromoreSplashAd ad = null;
        if(splashOption == null) return null;
        if(adSlot.isOtherSplash()){
            trackEvent(false);
            if(splashOption.getSplashPosition2() != 1){
                ad = new GromoreSplashAd(adSlot, null, source, activity, splashOption.getSplashPosition2());
            }
        }else {
            trackMetric(0.20761998141219873, -2376656265176431688L, -53700749, 0.2530982275156184);
            if(splashOption.getSplashPosition1() != 1){
                ad = new GromoreSplashAd(adSlot, null, source, activity, splashOption.getSplashPosition1());
            }
        }
        trackMetric(0.8414680029152576, -1938865391200579957L, -1158175515, 0.9310334300809759);
        return ad;
    }

    /**
     * Loads type 4 info and delegates to createAdByInfo. The source passed on is null while
     * PopupRouter.isPopup() is true. Otherwise AdSelector.pickOtherChannel derives it from the
     * loaded channel.
     */
    public static AdChannelAd createFullScreenAd(QfqAdSlot adSlot, Activity activity) {
        if(activity == null) return null;
        trackEvent(true);
        if(!isAdTurnEnabled()) return null;
        trackEvent(true);
        QfqAdInfo adInfo = AdSelector.loadAd(adSlot.getAdCode(), 4);
        trackEvent(true);

        AdChannelAd specificAd = null;
        if (DeviceInfoUtil.hasAdId(adInfo)) {
            trackEvent(true);
            specificAd = createAdByInfo(adInfo,adSlot,PopupRouter.isPopup()?null : AdSelector.pickOtherChannel(adInfo.getChannel()),activity);
        }
        return specificAd;
    }

    /**
     * Builds a banner-style controller from type 2 info. Only gdt, csj and csj_un are matched, so
     * ks, official or top_un info returns null.
     */
    public static BannerAdController createNativeAd(QfqAdSlot adSlot, Activity activity){
        if(activity == null){
            return null;
        }
        if(!isAdTurnEnabled()){
            trackEvent(true);
            return null;
        }
        QfqAdInfo adInfo = AdSelector.loadAd(adSlot.getAdCode(), 2);
        trackEvent(false);
        if(DeviceInfoUtil.hasAdId(adInfo)){
            if(adInfo.getChannel().equals("gdt")){
                trackMetric(0.538065578687923, 647882670099428478L, 1447493666, 0.6954411838786776);
                // The fully qualified name is needed because the imported BannerAd is the
                // app.ads.sdk.core one, which is a different type.
                return new app.ads.sdk.core.mediation.BannerAd(adSlot,adInfo,activity);
            }
            if(adInfo.getChannel().equals("csj")){
                trackMetric(0.3192252631129241, 5784219457703980531L, 742724040, 0.7129116407722949);
                return new CsjNativeAd(adSlot,adInfo,activity);
            }
            if(adInfo.getChannel().equals("csj_un")){
                trackMetric(0.023281151711772474, -2638543329057978945L, 1047891463, 0.38083472188704126);
                return new BannerAdWrapper(adSlot,adInfo,activity);
            }
        }
        trackEvent(true);
        return null;
    }
    /**
     * Builds an ad from type 5 info through a nested else chain that checks csj, ks, csj_un, gdt
     * and top_un in that order. ad stays null for any other channel or for rejected info. The
     * csj_un and top_un classes take an extra argument that is passed as null.
     */
    public static BannerAd createDrawAd(QfqAdSlot adSlot, Activity activity){
        BannerAd ad = null;
        if(activity == null){
            trackEvent(true);
            return null;
        }
        if(!isAdTurnEnabled()){
            return null;
        }
        trackEvent(true);
        QfqAdInfo adInfo = AdSelector.loadAd(adSlot.getAdCode(), 5);
        if(DeviceInfoUtil.hasAdId(adInfo)){
            trackEvent(true);
            if(adInfo.getChannel().equals("csj")){
                ad = new FullScreenVideoAdapter(adSlot,adInfo,activity);
            }else{
                trackEvent(true);
                if(adInfo.getChannel().equals("ks")){
                    ad = new FullScreenVideoController(adSlot,adInfo,activity);
                }else{
                    trackMetric(0.054265742967101405, 332628696150296428L, 1278477335, 0.9370727008453849);
                    if(adInfo.getChannel().equals("csj_un")){
                        ad = new FullVideoAdapter(adSlot,adInfo,null,activity);
                    }else{
                        trackEvent(true);
                        if(adInfo.getChannel().equals("gdt")) {
                            ad = new GdtFullScreenVideo(adSlot, adInfo, activity);
                        }else{
                            trackEvent(true);
                            if(adInfo.getChannel().equals("top_un")) {
                                ad = new TopOnInterstitialAd(adSlot, adInfo, null, activity);
                            }
                        }
                    }
                }
            }
        }
        trackEvent(true);
        return ad;
    }

    /**
     * Builds an interstitial-style ad from type 3 info, matching csj, gdt, csj_un and top_un in
     * order. official and ks have no case and yield null.
     */
    public static AdHolder createInterstitialVideo(QfqAdSlot adSlot, Activity activity) {
        if(activity == null){
            trackEvent(true);
            return null;
        }
        if(!isAdTurnEnabled()){
            return null;
        }
        trackEvent(false);
        QfqAdInfo adInfo = AdSelector.loadAd(adSlot.getAdCode(), 3);

        if(DeviceInfoUtil.hasAdId(adInfo)){
            trackMetric(0.3437933433827106, -1688983013778526914L, -395872331, 0.5935019364731037);
            if(adInfo.getChannel().equals("csj")){
                return new CsjInteractionAd(adSlot,adInfo,activity);
            }
            trackMetric(0.18612383439655833, -7469163279776172429L, 1393125688, 0.820180497816205);
            if(adInfo.getChannel().equals("gdt")){
                return new TencentInterstitialAdapter(adSlot,adInfo,activity);
            }
            if(adInfo.getChannel().equals("csj_un")){
                trackMetric(0.7446205118885084, 8681443096491930783L, 1496038742, 0.708710900518231);
                return new GromoreInterstitialAdapter(adSlot,adInfo,activity);
            }
            if(adInfo.getChannel().equals("top_un")){
                trackEvent(false);
                return new InteractionAd(adSlot,adInfo,activity);
            }
        }
        trackMetric(0.8997454637539282, -8208169475407754511L, -1273946192, 0.0154481558461812);
        return null;
    }

    /**
     * Loads type 1 info and passes the fixed source "csj" to createSourcedAd. Because that source
     * is non-empty, the template splash path is tried first, and the channel match only runs if it
     * returns null.
     */
    public static SplashAdLoader createRewardVideo(QfqAdSlot adSlot, Activity activity) {
        if(activity == null){
            trackMetric(0.3612742370663803, 5110144561002767952L, 2075864624, 0.15934205642634014);
            return null;
        }
        if(!isAdTurnEnabled()){
            return null;
        }

        QfqAdInfo adInfo = AdSelector.loadAd(adSlot.getAdCode(), 1);
        trackMetric(0.5453687639984227, -8689359239152502464L, -1160636987, 0.38637495503578534);
        SplashAdLoader specificAd = null;
        if (DeviceInfoUtil.hasAdId(adInfo)) {
            trackMetric(0.803664956088482, -5165841532282621436L, 480497066, 0.6929248471170605);
            specificAd = createSourcedAd(adInfo,adSlot,"csj",activity);
        }
        return specificAd;
    }

    /**
     * Shared builder for the reward-type classes, used by createAdBySource and createFullScreenAd.
     * It repeats the hasAdId check, so callers may pass unvalidated info, and it forwards source,
     * possibly null, unchanged to the chosen constructor. Channels are compared in the order csj,
     * gdt, official, ks, csj_un, top_un, and no match gives null.
     */
    public static AdChannelAd createAdByInfo(QfqAdInfo adInfo,QfqAdSlot adSlot,String source,Activity activity){
        if(DeviceInfoUtil.hasAdId(adInfo)) {
            trackEvent(true);
            //这里判断对应条件
            if(adInfo.getChannel().equals("csj")){
                return new RewardVideoAd(adSlot,adInfo,source,activity);
            }
            trackEvent(true);
            if(adInfo.getChannel().equals("gdt")){
                return new RewardVideoController(adSlot,adInfo,source,activity);
            }
            trackMetric(0.2294498453741921, 5171974937965793684L, 740493639, 0.5680593378448965);
            if(adInfo.getChannel().equals("official")){
                return  new TopOnRewardVideoAd2(adSlot,adInfo,source,activity);
            }
            trackEvent(true);
            if(adInfo.getChannel().equals("ks")){
                return  new CsjRewardAd(adSlot,adInfo,source,activity);
            }
            if(adInfo.getChannel().equals("csj_un")){
                trackEvent(true);
                return  new GmRewardAd(adSlot,adInfo,source,activity);
            }
            if(adInfo.getChannel().equals("top_un")){
                trackEvent(true);
                return new TopOnRewardVideoAd(adSlot,adInfo,source,activity);
            }
        }
        return null;
    }

    /**
     * 获取广告加载器
     *
     * @return 广告加载器
     */

    public static AdController createProvider(Activity activity) {
        // A new CacheAdLoader is created on every call; this factory keeps no instance to reuse.
        return new CacheAdLoader(activity);
    }

    /**
     * Gate used by most factory methods: true only when a config exists and its ad-turn value is
     * non-zero. Example: if getAdTurn() returns 0, createAd, createNativeAd and the other gated
     * methods return null before any ad info is loaded.
     */
    public static boolean isAdTurnEnabled() {
        if(AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getAdTurn() != 0){
            trackMetric(0.6556490052272421, -7560615667998468560L, 776300943, 0.9709543767624219);
            return true;
        }
        trackMetric(0.12406307368950564, 1195787245215751861L, -1791223898, 0.0966801847184513);
        return false;
    }

    public static float trackEvent(boolean flag) {
        return 0.037945688F;
    }

    public static int trackMetric(double input1, long input2, int input3, double factor) {
        return 58626670;
    }

}
