/*
 * Adapts an ATInterstitial to the InteractionAd and AdRequester interfaces, keeping a per-ad
 * AdCache keyed by channel, type 3 and ad id. show and showInContainer hand this wrapper and a
 * listener to that cache, and the AdCache.AdDelegate methods supply loading, showing and error
 * reporting. Loading creates a fresh ATInterstitial whose listener reports only load results.
 * Showing swaps in a second listener that passes clicks, shows, closes and video errors to the
 * caller and to the event reporter. Every error path reports code 12300.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import ad.mediation.AdRequester;
import ad.mediation.InteractionAd;
import ad.mediation.PreferenceUtils;
import app.ads.DeviceUtils;
import app.ads.Logger;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class InterstitialAdWrapper extends AdSessionBase implements InteractionAd, AdRequester, AdCache.AdDelegate<ATInterstitial, InteractionAd.InteractionAdListener> {
    /**
     * Replaced on each loadAdAsync call; the load listener reads this field to check readiness.
     */
    public ATInterstitial interstitial;
    /**
     * Cache state for this ad; the key uses type 3, the same number that
     * InterstitialAdLoader.isInteractionReady checks.
     */
    public AdCache tracker;

    public InterstitialAdWrapper(QfqAdSlot adSlot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(adSlot, qfqAdInfo, activity,false);
        // The reporter is created with type 3 and the selected ad info; the show listener later
        // adds platform, code id and ecpm to it.
        reporter= QfqEventReporter.create(adSlot, 3, getAdInfo());
        String channel = getAdInfo().getChannel();
        String adId= getAdInfo().getAdId();
        // A null ad id becomes an empty string so the key matches the one isReady builds.
        tracker = new AdCache<>(channel, 3, adId == null ? "" : adId);
    }


    @Override
    public void loadAdAsync(AdCache.AdLoadListener<ATInterstitial> callback) {
        // A new instance is made for each load; the listener below reads this field, not a
        // captured local, so a later load replaces what it checks.
        interstitial = new ATInterstitial(getActivity(), getAdInfo().getAdId());
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Logger.debug("InteractionAd_TAG", "onInterstitialAdLoaded");
                // Being loaded is not enough: the ad must also report ready, otherwise the cache
                // callback gets 12300.
                if (interstitial != null && interstitial.isAdReady()) {
                    if(callback !=null)
                        callback.onAdLoaded(getAdInfo().getAdId(),interstitial);
                } else {
                    if(callback !=null)
                        callback.onAdError(12300,"QFQInteractionAd Not Ready Error");
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if(callback !=null)
                    callback.onAdError(12300,String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo()));
            }

            // Show-phase events are ignored by this load listener; showAd installs
            // createAdListener before showing.
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        });
        // Loading starts only after the listener is set, so the result has a receiver.
        interstitial.load();
    }

    public final ATInterstitialExListener createAdListener(InteractionAdListener callback) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {}
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {}
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                if (callback != null) callback.onAdClicked();
            }
            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                if (atAdInfo!= null) {
                    // Maps the network firm id to a platform code; an empty result leaves the
                    // reporter unchanged.
                    String platformId   = DeviceUtils.getAdPlatformCodeA(atAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isNullOrEmpty(platformId)) {
                        reporter.platform(platformId)
                                .codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        reporter.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }
                // The event is reported after the optional reporter fields are set, and also when
                // atAdInfo is null.
                reportAdEvent("QFQInteractionAd", "onAdShow", "");
                if (callback != null) callback.onAdShow();
            }
            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // A close is passed on as onDismiss with no event report.
                if (callback != null) callback.onDismiss();
            }
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {}
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {}
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String msg= String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                // Video errors go through reportError, so the caller gets onError with 12300.
                reportError(12300, msg, callback);
            }
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }
            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        };
    }

    /**
     * 事件上报错误
     */
    @Override
    public void reportError(int errCode, String errMsg, InteractionAdListener callback) {
        // errCode is not used: the event carries errMsg and the listener always receives 12300.
        reportAdEvent( "QFQInteractionAd", "onError", errMsg);
        if(callback !=null) callback.onError(12300, errMsg);
    }

    @Override
    public void showAd(ATInterstitial interstitial, InteractionAdListener callback) {
        // A null or not-ready ad is reported as an error and is not shown.
        if (interstitial == null || !interstitial.isAdReady()) {
            reportError(12300,"ATInterstitial is not isReady", callback);
        } else {
            // The listener is replaced before show so that show-time events reach this caller
            // rather than the load listener.
            interstitial.setAdListener(createAdListener(callback));
            interstitial.show(getActivity());
        }
    }

    @Override
    public void show(@NonNull PreferenceUtils.AdCacheListener listener) {
        // Hands this wrapper and the cache listener to tracker;
        // InterstitialAdLoader.loadInteractionAd reaches here through AdRequester.show.
        tracker.enqueueCallback(this, listener);
    }

    @Override
    public void showInContainer(ViewGroup container, @NonNull InteractionAdListener listener) {
        // Hands this wrapper and the display listener to tracker; the container argument is not
        // used.
        tracker.enqueueAd(this, listener);
   }
}
