/*
 * Loads one GDT feed ad into a host container and forwards its lifecycle to a FeedAdCallback.
 * loadAd looks up the platform id, creates the event reporter, and picks a path by the slot's
 * render type. Type 0 inflates a layout, requests one unified ad, then fills and binds views
 * according to the ad's pattern type. Type 1 requests one template view and renders it straight
 * into the container. Show, click and error events from both paths go through reportEvent and then
 * to the callback, and template render success and unified exposure also call onRewardPlayed.
 */
package app.ads.mediation;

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

import app.ads.sdk.core.FeedAdLoader;
import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.ImageLoader;
import host.app.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import viewkit.binding.ViewHolder;

/**
 * Feed (native) ad delivered by the GDT (Tencent Ads) platform.
 * Supports both unified (self-rendered) and express (template) formats.
 */
public class GdtFeedAd extends BaseAdController implements FeedAdLoader {

    // ── GDT SDK objects
    public NativeExpressAD expressAd;
    public NativeUnifiedAD unifiedAd;
    /**
     * Holds the first item from the unified load; it is null until onADLoaded receives a non-empty
     * list, and release destroys it.
     */
    public NativeUnifiedADData unifiedData;

    // ── Unified view references
    public MediaView mediaView;
    /**
     * These view fields are taken from the layout inflated in loadUnifiedAd and used when
     * rendering; they stay null on the template path.
     */
    public ImageView posterImage;
    public NativeAdContainer adContainer;
    public RelativeLayout infoContainer;
    /**
     * Wraps the qfq_gdt_root view; select picks the child view that the following loadImage or
     * setText call fills.
     */
    public ViewHolder viewHolder;
    private LinearLayout threeImgAdContainer;

    /**
     * Reassigned on every loadAd call, and an empty value stops the load.
     */
    public String platform;

    public GdtFeedAd(QfqAdSlot adSlot, QfqAdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadAd(ViewGroup adContainer, @NonNull FeedAdLoader.FeedAdCallback callback) {
        platform = AdSelector.getPlatformId("gdt");

        // With no GDT platform id, the callback gets error 3000 and no SDK object is created.
        if (DeviceInfoUtil.isEmpty(platform)) {
            callback.onError(3000, "广告平台出错");
            return;
        }

        // The reporter is created before either load path starts, so it is in place when the
        // listeners fire.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        // render type 0: self-rendered unified ad, 1: express template ad
        int type = getAdInfo().getRenderType();
        // Any render type other than 0 or 1 falls through: nothing is loaded and the callback is
        // never invoked.
        if (type == 0) {
            loadUnifiedAd(adContainer, callback);
        } else if (type == 1) {
            loadExpressAd(adContainer, callback);
        }
    }

    @Override
    public void bindAd(ViewGroup adContainer, @NonNull FeedAdLoader.FeedAdCallback callback, boolean flag) {
        // The flag is ignored, so binding is just a fresh load.
        loadAd(adContainer, callback);
    }

    public final void loadExpressAd(ViewGroup container, FeedAdLoader.FeedAdCallback callback) {
        expressAd = new NativeExpressAD(getActivity(), createAdSize(), getAdInfo().getAdId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                reportEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                callback.onError(3000, "信息流异常");

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is used, and an empty or null list reports an error.
                if (list != null && list.size() > 0) {
                    NativeExpressADView adView = list.get(0);
                    // The view is added to the container before render(), and onRenderSuccess or
                    // onRenderFail then reports the outcome.
                    container.addView(adView);
                    adView.render();
                } else {
                    callback.onError(3000, "信息流异常");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // The ad was filled but could not be rendered, which the callback receives as the
                // same error 3000.
                reportEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                callback.onError(3000, "信息流异常");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                reportEvent("QFQFeedAd", "onAdShow", "");
                callback.onAdShow();
                // A rendered template counts as a show, and onRewardPlayed is called with the ad's
                // channel and 0.
                onRewardPlayed(getAdInfo().getChannel(), 0);
            }

            // Exposure, close and left-application events do nothing on the template path.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                reportEvent("QFQFeedAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                
            }
        });

        // Requests a single ad, matching the single use of list.get(0) above.
        expressAd.loadAD(1);
    }

    public final ADSize createAdSize() {
        // The template fills the container's width and lets the SDK choose the height.
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    }

    @Override
    public void release() {
        // Only unified data is destroyed, and the field is null when the template path ran or no
        // ad arrived.
        if (unifiedData != null) {
            unifiedData.destroy();
        }
    }

    public final void loadUnifiedAd(ViewGroup container, FeedAdLoader.FeedAdCallback callback) {
        unifiedAd = new NativeUnifiedAD(getActivity(), getAdInfo().getAdId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Only the first item is rendered; an empty or null list reports an error.
                if (list != null && list.size() > 0) {
                    // Kept in a field so that release can destroy it later.
                    unifiedData = list.get(0);
                    renderUnifiedAd(unifiedData, callback);
                } else {
                    callback.onError(3000, "信息流异常");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                reportEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                callback.onError(3000, "信息流异常");
            }
        });

        // Limits the videos the SDK may serve to durations from 5 to 40, in the SDK's units.
        unifiedAd.setMinVideoDuration(5);
        unifiedAd.setMaxVideoDuration(40);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.qfq_gdt_ad_layout, null);

        // The views are looked up before loadData, so renderUnifiedAd finds these fields set
        // whenever the listener delivers data.
        mediaView = contentView.findViewById(R.id.gdt_media_view);
        posterImage = contentView.findViewById(R.id.img_poster);
        adContainer = contentView.findViewById(R.id.native_ad_container);
        infoContainer = contentView.findViewById(R.id.ad_info_container);

        threeImgAdContainer = contentView.findViewById(R.id.native_3img_ad_container);

        viewHolder = new ViewHolder(contentView.findViewById(R.id.qfq_gdt_root));

        unifiedAd.loadData(1);

        // The inflated layout joins the container right away, before any ad data is filled in.
        container.addView(contentView);
    }

    public final VideoOption createVideoOption() {
        VideoOption.Builder b = new VideoOption.Builder();
        // Videos autoplay muted in the feed and play with sound in the detail page, with a cover
        // image and progress bar shown and user control of playback disabled.
        b.setAutoPlayPolicy(1);
        b.setAutoPlayMuted(true);
        b.setDetailPageMuted(false);
        b.setNeedCoverImage(true);
        b.setNeedProgressBar(true);
        b.setEnableDetailPage(true);
        b.setEnableUserControl(false);
        return b.build();
    }

    public final void renderUnifiedAd(NativeUnifiedADData ad, FeedAdLoader.FeedAdCallback callback) {
        // Text and images are filled first, and the branches below then adjust visibility; for
        // example, pattern 2 hides the poster that fillAdViews made visible.
        fillAdViews(ad);

        List<View> clickables = new ArrayList<>();
        // The info area is clickable for every pattern, and each branch below adds its own extra
        // clickable view or none.
        clickables.add(infoContainer);

        int pattern = ad.getAdPatternType();
        // pattern 2 is played through the media view
        if (pattern == 2) {
            posterImage.setVisibility(View.GONE);
            mediaView.setVisibility(View.VISIBLE);
            // Only the info area is registered as clickable here, and taps on the video arrive
            // through onVideoClicked.
            ad.bindAdToView(getActivity(), adContainer, null, clickables);
            ad.bindMediaView(mediaView, createVideoOption(), new NativeADMediaListener() {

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
                public void onVideoLoaded(int i) {
                    reportEvent("QFQFeedAd", "onVideoLoad", "");
                }

                @Override
                public void onVideoStart() {
                    reportEvent("QFQFeedAd", "onVideoAdStartPlay", "");
                    // Video start reports a show, and for this pattern onADExposed below can also
                    // call onAdShow.
                    callback.onAdShow();
                }

                @Override
                public void onVideoPause() {
                    reportEvent("QFQFeedAd", "onVideoAdPaused", "");
                }

                @Override
                public void onVideoCompleted() {
                    reportEvent("QFQFeedAd", "onVideoAdComplete", "");
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {
                    reportEvent("QFQFeedAd", "onAdClicked", "");
                    callback.onAdClicked();
                }

                @Override
                public void onVideoError(AdError adError) {
                    // Video errors are reported but not passed on to the callback.
                    reportEvent("QFQFeedAd", "onError", "填充成功，展示失败");
                }

                @Override
                public void onVideoResume() {
                }
            });
        } else if (pattern != 1 && pattern != 4) {
            // Reached for pattern 3 and for any value other than 1, 2 and 4, so the three-image
            // block also becomes clickable.
            clickables.add(threeImgAdContainer);
            ad.bindAdToView(getActivity(), adContainer, null, clickables);
        } else {
            clickables.add(posterImage);
            // Patterns 1 and 4 resize the container to the picture's aspect ratio before binding.
            adjustHeight(adContainer, ad.getPictureHeight(), ad.getPictureWidth());
            ad.bindAdToView(getActivity(), adContainer, null, clickables);
        }

        // The event listener is set for every pattern, after the views have been bound.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                reportEvent("QFQFeedAd", "onAdShow", "");
                callback.onAdShow();
                onRewardPlayed(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onADError(AdError adError) {
                reportEvent("QFQFeedAd", "onError", adError.getErrorMsg());
                // An error after the data has loaded gets the same error 3000 as a failed load.
                callback.onError(3000, "信息流异常");
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onADClicked() {
                reportEvent("QFQFeedAd", "onAdClicked", "");
                callback.onAdClicked();
            }
        });
    }

    public final void fillAdViews(NativeUnifiedADData ad) {
        int pattern = ad.getAdPatternType();
        // pattern 3 uses the three-image layout
        if (pattern == 3) {
            viewHolder.select(R.id.img_1);
            viewHolder.loadImage(ad.getImgList().get(0), false, true);
            viewHolder.select(R.id.img_2);
            viewHolder.loadImage(ad.getImgList().get(1), false, true);
            viewHolder.select(R.id.img_3);
            viewHolder.loadImage(ad.getImgList().get(2), false, true);

            viewHolder.select(R.id.native_3img_title);
            viewHolder.setText(ad.getTitle());
            viewHolder.select(R.id.native_3img_desc);
            viewHolder.setText(ad.getDesc());

        } else if (pattern == 1 || pattern == 2) {
            // The poster is shown for patterns 1 and 2, and for pattern 2 renderUnifiedAd hides it
            // again in favour of the media view.
            posterImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getActivity(), posterImage, ad.getImgUrl());
            viewHolder.select(R.id.text_desc);
            viewHolder.setText(ad.getDesc());
        } else if (pattern == 4) {
            // Pattern 4 loads no URL here and leaves the poster to bindPoster on the selected
            // img_poster, while patterns outside 1 to 4 fill nothing.
            viewHolder.select(R.id.img_poster);
            viewHolder.bindPoster();
            viewHolder.select(R.id.text_desc);
            viewHolder.setText(ad.getDesc());
        }
    }

    public final void adjustHeight(View container, int height, int width) {
        // If either dimension is zero or negative, the layout is left untouched, which also avoids
        // dividing by zero.
        if (height > 0 && width > 0) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.width = slot.getAdWidth();
            // Height scales the slot width by height over width; for example, a slot width of 720
            // with a picture 1280 wide and 720 high gives 720 × 720 / 1280 = 405.
            lp.height = (int) ((float) lp.width * ((float) height / (float) width));
            container.setLayoutParams(lp);
        }
    }
}
