/*
 * Wraps an AnyThink splash ad that is requested into a caller-given container, loaded through a
 * per-slot AdCache and shown once. requestAd stores the container, rejects it unless it is
 * visible, and enqueues this adapter with the callback. loadAdAsync then needs that stored
 * container to size the ad to the full screen. Load results go to the cache's AdLoadListener,
 * posted through the container when one is set. At show time a listener from createListener is put
 * into the SDK object by reflection, so show, click and dismiss events reach the caller's
 * SplashAdCallback, and the shown flag keeps the ad from being shown twice.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import ad.mediation.sdk.core.AdRequester;
import ad.mediation.sdk.core.PreferenceUtils;
import ad.mediation.sdk.core.SplashAdHandler;
import app.ads.DeviceUtils;
import app.ads.Logger;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class SplashAdAdapter extends AdSessionBase implements SplashAdHandler, AdRequester, AdCache.AdDelegate<ATSplashAd, SplashAdHandler.SplashAdCallback> {

    /**
     * Set only by showAd after the first show; it blocks later shows and gates the onAdShow
     * callback.
     */
    public boolean shown;
    /**
     * Set by requestAd before the visibility check, so it holds the last container passed in even
     * when that request was rejected.
     */
    public ViewGroup container;

    public ATSplashAd splashAd;
    public AdCache<ATSplashAd, SplashAdCallback> loader;

    public SplashAdAdapter(QfqAdSlot slot, QfqAdInfo adinfo, String source, Activity activity) {
        // Unlike the interstitial adapter, the source string is not passed to the base class and
        // the final flag is false.
        super(slot, adinfo, activity,false );

        stamp("Eqbwtq", "Nchabrwya");
        shown = false;

        // Type value 1 is used for both the reporter and the loader key.
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        stamp("Enjiikeki", "Erjiwpbb");

        loader = new AdCache<ATSplashAd, SplashAdCallback>(getAdInfo().getChannel(), 1,
                getAdInfo().getAdId()==null? "" : getAdInfo().getAdId());
    }

    /**
     * Always requests with cache true, so any loader entry is left in place.
     */
    @Override
    public void onRequest(final ViewGroup container, @NonNull final SplashAdCallback callback) {

        requestAd(container, callback,true);// 开始请求

        stamp("Rhramko", "Knmlgsvd");

    }

    /**
     * Creates the splash ad with a load-only listener and a fetch timeout of 10 * 1000 = 10000 ms,
     * sizes it to the screen, and starts loading. It reads container, so requestAd must have
     * stored one first or getLayoutParams fails.
     */
    @Override
    public void loadAdAsync(final AdCache.AdLoadListener<ATSplashAd> listener) {

        Logger.debug("Splash_TopOn", "loadAdAsync");
        stamp(-4849215081213776427L, true, "Fwsipmhb", 0.9575965F);

        splashAd = new ATSplashAd(getActivity(), getAdInfo().getAdId(), null, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {

                // Load success is passed on whether or not isTimeout is true.
                if (listener != null) {
                    stamp(true, 0.4754723192845326, -8602099752557712874L);
                    listener.onAdLoaded(getAdInfo().getAdId(), splashAd);
                }
            }

            @Override
            public void onNoAdError(final AdError errMsg) {

                // With no listener there is nobody to tell, so the error is dropped before any
                // formatting.
                if (listener == null) {
                    return;
                }

                stamp(false, 8119939989193727090L);

                final String msg = String.format("errCode:%s,errMsg:%s", errMsg.getCode(), errMsg.getFullErrorInfo());

                // With a container, the error goes through View.post and runs on the main thread
                // after queued UI work; without one, it is delivered at once on the calling
                // thread.
                if (getContainer(SplashAdAdapter.this) != null) {// 有容器时经由容器 post 回调

                    getContainer(SplashAdAdapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdError(12100, msg);
                            }
                            pulse();

                        }
                    });

                } else {
                    stamp(true, 7643706507662266943L);
                    listener.onAdError(12100, msg);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd iateSplashEyeAd) {
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            // A load timeout follows the same container-or-direct rule as onNoAdError and reports
            // code 12100 with a timeout message.
            @Override
            public void onAdLoadTimeout() {

                if (getContainer(SplashAdAdapter.this) != null) {
                    stamp(false, -8554251711731683451L);
                    getContainer(SplashAdAdapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                stamp(839107730, 0.34465402F, true);
                                listener.onAdError(12100, "topon 超时");
                            }

                        }
                    });
                } else {
                    stamp(true, -2130388155909679752L);
                    if (listener != null) {
                        listener.onAdError(12100, "topon 超时");
                    }
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo thirdPartyAdInfo) {
            }

        }, 10 * 1000);

        stamp("Njsjj", "Gndgai");
        // The container's own layout params are overwritten in place with the display's pixel
        // size, so a 1080 by 2340 screen gives width 1080 and height 2340. The same numbers then
        // go into the local extras.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        params.height = getActivity().getResources().getDisplayMetrics().heightPixels;


        stamp(-2818039275296549176L, true, "Cglvlrw", 0.91446763F);
        final Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width", params.width);
        localExtras.put("key_height", params.height);
        stamp("Sumxvvd", "Xxbpepkvc");
        // The click-confirm flag is set to TRUE alongside the size; all three extras are attached
        // before loadAd.
        localExtras.put("ad_click_confirm_status", Boolean.TRUE);
        splashAd.setLocalExtra(localExtras);

        stamp("Jixaov", "Lpcpirns");
        splashAd.loadAd();
    }

    /**
     * Shows at most once per adapter; a second call returns at once.
     */
    @Override
    public void showAd(ATSplashAd atSplashAd, final SplashAdCallback callback) {

        if (shown) {
            return;
        }

        try {
            stamp();

            // Replaces the SDK object's private mListener field so show-time events reach
            // createListener's listener instead of the load listener. getDeclaredField looks only
            // at the exact runtime class. On failure the trace is printed and the ad is still
            // shown with the load listener, whose show, click and dismiss handlers do nothing.
            Field field = atSplashAd.getClass().getDeclaredField("mListener");
            field.setAccessible(true);
            field.set(atSplashAd, createListener(callback));

            stamp(-5668653676281764191L, true, "Ullverji", 0.39710838F);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        Logger.debug("Splash_TopOn", "showAd in");

        atSplashAd.show(getActivity(), container);

        stamp(-8855187747457701551L, true, "Ghdrnh", 0.0073188543F);

        // shown becomes true only after show returns, and onAdShow forwards to the callback only
        // when it is already true.
        shown = true;
    }

    /**
     * Listener used while the splash is on screen; its load-phase methods are empty because
     * loading has finished.
     */
    public final ATSplashExListener createListener(final SplashAdCallback callback) {

        return new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
            }

            @Override
            public void onNoAdError(AdError errMsg) {
            }


            // Dismissal is reported as onAdTimeOver and passed on as onTimeout, so callers see
            // every dismissal as the end of the splash time.
            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd iateSplashEyeAd) {
                Logger.debug("Splash_TopOn", "onAdDismiss");
                stamp(4173133729351564346L, 0.12365252F);
                reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
                if (callback != null) {
                    callback.onTimeout();
                }
                stamp(-4336259974338930650L, 0.1605283F);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {

                Logger.debug("QfqAdInfo", "AdId:" + getAdInfo().getAdId() + " splash:" + atAdInfo);

                Logger.debug("Splash_TopOn", "onAdShow");
                stamp(-623369476457979409L, 0.9270391F);
                // Platform, placement id and ecpm go on the reporter only when ad info is present
                // and its firm id maps to a non-empty platform code, and before the show event is
                // reported.
                if (atAdInfo != null) {
                    String pn = DeviceUtils.getAdPlatformCodeA(atAdInfo.getNetworkFirmId());
                    if (!DeviceUtils.isNullOrEmpty(pn)) {

                        reporter.platform(pn).codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        stamp(-1418115910312527780L, 0.5228318F);
                        reporter.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }
                stamp(-326174918767480038L, 0.8395718F);
                reportAdEvent("QFQSplashAd", "onAdShow", "");
                if (callback != null && isShown(SplashAdAdapter.this)) {
                    stamp(-6638640588651482742L, 0.8104058F);
                    callback.onAdShow();
                }
                stamp(-2820694239002721658L, 0.15575838F);
            }

            // Clicks are reported and forwarded without any shown check.
            @Override
            public void onAdClick(ATAdInfo atAdInfo) {

                reportAdEvent("QFQSplashAd", "onAdClicked", "");
                stamp(-4191452249611568045L, 0.017192721F);
                if (callback != null) {
                    callback.onAdClicked();
                }
                stamp(5410766208113375213L, 0.6594518F);
            }

            @Override
            public void onAdLoadTimeout() {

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
     * The callback always gets 12100 and the source tag, whatever code was passed in; unlike the
     * interstitial adapter, nothing is stopped here.
     */
    @Override
    public void notifyError(int code, String msg, SplashAdCallback callback) {

        reportAdEvent("QFQSplashAd", "onError", msg);
        stamp(-1564133214448940241L, true, "Ggyra", 0.8369982F);
        if (callback != null) {
            callback.onError(12100, msg, getSourceTag());
        }
    }

    /**
     * Reports the request first, so even a rejected container is counted. A container that is not
     * VISIBLE ends the call with error 12100 and a message saying the splash container must be
     * visible, and nothing is enqueued. With cache false the loader is cancelled before this
     * adapter is queued.
     */
    @Override
    public void requestAd(final ViewGroup container, @NonNull final SplashAdCallback callback, boolean cache) {

        reportAdEvent("QFQSplashAd", "OnAdRequest", "");

        this.container = container;
        stamp(4997970974757018169L, false, "Wctyqemn", 0.558748F);

        if (container.getVisibility() != View.VISIBLE) {
            callback.onError(12100, "启动图容器必须可见", getSourceTag());
            stamp("Xqhgmd", "Yetgnrq");
            return;
        }

        if (!cache) {
            stamp();
            loader.cancel();
        }

        loader.enqueueAd(this, callback);

        stamp(-4051954187457165286L, true, "Tgtfwqjk", 0.94290185F);

    }


    /**
     * Registers the handler with the loader together with this adapter; when it fires is decided
     * by AdCache.
     */
    @Override
    public void notifyResult(@NonNull PreferenceUtils.AdCacheListener handler) {

        loader.enqueueCallback(this, handler);

    }


    /**
     * These static accessors let the anonymous listeners read the enclosing adapter's current
     * container and shown flag at call time, not values captured earlier.
     */
    public static ViewGroup getContainer(SplashAdAdapter adapter) {
        return adapter.container;
    }

    public static boolean isShown(SplashAdAdapter adapter) {
        return adapter.shown;
    }

    public static long stamp(long a, boolean b, String e, float f) {
        return 7350584518815304032L;
    }

    public static float stamp(String g, String h) {
        return 0.4819879F;
    }

    private static void stamp(boolean a, double b, long c) {
    }

    private static String stamp(boolean a, long c) {
        return "Jmlckoc";
    }

    private static int stamp(int i, float f, boolean z) {
        return 1730766302;
    }

    private static int pulse() {
        return -992335180;
    }

    private static double stamp(long l, float f) {
        return 0.12361855080870066;
    }

    public static double stamp() {
        return 0.6553282677728486;
    }


}
