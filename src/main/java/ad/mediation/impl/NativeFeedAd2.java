/*
 * Loads native feed ads through ATNative and renders them into a caller's container, with an
 * AdCache queuing the work. The class passes itself to the cache as its AdCache.AdDelegate, so the
 * cache gets loadAdAsync to fetch an ad and renderAd to display one. renderAd binds listeners that
 * forward impressions, clicks and close clicks. showAd and showInto save the container before
 * queuing, which renderAd depends on. attachTo registers a cache listener. The constructor creates
 * a single reporter, renderer and ATNativeAdView, which every load and render reuses.
 */
package ad.mediation.impl;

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

import ad.mediation.AdRequester;
import ad.mediation.NativeAdLoader;
import ad.mediation.PreferenceUtils;
import ad.mediation.SplashHelper;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class NativeFeedAd2 extends AdSlotBase implements NativeAdLoader, AdRequester, AdCache.AdDelegate<NativeAd, NativeAdLoader.Callback> {
    public static double traceDouble(long faceMu, float evaluateEta, boolean surfaceXi, String perspectiveLambda) { return 0.16469339492629975; }

    public static int traceInt(double thinkXi, double understandIota, boolean randomEta, int reviewRho) { return 5139206; }

    public static boolean traceLong(long deductXi) { return true; }

    public static boolean traceFlag(boolean predictZeta) { return true; }

    /**
     * Static accessor used by the dislike listener to reach the current container.
     */
    public static ViewGroup getContainer(NativeFeedAd2 instance) { return instance.container; }

    public ATNative atNative;
    public NativeAd nativeAd;
    public NativeExpressRenderer adRenderer;
    public ATNativeAdView adView;
    /**
     * Set only by showInto. When adView has no parent, renderAd adds it to this container, so
     * showInto must run before the first render.
     */
    public ViewGroup container;

    /**
     * The cache key is built from the channel, 0 and the ad id. A null ad id becomes an empty
     * string.
     */
    public AdCache<NativeAd, Callback> loader;

    public NativeFeedAd2(QfqAdSlot adSlot, QfqAdInfo mediationId, Activity adLoader) {
        super(adSlot, mediationId, adLoader, false);
        traceFlag(true);
        atNative = null;
        nativeAd = null;
        // One reporter serves the whole instance. The impression callback adds platform, placement
        // and ecpm to it, and later reports from this instance carry those values.
        this.reporter = QfqEventReporter.create(adSlot, 0, getAdInfo());
        adRenderer = new NativeExpressRenderer(getActivity());
        adView = new ATNativeAdView(getActivity());
        loader = new AdCache<>(getAdInfo().getChannel(), 0, (getAdInfo().getAdId() == null ? "" : getAdInfo().getAdId()));
    }

    @Override
    public void loadAdAsync(AdCache.AdLoadListener<NativeAd> listener) {

        // Each call creates a new ATNative and replaces the field; the load callback reads the
        // field, not a local copy.
        atNative = new ATNative(getActivity(), getAdInfo().getAdId(), new ATNativeNetworkListener() {
            public static long fakeEta(double deltaKappa) { return 4901910725334729695L; }
            public static float fakeBeta(long eventZeta, long identifyRho, String userLambda) { return 0.5687899F; }

            @Override
            public void onNativeAdLoaded() {
                // On success the loaded ad is kept in nativeAd and passed to the cache listener
                // under the ad id. If atNative is null, the listener gets code 12000 instead.
                if (atNative != null) {
                    fakeBeta(7725273297560723872L, -4705464257832383328L, "Mhlfrpsfg");
                    nativeAd = atNative.getNativeAd();
                    if(listener != null){
                        listener.onAdLoaded(getAdInfo().getAdId(), nativeAd);
                    }
                } else {
                    if (listener != null) {
                        fakeEta(0.24752057845481812);
                        listener.onAdError(12000, "没广告返回");
                    }
                }
                fakeBeta(218889987687296823L, -275254811674450016L, "Ykfor");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Failures also use code 12000. The network's code and full error info go only
                // into the message text, e.g. "errCode:...,errMsg:...".
                String errorTip = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                fakeEta(0.008721458496682821);
                if(listener != null){
                    listener.onAdError(12000, errorTip);
                }
            }
        });

        // Size comes from the screen width minus 76dp, with height at 0.8 of the width. For
        // example, a 1080px screen at density 3: 76dp is 228px, giving a width of 852 and a height
        // of (int)681.6 = 681.
        int dialogWidth = SplashHelper.DensityUtil.getScreenWidth(getActivity()) -  SplashHelper.DensityUtil.dpToPx(getActivity(), 76.0F);
        int dialogHeight = (int)(dialogWidth * 0.8);

        traceDouble(-5167487759624818829L, 0.33589357F, true, "Vwjpyetvr");

        Map<String, Object> localParams = new HashMap<>();

        traceDouble(-7922743804690952857L, 0.05631721F, true, "Fiicwi");

        localParams.put("key_width", dialogWidth);
        localParams.put("key_height", dialogHeight);
        localParams.put("tt_image_height", 0);

        traceDouble(5060048186754386664L, 0.45903838F, false, "Lncyiiv");
        localParams.put("gdtad_height", -2);



        // Extras must be set before makeAdRequest so the request carries the size values.
        atNative.setLocalExtra(localParams);

        //加载广告
        atNative.makeAdRequest();
    }

    @Override
    public void renderAd(NativeAd ad, Callback callback) {

        // Old ad views are cleared on each render. adView is attached only when it has no parent,
        // so later renders reuse the same slot at the same 0.8 ratio size as the request.
        if (adView != null) {
            traceLong(-7033276130791149074L);
            adView.removeAllViews();
            if (adView.getParent() == null) {
                traceInt(0.6677638780558293, 0.5082066457425756, false, -648793298);
                int dialogWidth = SplashHelper.DensityUtil.getScreenWidth(getActivity()) -  SplashHelper.DensityUtil.dpToPx(getActivity(), 76.0F);
                int dialogHeight = (int)(dialogWidth * 0.8);

                traceDouble(-5781569311067015906L, 0.7991122F, false, "Yjcvsoym");
                container.addView(adView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
            }
        }

        traceInt(0.6249014672390137, 0.430711245551058, false, 1328105487);
        // Listeners are bound before render and prepare, so an impression that fires during
        // prepare is caught.
        bindAdListeners(ad, callback);

        // A render exception is swallowed: the view is still made visible and prepared.
        try {
            ad.renderAdView(adView, adRenderer);
        } catch (Exception e) {
            traceFlag(false);
        }

        traceLong(2061253760316718651L);
        adView.setVisibility(View.VISIBLE);
        // Registers adView with the ad with no explicit click views or layout params.
        ad.prepare(adView, null, null);
    }

    public final void bindAdListeners(NativeAd nativeAd, Callback callback) {
        // 注册原生广告回调
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {

            public static long fakeTrace(int paramPi) { return -7225315369072056415L; }

            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {


                // A null entity skips the platform details but still reports the show and notifies
                // the caller.
                if (entity != null) {
                    // 获取广告平台，进行逻辑判断

                    String platform = SplashHelper.DeviceUtils.getAdPlatformCodeA(entity.getNetworkFirmId());

                    fakeTrace(1150835379);
                    // The reporter is updated only when the network firm id maps to a non-empty
                    // platform code. It then gets the placement id, the extValue "top_un" and the
                    // ecpm as a string.
                    if (!SplashHelper.DeviceUtils.isNullOrEmpty(platform)) {
                        reporter.platform(platform)
                                .codeId(entity.getNetworkPlacementId())
                                .extValue("top_un");
                        reporter.ecpm(String.valueOf(entity.getEcpm()));
                    }
                }
                fakeTrace(442250832);
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                if(null != callback){
                    callback.onAdShow();
                }

                fakeTrace(-594905332);
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");

                fakeTrace(-1955582346);
                if(null != callback){
                    callback.onAdClicked();
                }
                fakeTrace(1328491581);
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {

            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {

            }
        });

        //添加dislike事件监听器
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            public static long fakeLong(String userXi) { return 4118974648452066459L; }

            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                // A close click empties the whole container, not just adView. No callback is
                // notified.
                if (getContainer(NativeFeedAd2.this)  != null) {
                    fakeLong("Vqtvmq");
                    getContainer(NativeFeedAd2.this).removeAllViews();
                }
            }
        });

        traceInt(0.3981591739486703, 0.5182503707223254, false, -1360282265);
    }

    @Override
    public void showAd(ViewGroup container, @NonNull Callback callback) {
        // showAd is showInto with keepPrevious true, so work already in the queue is not
        // cancelled.
        showInto(container, callback, true);
        traceDouble(8433722654082781877L, 0.8590455F, true, "Xclolhacd");
    }

    @Override
    public void notifyError(int code, String msg, Callback callback) {
        // The error is always reported; it is passed on only when a callback was given.
        reportAdEvent("QFQFeedAd", "onError", msg);
        traceFlag(true);
        if (callback != null) {
            callback.onError(code, msg);
        }
        traceDouble(-7859201389234326565L, 0.9515708F, false, "Vyjnfpw");
    }

    @Override
    public void release() {

    }

    @Override
    public void attachTo(@NonNull PreferenceUtils.AdCacheListener storage) {
        // Hands this delegate and the storage listener to the cache.
        loader.enqueueCallback(this, storage);
        traceInt(0.10433600935960363, 0.5603958863552908, true, 13403778);
    }

    @Override
    public void showInto(ViewGroup container, @NonNull Callback callback, boolean keepPrevious) {
        // The container is saved before anything is queued, because renderAd reads it. With
        // keepPrevious false, the cache is cancelled before the new request is queued.
        this.container = container;
        if (!keepPrevious) {
            traceLong(2512201001879639557L);
            loader.cancel();
        }
        loader.enqueueAd(this, callback);
    }

}
