package app.ads.mediation;

import android.app.Activity;
import android.os.SystemClock;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

import ad.video.cache.AdCounterUtils;
import adsupport.timer.core.internal.handle.AdHandle;
import app.net.AdNetwork;

/**
 * Base of every ad adapter: holds the slot, the selected ad info, the tag (source) the ad was
 * created with and the activity, and reports the ad's events.
 */
public class BaseAdController {

    /**
     * How long a video ad may take from request to show before a timeout is reported.
     */
    public static final long TIMEOUT_MILLIS = 15000L;

    /**
     * Event class names by ad type: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward video,
     * 5 full-screen video.
     */
    public static final String[] EVENT_CLASSES = {"QFQFeedAd", "QFQSplashAd", "QFQBannerAd",
            "QFQInteractionAd", "QFQRewardVideoAd", "QFQFullScreenVideoAd"};

    public final QfqAdSlot slot;
    public final QfqAdInfo adInfo;
    public final String adTag;
    public final Activity activity;
    /**
     * Video ads (reward and full screen) run a timeout between request and show.
     */
    public final boolean video;

    /**
     * Made on each load by the subclass, so events carry that load's slot and ad info.
     */
    public QfqEventReporter reporter;

    /**
     * The pending timeout of a video request; released when the ad shows, closes or fails.
     */
    public AdHandle adHandle;

    public BaseAdController(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity, boolean video) {
        this(slot, adInfo, null, activity, video);
    }

    public BaseAdController(QfqAdSlot slot, QfqAdInfo adInfo, String adTag, Activity activity, boolean video) {
        this.slot = slot;
        this.adInfo = adInfo;
        this.adTag = adTag;
        this.activity = activity;
        this.video = video;
    }

    public Activity getActivity() {
        return activity;
    }

    public QfqAdInfo getAdInfo() {
        return adInfo;
    }

    public String getAdTag() {
        return adTag;
    }

    /**
     * Base URL of the server that serves the app's own ("official") ads.
     */
    public String getChannel2() {
        return AdNetwork.getInstance().getApiBaseUrl();
    }

    public void reportEvent(String className, String methodName, String paramValue) {
        reportAdEvent(className, methodName, paramValue, null);
    }

    /**
     * Sends one event through the reporter, with the seconds since the request began as the
     * loading time. Nothing is sent before the reporter exists.
     */
    public void reportAdEvent(String className, String methodName, String paramValue, String requestId) {
        if (reporter == null) {
            return;
        }
        int seconds = (int) ((SystemClock.uptimeMillis() - reporter.getBeginTime()) / 1000L);
        reporter.clone()
                .className(className)
                .methodName(methodName)
                .paramValue(paramValue)
                .requestId(requestId)
                .loadSecond(seconds)
                .report();
    }

    /**
     * Counts one show of the channel for the ad type. The count picks the next id when a
     * position lists several ids for the channel.
     */
    public void onRewardPlayed(String channel, int type) {
        String key = "opr_" + channel + type;
        AdCounterUtils.saveCount(key, AdCounterUtils.getCount(key) + 1);
    }

    /**
     * Starts the request timeout of a video ad, replacing an earlier one. When it runs out before
     * the subclass releases it, an "onTimeout" event is reported.
     */
    public void startTimeoutTimer() {
        if (!video) {
            return;
        }
        if (adHandle != null) {
            adHandle.release();
        }
        adHandle = new AdHandle(new Runnable() {
            @Override
            public void run() {
                int type = reporter != null ? reporter.getType() : -1;
                if (type >= 0 && type < EVENT_CLASSES.length) {
                    reportEvent(EVENT_CLASSES[type], "onTimeout", "");
                }
            }
        }, TIMEOUT_MILLIS);
    }
}
