/*
 * Serves native feed ads from the GMMediationAdSdk through an AdCache keyed by the ad info's
 * channel and ad id. requestAd, bindAd and showAd first wait for the mediation config to load,
 * registering a one-shot config callback when it has not. requestAd then signals readiness, bindAd
 * queues a FeedAdItem on the loader, and showAd queues a cache listener on it. loadAdAsync
 * requests one native ad and hands the first result, or an error, to the given listener. A loaded
 * ad gets a click and show listener that reports events, and is then bound to its item.
 */
package ad.mediation.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import ad.mediation.AdRequester;
import ad.mediation.FeedAdBase;
import ad.mediation.FeedAdBase.FeedAdCallback;
import ad.mediation.FeedAdBase.FeedAdItem;
import ad.mediation.PreferenceUtils.AdCacheListener;
import ads.init.AdSdkManager;
import app.ads.DensityUtil;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class NativeFeedAd extends AdSessionBase implements FeedAdBase, AdRequester, AdCache.AdDelegate<GMNativeAd, FeedAdBase.FeedAdItem> {

    /**
     * Holds the queued items and listeners; created once per instance in the constructor.
     */
    public AdCache loader;

    public NativeFeedAd(QfqAdSlot slot, QfqAdInfo mapping, Activity activity) {
        super(slot, mapping, activity, false);
        // Set once with type 0 and reused by every event this instance reports.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        String channel = getAdInfo().getChannel();
        String adCode = getAdInfo().getAdId();
        // A null ad id becomes an empty-string key for the cache.
        loader = new AdCache(channel, 0, adCode == null ? "" : adCode);
    }

    @Override
    public void requestAd(FeedAdCallback callback) {
        if (null == callback) {
            return;
        }
        // When the config is already loaded, onReady runs synchronously on the caller's thread.
        if (GMMediationAdSdk.configLoadSuccess()) {
            callback.onReady();
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregistering inside the callback removes it after its first delivery, so
                    // later config loads do not call onReady again.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    callback.onReady();
                }
            });
        }
    }

    @Override
    public void bindAd(FeedAdItem item) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    // NativeFeedAd.this is needed here because a plain this would be the anonymous
                    // config callback, not the delegate.
                    loader.enqueueAd(NativeFeedAd.this, item);
                }
            });
            return;
        }
        loader.enqueueAd(this, item);
    }

    @Override
    public void loadAdAsync(AdCache.AdLoadListener<GMNativeAd> listener) {
        // A new GMUnifiedNativeAd is built on each load, using the current activity and the ad id.
        GMUnifiedNativeAd ad = new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId());
        GMAdSlotNative.Builder builder = new GMAdSlotNative.Builder()
                .setAdStyleType(2)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build());
        // The slot width and height are in px and are converted to dp here.
        builder.setImageAdSize(DensityUtil.pxToDp(getActivity(), slot.getAdWidth()), DensityUtil.pxToDp(getActivity(), slot.getAdHeight()));

        // The download type is 0 only when the pop-confirm setting is 0; any other value, for
        // example 2, gives 1.
        GMAdSlotNative adSlotNative = builder
                .setDownloadType(AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0 ? 0 : 1) // 设置下载类广告弹窗
                .setAdCount(1) // 请求1条广告
                .build();

        ad.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // An empty list and a load failure both use code 11000; only the message tells
                // them apart.
                if (list == null || list.size() <= 0) {
                    if (listener != null) {
                        listener.onAdError(11000, "没广告返回");
                    }
                    return;
                }
                if (listener != null) {
                    // Only the first ad is passed on, tagged with the ad id.
                    listener.onAdLoaded(getAdInfo().getAdId(), list.get(0));
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // The SDK error is folded into the message: code 40000 with message "x" gives
                // "onAdLoadedFail,40000,x".
                String msg = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (listener != null) {
                    listener.onAdError(11000, msg);
                }
            }
        });
    }

    @Override
    public void onNativeAdLoaded(GMNativeAd ad, FeedAdItem item) {
        // Attaches the event listener first, then binds the ad to the item.
        setAdListener(ad, item);
    }

    @Override
    public void onAdLoadFailed(int errCode, String message, FeedAdItem item) {
        // The failure is reported even when item is null; only the item notification is skipped.
        reportAdEvent("QFQFeedAd", "onError", message);
        if (null != item) {
            item.onError(errCode, message);
        }
    }

    public final void setAdListener(GMNativeAd ad, FeedAdItem item) {
        // The listener is attached before the ad is handed to the item through bindNative.
        ad.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                // 广告被点击
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                if (null != item) {
                    item.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // 广告曝光
                String requestId = null;
                // Platform details and eCPM are added only when the ad reports a positive network
                // platform id; otherwise onAdShow is reported without them and with a null request
                // id.
                if (ad.getAdNetworkPlatformId() > 0) {
                    String channelName = DeviceUtils.getAdPlatformName(ad.getAdNetworkPlatformId());
                    if (!DeviceUtils.isNullOrEmpty(channelName)) {
                        reporter.platform(channelName).codeId(ad.getAdNetworkRitId()).extValue("csj_un");
                    }
                    // Show-time eCPM info wins and also supplies the request id; without it the
                    // ad's own pre-eCPM is used and the request id stays null.
                    GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                    if (ecpmInfo != null) {
                        requestId = ecpmInfo.getRequestId();
                        reporter.ecpm(ecpmInfo.getPreEcpm());
                    } else {
                        reporter.ecpm(ad.getPreEcpm());
                    }
                }
                reportEvent("QFQFeedAd", "onAdShow", "", requestId);
            }
        });
        if (null != item) {
            item.bindNative(ad);
        }
    }


    @Override
    public void showAd(@NonNull AdCacheListener listener) {
        // Mirrors bindAd: the listener is queued at once, or later from a one-shot config
        // callback.
        if (!GMMediationAdSdk.configLoadSuccess()) {

            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.enqueueCallback(NativeFeedAd.this, listener);
                }
            });
            return;
        }
        loader.enqueueCallback(this, listener);
    }
}
