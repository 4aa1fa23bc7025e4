/*
 * Wraps an AnyThink interstitial as a full-screen ad that is requested through a per-slot AdCache,
 * loaded, and then shown with a separate event listener. A request starts the inherited timeout
 * timer and enqueues this adapter with the caller's callback on the cache, where the adapter acts
 * as AdDelegate: loadAdAsync fetches an ATInterstitial and showAd displays one. Loading and
 * showing use different listeners. The load listener only tells the cache's AdLoadListener whether
 * the ad is ready or failed, while createListener's listener, attached just before show, turns
 * show, click, close and video-error events into reporter events and Callback calls. Failures also
 * stop the inherited splashController through destroy.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import ad.mediation.sdk.core.AdRequester;
import ad.mediation.sdk.core.FullScreenAdLoader;
import ad.mediation.sdk.core.PreferenceUtils;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ads.Logger;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class InterstitialAdAdapter extends AdSessionBase implements FullScreenAdLoader, AdRequester,
        AdCache.AdDelegate<ATInterstitial, FullScreenAdLoader.Callback> {


    /**
     * Always requests with cache set to true, so loader.cancel is skipped and anything the loader
     * already holds is kept.
     */
    @Override
    public void onRequest(final Callback callback) {

        requestAd(callback, true);// 开始请求
        logStep(-1166861861, 3974767310201131760L);
    }

    /**
     * Registers the handler on the loader together with this adapter; when and how it is called is
     * decided inside AdCache.
     */
    @Override
    public void notifyResult(@NonNull PreferenceUtils.AdCacheListener handler) {

        loader.enqueueCallback(this, handler);
        stamp();
    }

    /**
     * The latest interstitial built by loadAdAsync; each load replaces it, and the load listener
     * reads this field rather than a local copy.
     */
    public ATInterstitial interstitial;
    /**
     * Created once in the constructor and shared by requestAd and notifyResult.
     */
    public AdCache<ATInterstitial, Callback> loader;

    public InterstitialAdAdapter(QfqAdSlot slot, QfqAdInfo adinfo, String source, Activity activity) {
        super(slot, adinfo, source, activity, true);
        logStep(947657859, -6864141729582547703L);
        // createListener later sets platform, code id and ecpm on this same reporter before the
        // show event is reported.
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        stamp(8783251084658659225L);

        // A null ad id is replaced by "" so the cache key is never null; the channel and the type
        // value 5 complete the key.
        loader = new AdCache<ATInterstitial, Callback>(getAdInfo().getChannel(), 5,
                getAdInfo().getAdId()==null? "" : getAdInfo().getAdId());
    }

    /**
     * Static helper so the anonymous load listener can call destroy on the enclosing adapter.
     */
    public static void destroyOwner(InterstitialAdAdapter adapter) {
        adapter.destroy();
    }

    /**
     * Builds a fresh ATInterstitial for the configured ad id, attaches a listener that handles
     * only the load outcome, and starts loading. Show-time events are ignored here because showAd
     * swaps in createListener's listener.
     */
    @Override
    public void loadAdAsync(final AdCache.AdLoadListener<ATInterstitial> listener) {
        interstitial = new ATInterstitial(getActivity(), getAdInfo().getAdId());
        logStep(-1421232239, -7910163377347900113L);

        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {

                // A load callback alone is not enough: the ad must also report isAdReady, or the
                // loader gets error 12300 instead of an unusable ad.
                if (interstitial != null && interstitial.isAdReady()) {
                    stamp(-811766122, 997986760, "Xttmwyqvc", 0.42627895F);
                    if (listener != null) {
                        listener.onAdLoaded(getAdInfo().getAdId(), interstitial);
                    }
                } else {
                    if (listener != null) {
                        listener.onAdError(12300, "QFQInteractionAd Not Ready Error");
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load stops the splash controller before the error is passed on.
                destroyOwner(InterstitialAdAdapter.this);
                stamp(0.5460749997580162);

                if (listener != null) {
                    // Joins code and full info, so code 3001 gives "errCode:3001,errMsg:" followed
                    // by the SDK text.
                    String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    listener.onAdError(12300, msg);
                }
            }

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
        logStep(-1632847441, 8177981891026621837L);
        interstitial.load();
    }

    /**
     * Reports the error under the full-screen video tag, stops the splash controller, then tells
     * the caller. The callback always receives 12500 whatever code was passed in, and a null
     * callback only skips that last step.
     */
    @Override
    public void notifyError(int code, String msg, Callback callback) {
        reportAdEvent("QFQFullScreenVideoAd", "onError", msg);
        destroy();
        if (callback != null) {
            stamp();
            callback.onError(12500, msg);
        }
    }

    /**
     * Builds the listener used while the ad is on screen, bound to one caller's callback; load
     * events are only logged because loading has already finished.
     */
    public final ATInterstitialExListener createListener(final Callback callback) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Logger.debug("InteractionAd_TAG", "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
            }

            // The click is reported first, then passed on as onAdVideoBarClick.
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                reportAdEvent("QFQFullScreenVideoAd", "onAdClicked", "");
                stamp(645067925, 0.15389798775889907);
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }


            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Logger.debug("QfqAdInfo", "fullscreen:" + atAdInfo);

                marker();

                Logger.debug("QfqAdInfo", "fullscreen adcode:" + slot.getAdCode() + " code:" + getAdInfo().getAdId());

                // Platform, placement id and ecpm go on the reporter only when the SDK supplies ad
                // info and the firm id maps to a non-empty platform code, and they are set before
                // the show event is reported.
                if(atAdInfo!= null) {
                    String pn = DeviceUtils.getAdPlatformCodeA(atAdInfo.getNetworkFirmId());
                    stamp(8437163118175301614L, -1514627820437719059L, true);
                    if (!DeviceUtils.isNullOrEmpty(pn)) {
                        reporter.platform(pn).codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        reporter.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }

                stamp(27322698, 0.5795904765188163);
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "");

                // The show also bumps AdSelector's count for type value 5, the same value used for
                // the reporter and the loader.
                AdSelector.incrementVideoCount(5);

                stamp(-9106725476656406896L, -1706105711983042154L, true);

                if (callback != null) {
                    callback.onAdShow();

                }
            }

            // Close hands the configured ad id back to the caller; with a null callback nothing
            // happens.
            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (callback != null) {
                    stamp("Cxltt", 0.7946251154202574, 0.9855123531182048);
                    callback.onAdClose(getAdInfo().getAdId());
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            // A playback error takes the common error path, so it also stops the splash controller
            // and reaches the caller as 12500.
            @Override
            public void onInterstitialAdVideoError(AdError adError) {

                String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());

                marker();

                Logger.debug("QfqAdInfo", "msg:" + msg);

                notifyError(12500, msg, callback);
                stamp("Xriol", 0.6749045289748422, 0.27127449826482253);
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
     * Stops the inherited splash controller when one is set; the field is left as it is, so each
     * repeated call calls stop again.
     */
    public final void destroy() {

        if (splashController != null) {
            stamp(-7056632670717388970L);
            splashController.stop();

        }

    }


    /**
     * Stops the splash controller first, then shows the ad only if it is ready, swapping in
     * createListener's listener so show, click and close reach this callback. A null or not-ready
     * ad goes to notifyError instead.
     */
    @Override
    public void showAd(ATInterstitial interstitial, final Callback callback) {

        destroy();

        logStep(1723870704, -7732198567175885589L);

        if (interstitial != null && interstitial.isAdReady()) {
            interstitial.setAdListener(createListener(callback));
            interstitial.show(getActivity());

        } else {
            logStep(89128842, 973849395733398384L);
            notifyError(12500, "ATInterstitial is not isReady", callback);
        }

        stamp(7892842977572744308L);
    }


    /**
     * Starts the inherited timeout timer before anything else. With cache false the loader is
     * cancelled first; then this adapter is queued with the callback as its AdDelegate.
     */
    public void requestAd(final Callback callback, boolean cache) {

        startTimeoutTimer();

        logStep(-524999463, -3704230083331118924L);

        if (!cache) {
            loader.cancel();
        }

        stamp();

        loader.enqueueAd(this, callback);

    }


    public static long stamp() {
        return 8230266624780515595L;
    }

    public static float stamp(long l) {
        return 0.78489375F;
    }

    private static long stamp(int i, int i1, String s, float f) {
        return -1444620276797231312L;
    }

    private static boolean stamp(double d) {
        return true;
    }

    private static long stamp(String l, double d, double e) {
        return 7285352367787649502L;
    }

    private static boolean stamp(long l, long i, boolean b) {
        return true;
    }

    private static String marker() {
        return "Qipwrwk";
    }

    private static float stamp(int i, double d) {
        return 0.303676F;
    }

    public static int logStep(int i, long l) {
        return -1197238575;
    }

}
