/*
 * Loads a banner through the mediation SDK into a container supplied by the caller, reports show
 * and click events, and turns each load or render failure into an error callback. showBanner first
 * checks that an ad manager exists and stores the container. loadWhenConfigReady then either loads
 * at once or waits for the SDK config callback. loadBanner creates the banner ad, attaches the
 * display listener and starts the load, and onAdLoaded puts the banner view into the stored
 * container. The container and bannerAd fields are shared across these steps, and destroy releases
 * the current bannerAd.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import app.ads.DeviceUtils;
import ads.init.AdSdkManager;
import qfq.sdk.ads.core.BannerAdHandler;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

/**
 * GroMore SDK 适配的 Banner 广告。
 * <p>
 * 若 SDK 配置尚未就绪（configLoadSuccess 为 false），注册配置回调等待，
 * 就绪后再触发加载。
 */
public class GromoreBannerAd extends AdSessionBase implements BannerAdHandler {

    /**
     * Set by showBanner and read only when the load callback fires. If it is still null at that
     * point, a successful load is reported as an error instead of being shown.
     */
    public ViewGroup container;
    /**
     * Created afresh by each loadBanner call. The listeners read it later for network and eCPM
     * details, and destroy releases whichever instance is current.
     */
    public GMBannerAd bannerAd;

    public GromoreBannerAd(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
        // Reporter bound to this slot and ad info. onAdShow adds platform, code ID and eCPM to it
        // before the show event goes out.
        mEventReporter = QfqEventReporter.create(adSlot, 2, getAdInfo());
    }

    /**
     * When the config is not loaded yet, loading is deferred to the registered config callback, so
     * the banner callbacks can fire well after this method returns.
     */
    public final void loadWhenConfigReady(final BannerAdCallback callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(callback);
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBanner(callback);
                }
            });
        }
    }

    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    public final void loadBanner(final BannerAdCallback callback) {
        // Replaces any earlier bannerAd field value. The ad ID comes from the ad info given to the
        // constructor.
        bannerAd = new GMBannerAd(getActivity(), getAdInfo().getAdId());

        // The download type is 0 only when the configured pop-confirm value is 0; any other value
        // gives 1.
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(600, 90)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .setDownloadType(AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0 ? 0 : 1)
                .build();

        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdShow() {
                String sdkRequestId = null;
                // Network details are added only when the SDK reports a positive network platform
                // ID. Otherwise the show event goes out with a null request ID and no platform or
                // eCPM.
                if (bannerAd.getAdNetworkPlatformId() > 0) {
                    int adPlatformId = bannerAd.getAdNetworkPlatformId();
                    String adPlatformName = DeviceUtils.getAdPlatformName(adPlatformId);
                    // Platform and code ID are attached only when the platform ID resolves to a
                    // non-empty name.
                    if (!DeviceUtils.isNullOrEmpty(adPlatformName)) {
                        mEventReporter.platform(adPlatformName)
                                .codeId(bannerAd.getAdNetworkRitId())
                                .extValue("csj_un");
                    }

                    // The show eCPM info is preferred because it also carries the request ID.
                    // Without it, the ad's own pre-eCPM is used and the request ID stays null.
                    GMAdEcpmInfo gmAdEcpmInfo = bannerAd.getShowEcpm();
                    if (gmAdEcpmInfo != null) {
                        sdkRequestId = gmAdEcpmInfo.getRequestId();
                        mEventReporter.ecpm(gmAdEcpmInfo.getPreEcpm());
                    } else {
                        mEventReporter.ecpm(bannerAd.getPreEcpm());
                    }
                }
                reportEvent("QFQBannerAd", "onAdShow", "", sdkRequestId);
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                reportAdEvent("QFQBannerAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // A show failure passes the SDK's own error message to the event report, unlike
                // the load failures below.
                reportAdEvent("QFQBannerAd", "onRenderFail", adError.message);
                callback.onError(11200, "banner广告异常");
            }
        });

        bannerAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // A loaded ad is shown only if showBanner stored a container. Old children are
                // removed first so the container holds just this banner.
                if (container != null) {
                    container.removeAllViews();
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        container.addView(bannerView);
                    } else {
                        reportAdEvent("QFQBannerAd", "onRenderFail", "banner广告异常");
                        callback.onError(2200, "banner广告异常");
                    }
                } else {
                    reportAdEvent("QFQBannerAd", "onRenderFail", "banner广告异常");
                    callback.onError(2200, "banner广告异常");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                // A load failure is reported the same way as a missing container or view, so the
                // caller cannot tell these cases apart.
                reportAdEvent("QFQBannerAd", "onRenderFail", "banner广告异常");
                callback.onError(2200, "banner广告异常");
            }
        });
    }

    @Override
    public void showBanner(ViewGroup container, BannerAdCallback callback) {
        // Without an ad manager the call fails at once, and neither the container nor any ad state
        // is touched.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(11200, "banner广告异常");
            return;
        }

        // Stored before loading because onAdLoaded reads this field, possibly later, once the
        // config arrives.
        this.container = container;

        loadWhenConfigReady(callback);
    }
}
