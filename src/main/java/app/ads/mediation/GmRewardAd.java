package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * GroMore (csj_un) reward video adapter. AdCache calls loadAdAsync to fetch an ad and showAd to
 * play it; loads wait until the mediation config has loaded.
 */
public class GmRewardAd extends BaseAdController implements AdChannelAd, AdLifecycle, AdCache.AdDelegate<GMRewardAd, AdChannelAd.RewardAdCallback> {

    public AdCache<GMRewardAd, RewardAdCallback> loader;

    public GmRewardAd(QfqAdSlot slot, QfqAdInfo adInfo, String source, Activity activity) {
        super(slot, adInfo, source, activity, true);
        reporter = QfqEventReporter.create(slot, 4, getAdInfo());
        String adId = getAdInfo().getAdId();
        loader = new AdCache<>(getAdInfo().getChannel(), 4, adId == null ? "" : adId);
    }

    @Override
    public void requestAd(@NonNull final RewardAdCallback callback, boolean useCache) {
        startTimeoutTimer();
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadAd(GmRewardAd.this, callback);
                }
            });
            return;
        }
        if (!useCache) {
            loader.destroy();
        }
        loader.loadAd(this, callback);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback callback) {
        requestAd(callback, true);
    }

    @Override
    public void setLoadCallback(@NonNull final AdBiddingParams params) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadAdWithListener(GmRewardAd.this, params);
                }
            });
            return;
        }
        loader.loadAdWithListener(this, params);
    }

    @Override
    public void loadAdAsync(final AdCache.LoadCallback<GMRewardAd> callback) {
        final GMRewardAd ad = new GMRewardAd(getActivity(), getAdInfo().getAdId());
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(AdManager.getInstance().getDeviceId())
                .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setOrientation(slot.getOrientation() != 0 ? 2 : 1)
                .build();
        ad.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if (callback != null) {
                    callback.onFailed(11400, String.format("onRewardVideoLoadFail,%d,%s", adError.code, adError.message));
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                if (callback == null) {
                    return;
                }
                if (ad.isReady()) {
                    callback.onLoaded(getAdInfo().getAdId(), ad);
                } else {
                    callback.onFailed(11400, "QFQRewardVideoAd Not Ready Error");
                }
            }
        });
    }

    @Override
    public void showAd(final GMRewardAd ad, final RewardAdCallback callback) {
        if (ad == null || !ad.isReady()) {
            notifyError(11400, "GMRewardAd is not isReady", callback);
            return;
        }
        ad.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                if (adHandle != null) {
                    adHandle.release();
                }
                String requestId = null;
                if (ad.getAdNetworkPlatformId() > 0) {
                    String source = DeviceInfoUtil.getAdSourceCode(ad.getAdNetworkPlatformId());
                    if (!DeviceInfoUtil.isEmpty(source)) {
                        reporter.platform(source).codeId(ad.getAdNetworkRitId()).extValue("csj_un");
                    }
                    GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                    if (ecpmInfo != null) {
                        requestId = ecpmInfo.getRequestId();
                        reporter.ecpm(ecpmInfo.getPreEcpm());
                    } else {
                        reporter.ecpm(ad.getPreEcpm());
                    }
                }
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "", requestId);
                AdSelector.incrementVideoCount(4);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                notifyError(11400, String.format("onRewardedAdShowFail,%d,%s", adError.code, adError.message), callback);
            }

            @Override
            public void onRewardClick() {
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onAdClose", "");
                if (callback != null) {
                    callback.onAdClose(ad.getAdNetworkRitId());
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                notifyError(11400, "video error", callback);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                reportEvent("QFQRewardVideoAd", "onRewardVerify", "");
                if (callback != null) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }
        });
        ad.showRewardAd(getActivity());
    }

    @Override
    public void notifyError(int code, String message, RewardAdCallback callback) {
        if (adHandle != null) {
            adHandle.release();
        }
        reportEvent("QFQRewardVideoAd", "onError", message);
        if (callback != null) {
            callback.onError(11400, message, getAdInfo().getChannel(), getAdTag());
        }
    }
}
