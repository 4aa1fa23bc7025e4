/*
 * Shows a full-screen video ad that ToutiaoVideoManager supplies, using one already held for this
 * ad info before starting a new load. loadAd checks the AdManager and creates the reporter with
 * type 5. It then either shows the polled ad at once or starts the base timeout timer and loads.
 * showAd attaches an interaction listener that reports each event and forwards it to the
 * FullScreenAdCallback, then opens the ad on the UI thread. The inherited adHandle is released on
 * show, close, skip and load error, and closing the ad starts another load with no listener.
 */
package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ads.sdk.core.BannerAd;
import ad.video.cache.ToutiaoVideoManager;
import app.ads.sdk.core.listener.FullScreenLoadListener;
import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class FullScreenVideoAdapter extends BaseAdController implements BannerAd {

    /**
     * Set either by the poll in loadAd or by the load listener; showAd dereferences it, so it must
     * be non-null before showAd runs.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, true);
    }

    @Override
    public void loadAd(@NonNull FullScreenAdCallback callback) {
        if (AdManager.getInstance().getAdManager() == null) {
            callback.onError(5200, "全屏广告异常");
            return;
        }

        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        // a preloaded ad is shown right away, otherwise one is loaded first
        if ((fullScreenVideoAd = ToutiaoVideoManager.getInstance().pollFullScreenAd(getAdInfo())) != null) {
            showAd(callback);
        } else {
            // The timer is started only on the load path, because a polled ad is shown without
            // waiting.
            startTimeoutTimer();
            ToutiaoVideoManager.getInstance().loadAd(slot, getAdInfo(), 5, new FullScreenLoadListener() {
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    fullScreenVideoAd = ad;
                    showAd(callback);
                }

                @Override
                public void onError(int code, String message) {
                    if (adHandle != null) {
                        adHandle.release();
                    }
                    reportEvent("QFQFullScreenVideoAd", "onError", message);
                    // Unlike the early AdManager check, this error forwards the message from the
                    // load instead of the fixed text.
                    callback.onError(5200, message);
                }
            });
        }
    }

    /**
     * Called from both paths in loadAd. The listener is set before showFullScreenVideoAd so that
     * the show event has a receiver.
     */
    public final void showAd(@NonNull FullScreenAdCallback callback) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportEvent("QFQFullScreenVideoAd", "onAdShow", "");
                callback.onAdShow();
                if (adHandle != null) {
                    adHandle.release();
                }
                // Type 5 matches the value the reporter was created with.
                onRewardPlayed(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onAdVideoBarClick() {
                reportEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // The close callback always receives null here.
                callback.onAdClose(null);
                // preload the next ad
                ToutiaoVideoManager.getInstance().loadAd(slot, getAdInfo(), 5, null);
            }

            @Override
            public void onVideoComplete() {
                // Completion is only reported; the caller's callback is not told.
                reportEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }
        });

        // runOnUiThread runs the task at once when already on the UI thread, otherwise posts it
        // there, so showing works from whatever thread the load listener uses.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            }
        });
    }
}
