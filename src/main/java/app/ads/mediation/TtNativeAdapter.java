/*
 * Adapts a GMMediationAdSdk unified native feed ad to the app's CachedAd interface, with an
 * AdCache doing the loading. requestBid and setLoadCallback wait until the mediation config has
 * loaded, then hand this adapter to the AdCache as its delegate. The adapter supplies the delegate
 * hooks that fetch one ad (loadAdAsync), report failures (notifyError) and show an ad (showAd).
 * Showing attaches a listener that reports clicks and impressions, the latter with network and
 * eCPM details, and then passes the ad to the callback's onBound.
 */
package app.ads.mediation;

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

import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.CachedAd;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.adsdk.AdManager;

public class TtNativeAdapter extends BaseAdController implements CachedAd, AdLifecycle, AdCache.AdDelegate<GMNativeAd, CachedAd.FeedAdCallback> {

    public AdCache adLoader;

    public TtNativeAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
        // The reporter is built once here and reused for every later event, including the network
        // and eCPM fields that onAdShow sets on it.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        String channel = getAdInfo().getChannel();
        String slotId = getAdInfo().getAdId();
        // A null slot id becomes "", so AdCache is never given null.
        adLoader = new AdCache(channel, 0, slotId == null ? "" : slotId);
    }

    @Override
    public void loadAd(ReadyCallback readyCallback) {
        // With a null callback nothing is registered and no config wait starts.
        if (readyCallback == null)
            return;
        if (GMMediationAdSdk.configLoadSuccess()) {
            readyCallback.onReady();
        } else {
            // 聚合配置未就绪时，等配置加载完成再回调
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregistering inside configLoad stops the callback from firing on a later
                    // config load, so onReady runs only once.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    readyCallback.onReady();
                }
            });
        }
    }

    @Override
    public void loadAdAsync(AdCache.LoadCallback<GMNativeAd> loadCallback) {
        GMUnifiedNativeAd mTTAdNative = new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId());
        // Requests exactly one ad, sized from the slot's pixel dimensions converted to dp. The
        // download type is 0 when the ad config's pop confirm is 0, and 1 for any other value.
        GMAdSlotNative slotNative = new GMAdSlotNative.Builder()
                .setAdStyleType(2)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(DensityUtils.px2dp(getActivity(), slot.getAdWidth()), DensityUtils.px2dp(getActivity(), slot.getAdHeight()))
                .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setAdCount(1)
                .build();
        mTTAdNative.loadAd(slotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                // Only the first ad is used; an empty list fails with 11000, the same code as a
                // load error.
                if (list != null && list.size() > 0) {
                    if (loadCallback != null) {
                        loadCallback.onLoaded(getAdInfo().getAdId(), list.get(0));
                    }
                } else {
                    if (loadCallback != null) {
                        loadCallback.onFailed(11000, "没广告返回");
                    }
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // The SDK code and message go into the text while the code passed on is always
                // 11000; for example, code 20001 with message "x" gives "onAdLoadedFail,20001,x".
                String msg = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (loadCallback != null) {
                    loadCallback.onFailed(11000, msg);
                }
            }
        });
    }

    @Override
    public void notifyError(int code, String msg, FeedAdCallback callback) {
        reportEvent("QFQFeedAd", "onError", msg);

        if (callback != null) {
            callback.onError(code, msg);
        }

    }

    @Override
    public void showAd(GMNativeAd ad, FeedAdCallback callback) {

        bindListener(ad, callback);
    }

    public final void bindListener(GMNativeAd ad, FeedAdCallback callback) {
        // The listener is set before onBound, so events raised once the caller renders the ad are
        // caught.
        ad.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                reportEvent("QFQFeedAd", "onAdClicked", "");
                if (callback != null)
                    callback.onAdClicked();
            }

            @Override
            public void onAdShow() {
                String requestId = null;
                // A network platform id of 0 or less leaves the reporter untouched and the request
                // id null, so the show is still reported, but without network or eCPM details.
                if (ad.getAdNetworkPlatformId() > 0) {
                    String platformId = DeviceInfoUtil.getAdSourceCode(ad.getAdNetworkPlatformId());
                    if (!DeviceInfoUtil.isEmpty(platformId)) {
                        reporter.platform(platformId).codeId(ad.getAdNetworkRitId()).extValue("csj_un");

                    }
                    // The eCPM comes from the show-time info when present, which also supplies the
                    // request id; otherwise the ad's pre-eCPM is used with no request id.
                    GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                    if (ecpmInfo != null) {
                        requestId = ecpmInfo.getRequestId();
                        reporter.ecpm(ecpmInfo.getPreEcpm());
                    } else {
                        reporter.ecpm(ad.getPreEcpm());
                    }
                }
                reportAdEvent("QFQFeedAd", "onAdShow", "", requestId);
            }

        });
        if (callback != null)
            callback.onBound(ad);
    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams params) {
        // If the mediation config is not ready, the bidding load is deferred to configLoad, which
        // unregisters itself first.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.loadAdWithListener(TtNativeAdapter.this, params);
                }
            });
        } else {
            adLoader.loadAdWithListener(this, params);
        }
    }

    @Override
    public void requestBid(FeedAdCallback callback) {
        // Uses the same config gate as setLoadCallback, but hands the FeedAdCallback to the
        // AdCache instead of bidding params.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.loadAd(TtNativeAdapter.this, callback);
                }
            });
        } else {
            adLoader.loadAd(TtNativeAdapter.this, callback);
        }
    }
}
