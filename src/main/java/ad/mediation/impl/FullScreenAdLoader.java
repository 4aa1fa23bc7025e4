/*
 * Falls back from a splash ad to a full-screen or interaction ad. The constructor picks an ad slot
 * from the ad type. scheduleShow waits 1500 ms on a Handler and then asks the shared AdAdapterBase
 * for a loader. The loader's events are then forwarded to a SplashAdCallback. Each forwarded show,
 * click, close or error event first clears the Handler's queued tasks; skip events are ignored.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;

import app.ad.sdk.core.AdAdapterBase;
import app.ad.sdk.core.AdLoader;
import app.ad.sdk.core.splash.SplashAdCallback;

public class FullScreenAdLoader {
    /**
     * Only types 2 and 3 get a slot and can be scheduled; any other value makes scheduleShow fail
     * with error 1024.
     */
    public int adType;
    public String adCode;
    /**
     * Stays null when adType is neither 2 nor 3.
     */
    public QfqAdSlot adSlot;
    /**
     * Holds the delayed show posted by scheduleShow, so cancelPendingTasks can drop it before it
     * runs.
     */
    public Handler handler;

    public FullScreenAdLoader(boolean isCache2, int adType, String adCode) {
        // The no-argument Handler binds to the calling thread's Looper, so this constructor must
        // run on a thread that has one, normally the main thread; the delayed show later runs on
        // that thread.
        this.handler = new Handler();
        this.adType = adType;
        this.adCode = adCode;
        // isCache2 selects the second slot code, e.g. adType 2 with isCache2 true gives
        // "home_fullscreen2". Both kinds ask for 1080x1920.
        if (adType == 2) {
            this.adSlot = new QfqAdSlot.Builder().adCode(isCache2? "home_fullscreen2" : "home_fullscreen")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        } else if (adType == 3) {
            this.adSlot = new QfqAdSlot.Builder().adCode(isCache2? "home_newinteraction2" : "home_newinteraction")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        }
    }

    public final void cancelPendingTasks() {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // A null token removes every pending Runnable and message on this handler, so calling
            // this within 1500 ms of scheduleShow stops the show.
            currentHandler.removeCallbacksAndMessages(null);
        }
    }

    public void scheduleShow(@NonNull final SplashAdCallback callback, final Activity activity) {
        // For example adType 3 returns at once, and showAdForActivity runs about 1500 ms later on
        // the handler's thread.
        if (this.adType == 2 || this.adType == 3) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdForActivity(callback, activity);
                }
            }, 1500);
            return;
        }

        // Other types fail synchronously with code 1024 and the adCode given at construction.
        callback.onError(1024, "切换其他类型广告时出错", this.adCode);
    }

    public final void showAdForActivity(@NonNull final SplashAdCallback callback, Activity activity) {
        AdLoader loader = AdAdapterBase.getInstance().createLoader(this.adSlot, activity);
        // No loader for this slot is reported the same way as an unsupported type.
        if (loader == null) {
            callback.onError(1024, "切换其他类型广告时出错", this.adCode);
        } else {
            loader.setCallback(new AdLoader.Callback() {
                @Override
                public void onAdShow() {
                    FullScreenAdLoader.this.cancelPendingTasks();
                    callback.onAdShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    FullScreenAdLoader.this.cancelPendingTasks();
                    callback.onAdClicked();
                }

                @Override
                public void onAdClose(String ecpmInfo) {
                    // The ecpm string is dropped; the caller's onAdClose takes no arguments.
                    FullScreenAdLoader.this.cancelPendingTasks();
                    callback.onAdClose();
                }

                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onError(int code, String msg) {
                    FullScreenAdLoader.this.cancelPendingTasks();
                    // The loader's own code and message are discarded, so the caller always sees
                    // 1024 with this adCode.
                    callback.onError(1024, "开屏切换其他类型广告时出错", FullScreenAdLoader.this.adCode);
                }
            });
        }
    }
}
