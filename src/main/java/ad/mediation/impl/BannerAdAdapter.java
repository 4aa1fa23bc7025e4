/*
 * Loads one express banner ad through TTAdNative and places its rendered view in a caller-supplied
 * container, passing lifecycle events to a BannerAdCallback and reporting each of them. show
 * checks the SDK manager, creates adNative on first use, sets up the reporter, and continues to
 * loadBanner only when the render type is 1. loadBanner builds the request with createAdSlot and
 * keeps the first returned ad in expressAd. bindAd attaches the interaction, dislike and download
 * listeners before render() is called, and onRenderSuccess swaps the view into the container.
 * destroy releases only expressAd.
 */
package ad.mediation.impl;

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

import ad.mediation.BannerAdHandler;
import ads.init.AdSdkManager;
import app.ads.DensityUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class BannerAdAdapter extends AdSessionBase implements BannerAdHandler {
    /**
     * Created on the first show call and reused by later calls, so loadBanner depends on show
     * having run first.
     */
    public TTAdNative adNative = null;
    /**
     * Holds the most recently loaded ad; each successful load overwrites it, and only this
     * instance is released by destroy.
     */
    public TTNativeExpressAd expressAd;

    public BannerAdAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
    }

    @Override
    public void show(ViewGroup bannerContainer, @NonNull BannerAdCallback callback) {
        // Fails with code 2200 before adNative or the reporter is touched when the SDK manager has
        // no ad manager.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(2200, "banner广告异常");
            return;
        }
        if (adNative == null) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }

        // Rebuilt on every show call, before the load starts, so it is in place when the load and
        // interaction listeners fire.
        reporter = QfqEventReporter.create(slot, 2, getAdInfo());

        // Only render type 1 proceeds; any other value reports 2201 after adNative and the
        // reporter have already been set.
        if (getAdInfo().getRenderType() == 1) {
            loadBanner(bannerContainer, callback);
        } else {
            callback.onError(2201, "渲染方式异常");
        }
    }

    /**
     * Requests exactly one ad. Download type is 0 when the pop-confirm config is 0 and 1 for any
     * other value. For render type 1, the slot's pixel width and height are converted to dp and
     * used as the accepted express size.
     */
    public final AdSlot createAdSlot(QfqAdSlot slot, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adId) //广告位id
                .setAdCount(1)
                .setDownloadType((AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0) ? 0 : 1)
                .setSupportDeepLink(true);
        if (this.getAdInfo().getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(DensityUtil.pxToDp(this.getActivity(), slot.getAdWidth()), DensityUtil.pxToDp(this.getActivity(), slot.getAdHeight()));
        }
        return builder.build();
    }

    public final void loadBanner(ViewGroup bannerContainer, BannerAdCallback callback) {
        // Precondition: adNative must be non-null, so this is only reached through show.
        adNative.loadBannerExpressAd(createAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportAdEvent("QFQBannerAd", "onError", message);
                // The callback gets 2200 together with the SDK's message; the SDK's own error code
                // is dropped.
                callback.onError(2200, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is treated as a load failure with the same 2200 code.
                if (list == null || list.size() == 0) {
                    callback.onError(2200, "banner广告异常");
                    return;
                }
                // Only the first ad is used, because the slot asks for one.
                expressAd = list.get(0);
                // Listeners are bound before render() so that the render success or failure events
                // reach them.
                bindAd(expressAd, bannerContainer, callback);
                expressAd.render();
            }
        });
    }

    public final void bindAd(TTNativeExpressAd bannerAd, ViewGroup bannerContainer, BannerAdCallback callback) {
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportAdEvent("QFQBannerAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportAdEvent("QFQBannerAd", "onAdShow", "");
                callback.onAdShow();
                // The show channel is recorded with category 2 after the caller has been notified.
                recordShowChannel(getAdInfo().getChannel(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportAdEvent("QFQBannerAd", "onRenderFail", msg);
                callback.onError(2200, "banner广告异常");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing the container first leaves only the newest rendered banner visible when
                // show is called again.
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
            }
        });
        attachDislike(getActivity(), bannerAd, bannerContainer, callback);
        //下载类广告
        if (bannerAd.getInteractionType() == 4) {
            // Progress callbacks (idle, active, paused) are ignored. Failure, finish and install
            // are reported with the file and app names joined as "fileName,appName".
            bannerAd.setDownloadListener(new TTAppDownloadListener() {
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
                    reportAdEvent("QFQBannerAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportAdEvent("QFQBannerAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportAdEvent("QFQBannerAd", "onInstalled", String.format("%s,%s", fileName, appName));
                }
            });
        }
    }

    public final void attachDislike(Activity activity, TTNativeExpressAd bannerAd, ViewGroup container, BannerAdCallback callback) {
        // Choosing a dislike reason empties the container and notifies the callback when one is
        // present; cancel and show do nothing.
        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                container.removeAllViews();
                if (callback != null) {
                    callback.onDislike();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    @Override
    public void destroy() {
        // Only the last loaded ad is destroyed; adNative is kept for reuse.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
