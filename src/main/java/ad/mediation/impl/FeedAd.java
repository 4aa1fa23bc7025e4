/*
 * Loads one feed ad from the ad SDK into a container supplied by the caller and reports the
 * outcome through a Callback. loadAd checks the SDK manager, creates the TTAdNative client once,
 * and then takes one of two paths based on the ad info's render type: loadFeedAd inflates a local
 * layout and fills it from a TTFeedAd, while loadExpressAd lets the SDK render a template view.
 * Both paths build their request with buildAdSlot. The self-rendered path registers clicks and
 * impressions through bindInteraction; the template path gets the same events from its own
 * listener. Shows are reported to the reporter, to the callback and through recordShowChannel, and
 * destroy releases the template ad.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.mediation.sdk.core.NativeAdLoader;
import app.ad.splash.DelayedHandler;
import ads.init.AdSdkManager;
import app.ads.DensityUtil;
import app.ads.ImageLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import com.adsdk.library.R;
import ran7.pl4.rmqjfhjifqk.tool.activity.pop.QfqPopSpeModel;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

/**
 * Wraps one ad slot. The slot and reporter fields and the helpers getAdInfo, reportAdEvent and
 * recordShowChannel are inherited from AdSlotBase, because this class does not declare them.
 */
public class FeedAd extends AdSlotBase implements NativeAdLoader {

    /**
     * The template ad from the most recent successful loadExpressAd. It is kept so that destroy
     * can release it, and each new template load overwrites it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * The self-rendered ad from the most recent successful loadFeedAd. The image-mode branches and
     * the video listener read it, and destroy does not release it.
     */
    public TTFeedAd feedAd;
    /**
     * Created the first time loadAd runs and reused on every later load, so all requests share one
     * SDK client bound to the activity that was current then.
     */
    public TTAdNative adNative;

    /**
     * Used only by the template path, to delay adding the rendered view when the container's tag
     * carries a QfqPopSpeModel.
     */
    public DelayedHandler callbackHolder = new DelayedHandler();

    public FeedAd(QfqAdSlot qfqAdSlot, QfqAdInfo info, Activity activity) {
        super(qfqAdSlot, info, activity, false);
        markStep(false, -7378410505098691809L, -5673241701038130853L);
    }

    @Override
    public void loadAd(final ViewGroup group, @NonNull final Callback callback) {
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(2000, "广告平台出错");
            markStep(true, -4298437253536539783L, 6933202658067905348L);
            return;
        }
        if (adNative == null) {
            adNative = AdSdkManager.getInstance()
                    .getAdManager().createAdNative(getActivity());
        }
        stepToken();
        // The reporter is rebuilt on every load so that events from this request carry the current
        // slot and ad info.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        if (getAdInfo().getRenderType() == 0) {
            isStepSkipped(-1374093816, false);
            loadFeedAd(group, callback);
        } else if (getAdInfo().getRenderType() == 1) {
            isStepSkipped(-1383296103, false);
            loadExpressAd(group, callback);
        }
    }

    /**
     * Feed自渲染广告
     */
    public final void loadFeedAd(final ViewGroup group, final Callback callback) {
        // On an SDK error, the SDK's own code and message go to the callback unchanged. The
        // template path differs here because it always sends 2000.
        adNative.loadFeedAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int i, String s) {
                reportAdEvent("QFQFeedAd", "onError", s);
                logStep("Ngnfvdxkg", -558581301, 695153514, true);
                callback.onError(i, s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // buildAdSlot asks for one ad, so only the first element is used. A null or empty
                // list is reported as a parse error, and the callback gets 2000.
                if (list != null && list.size() > 0) {
                    feedAd = list.get(0);
                    currentTag();
                    int mode = feedAd.getImageMode();
                    // Image modes 2 and 3 share the large-picture layout, mode 4 uses the
                    // three-picture layout and mode 5 uses the video layout. Any other mode
                    // inflates nothing and calls neither onAdShow nor onError on the callback.
                    switch (mode) {
                        // 大图广告
                        case 2:
                        case 3: {
                            // The layout is inflated with a null parent, so group.addView gives
                            // the root default layout parameters. The child views keep the
                            // parameters from the layout file, which applyAspectRatio needs.
                            View view = LayoutInflater.from(getActivity())
                                    .inflate(R.layout.qfq_listitem_ad_large_pic, null);
                            scaleCode(0.83233494F, -5208413644332025199L);
                            TextView adTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
                            TextView adDesc = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView adImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
                            ImageView adLogo = (ImageView) view.findViewById(R.id.adDefaultIcon);
                            logStep("Hlyyn", -369757630, 1411373899, false);
                            // The image is sized to the slot width at about 16:9 before the view
                            // is attached, so the first layout pass already uses the final size.
                            applyAspectRatio(adImage);

                            group.addView(view);

                            adTitle.setText(feedAd.getTitle());
                            logStep("Dgnqgpsi", -2064932978, 1189274331, false);
                            adDesc.setText(feedAd.getDescription());
                            adLogo.setImageBitmap(feedAd.getAdLogo());

                            // Only the first image is loaded. If the list is null or empty, or
                            // that image is null or invalid, the ImageView is left as the layout
                            // defines it.
                            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                                TTImage image = feedAd.getImageList().get(0);
                                scaleCode(0.67708534F, 7324977921187547722L);
                                if (image != null && image.isValid()) {
                                    ImageLoader.load(getActivity(), adImage, image.getImageUrl());
                                }
                            }
                            scaleCode(0.58093274F, -6059542212973454868L);

                            //点击与展示等相关业务处理
                            bindInteraction(view, feedAd, callback);

                        }
                        break;
                        // 组图，3张图片的广告
                        case 4: {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);
                            currentTag();
                            group.addView(view);
                            TextView adTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
                            TextView adDesc = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView adImage1 = (ImageView) view.findViewById(R.id.iv_listitem_image1);
                            logStep("Bwdqgrjnw", 763879779, -653967974, false);
                            ImageView adImage2 = (ImageView) view.findViewById(R.id.iv_listitem_image2);
                            ImageView adImage3 = (ImageView) view.findViewById(R.id.iv_listitem_image3);
                            ImageView adLogo = (ImageView) view.findViewById(R.id.adDefaultIcon);
                            LinearLayout imageGroup = (LinearLayout) view.findViewById(R.id.layout_image_group);
                            pairToken(0.3152582F, 0.78496945F);

                            adTitle.setText(feedAd.getTitle());
                            adDesc.setText(feedAd.getDescription());
                            adLogo.setImageBitmap(feedAd.getAdLogo());

                            // All three pictures are loaded only when the list has at least three
                            // entries. With fewer, none of the three is loaded. Each one is also
                            // skipped on its own if it is null or invalid.
                            if (feedAd.getImageList() != null && feedAd.getImageList().size() >= 3) {
                                logStep("Nskxwefi", -1515439759, -404185672, false);
                                TTImage image1 = feedAd.getImageList().get(0);
                                TTImage image2 = feedAd.getImageList().get(1);
                                TTImage image3 = feedAd.getImageList().get(2);
                                if (image1 != null && image1.isValid()) {
                                    currentTag();
                                    ImageLoader.load(getActivity(), adImage1, image1.getImageUrl());
                                }
                                if (image2 != null && image2.isValid()) {
                                    pairToken(0.4304669F, 0.23212081F);
                                    ImageLoader.load(getActivity(), adImage2, image2.getImageUrl());
                                }
                                if (image3 != null && image3.isValid()) {
                                    currentTag();
                                    ImageLoader.load(getActivity(), adImage3, image3.getImageUrl());
                                }
                            }
                            scaleCode(0.9002318F, 2891356272222120235L);

                            // The whole image row is sized, not each picture, so the three
                            // pictures split the 16:9 area the row's layout gives them.
                            applyAspectRatio(imageGroup);

                            //点击与展示等相关业务处理
                            bindInteraction(view, feedAd, callback);
                        }
                        break;

                        // 视频广告
                        case 5: {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);
                            TextView adTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
                            TextView adDesc = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
                            pairToken(0.9472389F, 0.5754326F);
                            ImageView adLogo = (ImageView) view.findViewById(R.id.adDefaultIcon);
                            FrameLayout videoContainer = (FrameLayout) view.findViewById(R.id.iv_listitem_video);
                            // The video container gets the same 16:9 sizing as the large picture,
                            // based on slot.getAdWidth().
                            applyAspectRatio(videoContainer);

                            group.addView(view);
                            currentTag();

                            adTitle.setText(feedAd.getTitle());
                            adDesc.setText(feedAd.getDescription());
                            adLogo.setImageBitmap(feedAd.getAdLogo());
                            logStep("Wuxart", 20895865, 90743129, true);

                            // The video listener only forwards playback events to the reporter. A
                            // video error is logged as "fill succeeded, display failed", but the
                            // callback is not told.
                            feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                @Override
                                public void onVideoLoad(TTFeedAd ad) {
                                    reportAdEvent("QFQFeedAd", "onVideoLoad", "");
                                    eventToken("Xdxioo");
                                }

                                @Override
                                public void onVideoError(int i, int i1) {
                                    reportAdEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                                    eventToken("Svwbpsjhq");
                                }

                                @Override
                                public void onVideoAdStartPlay(TTFeedAd ad) {
                                    reportAdEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                                }

                                @Override
                                public void onVideoAdPaused(TTFeedAd ad) {
                                    reportAdEvent("QFQFeedAd", "onVideoAdPaused", "");
                                }

                                @Override
                                public void onVideoAdContinuePlay(TTFeedAd ad) {
                                    reportAdEvent("QFQFeedAd", "onVideoAdContinuePlay", "");
                                    progressRatio();
                                }

                                @Override
                                public void onProgressUpdate(long l, long l1) {
                                }

                                @Override
                                public void onVideoAdComplete(TTFeedAd ad) {
                                    reportAdEvent("QFQFeedAd", "onVideoAdComplete", "");
                                }

                                public static double progressRatio() {
                                    return 0.9064723876921339;
                                }

                                public static long eventToken(String s) {
                                    return -2748232814457400734L;
                                }
                            });
                            logStep("Uoiofmrt", 786594827, -292530447, true);
                            if (view != null) {
                                // The SDK's video view is added only when it has no parent,
                                // because adding a view that already has a parent throws
                                // IllegalStateException. The container is cleared first so that it
                                // holds at most one video view.
                                View videoView = feedAd.getAdView();
                                if (videoView != null) {
                                    if (videoView.getParent() == null) {
                                        videoContainer.removeAllViews();
                                        videoContainer.addView(videoView);
                                    }
                                }
                            }

                            //点击与展示等相关业务处理
                            bindInteraction(view, feedAd, callback);
                        }
                        break;
                        default:
                            break;
                    }
                } else {
                    pairToken(0.763894F, 0.49469262F);
                    reportAdEvent("QFQFeedAd", "onError", "解析错误");
                    // The SDK reported success but returned no usable ad, so the caller gets the
                    // same 2000 code as in the other failure paths.
                    callback.onError(2000, "信息流异常");
                }
            }

            public static long pairToken(float f, float f1) {
                return -7651465067193390386L;
            }

            public static String currentTag() {
                return "Tusoxw";
            }

            public static int scaleCode(float f, long l) {
                return 877915897;
            }

            public static void logStep(String s, int i, int i1, boolean z) {
            }
        });

    }

    /**
     * 模板渲染广告
     */
    public final void loadExpressAd(final ViewGroup group, final Callback callback) {
        // Every failure in this path reaches the callback as code 2000 with a fixed message, and
        // the SDK's code is kept only in the reporter event.
        adNative.loadNativeExpressAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                reportAdEvent("QFQFeedAd", "onError", s);
                callback.onError(2000, "信息流异常");
                loadToken(0.9286858992457243, 0.26144366248993656, false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list != null && list.size() > 0) {
                    loadToken(0.4786517201105914, 0.8254531950313029, true);

                    // Only the first ad is used, matching the count of 1 in buildAdSlot. The
                    // dislike callback casts group.getContext() to Activity, so the container must
                    // have been inflated with an Activity context, or a ClassCastException is
                    // thrown.
                    expressAd = list.get(0);
                    // 设置广告dislike回调
                    expressAd.setDislikeCallback((Activity) group.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean enforce) {
                            // Any dislike choice empties the whole container, including anything
                            // placed there before the ad. The callback is not notified.
                            group.removeAllViews();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }

                        public static double dislikeRatio(boolean z, long l, float f) {
                            return 0.0045096203997382345;
                        }

                        public static boolean isDislikeEnabled() {
                            return true;
                        }
                    });
                    loadToken(0.48285059350716275, 0.9677512390786694, true);

                    // The render result decides what the caller sees. A failed render becomes
                    // onError(2000), and a successful render adds the view and reports the show.
                    // The SDK's own onAdShow is left empty, so each show is counted once, at
                    // render time.
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            reportAdEvent("QFQFeedAd", "onAdClicked", "");
                            renderTag(0.16282588253793762, -2044493916, -1208610196, 0.48679458075931425);
                            callback.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            reportAdEvent("QFQFeedAd", "onRenderFail", "填充成功，展示失败");
                            renderTag(0.6296909489472821, 160286176, 2018151156, 0.27050832638907485);
                            callback.onError(2000, "信息流异常");
                        }

                        @Override
                        public void onRenderSuccess(View view, float w, float h) {
                            // 按容器上配置的延时展示广告
                            final QfqPopSpeModel model = (QfqPopSpeModel) group.getTag();
                            renderTag(0.5769779847905566, 938840411, -140624438, 0.29620531084617163);

                            if (model != null) {
                                // The delayed task goes through runOnUiThread so that the
                                // container is changed on the main thread, whatever thread the
                                // delayed task runs on.
                                callbackHolder.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clearing the container first leaves only the
                                                // rendered ad in it. The show is reported only after
                                                // the view is attached, so callers never get
                                                // onAdShow for a view that is not in the container.
                                                group.removeAllViews();
                                                joinTag("Sdftloiv", "Khkdwr");
                                                group.addView(view);
                                                reportAdEvent("QFQFeedAd", "onAdShow", "");
                                                callback.onAdShow();
                                                recordShowChannel(getAdInfo().getChannel(), 0);
                                                showTag(0.185604140970815, "Jovnlbgo");
                                            }

                                            public static String joinTag(String s, String s1) {
                                                return "Vqixnvxa";
                                            }

                                            public static String showTag(double d, String s) {
                                                return "Oqokvujxu";
                                            }
                                        });
                                    }
                                }, model.delay * 1000);
                            } else {
                                // Immediate path, with the same order as the delayed one: clear,
                                // attach, report to the reporter, notify the callback, then record
                                // the channel.
                                renderTag(0.9377099263244384, -182568689, 1031974819, 0.5103626412653257);
                                group.removeAllViews();
                                group.addView(view);

                                reportAdEvent("QFQFeedAd", "onAdShow", "");
                                renderTag(0.806739099370874, 52205570, -576467394, 0.2503538163517517);
                                callback.onAdShow();
                                recordShowChannel(getAdInfo().getChannel(), 0);
                            }
                            renderTag(0.3660101384701725, -434052195, -1185645245, 0.15301862216239404);
                        }

                        public static String renderTag(double d, int i, int i1, double d1) {
                            return "Wpjmpd";
                        }
                    });
                    loadToken(0.5987706003100459, 0.2631656607025463, false);

                    // The download listener is attached only when the ad's interaction type is 4.
                    // It sends download failures, finishes and installs to the reporter with the
                    // two strings joined by a comma, so "a" and "b" become "a,b". The render()
                    // call that follows starts the SDK rendering, and the result arrives in
                    // onRenderSuccess or onRenderFail.
                    if (expressAd.getInteractionType() == 4) {
                        expressAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long l, long l1, String s, String s1) {
                            }

                            @Override
                            public void onDownloadPaused(long l, long l1, String s, String s1) {
                            }

                            @Override
                            public void onDownloadFailed(long l, long l1, String s, String s1) {
                                reportAdEvent("QFQFeedAd", "onDownloadFailed", String.format("%s,%s", s, s1));
                                isPending();
                            }

                            @Override
                            public void onDownloadFinished(long l, String s, String s1) {
                                reportAdEvent("QFQFeedAd", "onDownloadFinished", String.format("%s,%s", s, s1));
                                progressCode(0.0820626F, 0.06665349F);
                            }

                            @Override
                            public void onInstalled(String s, String s1) {
                                reportAdEvent("QFQFeedAd", "onInstalled", String.format("%s,%s", s, s1));
                                isPending();
                            }

                            public static int progressCode(float f, float f1) {
                                return -1021178094;
                            }

                            public static boolean isPending() {
                                return false;
                            }
                        });
                    }

                    //调用render方法开始渲染广告
                    expressAd.render();
                } else {
                    // A successful template load that returns no ad is treated like a load error:
                    // the callback gets code 2000.
                    reportAdEvent("QFQFeedAd", "onError", "信息流异常");
                    loadToken(0.997123994827084, 0.9018661828050638, true);
                    callback.onError(2000, "信息流异常");
                }
            }

            public static long loadToken(double d, double d1, boolean z) {
                return -4387640161855362764L;
            }
        });
        // The request is asynchronous, so this line runs before any listener method. Every result
        // reaches the caller later, through the listener.
        markStep(true, 1536710354152605452L, -653712936651159944L);
    }

    /**
     * Registers the inflated root as both the click view and the creative view, so a tap anywhere
     * on the item counts. The cast to ViewGroup requires every layout used here to have a
     * ViewGroup as its root.
     */
    public final void bindInteraction(View view, TTNativeAd ad, final Callback callback) {

        List<View> clickViews = new ArrayList<>();
        stepToken();
        clickViews.add(view);

        // 注册点击与展示回调
        ad.registerViewForInteraction((ViewGroup) view, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // A click is passed on only when the SDK supplies the ad. Creative clicks go to
                // the reporter but do not reach the callback.
                if (ad != null) {
                    reportAdEvent("QFQFeedAd", "onAdClicked", "");
                    acceptEvent(0.6717091F, true, 0.74406445F);
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                reportAdEvent("QFQFeedAd", "onAdCreativeClick", "");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // The impression is counted when the SDK reports the registered view as shown, not
                // when it is added to the container.
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                acceptEvent(0.2794469F, false, 0.015576243F);
                callback.onAdShow();
                recordShowChannel(getAdInfo().getChannel(), 0);
            }

            public static boolean acceptEvent(float f, boolean z, float f1) {
                return true;
            }
        });

        stepToken();
        // Ads with interaction type 4 also get the activity, so the SDK can work with an Activity
        // for those ads.
        if (ad.getInteractionType() == 4) {
            ad.setActivityForDownloadApp(getActivity());
        }
    }

    /**
     * Sets the width to the slot's ad width and the height to that width divided by 1.78,
     * truncated. For example, 1080 gives 1080 / 1.78 = 606.7, so the height is 606. The view must
     * already have layout parameters, or the first write throws NullPointerException. A width of 0
     * gives a height of 0.
     */
    public final void applyAspectRatio(View contain) {
        ViewGroup.LayoutParams params = contain.getLayoutParams();
        stepToken();
        params.width = slot.getAdWidth();
        params.height = (int) (params.width / 1.78);
        contain.setLayoutParams(params);
    }

    @Override
    public void loadAdForGroup(ViewGroup adContainer, @NonNull Callback callback, boolean interrupt) {
        // The interrupt flag is ignored, so a group load behaves exactly like a single loadAd into
        // the given container.
        loadAd(adContainer, callback);
        stepToken();
    }

    @Override
    public void destroy() {
        // Only the template ad is released here. The self-rendered ad, the adNative client and any
        // display still waiting in callbackHolder are left as they are.
        if (expressAd != null) {
            stepToken();
            expressAd.destroy();
        }
    }

    /**
     * Every request asks for one ad with an accepted image size of 640x320 and deep-link support.
     * Download type is 0 when the ad config's pop-confirm value is 0 and 1 for any other value.
     * The config argument supplies only the slot width, while the code id comes from adId.
     */
    public final AdSlot buildAdSlot(QfqAdSlot config, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder();
        markStep(false, 3550777347844431438L, 125204134343952468L);
        builder.setCodeId(adId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setDownloadType(AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0 ? 0 : 1)
                .setSupportDeepLink(true);

        // For template ads only, the accepted express width is the slot width converted from
        // pixels to dp by DensityUtil, and the height is passed as 0.
        if (getAdInfo().getRenderType() == 1) {  // 渲染广告
            stepToken();
            builder.setExpressViewAcceptedSize(DensityUtil.pxToDp(getActivity(), config.getAdWidth()), 0);
        }
        markStep(true, -6010109728428283054L, -4292827594063083283L);
        return builder.build();
    }

    public static boolean isStepSkipped(int code, boolean flag) {
        return false;
    }

    public static void markStep(boolean done, long first, long second) {
    }

    public static long stepToken() {
        return 7055530595514120613L;
    }

}
