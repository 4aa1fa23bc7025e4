/*
 * Loads and shows a rewarded video through the ByteDance open ad SDK, then passes its events to a
 * RewardAdCallback. loadAd first checks that the SDK manager exists and creates a reporter with
 * type 4. It then takes a cached ad from ToutiaoVideoManager if one is available, or starts the
 * timeout timer and loads a new ad. Either way, bindAdListeners attaches the interaction and
 * download listeners and then shows the ad on the UI thread. The adHandle, reporter and slot
 * fields shared with BaseAdController are released or used along this path. When the ad closes,
 * another load is started to refill the cache.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

import app.adsdk.AdManager;
import ad.video.cache.AdSelector;
import ad.video.cache.AppFlags;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.ToutiaoVideoManager;
import app.ads.session.AdSessionManager;
import app.ads.listener.RewardVideoLoadListener;
import app.ads.sdk.core.AdChannelAd;

/**
 * 激励视频广告实现类
 */

public class RewardVideoAd extends BaseAdController implements AdChannelAd {

    /**
     * Set either from the cache or by the load listener. It must be non-null before
     * bindAdListeners runs, because that method dereferences it.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * 构造函数
     * @param slot slot
     * @param info 广告信息
     */
    public RewardVideoAd(QfqAdSlot slot, QfqAdInfo info, String adTag, Activity activity) {
        super(slot, info, adTag, activity, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestAd(@NonNull final RewardAdCallback callback, boolean filling) {
        // The filling flag is ignored, so every request goes through loadAd.
        loadAd(callback);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadAd(@NonNull final RewardAdCallback callback) {
        // Without the SDK manager the method fails with 2400 before any reporter is created or any
        // load starts.
        if (AdManager.getInstance().getAdManager() == null) {
            callback.onError(2400, "sdk is uninitialized", getAdInfo().getChannel(), getAdTag());
            return;
        }

        reporter = QfqEventReporter.create(slot, 4, getAdInfo());
        rewardVideoAd = ToutiaoVideoManager.getInstance().pollRewardAd(getAdInfo());
        // A cached ad skips both the timer and the network load and goes straight to binding and
        // showing.
        if (rewardVideoAd != null) {
            bindAdListeners(callback);
        } else {
            startTimeoutTimer();
            ToutiaoVideoManager.getInstance().loadAd(slot, getAdInfo(), 4, new RewardVideoLoadListener() {
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAd = ad;
                    bindAdListeners(callback);
                }

                @Override
                public void onError(int code, String message) {
                    // The handle and the session are released before the error is reported, so a
                    // failed load does not hold them.
                    if (adHandle != null) {
                        adHandle.release();
                    }
                    AdSessionManager.getInstance().release();
                    reportEvent("QFQRewardVideoAd", "onError", message);
                    callback.onError(2400, message, getAdInfo().getChannel(), getAdTag());
                }
            });
        }
    }

    public final void checkCsjStatus() {
        // Only a style value of 1 for the "csj" channel flushes the session. Any other value
        // leaves the session as it is.
        int styleCpc = AdSelector.getOriginalityStyle(slot.getAdCode(), "csj");
        if (styleCpc == 1) {
            AdSessionManager.getInstance().flush();
        }
    }


    /**
     * 绑定广告监听
     *
     * @param callback
     */
    public final void bindAdListeners(@NonNull final RewardAdCallback callback) {
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                if (adHandle != null) {
                    adHandle.release();
                }
                onRewardPlayed(getAdInfo().getChannel(), 4);
                checkCsjStatus();

                // onAdShow sets the ready flag to false and onAdVideoBarClick sets it to true, so
                // the flag records whether the bar was clicked after the last show.
                AppFlags.setReady(false);
            }

            @Override
            public void onAdVideoBarClick() {
                AppFlags.setReady(true);

                reportEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (adHandle != null) {
                    adHandle.release();
                }
                reportEvent("QFQRewardVideoAd", "onAdClose", "");
                callback.onAdClose(null);
                AdSessionManager.getInstance().release();

                ToutiaoVideoManager cacheManager = ToutiaoVideoManager.getInstance();
                // The null listener only refills the cache, so a later loadAd can take the ad
                // through pollRewardAd without waiting.
                cacheManager.loadAd(slot, getAdInfo(), 4, null);
            }

            @Override
            public void onVideoComplete() {
                reportEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoError() {
                if (adHandle != null) {
                    adHandle.release();
                }
                // This error comes after the ad has already filled. It is reported to the callback
                // with the same code 2400 as a load failure.
                String msg = "填充成功，展示失败";
                reportEvent("QFQRewardVideoAd", "onError", msg);
                callback.onError(2400, msg, getAdInfo().getChannel(), getAdTag());
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                reportEvent("QFQRewardVideoAd", "onRewardVerify", rewardName);
                // The reward name is always reported. The callback is told only when verification
                // passed, and the reward amount and error fields are ignored.
                if (rewardVerify) {
                    callback.onRewardVerify();
                }
            }


            @Override
            public void onSkippedVideo() {
                reportEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }
        });


        // 添加下载监听
        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                reportEvent("QFQRewardVideoAd", "onDownloadFailed", String.format("%s,%s", s, s1));
                callback.onDownloadError(2400, "应用下载异常");
            }


            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                // getPackageName and getAppName cache their first result, so later download events
                // reuse it.
                reportEvent("QFQRewardVideoAd", "onDownloadFinished", String.format("%s,%s,%s",s,getPackageName(s),getAppName(s, s1)));
                callback.onDownloadFinished();
            }

            @Override
            public void onInstalled(String s, String s1) {
                reportEvent("QFQRewardVideoAd", "onInstalled", String.format("%s,%s,%s",s,getPackageName(s),getAppName(s, s1)));
                callback.onInstalled();
            }
        });
        // Showing is posted to the UI thread after both listeners are attached, so no early event
        // is missed.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAd.showRewardVideoAd(getActivity());
            }
        });
    }

    /**
     * These values are cached for the whole life of this instance. After the first lookup
     * succeeds, later calls return the same values even when a different path is passed.
     */
    public String packageName = null;
    public String appName = null;
    public PackageInfo packageInfo = null;

    public final String getPackageName(String s) {
        try {
            // The lookup happens only while packageName is empty. When no package info is found
            // the result becomes "-". Because exceptions are swallowed, the method can still
            // return null.
            if (DeviceInfoUtil.isEmpty(packageName)) {
                if (packageInfo == null) {
                    packageInfo = DeviceInfoUtil.getApkPackageInfo(AdManager.getInstance().getContext(), s);
                }
                if (null != packageInfo) {
                    packageName = packageInfo.packageName;
                }

                if (DeviceInfoUtil.isEmpty(packageName)) {
                    packageName = "-";
                }
            }
        } catch (Exception e) {

        }
        return packageName;
    }

    public final String getAppName(String s, String s1) {
        try {
            if (DeviceInfoUtil.isEmpty(appName)) {
                if (packageInfo == null) {
                    packageInfo = DeviceInfoUtil.getApkPackageInfo(AdManager.getInstance().getContext(), s);
                }
                if (null != packageInfo) {
                    // The label comes from the PackageManager, using the applicationInfo of the
                    // cached package info.
                    appName = String.valueOf(AdManager.getInstance().getContext().getPackageManager().getApplicationLabel(packageInfo.applicationInfo));
                }
                if (DeviceInfoUtil.isEmpty(appName)) {
                    appName = s1;
                }
            }
        } catch (Exception e) {
            // On any exception the app name falls back to the SDK-supplied name s1. The same
            // fallback applies when the label lookup gives an empty result.
            appName = s1;
        }
        return appName;
    }

}
