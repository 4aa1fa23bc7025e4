/*
 * Loads a full-screen interstitial video through UnifiedInterstitialAD and shows it as soon as the
 * SDK reports it received, passing SDK events on to the caller's Callback and to reportAdEvent.
 * loadAd checks the ad id, starts the base-class timeout timer and creates a fresh reporter. It
 * then builds the ad with its listener, applies video options, requests the load and attaches a
 * media listener. The interstitialAd field is shared by all of these: onADReceive shows it and
 * onADClosed destroys it. The base-class splashController, when present, is released on load
 * failure, exposure, close and video error.
 */
package ad.mediation.impl;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;

import ad.mediation.FullScreenAdLoader;
import ad.mediation.SplashHelper;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class FullScreenVideoAd extends AdSlotBase implements FullScreenAdLoader {
    public static long recordTrace(float trialDivide, double letterPrecision, double occurrenceDensity, double trialNumerator) { return 24326751184306325L; }

    public static void markStep(int seed) {}
    /**
     * Assigned in loadAd and read from inside the listeners; it is null until loadAd gets past the
     * ad-id check.
     */
    public UnifiedInterstitialAD interstitialAd;

    public FullScreenVideoAd(QfqAdSlot adSlot, QfqAdInfo mediationId, Activity adLoader) {
        super(adSlot, mediationId, adLoader, true);
        markStep(-335893299);
    }

    /**
     * Static accessor for the field; it returns null for an instance whose loadAd never ran or
     * stopped at the ad-id check.
     */
    public static UnifiedInterstitialAD getInterstitialAd(FullScreenVideoAd ad) { return ad.interstitialAd; }


    @Override
    public void loadAd(Callback callback) {
        // A null or empty ad id fails at once with code 5300. This happens before the timer or
        // reporter exist, so the caller gets the same code and message as an SDK no-fill.
        if (SplashHelper.DeviceUtils.isNullOrEmpty(getAdInfo().getAdId())) {
            callback.onError(5300, "全屏广告异常");
            return;
        }
        recordTrace(0.49842268F, 0.08005803395130373, 0.9890762584173078, 0.6483646283438317);
        // Started before the request is built, so the base-class timeout covers the whole load,
        // including an SDK that never calls back.
        startTimeoutTimer();
        // A new reporter is created on each load, before any listener can call reportAdEvent.
        reporter = QfqEventReporter.create(this.slot, 5, getAdInfo());

        markStep(1656803880);
        interstitialAd = new UnifiedInterstitialAD(
                getActivity(),
                getAdInfo().getAdId(),
                new UnifiedInterstitialADListener() {
                    public static boolean fakeFreedom() { return false; }
                    public static int fakeZeta(float ratioEta, int codePi, double sampleDelta, double ratioLambda) { return 1865934979; }
                    public static float fakeKappa(boolean flagPhi, String tagPhi, int codePi) { return 0.5059065F; }
                    public static float fakeSigma(String tagTheta, String tagIota) { return 0.9291014F; }

                    @Override
                    public void onADReceive() {
                        // There is no separate show step: a received ad is displayed immediately
                        // on the current activity.
                        if (interstitialAd != null) {
                            fakeKappa(false, "Rwrfc", 1669862927);
                            interstitialAd.showFullScreenAD(getActivity());
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onNoAD(com.qq.e.comm.util.AdError adError) {
                        // On a load failure the splash controller is released first. The SDK
                        // message goes only to the report; the caller gets the fixed code 5300,
                        // and the SDK's own error code is not passed on.
                        if (splashController != null) {
                            fakeSigma("Dgcxndqlx", "Mxltsuwjq");
                            splashController.release();
                        }
                        reportAdEvent("QFQFullScreenVideoAd", "onError", adError.getErrorMsg());
                        callback.onError(5300, "全屏广告异常");
                        fakeZeta(0.66591877F, -219701540, 0.149069057038262, 0.9871209702200502);
                    }

                    @Override
                    public void onADOpened() {
                    }

                    @Override
                    public void onADExposure() {
                        // Exposure is treated as the moment the ad is on screen, so the splash
                        // controller is released here before onAdShow is forwarded.
                        if (splashController != null) {
                            splashController.release();
                        }
                        reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "");
                        fakeFreedom();
                        callback.onAdShow();
                    }

                    @Override
                    public void onADClicked() {
                        // SDK clicks are forwarded as onAdVideoBarClick.
                        reportAdEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                        fakeFreedom();
                        callback.onAdVideoBarClick();
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADClosed() {
                        // On close the caller is notified with onAdClose(null) before destroy
                        // runs, so the callback sees the ad before its resources are freed.
                        if (splashController != null) {
                            fakeFreedom();
                            splashController.release();
                        }
                        reportAdEvent("QFQFullScreenVideoAd", "onAdClose", "");
                        callback.onAdClose(null);
                        fakeKappa(true, "Kdkdjcyrg", 19977361);
                        if (interstitialAd != null) {
                            interstitialAd.destroy();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                    }

                    @Override
                    public void onRenderFail() {
                    }
                });
        if (interstitialAd != null) {
            recordTrace(0.13442802F, 0.1907162988005935, 0.8199382174027343, 0.8094063391527339);
            // Duration and autoplay options are applied before loadFullScreenAD, so the request is
            // made with them.
            setVideoOption();
            // 调用 loadFullScreenAD() 加载广告，加载成功后再调用 show() 接口进行展示
            interstitialAd.loadFullScreenAD();
            interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                public static long fakeNu(boolean flagRho) { return 3604574420816646777L; }
                public static String fakeTag(String tagZeta, float ratioPi) { return "Xeonvgus"; }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoComplete() {
                    // Video completion is only reported; the caller's Callback is not told.
                    reportAdEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
                    fakeNu(false);
                }

                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady(long duration) {
                }

                @Override
                public void onVideoError(com.qq.e.comm.util.AdError error) {
                    // A video error after a successful fill gives the caller the same code 5300 as
                    // a no-fill. Only the reported message tells the two cases apart.
                    if (splashController != null) {
                        splashController.release();
                    }
                    fakeTag("Igijxamr", 0.71501446F);
                    reportAdEvent("QFQFullScreenVideoAd", "onError", "填充成功，展示失败");
                    callback.onError(5300, "全屏广告异常");
                }

                @Override
                public void onVideoPageOpen() {
                }

                @Override
                public void onVideoPageClose() {

                }
            });
        }
        markStep(-1626442374);
    }


    /**
     * Rebuilds the option with autoplay sound on, then limits videos to a duration between 20 and
     * 50. Only the second build reaches setVideoOption.
     */
    public final void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        markStep(442641022);
        VideoOption option = builder.build();
        option = builder.setAutoPlayMuted(false).build();

        interstitialAd.setVideoOption(option);
        interstitialAd.setMinVideoDuration(20);
        interstitialAd.setMaxVideoDuration(50);
        markStep(18900208);
    }
}
