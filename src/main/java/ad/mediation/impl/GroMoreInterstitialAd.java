/*
 * Requests and shows GroMore mediation interstitial ads by acting as the AdDelegate of a
 * per-instance AdLoader. load and loadWhenConfigReady wait until the mediation SDK's settings
 * config has loaded, then queue this object on the loader, for display or for caching. loadAdAsync
 * and showAd form the delegate side: the first builds a slot and hands back the ad only once its
 * material is cached and ready, and the second attaches an event listener and displays it. That
 * listener updates the reporter created in the constructor, reports show, click and error events,
 * and forwards them to the caller's InteractionAdListener.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ads.DeviceUtils;
import ads.init.AdSdkManager;
import adsdk.mediation.platform.ad.cache.AdCacheListener;
import adsdk.mediation.platform.ad.AdRequester;
import adsdk.mediation.platform.ad.InteractionAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

/**
 * GroMore 插屏广告
 */
public class GroMoreInterstitialAd extends AdSlotBase implements InteractionAd, AdRequester, AdLoader.AdDelegate<GMInterstitialFullAd, InteractionAd.InteractionAdListener> {
    /**
     * Built once per instance from the ad info's channel and ad id; every load path queues this
     * object on it.
     */
    public AdLoader loader;

    public GroMoreInterstitialAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
        reporter = QfqEventReporter.create(slot, 3, getAdInfo());
        // A null ad id is turned into an empty string, so the loader never receives null.
        loader = new AdLoader<>(getAdInfo().getChannel(), 3,
                getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId());
    }

    @Override
    public void loadAdAsync(AdLoader.LoadCallback<GMInterstitialFullAd> callback) {
        // No ad object can be built without an activity, so the callback gets error 11300 and no
        // request is made.
        if (getActivity() == null) {
            if (callback != null) {
                callback.onAdError(11300, "activity is null");
            }
            return;
        }
        // Held in a final local so the cache callback below can check its readiness and pass this
        // same instance back.
        final GMInterstitialFullAd interstitialAd = new GMInterstitialFullAd(getActivity(), getAdInfo().getAdId());
        //创建插屏广告请求参数AdSlot
        GMAdSlotInterstitialFull adSlot = buildAdSlot(slot);
        //请求广告，调用插屏广告异步加载接口
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                if (callback != null) {
                    // The SDK's own code and message go into the text, while the callback code
                    // stays 11300; for example, SDK code 20005 with message "no fill" becomes
                    // "onInterstitialLoadFail,20005,no fill".
                    String message = String.format("onInterstitialLoadFail,%d,%s", adError.code, adError.message);
                    callback.onAdError(11300, message);
                }
            }

            @Override
            public void onInterstitialFullAdLoad() {

            }

            // Success is reported here rather than in onInterstitialFullAdLoad. The ad is
            // delivered only after its video material is cached and isReady() is true; any other
            // state reports an error.
            @Override
            public void onInterstitialFullCached() {
                //插屏广告视频素材缓存成功
                if (interstitialAd != null && interstitialAd.isReady()) {
                    if (callback != null) {
                        callback.onAdLoaded(getAdInfo().getAdId(), interstitialAd);
                    }
                } else {
                    if (callback != null) {
                        callback.onAdError(11300, "QFQInteractionAd Not Ready Error");
                    }
                }
            }
        });
    }

    /**
     * Fixes a 600x600 image size, half volume and orientation 1. Download type is 0 only when the
     * config's adPopConfirm is 0, and any other value gives 1; for example, adPopConfirm 2 gives
     * type 1.
     */
    public final GMAdSlotInterstitialFull buildAdSlot(QfqAdSlot adSlot) {
        return new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setOrientation(1)// 期望视频的播放方向
                .setUserID(AdSdkManager.getInstance().getDeviceId())//用户id
                .setDownloadType(AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0 ? 0 : 1)
                .build();
    }

    /**
     * A new listener is created for each showAd call and captures both the ad and the caller's
     * listener.
     */
    public final GMInterstitialFullAdListener createAdListener(final GMInterstitialFullAd interstitialAd,
                                                               final InteractionAd.InteractionAdListener listener) {
        return new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                String scene = null;
                String platformJson = "csj_un";
                // Platform and eCPM details are reported only when the SDK gives a positive
                // network platform id. Otherwise the reporter is left unchanged and the scene
                // stays null.
                if (interstitialAd.getAdNetworkPlatformId() > 0) {
                    String adPlatformName = DeviceUtils.getAdPlatformName(interstitialAd.getAdNetworkPlatformId());
                    // The platform name and network code id are set only when the id maps to a
                    // non-empty name.
                    if (!DeviceUtils.isNullOrEmpty(adPlatformName)) {
                        reporter.platform(adPlatformName).codeId(interstitialAd.getAdNetworkRitId()).extValue(platformJson);
                    }
                    // The show-time eCPM is preferred because it also gives the request id, which
                    // is used as the scene. Without it, the ad's pre-eCPM is reported and there is
                    // no scene.
                    GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                    if (showEcpm != null) {
                        scene = showEcpm.getRequestId();
                        reporter.ecpm(showEcpm.getPreEcpm());
                    } else {
                        reporter.ecpm(interstitialAd.getPreEcpm());
                    }
                }
                // Sent after the reporter has been updated, so the show event carries the platform
                // and eCPM set above.
                reportEvent("QFQInteractionAd", "onAdShow", "", scene);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                String message = String.format("onInterstitialShowFail,%d,%s", adError.code, adError.message);
                notifyError(11300, message, listener);
            }

            @Override
            public void onInterstitialFullClick() {
                reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                // The ad is destroyed before onDismiss is called, so a closed instance cannot be
                // shown again.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
                // Video errors go through the same reporting path as show failures.
                notifyError(11300, "onVideoError", listener);
            }
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        };
    }

    @Override
    public void notifyError(int code, String message, InteractionAd.InteractionAdListener listener) {
        // Reports an onError event with the message, and the listener is given 11300 as its code.
        reportAdEvent("QFQInteractionAd", "onError", message);
        if (listener != null) {
            listener.onError(11300, message);
        }
    }

    @Override
    public void showAd(GMInterstitialFullAd interstitialAd, InteractionAd.InteractionAdListener listener) {
        // An ad that is null or not ready is never shown. The listener is attached before showAd
        // so the show callback is not missed.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.setAdInterstitialFullListener(createAdListener(interstitialAd, listener));
            interstitialAd.showAd(getActivity());
        } else {
            notifyError(11300, "TTInterstitialAd is not isReady", listener);
        }
    }

    @Override
    public void loadWhenConfigReady(@NonNull AdCacheListener cacheListener) {
        // If the settings config has not loaded yet, the enqueue is deferred to a callback. Inside
        // the anonymous class, GroMoreInterstitialAd.this refers to this ad, because plain this
        // refers to the callback.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The callback unregisters itself first, so it enqueues only once.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.enqueueCallback(GroMoreInterstitialAd.this, cacheListener);
                }
            });
        } else {
            loader.enqueueCallback(this, cacheListener);
        }
    }

    @Override
    public void load(ViewGroup container, @NonNull InteractionAd.InteractionAdListener listener) {
        // Uses the same config wait as loadWhenConfigReady but queues the ad for display with the
        // caller's listener.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.enqueueAd(GroMoreInterstitialAd.this, listener);
                }
            });
        } else {
            loader.enqueueAd(this, listener);
        }
    }
}
