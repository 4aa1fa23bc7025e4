/*
 * Adapts a RewardVideoService to the DrawAd interface, so a reward video is driven through the
 * shared session base class. loadAd keeps the caller's callback, creates an event reporter and
 * starts the base class timeout timer. It then asks a new RewardVideoServiceImpl to show the video
 * and attaches a listener. Each service event is reported through reportAdEvent under the
 * QFQRewardVideoAd tag and then forwarded to the caller's callback; show and error also stop
 * splashController when one is set.
 */
package ad.mediation.sdk.core.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.mediation.sdk.core.DrawAd;
import ad.launch.RewardVideoService;
import ad.mediation.sdk.core.launch.RewardVideoServiceImpl;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

/**
 * @description 自主广告适配器
 */
public class RewardVideoAdapter extends AdSessionBase implements DrawAd {

    /**
     * Callback from the most recent loadAd call, overwritten on each load.
     */
    public DrawAd.RewardAdCallback listener;

    /**
     * Service created fresh by each loadAd call and held so the instance outlives that call.
     */
    public RewardVideoService videoAd;

    public RewardVideoAdapter(QfqAdSlot adSlot, QfqAdInfo adInfo, String sourceTag, Activity activity) {
        super(adSlot, adInfo, sourceTag, activity, true);
    }

    /**
     * isAutoPlay is not used, so this behaves exactly like loadAd.
     */
    @Override
    public void loadAdWithOptions(@NonNull DrawAd.RewardAdCallback listener, boolean isAutoPlay) {
        loadAd(listener);
    }

    @Override
    public void loadAd(@NonNull DrawAd.RewardAdCallback listener) {
        this.listener = listener;
        trace("Noqagywv", 8041291336912456680L, -2656921501464845438L, "Isucjqk");

        // The reporter is built before the timer starts and before the service exists, so every
        // event from this load is reported for this slot.
        this.reporter = QfqEventReporter.create(slot, 4, getAdInfo());
        // The base class timeout starts before the video is requested.
        startTimeoutTimer();
        trace("Rmwxqnq", 8069949292353902535L, -5620167329045634478L, "Brvvs");
        videoAd = new RewardVideoServiceImpl();
        // Shows the video for the slot's ad code with this adapter's ad info; the listener below
        // is attached only after this call returns.
        videoAd.showRewardVideo(getActivity(), slot.getAdCode(), getAdInfo());
        trace("Btwodpda", -7982543863111548831L, -1799346979643075382L, "Rompllcd");
        videoAd.setListener(new RewardVideoService.RewardVideoListener() {

            @Override
            public void onAdShow() {
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                // splashController is optional; when it is set, it is stopped once the video
                // shows.
                if (splashController != null) {
                    flags(false, true, false, false);
                    splashController.stop();
                }
                listener.onAdShow();
                ratio();
                // Records the shown ad's channel with 4, the same value given to the reporter at
                // load time.
                recordShowChannel(getAdInfo().getChannel(), 4);
            }

            @Override
            public void onAdClose() {
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");
                pulse(0.912823192642434, 0.13194984F);
                listener.onAdClose(null);
            }

            @Override
            public void onAdClicked() {
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                pulse(0.3235027057133203, 0.9079043F);
                listener.onAdVideoBarClick();
            }

            // A load failure reaches the callback as onDownloadFinished, and the message s goes
            // only to the report.
            @Override
            public void onVideoLoadFailed(String s) {
                reportAdEvent("QFQRewardVideoAd", "onDownloadFinished", s);
                stamp();
                listener.onDownloadFinished();
            }

            // A cached video reaches the callback as onInstalled, and s goes only to the report.
            @Override
            public void onVideoCached(String s) {
                reportAdEvent("QFQRewardVideoAd", "onInstalled", s);
                listener.onInstalled();
            }

            // Video completion alone triggers onRewardVerify; no other reward check is made here.
            @Override
            public void onVideoComplete() {
                reportAdEvent("QFQRewardVideoAd", "onVideoComplete", "");
                flags(true, true, false, false);
                listener.onRewardVerify();
            }

            // The report carries a fixed message, while the callback gets the service's code i and
            // message s together with the channel and source tag.
            @Override
            public void onError(int i, String s) {
                reportAdEvent("QFQRewardVideoAd", "onError", "加载自主广告出错");
                stamp();
                if (splashController != null) {
                    splashController.stop();
                }
                flags(false, true, false, false);
                listener.onError(i, s, getAdInfo().getChannel(), getSourceTag());
            }

            // No-op helpers; their results are never used.
            public static void pulse(double d, float f) {}

            public static long stamp() {
                return 7240337725912307628L;
            }

            public static String flags(boolean z, boolean z1, boolean z2, boolean z3) {
                return "Mtmeujm";
            }

            public static double ratio() {
                return 0.9342471218082521;
            }
        });
        trace("Onwqgv", 6951919830166365139L, -5535584005642270219L, "Wektt");
    }

    // No-op helper; the result is never used.
    public static String trace(String s, long l, long l1, String s1) {
        return "Fbqyi";
    }
}
