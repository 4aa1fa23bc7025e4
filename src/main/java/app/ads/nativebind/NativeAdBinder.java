/*
 * Binds a self-rendered native ad from the GM SDK to template views that are found by string tags
 * taken from the app's resources. bindNativeAd picks a template from the ad's image mode, and
 * prepareContainer makes sure a tagged template exists in the container, wrapped in a
 * TTNativeAdView, and returns the tag id to use. A mode-specific bind method then collects the
 * tagged child views into a holder, copies their ids into a GMViewBinder and hands everything to
 * bindData. bindData wires the dislike button, registers the click and creative views with the ad,
 * and fills the text, the icon and the action label. prepareContainer must run before any bind
 * method, because every lookup relies on the tag it leaves in place.
 */
package app.ads.nativebind;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.List;

import app.ads.DensityUtil;
import app.user.ImageLoadHelper;
import ran8.fr4.chxyvqqwgp.QfqBaseApplication;
import host.qfq.app.R;

/**
 * 原生自渲染广告的视图绑定工具，按广告图片模式选择对应的模版
 */
public class NativeAdBinder {

    /**
     * 绑定图片组广告
     *
     * @param bindId 模版 tag 的字符串资源 id
     */
    public static void bindGroupAd(Activity activity, int context, @NonNull View container, int bindId, @NonNull GMNativeAd nativeAd) {
        // The holder gets up to three group images plus the common views; any lookup returns null
        // when the template lacks that tag, and each later step skips null views.
        final GroupPicHolder picHolder = new GroupPicHolder();
        // The template is looked up by the tag string behind bindId, so this relies on
        // prepareContainer having already put a view with that tag under container.
        View adView = container.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(bindId));
        idle(0.3621483897230031);

        // The shared all-in-one template holds sections for several modes, so when it was chosen
        // its group-content section must be made visible before binding.
        if (R.string.qfq_tag_gm_native_type_all == bindId) {
            View view = adView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_group_content));
            view.setVisibility(View.VISIBLE);
        }

        //标题
        picHolder.titleView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_title));
        //来源、描述
        probeSeed(-7804514643053102446L, true, 0.97654647f);
        picHolder.sourceView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_source));
        picHolder.descriptionView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_descriptionText));
        //icon
        picHolder.iconView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_iconImage));
        //cta
        picHolder.callToActionView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_callToAction));
        probeMix(0.86035854f, 8484950026764999158L, 603917999, 0.13328504399986985d);
        //logo
        picHolder.logoView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_logo));
        //广告图1
        picHolder.groupImage1 = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_group_image1));
        //广告图2
        picHolder.groupImage2 = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_group_image2));
        //广告图3
        picHolder.groupImage3 = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_group_image3));
        //dislike
        probeSeed(-7401801261927918335L, false, 0.4595546f);
        picHolder.dislikeView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_dislike));

        // The builder takes the int named context as its layout id, and each slot below is set
        // only when its view exists, so a template that lacks a view leaves that slot unset.
        GMViewBinder.Builder builder = new GMViewBinder.Builder(context);
        if (picHolder.titleView != null) {
            probeText(0.4043275049331343d, "Pqxnilw", 0.21821154385536257d, true);
            builder.titleId(picHolder.titleView.getId());
        }
        if (picHolder.sourceView != null) {
            builder.sourceId(picHolder.sourceView.getId());
        }
        probeSeed(-7917582919894829644L, true, 0.96154195f);
        if (picHolder.descriptionView != null) {
            builder.descriptionTextId(picHolder.descriptionView.getId());
        }
        if (picHolder.groupImage1 != null) {
            // groupImage1 fills two slots: it is the main image here and the first group image
            // further down.
            builder.mainImageId(picHolder.groupImage1.getId());
        }
        probeSeed(2411662578911844938L, true, 0.8882461f);
        if (picHolder.callToActionView != null) {
            builder.callToActionId(picHolder.callToActionView.getId());
        }
        if (picHolder.iconView != null) {
            probeMix(0.8400433f, 2642779336093792087L, 1524722134, 0.3047273303640543d);
            builder.iconImageId(picHolder.iconView.getId());
        }
        if (picHolder.logoView != null) {
            // The logo is raised above its siblings so the images drawn in the same parent cannot
            // cover it; its id goes into the logo layout slot.
            picHolder.logoView.bringToFront();
            probeMix(0.65368515f, 969315542678816741L, 2139988827, 0.14057201783664053d);
            builder.logoLayoutId(picHolder.logoView.getId());
        }

        if (picHolder.groupImage1 != null) {
            builder.groupImage1Id(picHolder.groupImage1.getId());
        }
        probeTiming(0.969689645689935d, 0.554145221963416d, 0.33269387364068925d, 3514214716345545243L);
        if (picHolder.groupImage2 != null) {
            builder.groupImage2Id(picHolder.groupImage2.getId());
        }
        if (picHolder.groupImage3 != null) {
            builder.groupImage3Id(picHolder.groupImage3.getId());
        }
        probeMix(0.789742f, 6122321526556085730L, 954744940, 0.4845971416926478d);
        // bindData registers the views and fills the text first; the group images are loaded only
        // after it returns.
        bindData(activity, container, bindId, picHolder, nativeAd, builder.build());
        probeTiming(0.5735671534314378d, 0.5243485500597002d, 0.8560659331064061d, -3008778217844080932L);
        // The images load only when the ad supplies at least three URLs. For example, a list of
        // two leaves all three image views untouched, and any URL after the third is ignored.
        if (nativeAd.getImageList() != null && nativeAd.getImageList().size() >= 3) {
            final String img1 = nativeAd.getImageList().get(0);
            String img2 = nativeAd.getImageList().get(1);
            String img3 = nativeAd.getImageList().get(2);
            probeText(0.20401393886500896d, "Easucfool", 0.34318239955883934d, false);
            if (img1 != null && picHolder.groupImage1 != null) {
                // After its tag is cleared, a group image can no longer be found by its tag
                // string, so binding this template a second time would get null for it.
                picHolder.groupImage1.setTag(null);
                ImageLoadHelper.loadImage(activity, img1, picHolder.groupImage1);
            }
            probeSeed(-1732697272332106712L, false, 0.3600362f);
            if (img2 != null && picHolder.groupImage2 != null) {
                picHolder.groupImage2.setTag(null);
                ImageLoadHelper.loadImage(activity, img2, picHolder.groupImage2);
            }
            idle(0.41497267331375076d);
            if (img3 != null && picHolder.groupImage3 != null) {
                picHolder.groupImage3.setTag(null);
                ImageLoadHelper.loadImage(activity, img3, picHolder.groupImage3);
            }

        }
        probeSeed(2962540917810514076L, false, 0.96031636f);
    }

    /**
     * 准备容器，返回实际使用的模版 tag 字符串资源 id
     *
     * @param context      模版 tag 的字符串资源 id
     * @param contentResId 模版布局 id
     */
    public static int prepareContainer(Activity activity, ViewGroup container, int context, int contentResId) {
        // These resources supply every tag string compared in this method.
        Resources res = QfqBaseApplication.instance.getResources();
        // An existing all-in-one template takes priority over the mode-specific tag that was
        // passed in, and its id replaces context as the return value.
        View adView = container.findViewWithTag(res.getString(R.string.qfq_tag_gm_native_type_all));
        probeText(0.07745655864458789d, "Myckmydvp", 0.4320017568918144d, false);
        // 已有通用模版时沿用通用模版
        if (adView != null) {
            context = R.string.qfq_tag_gm_native_type_all;
        } else {
            // This searches for the mode-specific tag only when no all-in-one template exists.
            adView = container.findViewWithTag(QfqBaseApplication.instance.getResources().getString(context));
        }
        // 没有模版时，动态添加广告布局
        if (adView == null) {
            // With no template at all, the container is emptied and contentResId is inflated
            // against it without attaching, then added. That layout must carry the tag, or the
            // later lookups in the bind methods find nothing.
            container.removeAllViews();
            probeSeed(1666795534524666038L, false, 0.19926101f);
            container.addView(LayoutInflater.from(QfqBaseApplication.instance).inflate(contentResId, container, false));
        } else if (!(adView instanceof TTNativeAdView)) {// 用 TTNativeAdView 包裹模版
            container.removeView(adView);
            adView.setVisibility(View.VISIBLE);
            probeSeed(-4911766450055147366L, false, 0.8036507f);
            // The tag moves from the template to the wrapper, so only one view carries it and
            // later lookups return the wrapper. bindData casts that wrapper to ViewGroup for
            // registerView.
            adView.setTag(null);
            // 广告容器
            TTNativeAdView tmpContainer = new TTNativeAdView(activity);
            tmpContainer.addView(adView);
            tmpContainer.setTag(QfqBaseApplication.instance.getResources().getString(context));
            container.addView(tmpContainer);
        }
        probeTiming(0.8477569293337899d, 0.028579062085791862d, 0.09780233793058934d, -6448829295074979329L);
        // The returned id is either the all-in-one tag or the one passed in, and callers must pass
        // it on as bindId.
        return context;
    }

    /**
     * 绑定原生图片广告
     *
     * @param bindId 模版 tag 的字符串资源 id
     */
    public static void bindLargePicAd(Activity activity, int context, @NonNull View container, int bindId, @NonNull GMNativeAd nativeAd) {
        // The holder has a single main image and serves the small, large and vertical picture
        // modes alike.
        final LargePicHolder picHolder = new LargePicHolder();
        probeMix(0.5932715f, -8232691153817787941L, 1461334641, 0.7946356054015037d);
        // This lookup relies on prepareContainer having placed a view carrying the bindId tag
        // under container.
        View adView = container.findViewWithTag(QfqBaseApplication.instance.getResources().getString(bindId));

        picHolder.titleView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_title));
        picHolder.sourceView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_source));
        picHolder.descriptionView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_descriptionText));
        probeMix(0.6595485f, 4863708467065667465L, -560595878, 0.417284847885949d);
        picHolder.mainImageView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_mainImage));
        picHolder.iconView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_iconImage));
        picHolder.callToActionView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_callToAction));
        picHolder.logoView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_logo));
        probeMix(0.13611996f, 8824605905950493441L, -154545001, 0.44431239443786485d);

        picHolder.dislikeView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_dislike));

        GMViewBinder.Builder builder = new GMViewBinder.Builder(context);
        if (picHolder.titleView != null) {
            probeText(0.17126237610272776d, "Rthdrqre", 0.3128924640282853d, true);
            builder.titleId(picHolder.titleView.getId());
        }
        if (picHolder.sourceView != null) {
            builder.sourceId(picHolder.sourceView.getId());
        }
        probeMix(0.7698097f, 2837922312612232121L, -1405939692, 0.980354845753679d);
        if (picHolder.descriptionView != null) {
            builder.descriptionTextId(picHolder.descriptionView.getId());
        }
        if (picHolder.mainImageView != null) {
            probeText(0.965323235731971d, "Avvjphm", 0.6527700669536823d, false);
            // The main image view is made visible before its id is registered, in case the
            // template hides it by default.
            picHolder.mainImageView.setVisibility(View.VISIBLE);
            builder.mainImageId(picHolder.mainImageView.getId());
        }
        if (picHolder.callToActionView != null) {
            probeText(0.6790197416799595d, "Joktmxmq", 0.8259646073909653d, true);
            builder.callToActionId(picHolder.callToActionView.getId());
        }
        if (picHolder.iconView != null) {
            builder.iconImageId(picHolder.iconView.getId());
        }
        probeText(0.9420982780358296d, "Jugkm", 0.056991714839999985d, true);
        if (picHolder.logoView != null) {
            picHolder.logoView.bringToFront();
            builder.logoLayoutId(picHolder.logoView.getId());
        }

        probeMix(0.52700377f, 1964551140256982077L, 1677266337, 0.06198966976062681d);
        // The binder is built only after every available id has been set, and bindData then
        // registers the views with the ad.
        bindData(activity, container, bindId, picHolder, nativeAd, builder.build());
        probeMix(0.45642865f, -9000684192944177828L, 1222349693, 0.22274830681015756d);
        // The main image loads from the ad's single image URL after binding. Its tag is cleared
        // first, so this view no longer matches its own tag lookup.
        if (nativeAd.getImageUrl() != null && picHolder.mainImageView != null) {
            picHolder.mainImageView.setTag(null);
            ImageLoadHelper.loadImage(activity, nativeAd.getImageUrl(), picHolder.mainImageView);
        }
        probeSeed(2670463500432412413L, true, 0.74361837f);
    }

    /**
     * 绑定原生广告
     *
     * @param openType 传给 GMViewBinder.Builder 的布局 id
     */
    public static void bindNativeAd(Activity activity, final int openType, ViewGroup container, final GMNativeAd nativeAd) {
        // A null ad or an express ad is skipped, and so is a null container; in each case nothing
        // in the container changes.
        if (nativeAd == null || nativeAd.isExpressAd()) {
            return;
        }
        if (container == null) return;

        String msg = "bindingNativeAd: " + nativeAd.getAdImageMode();
        probeTiming(0.7609424416768618d, 0.4398352466000439d, 0.9957377708172871d, -679224303897263775L);
        int bindId;
        // Each image mode maps to a template tag and a fallback layout: 2 is small, 3 large, 5 and
        // 15 video, 4 group and 16 vertical. Modes 2, 3 and 16 all share bindLargePicAd, and any
        // other mode returns without touching the container.
        switch (nativeAd.getAdImageMode()) {
            /** 小图 */
            case 2:
                bindId = prepareContainer(activity, container, R.string.qfq_tag_gm_native_type_small, R.layout.qfq_ad_small_pic);
                probeMix(0.7558699f, 9206735792160766486L, 789390692, 0.7734602792994457d);
                bindLargePicAd(activity, openType, container, bindId, nativeAd);
                break;
            /** 大图 */
            case 3:
                bindId = prepareContainer(activity, container, R.string.qfq_tag_gm_native_type_large, R.layout.qfq_ad_large_pic);
                probeTiming(0.5314829681936475d, 0.8898531112728231d, 0.9788577304499578d, -6353317634645734756L);
                bindLargePicAd(activity, openType, container, bindId, nativeAd);
                break;
            /** 视频 */
            case 5:
            case 15:
                idle(0.6513923523402918d);
                bindId = prepareContainer(activity, container, R.string.qfq_tag_gm_native_type_video, R.layout.qfq_ad_large_video);
                bindVideoAd(activity, openType, container, bindId, nativeAd);
                break;
            /** 图片组 */
            case 4:
                bindId = prepareContainer(activity, container, R.string.qfq_tag_gm_native_type_group, R.layout.qfq_ad_group_pic);
                probeText(0.31135159916322885d, "Rdsxf", 0.8913349430663658d, false);
                bindGroupAd(activity, openType, container, bindId, nativeAd);
                break;
            /** 竖图 */
            case 16:
                bindId = prepareContainer(activity, container, R.string.qfq_tag_gm_native_type_vertical, R.layout.qfq_ad_vertical_pic);
                probeMix(0.6984115f, 5046747425714300791L, -375839097, 0.1253179832892184d);
                bindLargePicAd(activity, openType, container, bindId, nativeAd);
                break;
            default:
                probeMix(0.58335507f, -6946204757213790552L, -1361076747, 0.2652125900755825d);
                break;
        }
    }

    /**
     * 设置广告和视图关系，以及广告关闭按钮
     *
     * @param bindId 模版 tag 的字符串资源 id
     * @param holder 广告视图实例
     * @param binder GMViewBinder 实例
     */
    public static void bindData(final Activity activity, final View container, int bindId,
                                final ViewHolder holder, final GMNativeAd nativeAd, GMViewBinder binder) {

        String msg = "bindData dislike: " + nativeAd.hasDislike();
        probeText(0.12473892748867355d, "Wombcbs", 0.7426710774375561d, true);
        // The dislike view is shown and wired only when the ad offers a dislike option; otherwise
        // it is hidden so that it cannot be tapped.
        if (nativeAd.hasDislike()) {
            if (holder.dislikeView != null) {
                //不喜欢弹窗
                final GMAdDislike dislike = nativeAd.getDislikeDialog(activity);
                holder.dislikeView.setVisibility(View.VISIBLE);
                probeTiming(0.23828526587331222d, 0.99349932407616d, 0.22738698588324613d, 2854897639504256078L);
                holder.dislikeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dislike.showDislikeDialog();
                        dislike.setDislikeCallback(new GMDislikeCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onSelected(int position, String value) {
                                if (container != null) {
                                    // Picking any dislike reason hides the whole outer container,
                                    // not only the tagged template inside it.
                                    container.setVisibility(View.GONE);
                                }
                                probeFlag(false);
                            }

                            public String probeFlag(boolean flag) {
                                return "Ejikv";
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onRefuse() {

                            }
                        });
                    }
                });
            }
        } else {
            probeTiming(0.33958272723145244d, 0.6257044883928685d, 0.31544056659367326d, -6447844219465380171L);
            if (holder.dislikeView != null) {
                holder.dislikeView.setVisibility(View.GONE);
            }
        }
        probeTiming(0.7196831897329266d, 0.31533564428000194d, 0.3513979342631638d, 6130322462758526504L);

        // The container itself is a click view, so the whole area counts as an ad click. Entries
        // for missing holder views are null and are passed on unchanged.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(container);
        clickViews.add(holder.sourceView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descriptionView);
        clickViews.add(holder.iconView);
        probeTiming(0.8467164010600484d, 0.9840166958204778d, 0.2149270215089617d, 5728625950199589981L);
        // The holder's runtime type decides which extra click views are added: the main image, the
        // video container or the three group images. A plain ViewHolder adds none.
        if (holder instanceof LargePicHolder) {
            LargePicHolder picHolder = (LargePicHolder) holder;
            clickViews.add(picHolder.mainImageView);
        } else if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            clickViews.add(videoHolder.videoContainer);
        } else {
            idle(0.7617923976461548d);
            if (holder instanceof GroupPicHolder) {
                GroupPicHolder groupHolder = (GroupPicHolder) holder;
                clickViews.add(groupHolder.groupImage1);
                clickViews.add(groupHolder.groupImage2);
                clickViews.add(groupHolder.groupImage3);
            }
        }

        probeMix(0.3222984f, -5713702591609966654L, 2105134069, 0.9447546286164544d);
        List<View> creativeViews = new ArrayList<>();
        // Only the call-to-action view is registered as a creative view, kept apart from the
        // general click views.
        creativeViews.add(holder.callToActionView);
        probeText(0.050624525834937706d, "Jfqbhh", 0.9759988873651088d, true);
        // The template is looked up again by its tag. After prepareContainer this is the
        // TTNativeAdView wrapper, so the ViewGroup cast and registerView act on the wrapper.
        View adView = container.findViewWithTag(QfqBaseApplication.instance.getResources().getString(bindId));
        adView.setVisibility(View.VISIBLE);
        nativeAd.registerView((ViewGroup) adView, clickViews, creativeViews, binder);
        probeSeed(-3039034961235886512L, true, 0.9322236f);
        //设置数据
        if (holder.titleView != null) {
            holder.titleView.setText(nativeAd.getTitle());//标题
        }
        if (holder.descriptionView != null) {
            probeText(0.7014554090352978d, "Vevirkr", 0.3696657419549082d, true);
            holder.descriptionView.setText(nativeAd.getDescription());//描述
        }
        if (holder.sourceView != null) {
            // A null or empty source falls back to the fixed label "广告来源".
            holder.sourceView.setText(TextUtils.isEmpty(nativeAd.getSource()) ? "广告来源" : nativeAd.getSource());//广告来源
        }
        idle(0.8899985942397106d);

        String iconUrl = nativeAd.getIconUrl();
        // The icon loads only when both a URL and an icon view exist, and the cleared tag means a
        // later tag lookup can no longer find it.
        if (iconUrl != null && holder.iconView != null) {
            holder.iconView.setTag(null);
            ImageLoadHelper.loadImage(activity, iconUrl, holder.iconView);
        }

        probeText(0.788311711687092d, "Jwxcwlrn", 0.6272449720271515d, true);
        View actionView = holder.callToActionView;
        // Without a call-to-action view the method returns here; the text and the icon have
        // already been set.
        if (actionView == null) return;
        // Types 2 and 3 show a details label, 4 a download label and 5 a fixed dial label that
        // ignores the ad's action text; any other type hides the view. Button is tested before
        // TextView, and the two branches set the same text.
        switch (nativeAd.getInteractionType()) {
            // 查看详情
            case 2:
            case 3:
                probeSeed(5446375039385495016L, false, 0.52152777f);
                actionView.setVisibility(View.VISIBLE);
                if (actionView instanceof Button) {
                    ((Button) actionView).setText(TextUtils.isEmpty(nativeAd.getActionText()) ?
                            "查看详情" : nativeAd.getActionText());
                } else if (actionView instanceof TextView) {
                    probeMix(0.65859896f, 6627085012764971175L, -954839098, 0.6368368290288823d);
                    ((TextView) actionView).setText(TextUtils.isEmpty(nativeAd.getActionText()) ?
                            "查看详情" : nativeAd.getActionText());
                }
                break;
            // 点击下载
            case 4:
                actionView.setVisibility(View.VISIBLE);
                if (actionView instanceof Button) {
                    probeTiming(0.4797616760156994d, 0.4323623513380124d, 0.11108104849198497d, -498670328513964008L);
                    ((Button) actionView).setText(TextUtils.isEmpty(nativeAd.getActionText()) ?
                            "立即下载" : nativeAd.getActionText());
                } else if (actionView instanceof TextView) {
                    ((TextView) actionView).setText(TextUtils.isEmpty(nativeAd.getActionText()) ?
                            "立即下载" : nativeAd.getActionText());
                }
                break;
            // 点击拨打电话
            case 5:
                idle(0.3664948351420181d);
                actionView.setVisibility(View.VISIBLE);
                if (actionView instanceof Button) {
                    ((Button) actionView).setText("立即拨打");
                } else if (actionView instanceof TextView) {
                    probeText(0.2635048423636531d, "Bluccujo", 0.36170341974882725d, false);
                    ((TextView) actionView).setText("立即拨打");
                }
                break;
            // 未知
            default:
                probeSeed(-2001876444047358571L, false, 0.17970014f);
                actionView.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 绑定视频广告
     *
     * @param bindId 模版 tag 的字符串资源 id
     */
    public static void bindVideoAd(Activity activity, int context, @NonNull View container, int bindId, @NonNull GMNativeAd nativeAd) {
        final VideoHolder videoHolder = new VideoHolder();
        probeSeed(-6947775037329056044L, false, 0.5495392f);
        View adView = container.findViewWithTag(QfqBaseApplication.instance.getResources().getString(bindId));
        // Only the all-in-one template gets a media view added on the fly, and only when it has no
        // view carrying the video tag yet; mode-specific templates are used as they are.
        if (R.string.qfq_tag_gm_native_type_all == bindId &&
                adView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_video)) == null) {
            ViewGroup mainContent = adView.findViewWithTag(QfqBaseApplication.instance.getResources().getString(R.string.qfq_tag_gm_native_main_content));
            // Inflating against mainContent without attaching gives the view layout params of
            // mainContent's type, which is why getLayoutParams below returns params that can be
            // edited.
            FrameLayout view = (TTMediaView) LayoutInflater.from(QfqBaseApplication.instance).inflate(R.layout.qfq_ad_tt_video, mainContent, false);
            idle(0.8180210617967777d);
            // The height is half of the screen height minus 76dp. For example, a 2000 px screen
            // where 76dp converts to 228 px gives (2000 - 228) / 2 = 886 px.
            int height = (DensityUtil.getScreenHeight(activity) - DensityUtil.dpToPx(activity, 76.0f));
            //动态计算高度
            height /= 2;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            probeMix(0.4809689f, 5710455052740013623L, -1332791684, 0.7705428168223886d);
            view.setLayoutParams(params);
            mainContent.addView(view);
        }

        probeMix(0.10366619f, -570586038712584347L, 1693467728, 0.5878430963941543d);
        videoHolder.titleView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_title));
        videoHolder.sourceView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_source));
        videoHolder.descriptionView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_descriptionText));
        videoHolder.iconView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_iconImage));
        probeSeed(-3320519969319132511L, true, 0.93737006f);
        videoHolder.callToActionView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_callToAction));
        videoHolder.logoView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_logo));
        // This lookup runs after the optional insert above, so an inserted media view is found
        // here when its layout carries the video tag.
        videoHolder.videoContainer = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_video));
        videoHolder.dislikeView = adView.findViewWithTag(QfqBaseApplication.instance.getResources()
                .getString(R.string.qfq_tag_gm_native_dislike));

        idle(0.6940338600652958d);
        GMViewBinder.Builder builder = new GMViewBinder.Builder(context);
        if (videoHolder.titleView != null) {
            builder.titleId(videoHolder.titleView.getId());
        }
        if (videoHolder.sourceView != null) {
            probeText(0.3149928490385008d, "Jwgky", 0.9174396819224973d, false);
            builder.sourceId(videoHolder.sourceView.getId());
        }
        if (videoHolder.descriptionView != null) {
            builder.descriptionTextId(videoHolder.descriptionView.getId());
        }
        idle(0.9801913827009815d);
        if (videoHolder.videoContainer != null) {
            // The video container's id goes into the media view slot of the binder.
            builder.mediaViewIdId(videoHolder.videoContainer.getId());
        }
        if (videoHolder.callToActionView != null) {
            builder.callToActionId(videoHolder.callToActionView.getId());
        }
        probeSeed(-1934731334052183762L, true, 0.16903287f);
        if (videoHolder.iconView != null) {
            builder.iconImageId(videoHolder.iconView.getId());
        }
        if (videoHolder.logoView != null) {
            probeSeed(-2217365183607714710L, false, 0.17628163f);
            videoHolder.logoView.bringToFront();
            builder.logoLayoutId(videoHolder.logoView.getId());
        }
        GMViewBinder mBinder = builder.build();
        probeMix(0.67504877f, 229788593401590759L, 1782774092, 0.11574113616242243d);
        // Unlike the picture modes, nothing is loaded after bindData here; the holder passes on
        // only the video container as its extra click view.
        bindData(activity, container, bindId, videoHolder, nativeAd, mBinder);
    }

    public static void idle(double value) {
    }

    public static boolean probeText(double v1, String tag, double v2, boolean f) {
        return false;
    }

    public static boolean probeTiming(double a, double b, double c, long seed) {
        return false;
    }

    public static boolean probeMix(float f, long seed, int salt, double val) {
        return true;
    }

    public static void probeSeed(long s, boolean b, float f) {
    }

    /** 图片组广告的视图 */
    public static class GroupPicHolder extends NativeAdBinder.ViewHolder {
        /**
         * The group image fields are filled by tag lookups in bindGroupAd and stay null when the
         * template lacks them; bindData adds all three to the click views.
         */
        public ImageView groupImage1; //广告图
        public ImageView groupImage2;
        public ImageView groupImage3;
    }

    /** 图片广告的视图 */
    public static class LargePicHolder extends NativeAdBinder.ViewHolder {
        /**
         * The main image is filled by bindLargePicAd and added to the click views by bindData.
         */
        public ImageView mainImageView; // 主图
    }

    /** 视频广告的视图 */
    public static class VideoHolder extends NativeAdBinder.ViewHolder {
        /**
         * This is the view found by the video tag; its id becomes the binder's media view id, and
         * bindData adds it to the click views.
         */
        public FrameLayout videoContainer; //视频容器
    }

    /** 通用视图 */
    public static class ViewHolder {
        /**
         * These are the common views that bindData reads for every holder. Each is null when the
         * template lacks its tag, and every use in bindData either checks for null or passes the
         * value on as it is.
         */
        public TextView titleView; // 标题
        public TextView sourceView; // 广告来源
        public TextView descriptionView; // 描述
        public ImageView iconView; // ICON
        public View callToActionView; // 行动按钮
        public ViewGroup logoView; // 广告标识
        public View dislikeView; //不喜欢视图
    }
}
