/*
 * Loads native feed ads through the com.bytedance.msdk mediation library and renders them into a
 * container supplied by the caller. Acting as the AdCache delegate, loadAdAsync fetches one ad
 * into a load listener, and renderAd binds callbacks to a given ad and renders it. requestAd and
 * showAdInView both wait for the mediation config when it is not yet loaded, then enqueue this
 * object on the cache. A successful render puts the ad's express view into the container stored by
 * showAdInView, and choosing a dislike reason clears it. Errors go through onError2, which reports
 * the event before forwarding it.
 */
package ad.mediation.impl;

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

import ad.mediation.sdk.core.AdRequester;
import ad.mediation.sdk.core.NativeAdLoader;
import ad.mediation.sdk.core.cache.AdCacheListener;
import ads.init.AdSdkManager;
import app.ads.DensityUtil;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class NativeFeedAd3 extends AdSessionBase implements NativeAdLoader, AdRequester, AdCache.AdDelegate<GMNativeAd, NativeAdLoader.Callback> {
    /**
     * Must be set by showAdInView before a render succeeds, since onRenderSuccess uses it without
     * a null check.
     */
    public ViewGroup container;

    /**
     * Built from the channel, 0 and the ad id, with a null ad id passed as an empty string.
     */
    public AdCache<GMNativeAd, Callback> loader;

    public NativeFeedAd3(QfqAdSlot slot, QfqAdInfo adInfo, Activity context) {
        super(slot, adInfo, context, false);
        // Unlike the interstitial, this reporter is created once per instance, with type 0.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        loader = new AdCache<>(channel, 0, adId == null ? "" : adId);
    }

    @Override
    public void requestAd(@NonNull AdCacheListener listener) {
        // The config callback unregisters itself on its first call, so each waiting request is
        // enqueued only once.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // Wait for the mediation config before requesting
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.enqueueCallback(NativeFeedAd3.this, listener);
                }
            });
        } else {
            loader.enqueueCallback(this, listener);
        }
    }

    @Override
    public void loadAdAsync(AdCache.AdLoadListener<GMNativeAd> listener) {
        GMUnifiedNativeAd mTTAdNative = new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId());
        // Each load builds a new unified native ad for the ad id; the image width is the slot
        // width converted from px to dp, with height 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setAdStyleType(1)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())// 百度单独个性化参数
                .setImageAdSize(DensityUtil.pxToDp(getActivity(), slot.getAdWidth()), 0)
                .setDownloadType(AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0 ?
                        0 : 1)
                .setAdCount(1)
                .build();

        mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad is handed on, keyed by the ad id; an empty list becomes error
                // 11000.
                if (list != null && list.size() > 0) {
                    if (listener != null) {
                        listener.onAdLoaded(getAdInfo().getAdId(), list.get(0));
                    }
                } else {
                    if (listener != null) {
                        listener.onAdError(11000, "没广告返回");
                    }
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // The SDK's code and message are folded into the text, while the listener always
                // gets code 11000.
                String msg = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (listener != null) {
                    listener.onAdError(11000, msg);
                }
            }
        });
    }

    @Override
    public void onError2(int i, String s, Callback callback) {
        reportAdEvent("QFQFeedAd", "onError", s);
        if (callback != null) {
            callback.onError(i, s);
        }
    }

    @Override
    public void destroy() {
    }


    @Override
    public void renderAd(GMNativeAd gameNativeAd, Callback callback) {
        bindListener(gameNativeAd, callback);
        gameNativeAd.render();
    }

    public final void bindListener(GMNativeAd ad, final Callback callback) {
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // Stays null unless the network platform id is positive and the ad has show-time
                // eCPM info.
                String requestId = null;
                // With a known platform the reporter gets the platform name, network code id and a
                // fixed ext value, plus the show eCPM, or the pre-eCPM when no show info exists.
                if(ad.getAdNetworkPlatformId()>0){
                    String platformName = DeviceUtils.getAdPlatformName(ad.getAdNetworkPlatformId());
                    if(!DeviceUtils.isNullOrEmpty(platformName)){
                        reporter.platform(platformName)
                                .codeId(ad.getAdNetworkRitId())
                                .extValue("csj_un");
                    }
                    GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                    if (showEcpm != null) {
                        requestId = showEcpm.getRequestId();
                        reporter.ecpm(showEcpm.getPreEcpm());
                    } else {
                        reporter.ecpm(ad.getPreEcpm());
                    }
                }

                reportEvent("QFQFeedAd", "onAdShow", "",requestId);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int errorCode) {
                String reason = String.format("onRenderFail,%d,%s", errorCode, msg);
                // Render failures use code 11000 and go through onError2, so they are reported as
                // well as forwarded.
                onError2(11000,reason,callback);
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                if(ad != null && ad.getExpressView() != null) {
                    // Clearing first leaves only this ad's view in the container.
                    container.removeAllViews();
                    container.addView(ad.getExpressView());
                }
            }
        });
        // The dislike callback is set only when the ad supports it.
        if (ad.hasDislike()) {
            ad.setDislikeCallback(getActivity(), new TTDislikeCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onRefuse() {
                }

                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (container != null) {
                        container.removeAllViews();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void showAd(ViewGroup container, @NonNull Callback callback) {
        // Always passes true, so showing never cancels work already in the cache.
        showAdInView(container, callback, true);
    }


    @Override
    public void showAdInView(ViewGroup container, @NonNull Callback callback, boolean enqueue) {
        this.container = container;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.enqueueAd(NativeFeedAd3.this, callback);
                }
            });
        } else {
            // With the config ready and enqueue false, pending cache work is cancelled before this
            // ad is enqueued; the config-wait path enqueues without checking the flag.
            if (!enqueue) {
                loader.cancel();
            }
            loader.enqueueAd(this, callback);
        }
    }
}
