/*
 * Drives an AnyThink interstitial ad through the shared AdCache so it can be preloaded and shown
 * later. The constructor creates an event reporter and an AdCache keyed by channel, type 3 and ad
 * id, and both setLoadCallback and showInContainer hand this object to that cache. As the cache's
 * AdDelegate it supplies loadAdAsync, which creates and loads a new ATInterstitial and reports
 * ready or failed to a LoadCallback, and showAd, which displays a given instance. At show time the
 * load listener is replaced by one from createListener, which turns clicks, shows, closes and
 * video errors into reporter events and calls on the caller's InteractionAdCallback.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.LogUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.bidding.AdBiddingParams;

//插屏广告  
public class InteractionAd extends BaseAdController implements AdHolder, AdLifecycle, AdCache.AdDelegate<ATInterstitial, AdHolder.InteractionAdCallback> {

    
    /**
     * Holds the instance most recently created by loadAdAsync; the load listener checks this
     * field, not a captured local, so a second loadAdAsync before the first load finishes makes
     * the earlier listener inspect the newer object.
     */
    public ATInterstitial interstitialAd;
    /**
     * Keyed by channel, type 3 and the ad id (empty when null), the same shape of key
     * CacheAdLoader.isAdCached builds for the type it is given.
     */
    public AdCache<ATInterstitial, InteractionAdCallback> cacheHelper;

    public InteractionAd(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
        // Reporter type 3 matches the type used for the cache key below.
        reporter = QfqEventReporter.create(adSlot, 3, getAdInfo());
        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        if (adId == null) {
            adId = "";
        }
        cacheHelper = new AdCache<>(channel, 3, adId);
    }

    @Override
    public void loadAdAsync(final AdCache.LoadCallback<ATInterstitial> callback) {


        // A fresh ATInterstitial is made per load with the ad id as placement id; its listener is
        // set before load() so the load events reach it.
        interstitialAd = new ATInterstitial(getActivity(), getAdInfo().getAdId());
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.info("InteractionAd_TAG", "onInterstitialAdLoaded");
                // A loaded ad is passed on only if it is also ready; otherwise it is reported as
                // failure 12300, so onLoaded only ever receives a ready instance.
                if (interstitialAd != null && interstitialAd.isAdReady()) {
                    AdCache.LoadCallback<ATInterstitial> loadCallback = callback;
                    if (loadCallback != null) {
                        loadCallback.onLoaded(getAdInfo().getAdId(), interstitialAd);
                    }
                } else {
                    AdCache.LoadCallback<ATInterstitial> loadCallback = callback;
                    if (loadCallback != null) {
                        loadCallback.onFailed(12300, "QFQInteractionAd Not Ready Error");
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AdCache.LoadCallback<ATInterstitial> loadCallback = callback;
                if (loadCallback != null) {
                    String errorMsg = "errCode:%s,errMsg:%s";
                    // The SDK's code and full error info are formatted into
                    // errCode:...,errMsg:..., and the cache always sees code 12300.
                    errorMsg = String.format(errorMsg, adError.getCode(), adError.getFullErrorInfo());
                    loadCallback.onFailed(12300, errorMsg);
                }
            }
        });
        interstitialAd.load();
    }

    @Override
    public void showAd(ATInterstitial target, InteractionAdCallback callback) {

        // Readiness is checked again at show time; when ready, the listener is swapped for the
        // display listener before show() so show events go to this caller's callback, and a null
        // or unready target goes to notifyError instead.
        if (target != null && target.isAdReady()) {
            //如果有,则进行缓存显示广告
            target.setAdListener(createListener(callback));
            target.show(getActivity());
        } else {
            notifyError(12300, "ATInterstitial is not isReady", callback);
        }
        
    }
    

    /**
     * Builds the display-time listener; load events are ignored here because loading finished
     * before showAd was reached.
     */
    public final ATInterstitialExListener createListener(final InteractionAdCallback callback) {
        return new ATInterstitialExListener() {

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errorMsg = "errCode:%s,errMsg:%s";
                errorMsg = String.format(errorMsg, adError.getCode(), adError.getFullErrorInfo());
                // Playback errors go through notifyError, so they are reported as events and
                // passed to the callback like show-time readiness failures.
                notifyError(12300, errorMsg, callback);
                
            }

            @Override
            public void onInterstitialAdLoaded() {
                //未使用到
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                //未使用到

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {

                reportEvent("QFQInteractionAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                // Platform, placement id and eCPM are set on the reporter only when the network
                // firm id maps to a non-empty source name; this happens before reportEvent, so the
                // reporter is updated before the show event is reported.
                if (adInfo != null) {
                    String tpId = DeviceInfoUtil.getAdSourceName(adInfo.getNetworkFirmId());
                    if (!DeviceInfoUtil.isEmpty(tpId)) {
                        // 上报广告源、广告位ID及ECPM
                        reporter.platform(tpId)
                                .codeId(adInfo.getNetworkPlacementId())
                                .extValue("top_un");
                        reporter.ecpm(String.valueOf(adInfo.getEcpm()));
                    }
                }
                reportEvent("QFQInteractionAd", "onAdShow", "");
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                // Close only notifies the caller; no event is reported for it.
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        };
    }

    
    @Override
    public void notifyError(int errorCode, String errorMsg, InteractionAdCallback callback) {
        // The error event is reported first; the callback is optional and receives the same
        // message.
        reportEvent("QFQInteractionAd", "onError", errorMsg);
        
        if (callback != null) {
            callback.onError(12300, errorMsg);
        }
        
    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams callback) {
        // Preloading is delegated to the cache with this object as delegate; load outcomes reach
        // the bidding callback from there.
        cacheHelper.loadAdWithListener(this, callback);
    }

    @Override
    public void showInContainer(ViewGroup container, @NonNull InteractionAdCallback callback) {
        
        // Showing also goes through the cache, which is given this delegate and the caller's
        // callback.
        cacheHelper.loadAd(this, callback);
        
    }
}
