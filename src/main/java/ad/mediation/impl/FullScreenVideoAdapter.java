/*
 * Shows one full-screen video ad through the shared VideoAdManager. First it checks that the SDK
 * ad manager exists and creates the event reporter. It then uses a cached ad if one is present;
 * otherwise it starts the timeout timer and requests an ad. Either path ends in
 * setListenerAndShow, which attaches the interaction listener and shows the ad on the activity's
 * UI thread. Listener events are reported, forwarded to the caller's callback, and dismiss any
 * splashController overlay.
 */
package ad.mediation.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.mediation.FullScreenAdLoader;
import ad.mediation.callback.FullScreenAdCallback;
import app.ads.VideoAdManager;
import ads.init.AdSdkManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

/**
 * 全屏视频广告适配器
 */
public class FullScreenVideoAdapter extends AdSessionBase implements FullScreenAdLoader {

    /**
     * Set either from the cache or by the load callback, and read by setListenerAndShow, so it
     * must be non-null before that method runs.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(slot, qfqAdInfo, activity, true);
    }

    @Override
    public void load(@NonNull FullScreenAdLoader.Callback callback) {
        // Fails with code 5200 before any reporter exists, so nothing is reported for this case.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            callback.onError(5200, "全屏广告异常");
            return;
        }
        // The reporter must exist before the callbacks below call reportAdEvent. Type 5 is the
        // same value passed to requestAd and recordShowChannel.
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        //优先使用缓存的广告对象
        fullScreenVideoAd = VideoAdManager.getInstance().popFullScreenAd(getAdInfo());
        if (fullScreenVideoAd != null) {
            setListenerAndShow(callback);
        } else {
            // The timeout timer runs only on the request path; a cached ad is shown without it.
            startTimeoutTimer();
            VideoAdManager.getInstance().requestAd(slot, getAdInfo(), 5, new FullScreenAdCallback() {

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    fullScreenVideoAd = ttFullScreenVideoAd;
                    setListenerAndShow(callback);
                }

                @Override
                public void onError(int i, String s) {
                    // The SDK error code i is dropped: the caller always receives 5200 with the
                    // SDK message.
                    if (splashController != null) {
                        splashController.dismiss();
                    }
                    reportAdEvent("QFQFullScreenVideoAd", "onError", s);
                    callback.onError(5200, s);
                }
            });
        }
    }

    public final void setListenerAndShow(@NonNull FullScreenAdLoader.Callback callback) {
        // The listener is attached before the show call at the end of this method.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "");
                callback.onAdShow();
                if (splashController != null) {
                    splashController.dismiss();
                }
                // Records the shown ad's channel with type 5.
                recordShowChannel(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onAdVideoBarClick() {
                reportAdEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (splashController != null) {
                    splashController.dismiss();
                }
                reportAdEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // The caller gets null here. A fresh request with a null callback then refills the
                // cache for the next load.
                callback.onAdClose(null);

                //关闭后自动重新拉取
                VideoAdManager.getInstance().requestAd(slot, getAdInfo(), 5, null);
            }

            @Override
            public void onVideoComplete() {
                // Completion is only reported and is not forwarded to the caller.
                reportAdEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                if (splashController != null) {
                    splashController.dismiss();
                }
                reportAdEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }
        });
        // Showing always runs on the activity's UI thread, whichever thread calls this method, for
        // example the request's load callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            }
        });
    }
}
