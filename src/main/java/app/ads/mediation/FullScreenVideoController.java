package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import ad.video.cache.DeviceInfoUtil;
import app.ads.sdk.core.BannerAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Kuaishou (ks) full-screen video adapter: each loadAd loads one ad and shows it at once, in the
 * slot's orientation.
 */
public class FullScreenVideoController extends BaseAdController implements BannerAd {

    public KsFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoController(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, true);
    }

    @Override
    public void loadAd(@NonNull final FullScreenAdCallback callback) {
        if (DeviceInfoUtil.isEmpty(getAdInfo().getAdId()) || KsAdSDK.getLoadManager() == null) {
            callback.onError(8500, "全屏广告异常");
            return;
        }
        startTimeoutTimer();
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        KsScene scene = new KsScene.Builder(Long.parseLong(getAdInfo().getAdId())).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                fail(String.format("%d,%s", code, msg), callback);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                if (list == null || list.isEmpty()) {
                    fail("没广告返回", callback);
                    return;
                }
                fullScreenVideoAd = list.get(0);
                showAd(callback);
            }
        });
    }

    public final void showAd(final FullScreenAdCallback callback) {
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                reportEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onPageDismiss() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQFullScreenVideoAd", "onAdClose", "");
                callback.onAdClose(null);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                fail(String.format("%d,%d", code, extra), callback);
            }

            @Override
            public void onVideoPlayEnd() {
                reportEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoPlayStart() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQFullScreenVideoAd", "onAdShow", "");
                callback.onAdShow();
                onRewardPlayed(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onSkippedVideo() {
                callback.onSkippedVideo();
            }
        });
        KsVideoPlayConfig config = null;
        if (slot.getOrientation() != QfqAdSlot.VIDEO_ORIENTATION_VERTICAL) {
            config = new KsVideoPlayConfig.Builder().showLandscape(true).build();
        }
        fullScreenVideoAd.showFullScreenVideoAd(getActivity(), config);
    }

    public final void fail(String message, FullScreenAdCallback callback) {
        if (adHandle != null) {
            adHandle.release();
        }
        reportEvent("QFQFullScreenVideoAd", "onError", message);
        callback.onError(8500, "全屏广告异常");
    }
}
