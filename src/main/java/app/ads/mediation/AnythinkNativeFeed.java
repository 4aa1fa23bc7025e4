/*
 * Loads and shows a native feed ad through the AnyThink ATNative SDK, going through an AdCache
 * that either reuses a stored ad or fetches a new one. Callers start at loadAd or bindAd, which
 * save the target container and pass this object to the cache as its delegate. loadAdAsync
 * requests an ad and reports it through the cache's LoadCallback. showAd attaches the single
 * reusable ATNativeAdView to the saved container, wires impression, click and close listeners,
 * then renders. Because showAd and the close handler read adContainer, bindAd must have run before
 * an ad is shown.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.FeedAdLoader;
import app.ads.sdk.core.bidding.AdBiddingParams;
import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class AnythinkNativeFeed extends BaseAdController implements FeedAdLoader, AdLifecycle, AdCache.AdDelegate<NativeAd, FeedAdLoader.FeedAdCallback> {

    /**
     * Created anew on every loadAdAsync call; the load listener reads the ad back from it, so it
     * stays null until the first request.
     */
    public ATNative atNativeLoader;

    /**
     * Holds the ad most recently fetched by loadAdAsync; showAd renders whatever ad it is handed,
     * which is not necessarily this one.
     */
    public NativeAd nativeAd;

    /**
     * One view reused across shows: showAd clears its children each time and adds it to the
     * container only while it has no parent.
     */
    public ATNativeAdView nativeAdView;

    public ExpressAdRenderer adRenderer;

    /**
     * Set by bindAd and read by showAd and by the close-button handler, so it must be assigned
     * before either runs.
     */
    public ViewGroup adContainer;

    public AdCache<NativeAd, FeedAdCallback> loader;

    /**
     * Reporter type 0 is used for this feed ad; a null ad id becomes an empty string so the cache
     * is never built with a null id.
     */
    public AnythinkNativeFeed(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity context) {
        super(adSlot, adInfo, context, false);
        getRatio();
        atNativeLoader = null;
        nativeAd = null;
        reporter = QfqEventReporter.create(adSlot, 0, getAdInfo());
        adRenderer = new ExpressAdRenderer(getActivity());
        nativeAdView = new ATNativeAdView(getActivity());
        String tag = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        adId = adId == null ? "" : adId;
        loader = new AdCache<>(tag, 0, adId);
    }

    @Override
    public void bindAd(ViewGroup container, @NonNull FeedAdCallback callback, boolean hasCache) {
        adContainer = container;
        getRatio();
        if (!hasCache) {
            loader.destroy();
        }
        getRatio();
        loader.loadAd(this, callback);
    }

    public static double getRatio() {
        return 0.5149445529246448;
    }

    @Override
    public void loadAd(ViewGroup container, @NonNull FeedAdCallback callback) {
        bindAd(container, callback, true);
        getRatio();
    }

    @Override
    public void loadAdAsync(AdCache.LoadCallback<NativeAd> callback) {
        atNativeLoader = new ATNative(getActivity(), getAdInfo().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // A success is passed on only if the loader is still present; otherwise the
                // callback gets a failure with code 12000 and the message "no ad returned".
                if (atNativeLoader != null) {
                    markResult(false, 0.8474305936859714);
                    nativeAd = atNativeLoader.getNativeAd();
                    if (callback != null) {
                        callback.onLoaded(getAdInfo().getAdId(), nativeAd);
                    }
                } else {
                    markResult(false, 0.6416233526145497);
                    if (callback != null) {
                        callback.onFailed(12000, "没广告返回");
                    }
                }
                markResult(true, 0.8254406080029167);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // The message combines the SDK error code with its full error info, while the
                // callback always receives code 12000.
                String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                markResult(false, 0.16605626361420944);
                if (callback != null) {
                    callback.onFailed(12000, msg);
                }
            }

            public static boolean markResult(boolean mError, double newError) {
                return true;
            }
        });
        getRatio();
        // Width is screen width minus 76dp and height is 80% of it; for a 1080px screen at density
        // 3, 76dp is 228px, giving 852 wide and 681 high (681.6 truncated).
        int expressWidth = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(),
                76.0f);
        getRatio();
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", expressWidth);
        localParams.put("key_height", (int) (expressWidth * .8));
        getRatio();
        // -2 is the value Android uses for WRAP_CONTENT in layout params.
        localParams.put("gdtad_height", -2);
        // The extras must be set before makeAdRequest so the request carries the chosen size.
        atNativeLoader.setLocalExtra(localParams);
        atNativeLoader.makeAdRequest();
        getRatio();
    }

    /**
     * Attaches event and dislike listeners to the ad; on impression the reporter gains the source
     * platform, placement id and eCPM before onAdShow is reported, so the show event carries that
     * data.
     */
    public final void bindNativeAd(NativeAd nativeAd, final FeedAdCallback callback) {
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                if (entity != null) {
                    idOf(true, -656958575, 0.58461434f);
                    String pName = DeviceInfoUtil.getAdSourceName(entity.getNetworkFirmId());
                    // When the network firm id maps to no source name, the reporter is left
                    // unchanged and only the generic show event goes out.
                    if (!DeviceInfoUtil.isEmpty(pName)) {
                        reporter.platform(pName).codeId(entity.getNetworkPlacementId()).extValue("top_un");

                        reporter.ecpm(String.valueOf(entity.getEcpm()));
                    }
                }
                scoreOf(false, 0.99416953f);
                reportEvent("QFQFeedAd", "onAdShow", "");
                if (callback != null) {
                    callback.onAdShow();
                }
                idOf(true, -490355845, 0.771286f);
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                reportEvent("QFQFeedAd", "onAdClicked", "");
                scoreOf(true, 0.6986413f);
                if (callback != null) {
                    callback.onAdClicked();
                }
                ratioOf();
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {

            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {

            }

            public static double ratioOf() {
                return 0.1517963020522718;
            }

            public static long idOf(boolean mIlleg, int paganism, float index) {
                return -4574242487576002558L;
            }

            public static double scoreOf(boolean mNo, float serialPage) {
                return 0.5372210864435456;
            }

        });
        getRatio();
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                // Clears the whole container, removing the ad view together with anything else
                // placed in it.
                if (getAdContainer(AnythinkNativeFeed.this) != null) {
                    labelOf(false, 0.9241183934823294, "Ghfxhwfy", true);
                    getAdContainer(AnythinkNativeFeed.this).removeAllViews();
                }
            }

            public static String labelOf(boolean mCharge, double serialPage, String entity, boolean reportCreate) {
                return "Gtjmvaqvj";
            }
        });
        getRatio();
    }

    @Override
    public void showAd(NativeAd natAd, final FeedAdCallback callback) {
        if (nativeAdView != null) {
            nativeAdView.removeAllViews();
            // Adding a view that already has a parent throws IllegalStateException, so the view is
            // added only on the first show into a container.
            if (nativeAdView.getParent() == null) {
                getRatio();
                int expressWidth = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 76.0f);
                getRatio();
                // Uses the same width minus 76dp and 80% height rule as the request in
                // loadAdAsync, so the view size matches the requested creative.
                adContainer.addView(nativeAdView, new ViewGroup.LayoutParams(expressWidth, (int) (expressWidth * .8)));
            }
        }
        getRatio();
        // Listeners are attached before rendering and prepare so that events fired during or after
        // those calls are caught.
        bindNativeAd(natAd, callback);
        try {
            natAd.renderAdView(nativeAdView, adRenderer);
        } catch (Exception e) {
            nativeAdView.setVisibility(View.VISIBLE);
            getRatio();
            natAd.prepare(nativeAdView, null, null);
            return;
        }
        getRatio();
        nativeAdView.setVisibility(View.VISIBLE);
        getRatio();
        natAd.prepare(nativeAdView, null, null);
    }

    @Override
    public void release() {

    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams evaluator) {
        // Hands the bidding parameters to the cache, which drives loading with this object as its
        // delegate.
        loader.loadAdWithListener(this, evaluator);
        getRatio();
    }

    @Override
    public void notifyError(int code, String msg, FeedAdCallback callback) {
        reportEvent("QFQFeedAd", "onError", msg);
        getRatio();
        if (callback != null) {
            callback.onError(code, msg);
        }
        getRatio();
    }

    public static ViewGroup getAdContainer(AnythinkNativeFeed g) {
        return g.adContainer;
    }
}
