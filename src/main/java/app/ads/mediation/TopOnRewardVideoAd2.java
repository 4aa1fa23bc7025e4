/*
 * Runs a rewarded video through an AdListenerHolder instead of calling an ad SDK directly, passing
 * each holder event to the caller's RewardAdCallback and reporting it under the "QFQRewardVideoAd"
 * name. requestAd ignores autoRelease and goes straight to loadAd. loadAd stores the callback,
 * creates a fresh reporter, starts the inherited timeout timer and sets up a new holder and its
 * listener. The timer is released when the ad shows or when the holder reports an error.
 */
package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.selfad.AdEventHolder;
import app.ads.sdk.core.selfad.AdListenerHolder;

public class TopOnRewardVideoAd2 extends BaseAdController implements AdChannelAd {
    public AdEventHolder eventHolder;
    public RewardAdCallback callback;

    public TopOnRewardVideoAd2(QfqAdSlot slot, QfqAdInfo adInfo, String accountId, Activity activity) {
        super(slot, adInfo, accountId, activity, true);
    }

    @Override
    public void requestAd(@NonNull RewardAdCallback callback, boolean autoRelease) {
        loadAd(callback);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback callback) {
        this.callback = callback;
        // A new reporter is created on every load, using the constant 4 that onRewardPlayed also
        // receives.
        reporter = QfqEventReporter.create(slot, 4, getAdInfo());
        // The timer starts before the holder exists, so holder setup time counts against the
        // timeout.
        startTimeoutTimer();
        // 创建事件管理器
        eventHolder = new AdListenerHolder();
        // Each call builds and initialises a new holder, replacing eventHolder; the holder gets
        // the slot's ad code and this controller's ad info.
        eventHolder.init(getActivity(), slot.getAdCode(), getAdInfo());
        // 设置事件回调
        eventHolder.setListener(new AdEventHolder.AdEventListener() {

            @Override
            public void onAdClicked() {
                reportEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                reportEvent("QFQRewardVideoAd", "onAdClose", "");
                callback.onAdClose(null);
            }

            @Override
            public void onAdShow() {
                reportEvent("QFQRewardVideoAd", "onAdShow", "");
                // 释放超时定时器
                if (adHandle != null) {
                    adHandle.release();
                }
                callback.onAdShow();
                // Counts a played reward video under the same constant 4 used for this
                // controller's reporter.
                onRewardPlayed(getAdInfo().getChannel(), 4);
            }

            @Override
            public void onError(int code, String  message) {
                // The fixed text is what gets reported; the holder's own message goes only to the
                // callback.
                reportEvent("QFQRewardVideoAd", "onError", "\u52a0\u8f7d\u81ea\u4e3b\u5e7f\u544a\u51fa\u9519");
                // 释放超时定时器
                if (adHandle != null) {
                    adHandle.release();
                }
                // The error passed on carries the holder's code and message plus this controller's
                // channel and ad tag.
                callback.onError(code, message, getAdInfo().getChannel(), getAdTag());
            }

            @Override
            public void onVideoComplete() {
                reportEvent("QFQRewardVideoAd", "onVideoComplete", "");
                // Video completion is what grants the reward; onRewardVerify has no other trigger
                // here.
                callback.onRewardVerify();
            }

            @Override
            public void onInstalled(String packageName) {
                reportEvent("QFQRewardVideoAd", "onInstalled", packageName);
                callback.onInstalled();
            }

            @Override
            public void onDownloadFinished(String apkName) {
                reportEvent("QFQRewardVideoAd", "onDownloadFinished", apkName);
                callback.onDownloadFinished();
            }

        });
    }
}
