/*
 * Loads and shows full-screen video ads through the mediation SDK, queuing requests in an AdCache
 * keyed by channel, category 5 and ad id. load/loadAd and requestAd wait until GMMediationAdSdk
 * reports its config as loaded, then enqueue this adapter in the cache. The adapter acts as the
 * cache's AdDelegate, supplying loadAdAsync to fetch an ad and showAd to display one. showAd
 * attaches the listener built by createFullVideoListener before showing. Failures go through
 * notifyError, which, like load failures and showAd, releases the inherited splashController.
 */
package ad.mediation.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import ad.mediation.AdRequester;
import ad.mediation.FullScreenAdLoader;
import ad.mediation.PreferenceUtils;
import ads.init.AdSdkManager;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class FullVideoAdAdapter extends AdSessionBase implements FullScreenAdLoader, AdRequester, AdCache.AdDelegate<GMFullVideoAd, FullScreenAdLoader.Callback> {
    public AdCache adCache;

    public FullVideoAdAdapter(QfqAdSlot slot, QfqAdInfo adInfo, String adSource, Activity activity) {
        super(slot, adInfo, adSource, activity, true);

        // Created once per adapter, so every ad shown by this instance shares it;
        // onFullVideoAdShow adds platform, code id and ecpm details to it.
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());

        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();

        // A null ad id is replaced here so the cache is never keyed on null.
        if (adId == null) adId = "";

        adCache = new AdCache<>(channel, 5, adId);
    }

    @Override
    public void load(@NonNull Callback callback) {
        // Passing true keeps any request already queued in the cache instead of cancelling it.
        loadAd(callback, true);
    }

    @Override
    public void loadAdAsync(AdCache.AdLoadListener<GMFullVideoAd> listener) {
        // A fresh GMFullVideoAd is built for each fetch.
        GMFullVideoAd gfvAd = new GMFullVideoAd(getActivity(), getAdInfo().getAdId());

        String did = AdSdkManager.getInstance().getDeviceId();

        // The device id serves as the user id. Download type follows the pop-confirm config.
        // Orientation is 2 when the slot orientation is nonzero and 1 otherwise.
        GMAdSlotFullVideo slot = new GMAdSlotFullVideo.Builder().setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()).setUserID(did)
                .setDownloadType((AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0) ? 0 : 1)
                .setOrientation((this.slot.getOrientation() != 0) ? 2 : 1)
                .build();

        gfvAd.loadAd(slot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // On failure the splash controller is released before the listener, which may be
                // null, gets the SDK code and a formatted message.
                releaseFor(FullVideoAdAdapter.this);
                if (listener != null)
                    listener.onAdError(adError.code, String.format("onFullVideoLoadFail,%d,%s", adError.code, adError.message));
            }

            @Override
            public void onFullVideoCached() {
                // The ad is handed over only once its video is cached; the earlier
                // onFullVideoAdLoad event is ignored.
                if (listener != null)
                    listener.onAdLoaded(getAdInfo().getAdId(), gfvAd);
            }

            @Override
            public void onFullVideoAdLoad() {

            }
        });
    }

    @Override
    public void showAd(GMFullVideoAd ttFullVideoAd, Callback callback) {
        // The splash controller is released whether the show succeeds or fails.
        releaseSplashController();

        // A null or not-ready ad is reported as error 11500 and is never shown.
        if (ttFullVideoAd == null || !ttFullVideoAd.isReady()) {
            notifyError(11500, "TTFullVideoAd is not isReady", callback);
        } else {
            // The listener is set before showFullAd so the show event is not missed.
            ttFullVideoAd.setFullVideoAdListener(createFullVideoListener(ttFullVideoAd, callback));
            ttFullVideoAd.showFullAd(getActivity());
        }
    }

    public final void releaseSplashController() {
        if (splashController != null) splashController.release();
    }

    public void loadAd(@NonNull Callback callback, boolean cancelPreAd) {
        // The timeout timer starts before the config check, so time spent waiting for the config
        // counts against it.
        startTimeoutTimer();

        // While the config is pending, a one-shot callback unregisters itself and then enqueues.
        // The cancel step for cancelPreAd false applies only to the branch where the config has
        // already loaded.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // Wait for the mediation config before queueing the request
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adCache.enqueueAd(FullVideoAdAdapter.this, callback);
                }
            });
        }
        else {
            if (!cancelPreAd)
                adCache.cancel();
            adCache.enqueueAd(this, callback);
        }
    }

    public final GMFullVideoAdListener createFullVideoListener(GMFullVideoAd ad, Callback callback) {
        return new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                String requestId = null;
                // Platform details are filled in only for a positive network platform id;
                // otherwise requestId stays null. The eCPM comes from the show eCPM info when
                // present, and from ad.getPreEcpm otherwise.
                if (ad.getAdNetworkPlatformId() > 0) {
                    String adn = DeviceUtils.getAdPlatformName(ad.getAdNetworkPlatformId());
                    if(!DeviceUtils.isNullOrEmpty(adn)) {
                        // Platform name and code id are attached only when the name is non-empty,
                        // along with a fixed ext value.
                        reporter.platform(adn).codeId(ad.getAdNetworkRitId()).extValue("csj_un");
                    }
                    GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                    if(ecpmInfo != null) {
                        requestId = ecpmInfo.getRequestId();
                        reporter.ecpm(ecpmInfo.getPreEcpm());
                    }
                    else reporter.ecpm(ad.getPreEcpm());
                }

                reportEvent("QFQFullScreenVideoAd", "onAdShow", "", requestId);
                // The video count for category 5 is incremented on every show, before the caller
                // is notified.
                AdSelector.incrementVideoCount(5);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onFullVideoAdClick() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdClose", "");
                if (callback != null) {
                    // The close callback receives the network rit id of the ad that was shown.
                    callback.onAdClose(ad.getAdNetworkRitId());
                }
            }

            @Override
            public void onSkippedVideo() {
                reportAdEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                if (callback != null) {
                    callback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                // Completion is only reported and is not forwarded to the caller.
                reportAdEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // Show failures and video errors both end in notifyError with 11500.
                notifyError(11500, String.format("onFullVideoAdShowFail,%d,%s", adError.code, adError.message), callback);
            }

            @Override
            public void onVideoError() {
                notifyError(11500, "video error", callback);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }
        };
    }

    @Override
    public void notifyError(int errorCode, String message, Callback callback) {
        // Reports the message and releases the splash controller, then forwards 11500 with the
        // message to a non-null callback.
        reportAdEvent("QFQFullScreenVideoAd", "onError", message);
        releaseSplashController();
        if (callback != null) {
            callback.onError(11500, message);
        }
    }

    @Override
    public void requestAd(@NonNull PreferenceUtils.AdCacheListener listener) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adCache.enqueueCallback(FullVideoAdAdapter.this, listener);
                }
            });
        }
        else {
            adCache.enqueueCallback(this, listener);
        }
    }

    /**
     * Static access to the instance's cache.
     */
    public static AdCache getAdCache(FullVideoAdAdapter adAdapter) {
        return adAdapter.adCache;
    }
    /**
     * Static wrapper used by the load-failure callback to release the splash controller.
     */
    public static void releaseFor(FullVideoAdAdapter adAdapter) {
        adAdapter.releaseSplashController();
    }
}
