/*
 * Loads one feed ad from the ad SDK for a slot and shows it in a caller's container. The ad info's
 * render type picks the path. Type 0 builds a self-rendered card from the ad's title, description,
 * logo and images, and type 1 requests an SDK-rendered express ad that ExpressAdListener handles.
 * loadAd creates adNative and the reporter, so it must run before either path, and bindAd simply
 * repeats it. Both paths report events through reportEvent and tell the FeedAdCallback about
 * shows, clicks and errors, while release destroys only the express ad.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import host.feed.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ad.source.loader.MainThreadScheduler;
import app.adsdk.AdManager;
import ad.video.cache.DensityUtils;
import ad.video.cache.ImageLoader;
import app.ads.sdk.core.FeedAdLoader;

public class FeedAdImpl extends BaseAdController implements FeedAdLoader {

    /**
     * Created on the first loadAd that finds the SDK manager, then reused by later loads.
     */
    public TTAdNative adNative;
    /**
     * The last loaded self-rendered ad, replaced on each successful feed load.
     */
    public TTFeedAd feedAd;
    /**
     * The last loaded express ad; ExpressAdListener sets it and release destroys it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * ExpressInteractionListener uses this scheduler to post delayed shows; each instance has its
     * own.
     */
    public MainThreadScheduler tracker = new MainThreadScheduler();

    public FeedAdImpl(QfqAdSlot slot2, QfqAdInfo adInfo, Activity activity) {
        super(slot2, adInfo, activity, false);
    }

    /**
     * Lets the listener classes reach the scheduler through the owner they hold.
     */
    public static MainThreadScheduler getTracker(FeedAdImpl owner) {
        return owner.tracker;
    }

    @Override
    public void loadAd(final ViewGroup container, @NonNull final FeedAdCallback callback) {

        // Without the SDK's manager no loader can be made, so the caller gets code 2000 and no
        // event is reported.
        if (AdManager.getInstance().getAdManager() == null) {
            callback.onError(2000, "广告平台出错");
            return;
        }

        if (adNative == null) {
            adNative = AdManager.getInstance().getAdManager().createAdNative(getActivity());
        }

        // A new reporter for this slot and ad info is built on every load, before either path
        // runs.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());

        // Render types other than 0 and 1 load nothing and never call the callback.
        if (getAdInfo().getRenderType() == 0) {
            loadFeedAd(container, callback);
        } else {
            if (getAdInfo().getRenderType() == 1) {
                loadExpressAd(container, callback);
            }
        }
    }

    /**
     * Registers the inflated card root as both the click view and the creative-click view of a
     * self-rendered ad, so a tap anywhere on the card counts. The cast requires that root to be a
     * ViewGroup. Each show is reported, passed to the callback and followed by onRewardPlayed with
     * the channel and 0.
     */
    public final void registerInteraction(View info, TTNativeAd ad, final FeedAdCallback callback) {

        List<View> clickList = new ArrayList<>();
        clickList.add(info);
        ad.registerViewForInteraction((ViewGroup) info, clickList, clickList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                // A click that arrives with a null ad is ignored entirely: it is neither reported
                // nor passed on.
                if (ttNativeAd != null) {
                    reportEvent("QFQFeedAd", "onAdClicked", "");
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                // Creative clicks are only reported; the callback is not told.
                reportEvent("QFQFeedAd", "onAdCreativeClick", "");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                reportEvent("QFQFeedAd", "onAdShow", "");
                callback.onAdShow();

                onRewardPlayed(getAdInfo().getChannel(), 0);
            }
        });
        // interaction type 4: download ad
        if (ad.getInteractionType() == 4) {
            // Download ads get the activity so the SDK can start the app download from it.
            ad.setActivityForDownloadApp(getActivity());
        }
    }

    /**
     * Requests one self-rendered ad and, based on its image mode, inflates a layout, fills it and
     * appends it to the container without clearing existing children. Modes other than 2, 3, 4 and
     * 5 show nothing and never reach the callback.
     */
    public final void loadFeedAd(final ViewGroup container, final FeedAdCallback callback) {

        adNative.loadFeedAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                reportEvent("QFQFeedAd", "onError", message);
                // Unlike the other error paths, the SDK's own code and message pass through
                // unchanged.
                callback.onError(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size() > 0) {

                    // Only the first ad in the list is used.
                    feedAd = list.get(0);

                    switch (feedAd.getImageMode()) {

                        // video
                        case 5: {

                            final View adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_video, null);

                            TextView adTitleView = adView.findViewById(R.id.tv_listitem_ad_title);
                            TextView adDescView = adView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView adIconView = adView.findViewById(R.id.adDefaultIcon);
                            FrameLayout videoView = adView.findViewById(R.id.iv_listitem_video);

                            // The video frame is given the slot width at roughly 16:9 before the
                            // card is attached.
                            sizeViewToAd(videoView);
                            container.addView(adView);

                            adTitleView.setText(feedAd.getTitle());
                            adDescView.setText(feedAd.getDescription());
                            adIconView.setImageBitmap(feedAd.getAdLogo());

                            // Video events are only reported; a video error does not reach the
                            // callback, so the caller is not told the show failed.
                            feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                @Override
                                public void onVideoLoad(TTFeedAd ad) {
                                    reportEvent("QFQFeedAd", "onVideoLoad", "");
                                }

                                @Override
                                public void onVideoError(int errorCode, int extraCode) {
                                    reportEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                                }

                                @Override
                                public void onVideoAdStartPlay(TTFeedAd ad) {
                                    reportEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                                }

                                @Override
                                public void onVideoAdPaused(TTFeedAd ad) {
                                    reportEvent("QFQFeedAd", "onVideoAdPaused", "");
                                }

                                @Override
                                public void onVideoAdContinuePlay(TTFeedAd ad) {
                                    reportEvent("QFQFeedAd", "onVideoAdContinuePlay", "");
                                }

                                @Override
                                public void onVideoAdComplete(TTFeedAd ad) {
                                    reportEvent("QFQFeedAd", "onVideoAdComplete", "");
                                }

                                @Override
                                public void onProgressUpdate(long current, long duration) {
                                }
                            });

                            if (adView != null) {
                                View mVideoAdView = feedAd.getAdView();
                                // The SDK's video view is attached only when it has no parent yet,
                                // since a view can belong to one parent at a time; otherwise the
                                // frame is left as inflated.
                                if (mVideoAdView != null && mVideoAdView.getParent() == null) {
                                    videoView.removeAllViews();
                                    videoView.addView(mVideoAdView);
                                }
                            }

                            // Interaction is registered after the card is in the container; the
                            // show is signalled through the onAdShow listener, not here.
                            registerInteraction(adView, feedAd, callback);
                            break;
                        }

                        // small and large image
                        case 2:
                        // Small and large image modes share one large-picture layout and load only
                        // one image.
                        case 3: {

                            final View adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_large_pic, null);

                            TextView adTitleView = adView.findViewById(R.id.tv_listitem_ad_title);
                            TextView adDescView = adView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView adImageView = adView.findViewById(R.id.iv_listitem_image);
                            ImageView adIconView = adView.findViewById(R.id.adDefaultIcon);

                            sizeViewToAd(adImageView);
                            container.addView(adView);

                            adTitleView.setText(feedAd.getTitle());
                            adDescView.setText(feedAd.getDescription());
                            adIconView.setImageBitmap(feedAd.getAdLogo());

                            // 大图
                            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                                TTImage image = feedAd.getImageList().get(0);
                                if (image != null && image.isValid()) {
                                    ImageLoader.loadImage(
                                            getActivity(),
                                            adImageView,
                                            image.getImageUrl());
                                }
                            }

                            registerInteraction(adView, feedAd, callback);
                            break;
                        }

                        // image group
                        case 4: {

                            final View adView = LayoutInflater.from(getActivity()).inflate(R.layout.qfq_listitem_ad_group_pic, null);

                            container.addView(adView);

                            TextView adTitleView = adView.findViewById(R.id.tv_listitem_ad_title);
                            TextView adDescView = adView.findViewById(R.id.tv_listitem_ad_desc);
                            ImageView imageView1 = adView.findViewById(R.id.iv_listitem_image1);
                            ImageView imageView2 = adView.findViewById(R.id.iv_listitem_image2);
                            ImageView imageView3 = adView.findViewById(R.id.iv_listitem_image3);
                            ImageView iconView = adView.findViewById(R.id.adDefaultIcon);
                            LinearLayout imageLlayout = adView.findViewById(R.id.layout_image_group);

                            adTitleView.setText(feedAd.getTitle());
                            adDescView.setText(feedAd.getDescription());

                            iconView.setImageBitmap(feedAd.getAdLogo());

                            // With fewer than three images, all three views stay as inflated; each
                            // valid image is loaded on its own, so one bad image blanks only its
                            // slot.
                            if (feedAd.getImageList() != null && feedAd.getImageList().size() >= 3) {

                                TTImage image1 = feedAd.getImageList().get(0);
                                TTImage image2 = feedAd.getImageList().get(1);
                                TTImage image3 = feedAd.getImageList().get(2);

                                if (image1 != null && image1.isValid()) {
                                    ImageLoader.loadImage(
                                            getActivity(),
                                            imageView1,
                                            image1.getImageUrl());
                                }

                                if (image2 != null && image2.isValid()) {
                                    ImageLoader.loadImage(
                                            getActivity(),
                                            imageView2,
                                            image2.getImageUrl());
                                }

                                if (image3 != null && image3.isValid()) {
                                    ImageLoader.loadImage(
                                            getActivity(),
                                            imageView3,
                                            image3.getImageUrl());
                                }
                            }

                            // The whole three-image row is sized to the slot width at roughly
                            // 16:9.
                            sizeViewToAd(imageLlayout);

                            registerInteraction(adView, feedAd, callback);
                            break;
                        }
                    }
                } else {
                    // An empty or null result is reported and the callback gets an error.
                    reportEvent("QFQFeedAd", "onError", "解析错误");
                    callback.onError(2000, "信息流异常");
                }
            }
        });
    }

    /**
     * Sets the view's width to the slot width in pixels and its height to width / 1.78, truncated.
     * For example, a width of 720 gives 720 / 1.78 = 404.49, so 404. The view must already have
     * layout params, as inflated children of a layout do.
     */
    public final void sizeViewToAd(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = slot.getAdWidth();
        params.height = (int) (params.width / 1.78);
        view.setLayoutParams(params);
    }

    @Override
    public void bindAd(ViewGroup container, @NonNull FeedAdCallback callback, boolean isReportEvent) {
        // Binding ignores isReportEvent and starts a fresh load every time.
        loadAd(container, callback);
    }

    @Override
    public void release() {
        // Only the express ad is destroyed; feedAd is left as it is.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Rendering and showing continue in ExpressAdListener and then ExpressInteractionListener.
     */
    public final void loadExpressAd(final ViewGroup container, final FeedAdCallback callback) {

        adNative.loadNativeExpressAd(buildAdSlot(slot, getAdInfo().getAdId()), new ExpressAdListener(this, callback, container));
    }

    /**
     * Asks for one ad with 640x320 images and deep-link support. Express rendering also needs a
     * view size, given as the slot width converted from pixels to dp, with a height of 0.
     */
    public final AdSlot buildAdSlot(QfqAdSlot slot, String codeId) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true);

        if (getAdInfo().getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(DensityUtils.px2dp(getActivity(), slot.getAdWidth()), 0.0F);
        }

        return builder.build();
    }

}
