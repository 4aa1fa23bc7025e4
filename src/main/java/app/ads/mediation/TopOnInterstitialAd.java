/*
 * Wraps a TopOn (AnyThink) interstitial ad in the app's ad controller, loading and showing it
 * through an AdCache that receives this object as its delegate. loadAd and showCached start the
 * inherited timeout timer and hand this object and the caller's FullScreenAdCallback to the cache,
 * while setLoadCallback sends bidding parameters through the same cache. loadAdAsync creates an
 * ATInterstitial whose listener only tells the cache whether the ad loaded and is ready. showAd
 * then swaps in a listener from createShowListener, which reports clicks, shows, closes and video
 * errors to the caller. The timeout handle is released on load failure, before every show attempt
 * and in notifyError.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.LogUtils;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.bidding.AdBiddingParams;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * The interstitialAd field holds the instance from the latest loadAdAsync call, and loader is the
 * cache keyed by channel, the constant 5 and the ad id.
 */
public class TopOnInterstitialAd extends BaseAdController implements BannerAd, AdLifecycle, AdCache.AdDelegate<ATInterstitial, BannerAd.FullScreenAdCallback> {
    public ATInterstitial interstitialAd;
    public AdCache loader;

    public TopOnInterstitialAd(QfqAdSlot slot, QfqAdInfo adInfo, String accountId, Activity activity) {
        super(slot, adInfo, accountId, activity, true);
        // The constant 5 used for the reporter matches the one given to AdCache and to
        // AdSelector.incrementVideoCount, so all three must change together.
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        String channelName = getAdInfo().getChannel();
        String id = getAdInfo().getAdId();
        // A null ad id becomes an empty string, so the cache is never built with a null id.
        if (id == null) id = "";
        loader = new AdCache<>(channelName, 5, id);
    }

    /**
     * Static helper that lets the anonymous load listener release the outer instance's timeout.
     */
    public static void stopTimeoutOf(TopOnInterstitialAd ad) {
        ad.stopTimeout();
    }

    @Override
    public void loadAdAsync(AdCache.LoadCallback<ATInterstitial> callback) {
        // Each call replaces the field, and both the listener and the final load() read that
        // field, so they act on whichever instance it holds at that moment.
        interstitialAd = new ATInterstitial(getActivity(),
                getAdInfo().getAdId());
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // A load event alone is not taken as success; the ad must also report isAdReady,
                // or the cache gets a 12300 failure instead.
                if (interstitialAd != null && interstitialAd.isAdReady()) {
                    if (callback != null) {
                        callback.onLoaded(getAdInfo().getAdId(), interstitialAd);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(12300, "QFQInteractionAd Not Ready Error");
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // The timer is released only on failure here; on success it keeps running until
                // showAd or notifyError releases it.
                stopTimeoutOf(TopOnInterstitialAd.this);
                if (callback != null) {
                    // The SDK error becomes text such as "errCode:<code>,errMsg:<full info>"
                    // before it is passed to the cache as a 12300 failure.
                    String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    callback.onFailed(12300, msg);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // 插屏广告点击回调
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                // 插屏广告展示回调
            }


            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // 插屏广告关闭回调
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                // 插屏广告视频开始播放回调
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                // 插屏广告视频播放结束回调
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // 插屏广告视频播放出现错误回调
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                // 插屏广告Deeplink回调(isSuccess:true 成功 false：失败)
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                // 插屏广告下载二次验证弹框回调
            }
        });
        // load() runs only after the listener is attached, so no load event can arrive before
        // there is something to receive it.
        interstitialAd.load();
    }

    /**
     * Builds the listener used while the ad is displayed; it replaces the load listener, so load
     * events that arrive after showAd are only logged.
     */
    public final ATInterstitialExListener createShowListener(BannerAd.FullScreenAdCallback callback) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.info("InteractionAd_TAG", "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                reportEvent("QFQFullScreenVideoAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                LogUtils.info("QfqAdInfo","fullscreen:"+entity.toString());
                LogUtils.info("QfqAdInfo","fullscreen adcode:"+slot.getAdCode()+" code:"+getAdInfo().getAdId());
                if (entity != null) {
                    // The network firm id maps to a source name, and only a non-empty name
                    // attaches platform, placement id, the "top_un" tag and eCPM to the reporter,
                    // so the onAdShow event below carries them.
                    String adNetworkName = DeviceInfoUtil.getAdSourceName(entity.getNetworkFirmId());
                    if (!DeviceInfoUtil.isEmpty(adNetworkName)) {
                        reporter.platform(adNetworkName)
                                .codeId(entity.getNetworkPlacementId())
                                .extValue("top_un");
                        reporter.ecpm(String.valueOf(entity.getEcpm()));
                    }
                }
                reportEvent("QFQFullScreenVideoAd", "onAdShow", "");
                // Each show increments the video count kept under the same constant 5 used for
                // this controller's reporter and cache.
                AdSelector.incrementVideoCount(5);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A playback error goes through notifyError, which reports it, stops the timer and
                // calls onError on the caller.
                String msg = String.format("errCode:%s,errMsg:%s",
                        adError.getCode(), adError.getFullErrorInfo());
                LogUtils.info("QfqAdInfo", "msg:" + msg);
                notifyError(12500, msg, callback);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (callback != null) {
                    // The close callback gets this controller's ad id rather than anything taken
                    // from the SDK entity.
                    callback.onAdClose(getAdInfo().getAdId());// 插屏广告关闭回调
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                // 插屏广告Deeplink回调(isSuccess:true 成功 false：失败)
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                // 插屏广告下载二次验证弹框回调
            }

        };
    }

    @Override
    public void showAd(ATInterstitial ad, BannerAd.FullScreenAdCallback callback) {
        // Stopping the timer first means both the show path and the not-ready path end the
        // timeout.
        stopTimeout();
        if (ad != null && ad.isAdReady()) {
            // The show listener must be attached before show(), otherwise the show and click
            // events would go to the load listener, whose handlers do nothing.
            ad.setAdListener(createShowListener(callback));
            ad.show(getActivity());
        } else {
            notifyError(12500, "ATInterstitial is not isReady", callback);
        }
    }

    /**
     * The null check covers the case where the timeout handle was never created.
     */
    public final void stopTimeout() {
        if (adHandle != null) {
            adHandle.release();
        }
    }

    @Override
    public void loadAd(BannerAd.FullScreenAdCallback callback) {
        // Plain loadAd always passes useCache true, so it never calls loader.destroy().
        showCached(callback, true);
    }

    public void showCached(BannerAd.FullScreenAdCallback callback, boolean useCache) {
        // The timer starts before the cache is asked, so a slow load of a new ad still counts
        // against the timeout.
        startTimeoutTimer();
        if (!useCache) loader.destroy();
        loader.loadAd(this, callback);
    }

    @Override
    public void notifyError(int ec, String msg, BannerAd.FullScreenAdCallback callback) {
        // Reports the message and stops the timer before calling the caller's onError, which
        // always receives 12500 regardless of ec.
        reportEvent("QFQFullScreenVideoAd", "onError", msg);
        stopTimeout();
        if (callback != null) {
            callback.onError(12500, msg);
        }
    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams params) {
        // Bidding requests use the same cache and delegate as normal loads, so their ads come back
        // through loadAdAsync and showAd.
        loader.loadAdWithListener(this, params);
    }
}
