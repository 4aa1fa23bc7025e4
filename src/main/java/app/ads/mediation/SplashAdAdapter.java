/*
 * Loads and shows one splash ad through the mediation SDK's GMSplashAd. requestAd, show and
 * setLoadCallback hand work to an AdCache and pass this adapter as its delegate, whose loadAdAsync
 * builds and loads the ad and whose showAd renders it. When the forced-waterfall flag is on and
 * the mediation config has not loaded yet, loading waits for a one-time config callback. The
 * container field is set by requestAd and read later by the load-failure path and by showAd, so a
 * request has to come before a show. The shown flag keeps onAdShow from reaching the caller more
 * than once per adapter.
 */
package app.ads.mediation;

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

import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.SplashAdLoader;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.adsdk.AdManager;
import ad.video.cache.AdSelector;
import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class SplashAdAdapter extends BaseAdController implements SplashAdLoader, AdLifecycle, AdCache.AdDelegate<GMSplashAd, SplashAdLoader.SplashAdCallback> {

    public AdCache loader;
    /**
     * Set on the first onAdShow and never cleared here, so later shows by the same adapter are not
     * forwarded.
     */
    public boolean shown;
    /**
     * Target view for the ad. It is remembered from the latest requestAd call.
     */
    public ViewGroup container;

    public SplashAdAdapter(QfqAdSlot slot, QfqAdInfo adInfo, String tag, Activity activity) {
        super(slot, adInfo, tag, activity, false);
        shown = false;
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        // A null ad id becomes an empty string, so AdCache is never given a null id.
        loader = new AdCache<>(getAdInfo().getChannel(), 1, getAdInfo().getAdId() == null?"":getAdInfo().getAdId());
    }

    @Override
    public void requestAd(ViewGroup container, @NonNull SplashAdCallback callback, boolean sticky) {
        reportEvent("QFQSplashAd", "OnAdRequest", "");
        final SplashAdCallback finalCallback = callback;
        this.container = container;
        // An invisible container is rejected before any loading starts. The callback gets error
        // 11100 and the cache is left untouched.
        if(container.getVisibility()!=View.VISIBLE){
            callback.onError(11100,"启动图容器必须可见",getAdTag());
            return;
        }
        // Non-sticky requests destroy the cache first so a fresh ad is loaded. show() passes true
        // to keep what is cached.
        if(!sticky) {
            loader.destroy();
        }
        // Wait for the mediation config before loading when the waterfall is forced
        if(isForceWaterfall() && !GMMediationAdSdk.configLoadSuccess()){
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback unregisters itself before loading, so a later config event
                    // cannot start a second load.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadAd(SplashAdAdapter.this, finalCallback);
                }
            });
        } else {
            loader.loadAd(SplashAdAdapter.this, callback);
        }
    }

    /**@see SplashAdAdapter#requestAd(ViewGroup, SplashAdCallback, boolean)*/
    @Override
    public void show(ViewGroup container, @NonNull SplashAdCallback callback) {
        // Same path as requestAd with sticky set to true, including the visibility check.
        this.requestAd(container, callback, true);
    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams params) {
        // Applies the same config wait as requestAd but loads with bidding params. No container is
        // stored and no visibility check is made.
        if(isForceWaterfall() && !GMMediationAdSdk.configLoadSuccess()){
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadAdWithListener(SplashAdAdapter.this, params);
                }
            });
        } else {
            loader.loadAdWithListener(SplashAdAdapter.this, params);
        }
    }

    @Override
    public void loadAdAsync(final AdCache.LoadCallback<GMSplashAd> callback) {
        final GMSplashAd splashAd = new GMSplashAd(getActivity(), getAdInfo().getAdId());

        // A slot size of 0 means full screen. For example, width 0 on a 1080-pixel-wide screen
        // gives 1080, while a slot width of 720 is used as given.
        int imgWidth = this.slot.getAdWidth() == 0 ? DensityUtils.getScreenWidth(getActivity()) : this.slot.getAdWidth();
        int imgHeight = this.slot.getAdHeight() == 0 ? DensityUtils.getScreenHeight(getActivity()) : this.slot.getAdHeight();
        // The load times out after 10000 ms. The download type is 1 when the pop-confirm config is
        // nonzero, otherwise 0.
        GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
                .setImageAdSize(imgWidth,imgHeight)
                .setMuted(false)
                .setVolume(1)
                .setTimeOut(10000)
                .setSplashButtonType(1)
                .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0)
                .build();

        // Stays null under a forced waterfall, so no fallback network is passed to loadAd.
        PangleNetworkRequestInfo info = null;
        // Without a forced waterfall a Pangle fallback slot is required
        if(!isForceWaterfall()) {
            String platformId = AdSelector.getPlatformId("csj");
            String bottomCode = null;
            if (AdManager.getInstance().getAdConfig().getCsj_unEnable() != null && !DeviceInfoUtil.isEmpty(AdManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode())) {
                bottomCode = AdManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode();
            }
            // If either the platform id or the bottom code is empty, the load fails with 11100 and
            // splashAd.loadAd is never called.
            if (DeviceInfoUtil.isEmpty(platformId) || DeviceInfoUtil.isEmpty(bottomCode)){
                if(callback != null) callback.onFailed(11100, "兜底广告位为空");
                return;
            }
            info = new PangleNetworkRequestInfo(platformId, bottomCode);
        }
        splashAd.loadAd(slot, info, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                if(callback != null) callback.onLoaded(getAdInfo().getAdId(), splashAd);
            }

            @Override
            public void onSplashAdLoadFail(@NonNull AdError adError) {
                // An error with code 5 and message x produces "onSplashAdLoadFail,5,x".
                final String msg = String.format("onSplashAdLoadFail,%d,%s", adError.code, adError.message);
                if (container != null) {
                    // When a container is known, the failure is posted to run on its view thread
                    // after the current work. Otherwise it is delivered on the calling thread.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onFailed(11100, msg);
                        }
                    });
                } else {
                    if (callback != null) callback.onFailed(11100, msg);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A load timeout is passed on as a failure.
                if(callback != null) callback.onFailed(11100, "onAdLoadTimeout");
            }
        });
    }

    @Override
    public void showAd(GMSplashAd splashAd, final SplashAdCallback callback) {
        // The listener is attached before showAd so no display event is missed.
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShowFail(AdError adError) {
                String msg = String.format("onAdShowFail,%d,%s",adError.code,adError.message);
                notifyError(11100,msg, callback);
            }
            @Override
            public void onAdShow() {
                String requestId = null;
                // A platform id above 0 means a network filled the ad. Only then are the source
                // code, placement id and ecpm added to the reporter. The show ecpm and its request
                // id are preferred, with the pre-ecpm as the fallback.
                if (splashAd.getAdNetworkPlatformId() > 0) {
                    String code = DeviceInfoUtil.getAdSourceCode(splashAd.getAdNetworkPlatformId());
                    if(!DeviceInfoUtil.isEmpty(code)) {
                        reporter.platform(code).codeId(splashAd.getAdNetworkRitId()).extValue("csj_un");
                    }
                    GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
                    if (showEcpm != null) {
                        requestId = showEcpm.getRequestId();
                        reporter.ecpm(showEcpm.getPreEcpm());
                    }else {
                        reporter.ecpm(splashAd.getPreEcpm());
                    }
                }
                // requestId stays null when no show ecpm was available.
                reportAdEvent("QFQSplashAd","onAdShow","",requestId);
                if(callback!=null&&!shown) {
                    callback.onAdShow();
                    shown = true;
                }
            }

            @Override
            public void onAdSkip() {
                reportEvent("QFQSplashAd","onAdSkip","");
                if(callback!=null){
                    callback.onAdSkip();
                }
            }

            @Override
            public void onAdDismiss() {
                // A dismiss is reported as a time-over event and forwarded as onTimeout. Callers
                // therefore see a dismissal and the end of the countdown the same way.
                reportEvent("QFQSplashAd","onAdTimeOver","");
                if(callback!=null){
                    callback.onTimeout();
                }
            }
            @Override
            public void onAdClicked() {
                reportEvent("QFQSplashAd","onAdClicked","");
                if(callback!=null){
                    callback.onAdClicked();
                }
            }
        });
        // Renders into the container stored by the most recent requestAd.
        splashAd.showAd(container);
    }

    @Override
    public void notifyError(int errCode, String errMsg, SplashAdCallback callback) {
        reportEvent("QFQSplashAd","onError",errMsg);
        if(callback!=null){
            callback.onError(11100, errMsg,getAdTag());
        }
    }

    public final boolean isForceWaterfall() {
        // Only the value 1 turns the waterfall on; every other value counts as off.
        return AdManager.getInstance().getAdConfig().getIsForceWaterfall() == 1;
    }
}
