package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.KsRewardVideoManager;
import ad.video.listener.RewardVideoListener;
import app.ads.sdk.core.AdChannelAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Kuaishou (ks) reward video adapter over KsRewardVideoManager, which keeps the loaded ad of
 * each ad id. After a close the manager loads the next ad for the slot.
 */
public class CsjRewardAd extends BaseAdController implements AdChannelAd {

    public CsjRewardAd(QfqAdSlot slot, QfqAdInfo adInfo, String source, Activity activity) {
        super(slot, adInfo, source, activity, true);
    }

    @Override
    public void requestAd(@NonNull RewardAdCallback callback, boolean useCache) {
        loadAd(callback);
    }

    @Override
    public void loadAd(@NonNull final RewardAdCallback callback) {
        if (DeviceInfoUtil.isEmpty(getAdInfo().getAdId())) {
            callback.onError(8400, "激励视频异常", getAdInfo().getChannel(), getAdTag());
            return;
        }
        startTimeoutTimer();
        reporter = QfqEventReporter.create(slot, 4, getAdInfo());
        KsRewardVideoManager.getInstance().loadRewardAd(getActivity(), slot, new RewardVideoListener() {
            @Override
            public void onRewardVerify() {
                reportEvent("QFQRewardVideoAd", "onRewardVerify", "");
                callback.onRewardVerify();
            }

            @Override
            public void onVideoPlayStart() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                onRewardPlayed(getAdInfo().getChannel(), 4);
            }

            @Override
            public void onVideoPlayEnd() {
                reportEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoPlayError(int code, int extraCode) {
                fail(String.format("%d,%d", code, extraCode), callback);
            }

            @Override
            public void onPageDismiss() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onAdClose", "");
                callback.onAdClose(null);
                KsRewardVideoManager.getInstance().releaseAd(slot.getAdCode());
            }

            @Override
            public void onAdClicked() {
                reportEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onError(int code, String message) {
                fail(message, callback);
            }
        });
    }

    public final void fail(String message, RewardAdCallback callback) {
        if (adHandle != null) {
            adHandle.release();
        }
        reportEvent("QFQRewardVideoAd", "onError", message);
        callback.onError(8400, message, getAdInfo().getChannel(), getAdTag());
    }
}
