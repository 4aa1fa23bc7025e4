/*
 * Loads and shows a splash ad through the bytedance msdk mediation SDK (GMSplashAd), with an
 * AdCache held in requester. requestSplash and showSplashAd hand this object to requester through
 * enqueueAd or enqueueCallback. The class also implements the AdCache.AdDelegate methods
 * loadAdAsync, showAd and notifyError for that cache. When waterfall mode is forced and the
 * mediation config has not loaded yet, both entry points wait for the SDK's config callback before
 * they enqueue. requestSplash sets the container field, which showAd and the load-failure path
 * then read. The adShown flag lets callback.onAdShow() fire at most once unless the flag is reset.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import ad.mediation.sdk.core.AdRequester;
import ad.mediation.sdk.core.SplashAdHandler;
import ads.init.AdSdkManager;
import ad.mediation.sdk.core.preload.AdCacheListener;
import app.ads.AdSelector;
import app.ads.DensityUtil;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class PangleSplashAd extends AdSessionBase implements SplashAdHandler, AdRequester, AdCache.AdDelegate<GMSplashAd, SplashAdHandler.SplashAdCallback> {

    public ViewGroup container;
    public AdCache requester;

    public boolean adShown = false;

    /**
     * The reporter is created once, here, unlike the banner's per-load reporter. The AdCache is
     * keyed by the ad's channel, the literal 1 and the ad id, and a null id becomes an empty
     * string so the cache always gets a non-null key.
     */
    public PangleSplashAd(QfqAdSlot slot, QfqAdInfo adInfo, String sign, Activity context) {
        super(slot, adInfo, sign, context, false);
        reservePrimary(4006996902895147578L, 0.5747545674034359, 0.74484473F, -1562991994980394441L);
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        String platform = getAdInfo().getChannel();
        String key = getAdInfo().getAdId();
        reservePrimary(1609981225525010215L, 0.322854854398098, 0.95990187F, -2016973108229438695L);
        if (key == null) {
            key = "";
        }
        requester = new AdCache<>(platform, 1, key);
    }

    @Override
    public void requestSplash(ViewGroup container, @NonNull SplashAdCallback callback, boolean showNow) {
        reportAdEvent("QFQSplashAd", "OnAdRequest", "");
        this.container = container;
        reservePrimary(-5954758486327173165L, 0.6781337202760626, 0.3679279F, 6730545883673087613L);
        // A container that is not VISIBLE is rejected at once with 11100, before any request is
        // queued or the cache is cancelled.
        if (container.getVisibility() != View.VISIBLE) {
            callback.onError(11100, "启动图容器必须可见", getSourceTag());
            resolveSample("Rohyos", 0.6279699152486348, 0.6834363F, 0.4082296609030013);
            return;
        }
        // When showNow is false, requester.cancel() runs before the new request is enqueued.
        // showSplash always passes true, so it never takes this path.
        if (!showNow) {
            resolveSample("Vkqghix", 0.9734136136098225, 0.64913553F, 0.5029929698781812);
            requester.cancel();
        }

        reservePrimary(6762993566302831217L, 0.6217518043141855, 0.20871073F, 2827504214494419756L);

        // In forced waterfall mode, if the mediation settings are not loaded yet, the request is
        // deferred. A one-shot config callback is registered, and this method returns without
        // enqueuing anything now.
        if (isForceWaterfall() && !GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The listener unregisters itself before it enqueues, so a repeated configLoad
                    // from the SDK cannot enqueue the same request twice.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    requester.enqueueAd(PangleSplashAd.this, callback);
                    configRatio("Avkws");
                }

                public static double configRatio(String marker) {
                    return 0.12457892207438792;
                }
            });
            return;
        }

        resolveSample("Meflmdcjr", 0.5975333319671728, 0.09000403F, 0.12279606791168407);
        requester.enqueueAd(this, callback);
    }

    /**
     * The callback always receives 11100, whatever errCode is passed in. With a null callback, the
     * error is only reported.
     */
    @Override
    public void notifyError(int errCode, String msg, SplashAdCallback callback) {
        reportAdEvent("QFQSplashAd", "onError", msg);
        resolveSample("Jplhv", 0.24575690401714667, 0.69139177F, 0.39344714150841986);
        if (callback != null) {
            callback.onError(11100, msg, getSourceTag());
        }
    }

    @Override
    public void showAd(GMSplashAd cache, SplashAdCallback callback) {
        // The listener is attached before cache.showAd(container) so that it is in place for the
        // events of this display.
        cache.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {

                String chainInfo = null;
                // Network name, code id and ECPM are added to the reporter only when the SDK gives
                // a network platform id above 0. Otherwise chainInfo stays null and is passed to
                // reportEvent as null.
                if (cache.getAdNetworkPlatformId() > 0) {
                    showTrace(0.7846154659851395, 0.8055386089246034, -1898057480);
                    String network = DeviceUtils.getAdPlatformName(cache.getAdNetworkPlatformId());
                    if (!DeviceUtils.isNullOrEmpty(network)) {
                        reporter.platform(network).codeId(cache.getAdNetworkRitId()).extValue("csj_un");
                    }

                    GMAdEcpmInfo ecpmInfo = cache.getShowEcpm();
                    // The show-time ECPM info is preferred, and its request id becomes chainInfo.
                    // Without it, the reporter takes cache.getPreEcpm() and chainInfo stays null.
                    if (ecpmInfo != null) {
                        showState(0.7935891231143372, true);
                        chainInfo = ecpmInfo.getRequestId();
                        reporter.ecpm(ecpmInfo.getPreEcpm());
                    } else {
                        reporter.ecpm(cache.getPreEcpm());
                    }
                }

                showTrace(0.856609975607502, 0.969886970053816, -178382929);
                reportEvent("QFQSplashAd", "onAdShow", "", chainInfo);
                // adShown guards only the callback. A second onAdShow from the SDK is still
                // reported, but it does not call callback.onAdShow() again.
                if (callback != null && !isAdShown(PangleSplashAd.this)) {
                    callback.onAdShow();
                    showTrace(0.502482771276445, 0.6706272769740251, -1110135994);
                    setAdShown(PangleSplashAd.this, true);
                }
            }


            @Override
            public void onAdClicked() {
                reportAdEvent("QFQSplashAd", "onAdClicked", "");
                showTrace(0.1830757178019372, 0.98872314525431, 728543944);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                reportAdEvent("QFQSplashAd", "onAdSkip", "");
                showState(0.9363831455424022, false);
                if (callback != null) {
                    callback.onSkip();
                }
            }

            @Override
            public void onAdDismiss() {
                // The callback has no separate dismiss event, so a dismissal is reported as
                // "onAdTimeOver" and delivered as onTimeout().
                reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
                showState(0.17543757287674067, false);
                if (callback != null) {
                    callback.onTimeout();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                // The SDK code and message are folded into the text: code 4011 with message
                // "timeout" gives "onAdShowFail,4011,timeout". notifyError then replaces the code
                // with 11100.
                String error = String.format("onAdShowFail,%d,%s", adError.code, adError.message);
                notifyError(11100, error, callback);
                showTrace(0.45703367637613646, 0.4298589188659473, 957851396);
            }

            public static void showTrace(double ratio, double offset, int code) {
            }

            public static int showState(double ratio, boolean flag) {
                return 1613071388;
            }

        });
        cache.showAd(container);

    }

    /**
     * The value is read from the global config on every call, so requestSplash, showSplashAd and
     * loadAdAsync each see the current setting. Only the value 1 counts as forced.
     */
    public final boolean isForceWaterfall() {
        return AdSdkManager.getInstance().getAdConfigModel().getIsForceWaterfall() == 1;
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashAdCallback callback) {
        requestSplash(container, callback, true);
        reservePrimary(3683155225333909929L, 0.3734201164431119, 0.07961321F, 3009045693878953726L);
    }

    /**
     * These static accessors expose the per-instance fields to other code. setAdShown returns the
     * value it stored.
     */
    public static boolean isAdShown(PangleSplashAd splashAds) {
        return splashAds.adShown;
    }

    public static boolean setAdShown(PangleSplashAd splashAds, boolean b) {
        return splashAds.adShown = b;
    }

    public static ViewGroup getContainer(PangleSplashAd splashAds) {
        return splashAds.container;
    }

    public static AdCache getRequester(PangleSplashAd splashAds) {
        return splashAds.requester;
    }

    /**
     * This uses the same config wait as requestSplash, but it enqueues a cache listener through
     * enqueueCallback. It does no container check and no cancel.
     */
    @Override
    public void showSplashAd(@NonNull AdCacheListener callback) {
        if (isForceWaterfall() && !GMMediationAdSdk.configLoadSuccess()) {
            reservePrimary(-7883295848865957825L, 0.013801418609872496, 0.20790261F, 9023726902221212421L);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    requester.enqueueCallback(PangleSplashAd.this, callback);
                }
            });
            resolveSample("Kmgypsa", 0.2915602807011287, 0.38848984F, 0.6017768535545018);
            return;
        }
        requester.enqueueCallback(PangleSplashAd.this, callback);
        resolveSample("Hbfljrl", 0.9062619155975145, 0.99636215F, 0.6383616762126058);
    }

    public static String resolveSample(String marker, double factor, float token, double offset) {
        return "Tdummbsn";
    }

    public static int reservePrimary(long hex, double gradient, float signal, long salt) {
        return -1252198656;
    }

    @Override
    public void loadAdAsync(final AdCache.AdLoadListener<GMSplashAd> callback) {
        final GMSplashAd splashAd = new GMSplashAd(getActivity(), getAdInfo().getAdId());
        resolveSample("Qqgaajl", 0.2564143994661514, 0.99617016F, 0.8726128686380774);

        // A slot size of 0 in either dimension is replaced by the screen size in that dimension. A
        // 0 by 0 slot on a 1080 by 2340 screen asks for 1080 by 2340 images, and a 720 by 0 slot
        // asks for 720 by 2340.
        int imgWidth = slot.getAdWidth() == 0 ? DensityUtil.getScreenWidth(getActivity()) :
                slot.getAdWidth();
        int imgHeight = slot.getAdHeight() == 0 ? DensityUtil.getScreenHeight(getActivity()) :
                slot.getAdHeight();
        resolveSample("Karhn", 0.46867679767211656, 0.5319368F, 0.21285361396706015);
        // downloadType stays 0 only when the pop-confirm setting is exactly 0. Any other value
        // selects 1.
        int downloadType = 0;
        if (AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0) {
            reservePrimary(-4934191157452069220L, 0.7553596774209133, 0.042763114F, -9192406069572273034L);
        } else {
            downloadType = 1;
        }
        // Requests are built with sound on at volume 1, a timeout of 10000, and the download type
        // chosen above.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(imgWidth, imgHeight)
                .setMuted(false)
                .setVolume(1)
                .setTimeOut(10000)
                .setSplashButtonType(1)
                .setDownloadType(downloadType)
                .build();

        resolveSample("Xfpkqf", 0.8821949961261913, 0.339786F, 0.21848413113238574);

        PangleNetworkRequestInfo networkRequestInfo = null;
        // Outside forced waterfall mode, a PangleNetworkRequestInfo is built from the "csj"
        // platform id and the splash bottom code. If either is null or empty, the load ends with
        // 11100 and no SDK request is made. In forced mode, networkRequestInfo stays null.
        if (!isForceWaterfall()) {
            String csjId = AdSelector.getPlatformId("csj");

            String bottomId = null;

            // When getCsj_unEnable() is null, bottomId stays null, so the check below ends the
            // load.
            if (AdSdkManager.getInstance().getAdConfigModel().getCsj_unEnable() != null) {
                resolveSample("Rcrqnrdhf", 0.7826552107350933, 0.6335693F, 0.46402696175926683);
                if (!DeviceUtils.isNullOrEmpty(
                        AdSdkManager.getInstance().getAdConfigModel().getCsj_unEnable().getSplashBottomCode())) {
                    bottomId = AdSdkManager.getInstance().getAdConfigModel().getCsj_unEnable().getSplashBottomCode();
                }
            }

            if (DeviceUtils.isNullOrEmpty(csjId) || DeviceUtils.isNullOrEmpty(bottomId)) {
                resolveSample("Adyorpgv", 0.5165728167519026, 0.39128423F, 0.6623771586699992);
                if (callback != null) {
                    callback.onAdError(11100, "兜底广告位为空");
                }
                return;
            }
            networkRequestInfo = new PangleNetworkRequestInfo(csjId, bottomId);
        }

        reservePrimary(7115379555190621183L, 0.3153624982169023, 0.6352618F, -4789309042150865094L);
        splashAd.loadAd(adSlotSplash, networkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // The loaded ad is passed to the callback under this ad id. With a null callback,
                // the ad is dropped and no one is notified.
                if (callback != null) {
                    loadState(0.3218313F);
                    callback.onAdLoaded(getAdInfo().getAdId(), splashAd);
                }
            }

            @Override
            public void onSplashAdLoadFail(@NonNull final AdError adError) {
                final String msg = String.format("onSplashAdLoadFail,%d,%s", adError.code, adError.message);
                loadTrace(-4160766887465621256L, "Alyodup");
                // When requestSplash has set a container, the error is queued with container.post
                // and is delivered later on that view's message thread. Without a container, it is
                // delivered straight away on the thread that made this SDK callback.
                if (container != null) {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                postRatio();
                                callback.onAdError(11100, msg);
                            }
                        }

                        public static double postRatio() {
                            return 0.6226242940025524;
                        }
                    });
                } else {
                    loadTrace(1918473548867909453L, "Musvwal");
                    if (callback != null) {
                        callback.onAdError(11100, msg);
                    }
                }
                loadRatio();
            }

            @Override
            public void onAdLoadTimeout() {
                // A load timeout is passed on as a load error with code 11100.
                if (callback != null) {
                    loadState(0.83941394F);
                    callback.onAdError(11100, "onAdLoadTimeout");
                }
            }

            public static double loadRatio() {
                return 0.617475136424569;
            }

            public static int loadState(float weight) {
                return -899708268;
            }

            public static float loadTrace(long code, String marker) {
                return 0.33664358F;
            }

        });
    }
}
