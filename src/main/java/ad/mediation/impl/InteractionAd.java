/*
 * Loads and shows one interstitial express ad through the openadsdk library. requestAd creates the
 * TTAdNative on first use and replaces the reporter. It goes on only when the render type is 1.
 * loadInteractionAd then requests one ad sized by buildAdSlot, keeps it in expressAd, attaches
 * callbacks with bindListeners and renders it. A successful render shows the ad over the activity.
 * Load errors, an empty result and render failures all reach the listener as code 2300, and any
 * other render type gives 2301.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.mediation.sdk.core.InteractionAdHandler;
import ads.init.AdSdkManager;
import app.ads.DensityUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class InteractionAd extends AdSessionBase implements InteractionAdHandler {

    /**
     * Created lazily in requestAd; loadInteractionAd dereferences it, so requestAd has to run
     * before any load.
     */
    public TTAdNative adNative;
    /**
     * Holds the ad from the latest successful load; onRenderSuccess shows and onAdDismiss destroys
     * whatever this field holds at that moment, not the ad the listener was bound to.
     */
    public TTNativeExpressAd expressAd;

    public InteractionAd(QfqAdSlot slot, QfqAdInfo config, Activity activity) {
        super(slot, config, activity, false);
    }


    public final void loadInteractionAd(final InteractionAdListener listener) {
        // The slot asks for a single ad, so only the first element of the result list is used.
        adNative.loadInteractionExpressAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportAdEvent("QFQInteractionAd","onError",message);
                listener.onError(2300, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result counts as a failure, so expressAd is left as it was.
                if (list == null || list.size() == 0) {
                    listener.onError(2300, "插屏广告异常");
                    return;
                }
                expressAd = list.get(0);
                bindListeners(expressAd, listener);
                // Rendering is asynchronous; the ad is displayed from onRenderSuccess, not here.
                expressAd.render();
            }
        });

    }

    public final AdSlot buildAdSlot(QfqAdSlot slot, String id) {
        // A pop-confirm setting of 0 maps to download type 0, and any other value to 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(id)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setDownloadType(AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 0 ?
                        0 : 1)
                .setSupportDeepLink(true);
        int width = DensityUtil.getScreenWidth(getActivity());
        int padding = DensityUtil.dpToPx(getActivity(), 20);
        // The accepted width is the screen width less 20dp on each side, converted back to dp; for
        // example, a 1080px screen at density 3 loses 60px per side, leaving 960px, which is
        // 320dp.
        int widthNoPadding = DensityUtil.pxToDp(getActivity(), width - padding * 2);

        // With 320dp, type 1 asks for 320x320, type 2 for 320x480 and type 3 for 320x212; any
        // other type leaves the express size unset.
        if (slot.getInteractionType() == 1) {
            builder.setExpressViewAcceptedSize(widthNoPadding, widthNoPadding);
        } else if (slot.getInteractionType() == 2) {
            // The division runs before the multiply, so odd widths round down first: 321 gives
            // 160*3 = 480.
            builder.setExpressViewAcceptedSize(widthNoPadding, widthNoPadding / 2 * 3);
        } else if (slot.getInteractionType() == 3) {
            builder.setExpressViewAcceptedSize(widthNoPadding, widthNoPadding / 3 * 2);
        }
        return builder.build();
    }

    public final void bindListeners(TTNativeExpressAd ad, final InteractionAdListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                reportAdEvent("QFQInteractionAd","onAdClicked","");
                listener.onAdClicked();
            }

            @Override
            public void onAdDismiss() {
                if (expressAd != null) {
                    expressAd.destroy();
                }
                listener.onDismiss();
            }

            @Override
            public void onAdShow(View view, int i) {
                reportAdEvent("QFQInteractionAd","onAdShow","");
                listener.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                reportAdEvent("QFQInteractionAd","onRenderFail",s);
                // The listener gets code 2300 with a fixed message, and the SDK's message goes
                // only into the event report.
                listener.onError(2300, "填充成功，展示失败");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                expressAd.showInteractionExpressAd(getActivity());
            }
        });
        // Download-type ads also report download progress events
        if (ad.getInteractionType() == 4) {
            // Only type 4 ads get download tracking; failure, finish and install each report the
            // file and app names joined by a comma.
            ad.setDownloadListener(new TTAppDownloadListener() {

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    reportAdEvent("QFQInteractionAd","onDownloadFailed",String.format("%s,%s",fileName,appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportAdEvent("QFQInteractionAd","onDownloadFinished",String.format("%s,%s",fileName,appName));
                }

                @Override
                public void onIdle() {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportAdEvent("QFQInteractionAd","onInstalled", String.format("%s,%s",fileName,appName));
                }
            });
        }
    }



    @Override
    public void requestAd(ViewGroup viewGroup, @NonNull InteractionAdListener listener) {
        if (adNative == null) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // A fresh reporter, with type 3, is made on every request, replacing any earlier one.
        reporter = QfqEventReporter.create(slot, 3, getAdInfo());
        if (getAdInfo().getRenderType() == 1) {
            loadInteractionAd(listener);
        } else {
            listener.onError(2301, "渲染方式异常");
        }

    }
}
