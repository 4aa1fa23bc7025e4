/*
 * Loads one express-rendered banner through the ad SDK's TTAdNative and places its rendered view
 * into a caller-supplied ViewGroup. showBanner first checks that the SDK manager exists, creates
 * adNative if needed, and starts a type-2 reporter. It then requests only when the ad info's
 * render type is 1, handing off to loadBanner. On a successful load the first ad is stored in
 * expressAd, its interaction, dislike and (for download-type ads) download listeners are bound,
 * and render() is called. onRenderSuccess then swaps the view into the group. destroy releases the
 * stored ad.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.sdk.core.BannerAdController;
import app.adsdk.AdManager;
import ad.video.cache.DensityUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class CsjNativeAd extends BaseAdController implements BannerAdController {
    /**
     * Created from the activity on the first showBanner call and reused by every later request.
     */
    public TTAdNative adNative;
    /**
     * Holds the banner from the latest successful load; each new load overwrites it, and destroy
     * releases whichever ad it holds at that moment.
     */
    public TTNativeExpressAd expressAd;

    public CsjNativeAd(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(slot, qfqAdInfo, activity, false);
        sentinelCode();
    }

    @Override
    public void destroy() {
        // Before any banner has loaded this is null, so destroy does nothing.
        if (expressAd != null) {
            sentinelCode();
            expressAd.destroy();
        }
    }

    @Override
    public void showBanner(ViewGroup group, @NonNull BannerAdListener listener) {
        // Without an initialised SDK manager no request is made; the listener gets code 2200
        // straight away.
        if (AdManager.getInstance().getAdManager() == null) {
            sentinelCode();
            listener.onError(2200, "banner广告异常");
            return;
        }
        sentinelCode();
        if (adNative == null) {
            adNative = AdManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        sentinelCode();
        // A fresh reporter is created on every showBanner call, so events from each request are
        // tied to that request's slot and ad info.
        reporter = QfqEventReporter.create(slot, 2, getAdInfo());
        // Only render type 1 is requested; any other value fails with 2201 and never reaches
        // loadBanner.
        if (getAdInfo().getRenderType() == 1) {
            sentinelCode();
            loadBanner(group, listener);
        } else { //广告渲染方式异常
            sentinelCode();
            listener.onError(2201, "渲染方式异常");
        }
    }

    /**
     * Builds a request for exactly one ad with deep links enabled; the accepted express size is
     * set only for render type 1, which is always the case when reached from showBanner.
     */
    public final AdSlot buildAdSlot(QfqAdSlot slot, String codeId) {
        AdSlot.Builder builder = new AdSlot.Builder();
        sentinelCode();
        builder.setCodeId(codeId).setAdCount(1);
        sentinelCode();
        builder.setSupportDeepLink(true);

        if (getAdInfo().getRenderType() == 1) {
            sentinelCode();
            // Width and height are both converted from px to dp.
            builder.setExpressViewAcceptedSize(DensityUtils.px2dp(getActivity(), slot.getAdWidth()), DensityUtils.px2dp(getActivity(), slot.getAdHeight()));
        }
        sentinelCode();
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    //banner广告请求回调
    public final void loadBanner(ViewGroup group, BannerAdListener listener) {
        // The ad info's ad id becomes the request's code id.
        AdSlot ad_slot = buildAdSlot(slot, getAdInfo().getAdId());
        // The load completes asynchronously, so loadBanner returns before any ad exists; the
        // listener later receives either onError or the render and show events bound in
        // bindListeners.
        adNative.loadBannerExpressAd(ad_slot, new TTAdNative.NativeExpressAdListener() { //请求广告
            @Override
            public void onError(int errorCode, String reason) {
                // The SDK's reason goes into the report and to the listener, but the listener
                // always gets code 2200 rather than the SDK's errorCode.
                reportEvent("QFQBannerAd", "onError", reason);
                ratioValue(true, "Gnnjkx");
                listener.onError(2200, reason);
            }

            //请求广告成功
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is treated as a failed load, reported to the listener as
                // 2200.
                if (ads == null || ads.size() == 0) {
                    stampValue(-3558492266276160223L);
                    listener.onError(2200, "banner广告异常");
                    return;
                }
                loadTag(false, 1847343658, -1295543483, -4858898446813421240L);
                // Only the first element is used, matching the ad count of 1 set in buildAdSlot.
                expressAd = ads.get(0);
                // Listeners must be bound before render(), otherwise the render callbacks that
                // attach the view would have no receiver.
                bindListeners(expressAd, group, listener);
                loadTag(false, 458967412, -252030728, 7897432176965159049L);
                expressAd.render();//banner广告调用render
            }

            public static long stampValue(long l) {
                return -2792728745758744740L;
            }

            public static float ratioValue(boolean z, String s) {
                return 0.80864584F;
            }

            public static String loadTag(boolean z, int i, int i1, long l) {
                return "Ednbef";
            }
        });
        sentinelCode();
    }

    /**
     * Wires the loaded ad's callbacks to the BannerAdListener and the target group. Clicks and
     * shows are reported and forwarded, and a render failure becomes error 2200. A successful
     * render puts the ad's view into the group; dislike handling and, for download ads, download
     * reporting are attached as well.
     */
    public final void bindListeners(TTNativeExpressAd expressAd, ViewGroup group, BannerAdListener listener) {
        //设置展示的广告交互事件
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportEvent("QFQBannerAd", "onAdClicked", "");
                weightValue(0.09486109F, false, 0.033480752987607554);
                listener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) { //banner展示的广告回调
                reportEvent("QFQBannerAd", "onAdShow", "");
                weightValue(0.86272794F, false, 0.7051943136434157);
                listener.onAdShow();
                // Each show also passes the ad info's channel and the value 2 to onRewardPlayed.
                onRewardPlayed(getAdInfo().getChannel(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportEvent("QFQBannerAd", "onRenderFail", msg);
                weightValue(0.60892814F, true, 0.4223408550549046);
                // The listener sees only the generic 2200 error; the SDK's msg appears only in the
                // report.
                listener.onError(2200, "banner广告异常");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing the group first means it ends up holding just this banner's view,
                // replacing any earlier banner.
                group.removeAllViews();
                weightValue(0.81606495F, true, 0.5151658181063464);
                group.addView(view);
            }

            public static double weightValue(float f, boolean z, double d) {
                return 0.9505318351737864;
            }
        });
        sentinelCode();
        bindDislike(getActivity(), expressAd, group, listener);

        // 4: download-type interaction
        if (expressAd.getInteractionType() == 4) {
            sentinelCode();
            expressAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    // The detail is the file and app name joined by a comma, for example
                    // "game.apk,Game".
                    reportEvent("QFQBannerAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                    failTag(0.12254876F, "Yiponxr", 1386126850);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportEvent("QFQBannerAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                    installTag(false, false, -5217757972540515389L, 1816179930000682698L);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportEvent("QFQBannerAd", "onInstalled", String.format("%s,%s", fileName, appName));
                    installTag(true, true, 7150286656435629411L, 3802014980438202647L);
                }

                public static String installTag(boolean z, boolean z1, long l, long l1) {
                    return "Icffdje";
                }

                public static String failTag(float f, String s, int i) {
                    return "Gcgyrhudk";
                }
            });
        }
    }

    /**
     * When the user picks a dislike option, the banner's views are removed from the group and the
     * listener, if present, is told through onDislike; cancelling or showing the dislike dialog
     * does nothing.
     */
    public final void bindDislike(Activity activity, TTNativeExpressAd ad, ViewGroup group, BannerAdListener listener) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            //选择了不喜欢后回调
            public void onSelected(int position, String value, boolean enforce) {
                group.removeAllViews();
                dislikeFlag();
                if (listener != null) {
                    listener.onDislike();
                }
                dislikeFlag();
            }

            public static long dislikeStamp(int i, long l) {
                return -5381705640265167019L;
            }

            public static float dislikeRatio() {
                return 0.1551578F;
            }

            public static boolean dislikeCheck(double d, long l, double d1, double d2) {
                return true;
            }

            public static boolean dislikeFlag() {
                return true;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
        sentinelCode();
    }

    public static int sentinelCode() {
        return -157811497;
    }
}
