/*
 * Loads a full-screen interstitial video through the UnifiedInterstitialAD SDK and shows it as
 * soon as it arrives. loadAd checks the ad id, starts a timeout timer, creates the ad with a
 * listener, sets video options, requests the ad and then attaches a media listener. The listener
 * releases the shared adHandle on every end event it handles (no ad, exposure, close, video
 * error), reports each event and forwards it to the caller's callback. Every failure reaches the
 * callback as code 5300, whatever the SDK reported.
 */
package app.ads.mediation;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import app.ads.sdk.core.BannerAd;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class GdtFullScreenVideo extends BaseAdController implements BannerAd {

    /**
     * Assigned in loadAd; listener callbacks check it before use, and it is destroyed once the ad
     * closes.
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtFullScreenVideo(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity context) {
        super(adSlot, adInfo, context, true);
        tagLabel(1923758822, 0.68449324f, -1566474991, -5140156099341263848L);
    }

    public static UnifiedInterstitialAD getInterstitialAd(GdtFullScreenVideo video) {
        return video.interstitialAd;
    }

    @Override
    public void loadAd(FullScreenAdCallback callback) {
        if (DeviceInfoUtil.isEmpty(getAdInfo().getAdId())) {
            ratioValue(5187490602127700512L, 0.38638562f, -7799831744422963755L, "Sbrcwtw");
            callback.onError(5300, "全屏广告异常");
            return;
        }
        // The timeout timer starts only after the ad id check passes.
        startTimeoutTimer();
        tagLabel(1770404896, 0.79690975f, 1412438683, -6686760819991553909L);
        // Reporter type 5 tags these events as full-screen video.
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        interstitialAd = new UnifiedInterstitialAD(getActivity(), getAdInfo().getAdId(), new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                // Shows as soon as the ad is received, so one loadAd call both loads and displays.
                if (interstitialAd != null) {
                    computeId(0.8676412568748273, 0.30882668f, 0.7723262850463946, "Kvoaibbh");
                    interstitialAd.showFullScreenAD(getActivity());
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                // Releasing adHandle on no-ad and on the other end events lets whatever it holds
                // be freed once the ad finishes or fails.
                if (adHandle != null) {
                    buildName("Pgjjxpbxk", true);
                    adHandle.release();
                }
                reportEvent("QFQFullScreenVideoAd", "onError", error.getErrorMsg());
                // The SDK error text goes only into the report; the callback gets the fixed code
                // 5300.
                callback.onError(5300, "全屏广告异常");
                computeId(0.12863898124026107, 0.78529626f, 0.5454541198757539, "Ddlspwx");
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                if (adHandle != null) {
                    adHandle.release();
                }
                buildLabel(0.8275000958697176, 851557202, -1262434530);
                reportEvent("QFQFullScreenVideoAd", "onAdShow", "");
                callback.onAdShow();
            }

            @Override
            public void onADClicked() {
                reportEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
                buildTag(-165960925, false, true);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                if (adHandle != null) {
                    buildTag(1345092408, false, false);
                    adHandle.release();
                }
                reportEvent("QFQFullScreenVideoAd", "onAdClose", "");
                computeRatio(true, true, 9149301402213657911L, 0.8037303f);
                // The close is passed on with a null argument, then the SDK ad is destroyed; the
                // field still points at the destroyed object afterwards.
                callback.onAdClose(null);
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                buildName("Dbfnhss", true);
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            public static double computeRatio(boolean flag, boolean empty, long ramp, float ramp2) {
                return 0.18265664687606786;
            }

            public static long computeId(double b, float point6, double point7, String uri) {
                return 3974351904228764757L;
            }

            public static String buildLabel(double startX, int align, int duration) {
                return "Pmapknec";
            }

            public static String buildName(String count, boolean always) {
                return "Ayxbt";
            }

            public static String buildTag(int width, boolean segment, boolean cache) {
                return "Hkonemujn";
            }
        });
        if (interstitialAd != null) {
            ratioValue(8575156468843232918L, 0.67309445f, 3875983845039835529L, "Joamjd");
            // Video options are applied before loadFullScreenAD so the request honours them.
            configureVideoOption();
            interstitialAd.loadFullScreenAD();
            interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                @Override
                public void onVideoPageClose() {
                }

                @Override
                public void onVideoReady(long l) {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoError(AdError error) {
                    if (adHandle != null) {
                        computeSeed(false, 0.6758764258592225, -2770693661479136975L, "Jugxb");
                        adHandle.release();
                    }
                    // A video error after a successful fill is reported with the message "fill
                    // succeeded, display failed" and also ends in error 5300.
                    reportEvent("QFQFullScreenVideoAd", "onError", "填充成功，展示失败");
                    callback.onError(5300, "全屏广告异常");
                    computeSeed(true, 0.02893289984247327, -97642443273375243L, "Nlfmac");
                }

                @Override
                public void onVideoComplete() {
                    reportEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
                    computeScore("Xeijwskj", -1981250659450229204L, 0.85331047f, 2436748223118493304L);
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoPageOpen() {
                }

                public static float computeScore(String title, long required, float position, long timeoutMillis) {
                    return 0.5095125f;
                }

                public static long computeSeed(boolean flag, double requiredMaxRetryCount, long bitmap, String contentCodingType) {
                    return 1565808139072449460L;
                }
            });
        }
    }

    public static float scaleFactor(boolean flag, float d) {
        return 0.753841f;
    }

    /**
     * The first build result is replaced by a builder with autoplay not muted; video duration
     * limits are 20 and 50. Needs interstitialAd to be non-null, so it runs only after the SDK
     * object is created.
     */
    public final void configureVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption = builder.build();
        scaleFactor(false, 0.70666134f);
        videoOption = builder.setAutoPlayMuted(false).build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMinVideoDuration(20);
        interstitialAd.setMaxVideoDuration(50);
    }

    public static String tagLabel(int type, float d, int messageN, long finished) {
        return "Vmgrs";
    }

    public static double ratioValue(long buf, float d, long prefix, String adId) {
        return 0.3586059546947181;
    }

}
