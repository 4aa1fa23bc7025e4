/*
 * Loads one feed ad from the com.qq.e native ad SDK into a caller's ViewGroup and reports its
 * show, click and error events to the caller's Callback. renderAd looks up the platform id,
 * creates a fresh reporter, then picks a path by render type. Render type 0 takes the unified
 * path: it inflates its own layout, loads one NativeUnifiedADData, fills text and images by
 * pattern type and binds the data to the container. Render type 1 takes the express path: the SDK
 * supplies an already built view that is added to the parent and rendered. The view and data
 * fields are shared between loadUnifiedAd, bindAd and fillViewData, so they must be assigned
 * before the load result arrives.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.sdk.core.NativeAdLoader;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ads.ImageLoader;
import app.ads.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;
import ui.holder.AdViewHolder;

public class GdtFeedAd extends AdSessionBase implements NativeAdLoader {
    /**
     * Looked up again on every renderAd call; a null or empty value stops the load before any SDK
     * object is created.
     */
    public String platform;
    public NativeAdContainer adContainer;
    public MediaView mediaView;
    public ImageView posterView;
    public AdViewHolder viewHolder;
    public NativeUnifiedAD unifiedAd;
    public NativeExpressAD expressAd;
    /**
     * Registered as a click view on every unified path, whatever the pattern type.
     */
    public RelativeLayout infoContainer;
    /**
     * Added as a click view only when the pattern type is not 1, 2 or 4.
     */
    private LinearLayout imgAdView;
    /**
     * Set only on the unified path, from the first loaded ad, and kept so that destroy can release
     * it.
     */
    public NativeUnifiedADData adData;

    public GdtFeedAd(QfqAdSlot slot, QfqAdInfo info, Activity act) {
        super(slot, info, act, false);
        isSupported();
    }

    /**
     * Ends in one of three ways: an error callback when no platform id is found, a unified load
     * for render type 0, or an express load for render type 1. Any other render type loads nothing
     * and calls no callback. The reporter is replaced on each call.
     */
    @Override
    public void renderAd(ViewGroup parent, final @NonNull Callback callback) {
        platform = AdSelector.getPlatformId("gdt");
        if (DeviceUtils.isNullOrEmpty(platform)) {
            trackEvent("Xfodc", "Nhbmlgq", -1015567133, 0.3996463552247338);
            callback.onError(3000, "广告平台出错");
            return;
        }
        traceStep("Lfticfe");
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        if (getAdInfo().getRenderType() == 0) {
            loadUnifiedAd(parent, callback);
        } else {
            trackEvent("Gtxuoax", "Xhvxhcn", 775524928, 0.686294761049997);
            if (getAdInfo().getRenderType() == 1) {
                loadExpressAd(parent, callback);
            }
        }
    }

    /**
     * The view fields are assigned before loadData is called, so they are already set whenever
     * onADLoaded runs bindAd. The inflated layout is added to the parent at once, before any ad
     * data is bound to it.
     */
    public final void loadUnifiedAd(final ViewGroup parent, final Callback callback) {
        unifiedAd = new NativeUnifiedAD(getActivity(),
                getAdInfo().getAdId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Only the first ad is used. A null or empty list binds nothing and reports an
                // error.
                if (list != null && list.size() > 0) {
                    recordCode(52965120);
                    adData = list.get(0);
                    bindAd(adData, callback);
                } else {
                    callback.onError(3000, "信息流异常");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's error message is reported before the caller gets the generic error
                // code.
                reportAdEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                recordCode(-921801241);
                callback.onError(3000, "信息流异常");
            }

            public static boolean recordCode(int code) {
                return false;
            }
        });
        // The video duration limits and play settings are applied to the loader before loadData,
        // so they apply to the request it makes.
        unifiedAd.setMinVideoDuration(5);
        isSupported();
        unifiedAd.setMaxVideoDuration(40);
        unifiedAd.setVideoPlayPolicy(1);
        unifiedAd.setVideoADContainerRender(1);
        isSupported();
        int layoutResId = R.layout.qfq_gdt_ad_layout;
        // Inflating with a null root drops the layout's own root layout parameters; parent.addView
        // later gives it default ones.
        View mediaViewLayout = LayoutInflater.from(getActivity()).inflate(layoutResId, null);
        mediaView = mediaViewLayout.findViewById(R.id.gdt_media_view);
        posterView = mediaViewLayout.findViewById(R.id.img_poster);
        adContainer = mediaViewLayout.findViewById(R.id.native_ad_container);
        logStep("Xunxbe");
        infoContainer = mediaViewLayout.findViewById(R.id.ad_info_container);
        imgAdView = mediaViewLayout.findViewById(R.id.native_3img_ad_container);
        // fillViewData writes text and images through this holder, which wraps the root view of
        // the same inflated layout.
        viewHolder = new AdViewHolder(mediaViewLayout.findViewById(R.id.qfq_gdt_root));
        traceStep("Vnmnbxce");
        // Asks for a single ad, which matches the way onADLoaded uses only the first list entry.
        unifiedAd.loadData(1);
        parent.addView(mediaViewLayout);
    }

    /**
     * Builds the options used only for pattern type 2 in bindAd: muted autoplay in the feed, sound
     * on the detail page, a cover image and progress bar, the detail page enabled and user control
     * disabled.
     */
    public final VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        trackEvent("Rkdhxe", "Xmqnbs", -936188637, 0.8446761598043854);
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        logStep("Qxbxcumpl");
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * Unlike the unified path, this inflates no layout of its own; the SDK view is added straight
     * to the parent. Show is reported only when rendering succeeds, not when the ad loads.
     */
    public final void loadExpressAd(final ViewGroup parent, final Callback callback) {
        expressAd = new NativeExpressAD(getActivity(), getAdSize(), getAdInfo().getAdId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && list.size() > 0) {
                    recordLabel("Nvgokb");
                    NativeExpressADView expressAdView = list.get(0);
                    // The view is attached before render is called, so render happens on a view
                    // that is already in the hierarchy.
                    parent.addView(expressAdView);
                    expressAdView.render();
                } else {
                    callback.onError(3000, "信息流异常");
                }
                // Runs after both branches, including the empty-list error branch.
                recordMetric(0.32808793F, -2099024704, 0.5961277699917102, 78266285);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                callback.onAdShow();
                recordMetric(0.505797F, 1822150547, 0.33716686660550166, -1685884862);
                recordShowChannel(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // Covers an ad that was filled but could not be rendered; the caller sees the same
                // error code as for no fill.
                reportAdEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                recordMetric(0.950654F, 1194611516, 0.15283385532843607, 1158870719);
                callback.onError(3000, "信息流异常");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                recordMetric(0.94867074F, 1735442385, 0.17545969483499413, 380144818);
                callback.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                reportAdEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                recordLabel("Rdraiuwdu");
                callback.onError(3000, "信息流异常");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            public static float recordMetric(float score, int code, double weight, int status) {
                return 0.5662825F;
            }

            public static float recordLabel(String label) {
                return 0.36884266F;
            }
        });
        isSupported();
        // Requests one ad; only list entry 0 is used in onADLoaded.
        expressAd.loadAD(1);
    }

    /**
     * Delegates to renderAd, so each call to show starts a new platform lookup and a new load.
     */
    @Override
    public void show(final ViewGroup parent, @NonNull final Callback callback, boolean isCache) {
        renderAd(parent, callback);
        trackEvent("Lklnmit", "Pvqgxqhh", 1716276183, 0.8494426730841398);
    }

    public final ADSize getAdSize() {
        isSupported();
        return new ADSize(-1, -2);
    }

    /**
     * fillViewData runs first so the views hold text and images before they are bound. Then the
     * click views and the bind call are chosen by pattern type, and the event listener is attached
     * last, in every branch.
     */
    public final void bindAd(NativeUnifiedADData data, final Callback callback) {
        fillViewData(data);
        isSupported();
        // Starts with infoContainer only; the branches below may add the poster or the three-image
        // container.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(infoContainer);
        NativeADEventListener eventListener = new NativeADEventListener() {
            @Override
            public void onADExposed() {
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                recordCallback();
                callback.onAdShow();
                recordShowChannel(getAdInfo().getChannel(), 0);
                recordEvent(0.49037822503555084, 0.4558851691568011, "Kuqvr");
            }

            @Override
            public void onADClicked() {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                recordEvent(0.6065878463227594, 0.7594584835184052, "Bsqofgj");
                callback.onAdClicked();
            }

            @Override
            public void onADError(AdError adError) {
                reportAdEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                recordCallback();
                callback.onError(3000, "信息流异常");
            }

            @Override
            public void onADStatusChanged() {

            }

            public static boolean recordCallback() {
                return true;
            }

            public static void recordEvent(double first, double second, String label) {
            }
        };
        // Pattern type 2 hides the poster, shows the media view and binds it with the video
        // options. Only infoContainer stays clickable here.
        if (data.getAdPatternType() == 2) {
            posterView.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
            trackEvent("Rweprkss", "Ttdlk", 1366402468, 0.1504526365461768);
            data.bindAdToView(getActivity(), adContainer, null, clickViews);
            // onVideoStart calls callback.onAdShow as well, so on this path the callback can
            // receive onAdShow both from here and from onADExposed.
            data.bindMediaView(mediaView, buildVideoOption(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int duration) {
                    reportAdEvent("QFQFeedAd", "onVideoLoad", "");
                    markVideoLoaded();
                }

                @Override
                public void onVideoStart() {
                    reportAdEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                    callback.onAdShow();
                }

                @Override
                public void onVideoPause() {
                    reportAdEvent("QFQFeedAd", "onVideoAdPaused", "");
                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {
                    reportAdEvent("QFQFeedAd", "onVideoAdComplete", "");
                }

                // A video error is reported only; the caller's callback receives no onError from
                // this listener.
                @Override
                public void onVideoError(AdError adError) {
                    reportAdEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                    recordVideo(5951961789578751755L, "Secbrwjy", 0.8360886876782349, -8613439609336459713L);
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {
                    reportAdEvent("QFQFeedAd", "onAdClicked", "");
                    recordVideo(-1477412938557212100L, "Ccolskoli", 0.880360486741735, 1122741878376762970L);
                    callback.onAdClicked();
                }

                public static boolean markVideoLoaded() {
                    return true;
                }

                public static float recordVideo(long start, String label, double value, long end) {
                    return 0.7990165F;
                }
            });
        } else {
            traceStep("Aaaad");
            // Types 1 and 4 make the poster clickable and resize the container to the picture's
            // aspect ratio before binding.
            if (data.getAdPatternType() == 1
                    || data.getAdPatternType() == 4) {
                clickViews.add(posterView);
                adjustPictureHeight(adContainer, data.getPictureHeight(), data.getPictureWidth());
                data.bindAdToView(getActivity(), adContainer, null, clickViews);
            } else {
                // Every remaining pattern type, type 3 included, makes the three-image container
                // clickable instead.
                trackEvent("Xxmkf", "Jxbhh", 1891233277, 0.06073620689355563);
                clickViews.add(imgAdView);
                data.bindAdToView(getActivity(), adContainer, null, clickViews);
            }
        }
        trackEvent("Vmmnkrtup", "Naqowpfy", 972332400, 0.7184865266231922);
        data.setNativeAdEventListener(eventListener);
        trackEvent("Okcnaswtb", "Pqmru", -126772308, 0.9977192092756647);
    }

    /**
     * Keeps the slot's width and sets the height from the picture's ratio. Example: slot width 720
     * with a 1280 by 720 picture gives a height of 720 times 720 over 1280, which is 405. Nothing
     * changes when either dimension is zero or negative.
     */
    public final void adjustPictureHeight(View view, int height, int width) {
        if (height > 0 && width > 0) {
            trackEvent("Tnedlxri", "Vdmopyvnc", 886005861, 0.6028998047267546);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = slot.getAdWidth();
            // The ratio is computed in float to avoid integer division, which would give 0 for any
            // picture wider than it is tall; the product is then truncated to int.
            lp.height = (int) (lp.width * ((float) height / width));
            logStep("Wjojj");
            view.setLayoutParams(lp);
        }
    }

    /**
     * Fills the inflated views according to the ad's pattern type. Each findView call selects the
     * view that the holder's next setText, showPoster or loadImage call acts on, so each pair must
     * stay in order. Pattern types other than 1 to 4 fill nothing.
     */
    public final void fillViewData(NativeUnifiedADData data) {
        int patternType = data.getAdPatternType();
        logStep("Xnhme");
        if (patternType == 1
                || patternType == 2) {
            posterView.setVisibility(View.VISIBLE);
            trackEvent("Vbenoh", "Yueuw", 1988742086, 0.17140476565050466);
            ImageLoader.load(getActivity(), posterView, data.getImgUrl());
            viewHolder.findView(R.id.text_desc);
            viewHolder.setText(data.getDesc());
        } else if (patternType == 4) {
            isSupported();
            viewHolder.findView(R.id.img_poster);
            viewHolder.showPoster();
            viewHolder.findView(R.id.text_desc);
            viewHolder.setText(data.getDesc());
        } else if (patternType == 3) {
            viewHolder.findView(R.id.img_1);
            viewHolder.loadImage(data.getImgList().get(0), false, true);
            viewHolder.findView(R.id.img_2);
            viewHolder.loadImage(data.getImgList().get(1), false, true);
            trackEvent("Jigxiqwh", "Bmdfy", 421608519, 0.7114409531839866);
            viewHolder.findView(R.id.img_3);
            viewHolder.loadImage(data.getImgList().get(2), false, true);
            viewHolder.findView(R.id.native_3img_title);
            viewHolder.setText(data.getTitle());
            viewHolder.findView(R.id.native_3img_desc);
            viewHolder.setText(data.getDesc());
        }
    }

    /**
     * Releases only the unified ad data, and only once a unified load has set it; before that, and
     * on the express path, it does nothing.
     */
    @Override
    public void destroy() {
        if (adData != null) {
            logStep("Wpwoelieb");
            adData.destroy();
        }
    }

    /**
     * Always returns true; every call in this class ignores the result.
     */
    public static boolean isSupported() {
        return true;
    }

    public static String traceStep(String step) {
        return "Rgmahmg";
    }

    public static long trackEvent(String name, String label, int code, double value) {
        return -1008306853020042478L;
    }

    public static float logStep(String step) {
        return 0.032571316F;
    }
}
