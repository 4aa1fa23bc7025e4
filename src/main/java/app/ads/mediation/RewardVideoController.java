package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.video.cache.DeviceInfoUtil;
import app.ads.sdk.core.AdChannelAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Tencent GDT (gdt) reward video adapter. Each load makes a new SDK object and shows the ad as
 * soon as its video is cached; every outcome goes to the callback of that load.
 */
public class RewardVideoController extends BaseAdController implements AdChannelAd {

    public RewardVideoAD rewardVideoAd;

    public RewardVideoController(QfqAdSlot slot, QfqAdInfo adInfo, String source, Activity activity) {
        super(slot, adInfo, source, activity, true);
    }

    @Override
    public void requestAd(@NonNull RewardAdCallback callback, boolean useCache) {
        loadAd(callback);
    }

    @Override
    public void loadAd(@NonNull final RewardAdCallback callback) {
        if (DeviceInfoUtil.isEmpty(getAdInfo().getAdId())) {
            callback.onError(3400, "激励视频异常", getAdInfo().getChannel(), getAdTag());
            return;
        }
        startTimeoutTimer();
        reporter = QfqEventReporter.create(slot, 4, getAdInfo());
        rewardVideoAd = new RewardVideoAD(getActivity(), getAdInfo().getAdId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
            }

            @Override
            public void onVideoCached() {
                if (rewardVideoAd != null) {
                    rewardVideoAd.showAD(getActivity());
                }
            }

            @Override
            public void onADShow() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                onRewardPlayed(getAdInfo().getChannel(), 4);
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                reportEvent("QFQRewardVideoAd", "onRewardVerify", "");
                callback.onRewardVerify();
            }

            @Override
            public void onADClick() {
                reportEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onVideoComplete() {
                reportEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onADClose() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onAdClose", "");
                callback.onAdClose(null);
            }

            @Override
            public void onError(AdError error) {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onError", error.getErrorMsg());
                callback.onError(3400, error.getErrorMsg(), getAdInfo().getChannel(), getAdTag());
            }
        });
        rewardVideoAd.loadAD();
    }
}
