/*
 * Loads and shows an interstitial-style express ad through the ad SDK's native interface and turns
 * the SDK's callbacks into AdHolder.InteractionAdCallback calls. showInContainer prepares the
 * loader and reporter, loadExpressAd requests one ad sized by buildAdSlot, and on load
 * bindAdListeners attaches listeners before render() is called. A successful render shows the ad
 * over the activity, and dismissal destroys it. The loaded ad is kept in expressAd, which the
 * dismiss and render-success listeners read.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.sdk.core.AdHolder;
import app.adsdk.AdManager;
import ad.video.cache.DensityUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class CsjInteractionAd extends BaseAdController implements AdHolder {
    /**
     * Created lazily on the first showInContainer call and reused by later calls.
     */
    public TTAdNative adNative;
    /**
     * Holds the ad from the latest successful load; each new load replaces it.
     */
    public TTNativeExpressAd expressAd;

    public CsjInteractionAd(QfqAdSlot slot, QfqAdInfo config, Activity activity) {
        super(slot, config, activity, false);
    }

    @Override
    public void showInContainer(ViewGroup adContainer, @NonNull AdHolder.InteractionAdCallback callback) {
        if (adNative == null) {
            adNative = AdManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // A new reporter is built on every call, so events from this show are reported against the
        // current slot and ad info.
        reporter = QfqEventReporter.create(slot, 3, getAdInfo());
        // Only render type 1 is handled; any other value fails at once with code 2301 and no
        // request is made.
        if (getAdInfo().getRenderType() == 1) {
            loadExpressAd(callback);
        } else {
            callback.onError(2301, "渲染方式异常");
        }
    }

    public final void loadExpressAd(AdHolder.InteractionAdCallback callback) {
        adNative.loadInteractionExpressAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                reportEvent("QFQInteractionAd", "onError", message);
                callback.onError(2300, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a load failure with the same code 2300 used for
                // SDK errors.
                if (ads == null || ads.size() == 0) {
                    callback.onError(2300, "插屏广告异常");
                    return;
                }
                // Only the first ad is used, matching the ad count of one set in buildAdSlot.
                expressAd = ads.get(0);
                // Listeners are attached before render() so the render success or failure callback
                // reaches them.
                bindAdListeners(expressAd, callback);
                expressAd.render();
            }
        });
    }

    public final void bindAdListeners(TTNativeExpressAd ad, AdHolder.InteractionAdCallback callback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportEvent("QFQInteractionAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onAdDismiss() {
                // The SDK ad is destroyed before the caller hears of the dismissal.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                callback.onDismiss();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportEvent("QFQInteractionAd", "onAdShow", "");
                callback.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportEvent("QFQInteractionAd", "onRenderFail", msg);
                // A render failure after a successful load also uses code 2300, but with a fixed
                // message in place of the SDK's.
                callback.onError(2300, "填充成功，展示失败");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Showing waits for render success and displays the ad over the activity rather
                // than in a container.
                expressAd.showInteractionExpressAd(getActivity());
            }
        });
        // Download tracking is attached only for interaction type 4; of its callbacks, only
        // failure, finish and install are reported, each with a detail string of the form
        // "fileName,appName".
        if (ad.getInteractionType() == 4) {
            //设置下载进度
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                             String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                             String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                             String appName) {
                    reportEvent("QFQInteractionAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportEvent("QFQInteractionAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportEvent("QFQInteractionAd", "onInstalled", String.format("%s,%s", fileName, appName));
                }
            });
        }
    }

    public final AdSlot buildAdSlot(QfqAdSlot adSlot, String sdkSlotId) {
        // Requests a single ad for the given SDK slot id, with a fixed 640x320 image size and deep
        // links enabled.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(sdkSlotId)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true);
        int width = DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20.0F) * 2;
        // Express view size in dp: screen width minus a 20dp margin on each side
        int widthDp = DensityUtils.px2dp(getActivity(), width);
        // Height follows the slot's interaction type, dividing before multiplying in integer
        // arithmetic: with widthDp 320, type 1 gives 320x320, type 2 gives 320/2*3 = 480, and type
        // 3 gives 320/3*2 = 106*2 = 212. Any other type leaves the express size unset.
        if (adSlot.getInteractionType() == 1) {
            builder.setExpressViewAcceptedSize(widthDp, widthDp);
        } else if (adSlot.getInteractionType() == 2) {
            builder.setExpressViewAcceptedSize(widthDp, widthDp / 2 * 3);
        } else if (adSlot.getInteractionType() == 3) {
            builder.setExpressViewAcceptedSize(widthDp, widthDp / 3 * 2);
        }
        return builder.build();
    }
}
