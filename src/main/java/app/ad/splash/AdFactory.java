/*
 * Builds ad objects for a slot by asking AdSelector for a QfqAdInfo and mapping its channel string
 * ("csj", "gdt", "official", "ks", "csj_un", "top_un") to a concrete ad class. Each public load
 * method follows the same path: it returns null when the activity is missing or ads are switched
 * off, selects ad info for the slot's ad code, and constructs an ad only when DeviceUtils.hasAdId
 * accepts that info. Splash creation goes through createAdForChannel, which first tries a
 * template-driven SplashAd2 from createSplashAd and then falls back to the channel's own splash
 * class. The logMetric, getTag, computeScore, logEvent and markFlag calls have empty or constant
 * bodies and their results are discarded, so they never change which ad is returned.
 */
package app.ad.splash;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqTemplate;

import ads.init.AdSdkManager;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ad.sdk.core.util.SplashHelper;

import ad.mediation.impl.BannerAdAdapter;
import ad.mediation.impl.FeedAd;
import ad.mediation.impl.FullScreenVideoAd;
import ad.mediation.impl.FullScreenVideoAdWrapper;
import ad.mediation.impl.FullScreenVideoAdapter;
import ad.mediation.impl.FullVideoAdAdapter;
import ad.mediation.impl.GdtBannerAd;
import ad.mediation.impl.GdtFeedAd;
import ad.mediation.impl.GdtSplashAd;
import ad.mediation.impl.GromoreBannerAd;
import ad.mediation.impl.GroMoreInterstitialAd;
import ad.mediation.impl.InterstitialAdAdapter;
import ad.mediation.impl.InterstitialAdLoader;
import ad.mediation.impl.InterstitialAdWrapper;
import ad.mediation.impl.KsFeedAdAdapter;
import ad.mediation.impl.KsSplashAd;
import ad.mediation.impl.NativeFeedAd;
import ad.mediation.impl.NativeFeedAd2;
import ad.mediation.impl.NativeFeedAd3;
import ad.mediation.impl.PangleSplashAd;
import ad.mediation.impl.RewardVideoAd;
import ad.mediation.impl.RewardVideoAdController;
import ad.mediation.impl.RewardVideoAdWrapper;
import ad.mediation.impl.RewardVideoAdapter;
import ad.mediation.impl.RewardVideoShowAd;
import ad.mediation.impl.SelfFeedAdAdapter;
import ad.mediation.impl.SplashAd;
import ad.mediation.impl.SplashAd2;
import ad.mediation.impl.SplashAdAdapter;
import ad.mediation.impl.SplashAdLoader;
import ad.mediation.impl.TencentInterstitialAd;
import app.ad.sdk.core.impl.TopOnBannerAd;
import ad.mediation.impl.TopOnRewardVideoAd;

import app.ad.sdk.core.AdAdapter;
import app.ad.sdk.core.BannerAdHandler;
import app.ad.sdk.core.DrawAd;
import app.ad.sdk.core.FeedAdBase;
import app.ad.sdk.core.FullScreenAdHandler;
import app.ad.sdk.core.InteractionAd;
import app.ad.sdk.core.NativeAdLoader;
import app.ad.sdk.core.SplashAdHandler;

/**
 * Holds only static methods and no fields, so each call yields a new ad object or null and nothing
 * is cached between calls.
 */
public class AdFactory {

    /**
     * 全屏视频和插屏广告
     */
    public static DrawAd loadInterstitialAd(QfqAdSlot adSlot, String otherChannel, Activity activity) {
        // A missing activity ends the call before any config lookup, so callers must treat null as
        // no ad rather than as an error.
        if (activity == null) {
            computeScore(0.35840999970140053, -2485189137689862094L, 0.45508975F);
            return null;
        }
        if (!isAdEnabled()) return null;
        getTag(1410971151, -685950060, 0.7562131102157188);
        // Unlike loadRewardAd, this entry needs a non-empty otherChannel and returns null before
        // any selection when it is null or empty.
        if (DeviceUtils.isNullOrEmpty(otherChannel)) return null;

        // otherChannel is used here only for selection; createInterstitialAd below receives null
        // as its channel, so the created ad gets no second channel.
        QfqAdInfo adInfo = AdSelector.selectAdForPosition(adSlot.getAdCode(), otherChannel, 4);
        computeScore(0.4000389915531114, 5293885697864614630L, 0.106111646F);
        DrawAd drawAd = null;

        if (DeviceUtils.hasAdId(adInfo)) {
            drawAd = createInterstitialAd(adInfo, adSlot, null, activity);
        }
        computeScore(0.01817147317220269, -5871971497565297520L, 0.6129686F);
        return drawAd;
    }

    /**
     * Selects ad info with selectAdWithUnion and, when an id is present, derives a second channel
     * from the chosen info's channel that is handed to the created ad.
     */
    public static DrawAd loadRewardAd(QfqAdSlot adSlot, Activity activity) {
        DrawAd drawAd = null;
        if (activity == null) {
            computeScore(0.2835578491629619, 1755552714652035046L, 0.93221056F);
            return null;
        }
        if (!isAdEnabled()) return null;//返回空什么都不做
        getTag(-1524596141, -2121359169, 0.40196107780704815);
        QfqAdInfo adInfo = AdSelector.selectAdWithUnion(adSlot.getAdCode(), 4);
        computeScore(0.995776229817782, 156269286072602415L, 0.28548288F);
        if (DeviceUtils.hasAdId(adInfo)) {
            String otherChannel = null;
            getTag(-1000689691, 127455130, 0.9545094952191961);
            // When isAdPopConfirmed returns true, otherChannel stays null and the created ad gets
            // no second channel.
            if (!SplashHelper.isAdPopConfirmed()) {
                otherChannel = AdSelector.pickOtherChannel(adInfo.getChannel());//回传渠道key
            }
            logEvent(630701120544664231L, -398576589, 4436111012237991126L);
            /**插屏和全屏视频*/
            drawAd = createInterstitialAd(adInfo, adSlot, otherChannel, activity);
        }
        getTag(289428265, -1735338795, 0.17494098992078688);
        return drawAd;
    }

    /**
     * 创建插屏广告和全屏视频广告
     */
    public static DrawAd createInterstitialAd(QfqAdInfo adInfo, QfqAdSlot adSlot,
                                              String otherChannel, Activity activity) {
        // hasAdId is checked again here, so info that fails it returns null even when this public
        // method is called directly. For example "ks" maps to RewardVideoShowAd, while a channel
        // matching none of the six cases falls through to the null return.
        if (DeviceUtils.hasAdId(adInfo)) {
            switch (adInfo.getChannel()) {
                case "csj": {/**穿山甲渠道*/
                    getTag(325818940, -610379882, 0.9989584396441694);
                    return new RewardVideoAdController(adSlot, adInfo, otherChannel, activity);
                }
                case "gdt": {/**广点通渠道*/
                    logMetric(0.9859379139738467);
                    return new RewardVideoAdWrapper(adSlot, adInfo, otherChannel, activity);
                }
                case "official": {/**自家广告*/
                    computeScore(0.4382968153987845, 1795203653640296985L, 0.83484656F);
                    return new RewardVideoAdapter(adSlot, adInfo, otherChannel, activity);
                }
                case "ks": {/**快手*/
                    logEvent(-43683377613055849L, 2091299649, 3050489851260195438L);
                    return new RewardVideoShowAd(adSlot, adInfo, otherChannel, activity);
                }
                case "csj_un": {
                    /**csj 聚合*/
                    logMetric(0.868017378440862);
                    return new RewardVideoAd(adSlot, adInfo, otherChannel, activity);
                }
                case "top_un": {
                    return new TopOnRewardVideoAd(adSlot, adInfo, otherChannel, activity);
                }
            }
        }
        // Reached for info without an ad id or with an unmatched channel.
        computeScore(0.7461049476866041, 8796904243684194427L, 0.9485986F);
        return null;
    }

    /**
     * 创建开屏广告
     */
    public static SplashAdHandler loadSplashAd(QfqAdSlot adSlot, String otherChannel, Activity activity) {
        if (activity == null) {
            computeScore(0.08585949662509973, 7126415897868347509L, 0.9633155F);
            return null;
        }
        // Only a missing config blocks the splash here; this method does not call isAdEnabled, so
        // an adTurn of 0 does not stop a splash ad.
        if (AdSdkManager.getInstance().getAdConfigModel() == null) return null;//没有配置就不要显示广告
        getTag(-295971970, -508673685, 0.44974480425408103);
        // Position code 1 is also what loadCsjSplashAd passes to selectAdWithUnion.
        QfqAdInfo adInfo = AdSelector.selectAdForPosition(adSlot.getAdCode(), otherChannel, 1);
        getTag(-225401338, 1679993351, 0.6952164562422427);

        SplashAdHandler splashAd = null;
        if (DeviceUtils.hasAdId(adInfo)) {//防空显示广告
            // With a null channel, createAdForChannel skips the SplashAd2 attempt whenever
            // DeviceUtils.isNullOrEmpty treats null as empty, and builds the class for the
            // selected info's channel.
            splashAd = createAdForChannel(adInfo, adSlot, null, activity);
        }
        logEvent(5799560638339022108L, -1424901539, -3753789684502401513L);
        return splashAd;
    }

    /**
     * 创建穿山甲的开屏
     */
    public static SplashAdHandler loadCsjSplashAd(QfqAdSlot adSlot, Activity activity) {
        if (activity == null) {
            return null;
        }
        computeScore(0.6586730282236758, 4265471753022893593L, 0.42884415F);
        if (!isAdEnabled()) return null;
        markFlag(false);
        QfqAdInfo adInfo = AdSelector.selectAdWithUnion(adSlot.getAdCode(), 1);
        SplashAdHandler splashAd = null;
        if (DeviceUtils.hasAdId(adInfo)) {
            computeScore(0.5236530919965, 4509074135367420966L, 0.45275497F);
            splashAd = createAdForChannel(adInfo, adSlot, "csj", activity);
        }
        computeScore(0.620061219228236, 4112144243371173058L, 0.33358663F);
        return splashAd;
    }

    /**
     * 创建横幅广告
     */
    public static BannerAdHandler loadBannerAd(QfqAdSlot adSlot, Activity activity) {
        if (activity == null) {
            return null;
        }
        computeScore(0.04031270756360039, -5518828399718250037L, 0.7879249F);
        if (!isAdEnabled()) return null;
        QfqAdInfo adInfo = AdSelector.selectAdWithUnion(adSlot.getAdCode(), 3);
        computeScore(0.4220842678055462, 8714293949027863584L, 0.06178248F);
        // Only csj, gdt, csj_un and top_un have banner classes; "official", "ks" or any other
        // channel falls through to the null return.
        if (DeviceUtils.hasAdId(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                logMetric(0.9602365134055515);
                return new BannerAdAdapter(adSlot, adInfo, activity);
            }
            if (adInfo.getChannel().equals("gdt")) {
                getTag(648958620, 1998478797, 0.6963328351094032);
                return new GdtBannerAd(adSlot, adInfo, activity);
            }
            logEvent(-2158105968489953839L, 1770467130, 6761570449694636588L);
            if (adInfo.getChannel().equals("csj_un")) {
                return new GromoreBannerAd(adSlot, adInfo, activity);
            }
            if (adInfo.getChannel().equals("top_un")) {
                logEvent(-2859565604628273694L, 1281276709, -3963473907080864501L);
                return new TopOnBannerAd(adSlot, adInfo, activity);
            }
        }
        getTag(893455885, -1391567529, 0.875422674772052);
        return null;
    }


    /**
     * 自渲染示例广告
     */
    public static NativeAdLoader loadRewardVideoAd(QfqAdSlot adSlot, Activity activity) {
        if (activity == null) {
            logEvent(-4943330430108423899L, 330300883, 1034599415129732372L);
            return null;
        }
        if (!isAdEnabled()) return null;
        computeScore(0.05222254863357656, 2358228053756259252L, 0.76668775F);

        // Code 0 is the same value loadDrawAd passes to selectCsjUnionAd.
        QfqAdInfo adInfo = AdSelector.selectAdWithUnion(adSlot.getAdCode(), 0);
        NativeAdLoader rewardVideoAd = null;
        computeScore(0.27283487430149256, -9045337703224668363L, 0.74173373F);
        if (DeviceUtils.hasAdId(adInfo)) {
            // Any channel without a case here leaves the method returning null.
            switch (adInfo.getChannel()) {
                case "gdt":
                    computeScore(0.771458105225511, 6208133950942882607L, 0.29728156F);
                    return new GdtFeedAd(adSlot, adInfo, activity);
                case "csj":
                    markFlag(true);
                    return new FeedAd(adSlot, adInfo, activity);
                case "official":
                    return new SelfFeedAdAdapter(adSlot, adInfo, activity);
                case "ks":
                    getTag(370254959, -1675302527, 0.3494868411468356);
                    return new KsFeedAdAdapter(adSlot, adInfo, activity);
                case "csj_un":
                    logEvent(-5703615502580915462L, 1458371203, -2960741200444377391L);
                    return new NativeFeedAd3(adSlot, adInfo, activity);
                case "top_un": {
                    getTag(1925156875, 762744978, 0.5378430773886492);
                    return new NativeFeedAd2(adSlot, adInfo, activity);
                }
            }
        }
        return rewardVideoAd;
    }

    /**
     * 全屏视频
     */
    public static FullScreenAdHandler loadFullScreenAd(QfqAdSlot adSlot, Activity activity) {
        if (activity == null) {
            getTag(-421767784, -629934665, 0.5304471484619282);
            return null;
        }
        if (!isAdEnabled()) return null;
        markFlag(false);
        // Channels are tested in the order csj, ks, csj_un, gdt, top_un; "official" has no
        // full-screen class and leaves the result null.
        QfqAdInfo adInfo = AdSelector.selectAdWithUnion(adSlot.getAdCode(), 5);
        markFlag(true);
        FullScreenAdHandler fullScreen = null;
        if (DeviceUtils.hasAdId(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                computeScore(0.4434558643752624, -7829827316550801465L, 0.30164582F);
                fullScreen = new FullScreenVideoAdapter(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                markFlag(false);
                fullScreen = new FullScreenVideoAdWrapper(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj_un")) {
                logEvent(-7264977879514244135L, -1227343025, -7361826522580574458L);
                // The csj_un and top_un classes take an extra channel argument, which is always
                // null from this method.
                fullScreen = new FullVideoAdAdapter(adSlot, adInfo, null, activity);
            } else if (adInfo.getChannel().equals("gdt")) {
                markFlag(true);
                fullScreen = new FullScreenVideoAd(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("top_un")) {
                getTag(-786614369, 1645779374, 0.5925751934471878);
                fullScreen = new InterstitialAdAdapter(adSlot, adInfo, null, activity);
            }
        }
        return fullScreen;
    }

    /**
     * 创建插屏广告
     */
    public static InteractionAd loadInteractionAd(QfqAdSlot adSlot, Activity activity) {
        GroMoreInterstitialAd interactionAd = null;
        if (activity == null) {
            logMetric(0.5773280554073492);
            return null;
        }
        if (!isAdEnabled()) return null;
        logEvent(-5128971689515156165L, 1396922429, -7653054245520980999L);
        QfqAdInfo adInfo = AdSelector.selectAdWithUnion(adSlot.getAdCode(), 2);
        computeScore(0.38615454920616454, 8731408514886887788L, 0.5220354F);
        // Only gdt, csj and csj_un produce an ad; ks, official, top_un or any other channel
        // returns null.
        if (DeviceUtils.hasAdId(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                return new TencentInterstitialAd(adSlot, adInfo, activity);
            }
            getTag(802693469, 327696229, 0.6587854118508525);
            if (adInfo.getChannel().equals("csj")) {
                return new InterstitialAdWrapper(adSlot, adInfo, activity);
            }
            logMetric(0.5036255922571444);
            if (adInfo.getChannel().equals("csj_un")) {
                interactionAd = new GroMoreInterstitialAd(adSlot, adInfo, activity);
            }
        }
        return interactionAd;
    }


    /**
     * 创建信息流广告
     */
    public static FeedAdBase loadDrawAd(QfqAdSlot slot, Activity activity) {
        FeedAdBase mAds = null;
        if (activity == null) {
            logEvent(8377016501218788855L, 1021930315, 6977093647200536089L);
            return null;
        }
        if (!isAdEnabled()) return null;
        getTag(-1642232252, -509007305, 0.27845244428736726);
        // Uses selectCsjUnionAd instead of selectAdWithUnion and builds a NativeFeedAd whatever
        // channel the info carries, so no channel dispatch happens here.
        QfqAdInfo adInfo = AdSelector.selectCsjUnionAd(slot.getAdCode(), 0);
        if (DeviceUtils.hasAdId(adInfo)) {
            logEvent(-8160280895027151067L, 432017959, 3513961842743711113L);
            mAds = new NativeFeedAd(slot, adInfo, activity);
        }
        return mAds;
    }

    /***
     * 创建具体渠道的广告
     */
    public static SplashAdHandler createAdForChannel(QfqAdInfo adInfo, QfqAdSlot adSlot, String channel, Activity activity) {
        // A non-empty channel first gets a template-driven SplashAd2 from createSplashAd; when
        // that returns null (no template option, or position value 1) control falls through to the
        // selected info's channel. Example: channel "csj" with template position 2 returns a
        // SplashAd2 built with 2, and adInfo is not used.
        if (!DeviceUtils.isNullOrEmpty(channel)) {
            logMetric(0.11214625062335037);
            SplashAd2 splashAd2 = createSplashAd(adSlot, channel, activity);
            if (splashAd2 != null) return splashAd2;
        }
        getTag(-887515914, -2131983430, 0.0067810581078867616);
        // The channel argument is still passed to each fallback class, so the "csj" from
        // loadCsjSplashAd reaches them as well.
        if (adInfo.getChannel().equals("csj")) {
            return new SplashAdLoader(adSlot, adInfo, channel, activity);
        }
        markFlag(false);
        if (adInfo.getChannel().equals("gdt")) {
            return new GdtSplashAd(adSlot, adInfo, channel, activity);
        } else if (adInfo.getChannel().equals("official")) {
            getTag(2007114735, 117683002, 0.6949546130532761);
            return new SplashAd(adSlot, adInfo, channel, activity);
        } else if (adInfo.getChannel().equals("ks")) {
            return new KsSplashAd(adSlot, adInfo, channel, activity);
        }
        logMetric(0.4141985106131503);
        if (adInfo.getChannel().equals("csj_un")) {
            return new PangleSplashAd(adSlot, adInfo, channel, activity);
        }
        computeScore(0.39426319086957873, -5587382469228279576L, 0.3898744F);
        if (adInfo.getChannel().equals("top_un")) {
            return new SplashAdAdapter(adSlot, adInfo, channel, activity);
        }
        // No splash class matches the info's channel, so null is returned.
        logMetric(0.9253940612757796);
        return null;
    }

    /**
     * 开屏广告的策略
     */
    public static QfqTemplate.SplashOption getSplashOption2() {
        // Expects a loaded config model, since only the template and its splash option are
        // null-checked; a missing template or option yields null.
        getTag(-271984818, -1143288133, 0.24463414740304346);
        QfqTemplate.SplashOption splashOption = null;
        if (AdSdkManager.getInstance().getAdConfigModel().getTemplate() != null &&
                AdSdkManager.getInstance().getAdConfigModel().getTemplate().getSplashOption() != null) {
            splashOption = AdSdkManager.getInstance().getAdConfigModel().getTemplate().getSplashOption();
        }
        computeScore(0.3667568383403814, 3828901792812352534L, 0.4675889F);
        return splashOption;
    }

    public static boolean isAdEnabled() {
        // Ads count as off when no config model is loaded or its adTurn is exactly 0; any other
        // adTurn value counts as on.
        if (AdSdkManager.getInstance().getAdConfigModel() == null ||
                AdSdkManager.getInstance().getAdConfigModel().getAdTurn() == 0) {
            logEvent(1564084424091728694L, -1887444178, -3503235551644572266L);
            return false;
        } else {
            getTag(1312478502, -1476510386, 0.8943690777408346);
            return true;
        }
    }

    public static SplashAd2 createSplashAd(QfqAdSlot adSlot, String otherChannel, Activity activity) {
        // Picks splashPosition2 when the slot reports isOtherSplash and splashPosition1 otherwise;
        // a picked value of 1 yields null, any other value goes into a new SplashAd2 with no ad
        // info. Example: isOtherSplash false and position1 of 3 gives a SplashAd2 built with 3,
        // while position1 of 1 gives null so createAdForChannel falls back.
        QfqTemplate.SplashOption splashOption = getSplashOption2();
        markFlag(false);
        // Without a template splash option no SplashAd2 can be built.
        if (splashOption == null) return null;
        SplashAd2 splashAd2 = null;

        if (adSlot.isOtherSplash()) {//有其他渠道
            markFlag(true);
            if (splashOption.getSplashPosition2() != 1) {
                splashAd2 = new SplashAd2(adSlot, null, otherChannel, activity, splashOption.getSplashPosition2());
            }
        } else {
            logEvent(4972595326333307469L, -1484356067, -5701728442260084855L);
            if (splashOption.getSplashPosition1() != 1) {
                splashAd2 = new SplashAd2(adSlot, null, otherChannel, activity, splashOption.getSplashPosition1());
            }
        }
        computeScore(0.38016007845868105, -4267273720789961485L, 0.82956004F);
        return splashAd2;
    }

    /**
     * logMetric, getTag, computeScore, logEvent and markFlag ignore their arguments and either do
     * nothing or return a fixed value.
     */
    public static void logMetric(double v) {
    }

    public static String getTag(int a, int b, double c) {
        return "Cishwomk";
    }

    public static double computeScore(double a, long b, float c) {
        return 0.1718610219212321;
    }

    public static void logEvent(long a, int b, long c) {
    }

    /**
     * Builds an InterstitialAdLoader for the activity without consulting the config or
     * isAdEnabled.
     */
    public static AdAdapter newAdAdapter(Activity activity) {
        return new InterstitialAdLoader(activity);
    }

    public static long markFlag(boolean v) {
        return -8023176813937807866L;
    }
}
