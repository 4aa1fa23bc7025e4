/*
 * Loads native feed ads through the mediation SDK, keeps them in an AdCache, and renders the
 * chosen ad into a container. Each entry point first waits for the mediation SDK config, then
 * hands this object to the cache, which supplies loadAdAsync for fetching and showAd for display.
 * showAd binds listeners and then renders. The container saved by bindAd is shared with the render
 * and dislike listeners, so bindAd has to run before an ad renders. Show events add the network
 * source and eCPM to the shared reporter before reporting.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.adsdk.AdManager;
import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class GromoreFeedAd extends BaseAdController implements FeedAdLoader, AdLifecycle, AdCache.AdDelegate<GMNativeAd, FeedAdLoader.FeedAdCallback> {
    /**
     * Set by bindAd and changed by the render and dislike listeners; it stays null until bindAd
     * runs.
     */
    public ViewGroup adContainer;
    public AdCache nativeLoader;

    public GromoreFeedAd(QfqAdSlot slot, QfqAdInfo config, Activity activity) {
        super(slot, config, activity, false);
        // The reporter is built once here and reused for every load and show event of this
        // instance.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        // The cache is keyed by the channel, the value 0 and the ad id, with a null id replaced by
        // an empty string.
        AdCache<GMNativeAd, FeedAdLoader.FeedAdCallback> loader = new AdCache<>(getAdInfo().getChannel(), 0, getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
        nativeLoader = loader;
    }

    @Override
    public void loadAd(ViewGroup adContainer, @NonNull FeedAdLoader.FeedAdCallback callback) {
        // Passes fromCache as true, so the cache is not destroyed before loading.
        bindAd(adContainer, callback, true);
    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams params) {
        // If the SDK config isn't loaded yet, the load waits for the config callback, which
        // unregisters itself and so triggers the load only once.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    nativeLoader.loadAdWithListener(GromoreFeedAd.this, params);
                }
            });
        } else {
            nativeLoader.loadAdWithListener(this, params);
        }
    }

    @Override
    public void bindAd(ViewGroup adContainer, @NonNull FeedAdLoader.FeedAdCallback callback, boolean fromCache) {
        this.adContainer = adContainer;
        // The mediation SDK needs its config before an ad can be requested
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // On this deferred path the load runs as soon as the config arrives, without the
            // destroy step that the ready path applies to non-cached requests.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    nativeLoader.loadAd(GromoreFeedAd.this, callback);
                }
            });
        } else {
            // When fromCache is false, the cache is destroyed before the new load.
            if (!fromCache) {
                nativeLoader.destroy();
            }
            nativeLoader.loadAd(this, callback);
        }
    }

    @Override
    public void loadAdAsync(AdCache.LoadCallback<GMNativeAd> callback) {
        GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(getActivity(), this.getAdInfo().getAdId());
        // Asks for one ad of style type 1, with the image width converted from the slot's pixel
        // width and a height of 0. The download type is 1 whenever the ad config's pop-confirm
        // value is nonzero, otherwise 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder().setAdStyleType(1)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(DensityUtils.px2dp(getActivity(), this.slot.getAdWidth()), 0)
                .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0).setAdCount(1).build();
        unifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad is passed on, tagged with the ad id; a null or empty list
                // fails with 11000.
                if (list != null && list.size() > 0) {
                    if (callback != null) {
                        callback.onLoaded(GromoreFeedAd.this.getAdInfo().getAdId(), list.get(0));
                    }
                } else if (callback != null) {
                    callback.onFailed(11000, "没广告返回");
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // For example, code 20001 with message "no fill" becomes "onAdLoadedFail,20001,no
                // fill", sent with the fixed code 11000.
                String msg = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (callback != null) {
                    callback.onFailed(11000, msg);
                }
            }
        });
    }

    @Override
    public void showAd(GMNativeAd ad, FeedAdCallback callback) {
        // Listeners are set before render() so the render result reaches onRenderSuccess or
        // onRenderFail.
        bindNativeAdListener(ad, callback);
        ad.render();
    }

    public final void bindNativeAdListener(GMNativeAd ad, FeedAdCallback callback) {
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                String ecpmInfo = null;
                // Network details and eCPM are added only when the ad reports a positive platform
                // id; otherwise the show is reported with null eCPM info.
                if (ad.getAdNetworkPlatformId() > 0) {
                    String channelSource = DeviceInfoUtil.getAdSourceCode(ad.getAdNetworkPlatformId());
                    // Platform, code id and the extra value are set only when the platform id maps
                    // to a non-empty source code.
                    if (!DeviceInfoUtil.isEmpty(channelSource)) {
                        reporter.platform(channelSource)
                                .codeId(ad.getAdNetworkRitId())
                                .extValue("csj_un");
                    }
                    GMAdEcpmInfo adEcpmInfo = ad.getShowEcpm();
                    // Prefers the show-time eCPM info, whose request id is also passed to
                    // reportAdEvent; without it, the ad's own pre-eCPM is used and the request id
                    // stays null.
                    if (adEcpmInfo != null) {
                        ecpmInfo = adEcpmInfo.getRequestId();
                        reporter.ecpm(adEcpmInfo.getPreEcpm());
                    } else {
                        reporter.ecpm(ad.getPreEcpm());
                    }
                }
                reportAdEvent("QFQFeedAd", "onAdShow", "", ecpmInfo);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                reportEvent("QFQFeedAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }


            @Override
            public void onRenderFail(View view, String msg, int code) {
                String errMsg = String.format("onRenderFail,%d,%s", code, msg);
                notifyError(11000, errMsg, callback);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                if (ad != null && ad.getExpressView() != null) {
                    // The express view replaces whatever the container held, so the container
                    // shows only this ad.
                    adContainer.removeAllViews();
                    adContainer.addView(ad.getExpressView());
                }
            }
        });
        // When a dislike reason is selected, the container is emptied, which removes the ad view.
        if (ad.hasDislike()) {
            ad.setDislikeCallback(getActivity(), new TTDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value) {
                    if (adContainer != null) {
                        adContainer.removeAllViews();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }

    @Override
    public void notifyError(int code, String errMsg, FeedAdCallback callback) {
        reportEvent("QFQFeedAd", "onError", errMsg);
        if (callback != null) {
            callback.onError(code, errMsg);
        }
    }

    @Override
    public void release() {
    }
}
