/*
 * Shows a rewarded video through the TTRewardVideoAd SDK for one ad slot. loadAd first takes an ad
 * VideoAdManager already holds for this ad info. Otherwise it starts a timeout timer and requests
 * one. Once an ad is in hand, registerRewardListener attaches interaction and download listeners
 * and then shows the ad on the UI thread. Each SDK event is reported through reportAdEvent and
 * forwarded to the RewardAdCallback, and closing the ad issues a new request for the same slot
 * with no listener.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

import app.ad.sdk.core.DrawAd;
import ads.init.AdSdkManager;
import app.ad.sdk.core.listener.RewardAdLoadListener;
import app.ad.sdk.core.permission.PermissionUtils;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ads.FlagHolder;
import app.ads.VideoAdManager;

public class RewardVideoAdController extends AdSessionBase implements DrawAd {
    /**
     * Set either from the manager's cache or from the load callback; registerRewardListener
     * dereferences it, so it must be non-null before that call.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Caches filled by the download resolvers. Once non-empty, later calls return them without
     * reading the file name again.
     */
    public String appPackageName = null;
    public String appLabel = null;
    /**
     * Shared by both resolvers, so whichever runs first reads the archive and the other reuses a
     * non-null result.
     */
    public PackageInfo packageInfo = null;

    public RewardVideoAdController(QfqAdSlot slot, QfqAdInfo adInfo, String sourceTag, Activity activity) {
        super(slot, adInfo, sourceTag, activity, true);
    }

    @Override
    public void load(@NonNull RewardAdCallback callback, boolean serverSideVerify) {
        loadAd(callback);
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback callback) {
        // Without an initialized ad manager the load fails at once with 2400, before a reporter is
        // created or a request is made.
        if(AdSdkManager.getInstance().getAdManager() == null){
            callback.onError(2400, "sdk is uninitialized", getAdInfo().getChannel(), getSourceTag());
            return;
        }

        reporter = QfqEventReporter.create(slot, 4, getAdInfo());

        // An ad taken from the cache is shown straight away, and no timeout timer is started.
        rewardVideoAd = VideoAdManager.getInstance().popRewardAd(getAdInfo());

        if(rewardVideoAd != null){
            registerRewardListener(callback);
        }
        else{
            // The timer starts only on the network path, before the request is issued.
            startTimeoutTimer();
            VideoAdManager.getInstance().requestAd(slot, getAdInfo(), 4, new RewardAdLoadListener() {
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAd = ad;
                    registerRewardListener(callback);
                }

                @Override
                public void onError(int code, String message) {
                    // A failed load dismisses any splash overlay, reruns the permission check,
                    // reports the SDK message and forwards it under code 2400.
                    if (splashController != null) {
                        splashController.dismiss();
                    }

                    PermissionUtils.getInstance().checkPermission();
                    reportAdEvent("QFQRewardVideoAd", "onError", message);
                    callback.onError(2400, message, getAdInfo().getChannel(), getSourceTag());
                }
            });
        }
    }

    public final void registerRewardListener(@NonNull RewardAdCallback callback) {
        // Listeners are set before the show is posted, so no early event is missed.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                callback.onAdShow();
                if (splashController != null) {
                    splashController.dismiss();
                }

                // Show side effects run after the caller is told, in this order: caller, splash
                // dismiss, channel report, style check, flag cleared.
                showChannelReport(getAdInfo().getChannel(), 4);

                handleAdConfig();

                FlagHolder.setActive(false);
            }

            @Override
            public void onAdVideoBarClick() {
                // The flag is set on a bar click and cleared again on the next show.
                FlagHolder.setActive(true);
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                callback.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (splashController != null) {
                    splashController.dismiss();
                }
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");

                callback.onAdClose(null);

                PermissionUtils.getInstance().checkPermission();
                // Requests a replacement ad for the same slot with no listener, so nothing is
                // notified of its result here.
                VideoAdManager.getInstance()
                        .requestAd(slot, getAdInfo(), 4, null);
            }

            @Override
            public void onVideoComplete() {
                reportAdEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoError() {
                if (splashController != null) {
                    splashController.dismiss();
                }
                // A video error after a successful fill is reported as onError with a fixed
                // message and forwarded as 2400.
                reportAdEvent("QFQRewardVideoAd", "onError", "填充成功，展示失败");
                callback.onError(2400, "填充成功，展示失败", getAdInfo().getChannel(), getSourceTag());
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                reportAdEvent("QFQRewardVideoAd", "onRewardVerify", rewardName);
                // Only a verified reward reaches the caller; amount and error fields are not
                // passed on, and the name is only reported.
                if (rewardVerify) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                reportAdEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                callback.onSkippedVideo();
            }
        });

        // Only failed, finished and installed downloads are reported; idle, active and paused
        // updates are ignored.
        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                reportAdEvent("QFQRewardVideoAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                callback.onDownloadError(2400, "应用下载异常");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // For example, an archive that cannot be read, with appName "Game", gives
                // "a.apk,-,Game" for file "a.apk".
                reportAdEvent("QFQRewardVideoAd", "onDownloadFinished", String.format("%s,%s,%s",fileName,
                        resolvePackageName(fileName),resolveAppLabel(fileName, appName)));
                callback.onDownloadFinished();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                reportAdEvent("QFQRewardVideoAd", "onInstalled", String.format("%s,%s,%s",fileName,
                        resolvePackageName(fileName),resolveAppLabel(fileName, appName)));
                callback.onInstalled();
            }
        });

        // runOnUiThread runs the show immediately when already on the UI thread, otherwise it
        // posts the show to it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAd.showRewardVideoAd(getActivity());
            }
        });
    }

    /**
     * Reads the archive's PackageInfo once and caches its packageName. It falls back to "-" when
     * there is none. If an exception is thrown before a value is set, it returns null.
     */
    public final String resolvePackageName(String fileName) {
        try {
            if(DeviceUtils.isNullOrEmpty(appPackageName)){
                if (packageInfo == null) {
                    packageInfo = DeviceUtils.getArchiveInfo(AdSdkManager.getInstance().getContext(), fileName);
                }
                if (packageInfo != null) {
                    appPackageName = packageInfo.packageName;
                }

                if(DeviceUtils.isNullOrEmpty(appPackageName)){
                    appPackageName = "-";
                }
            }
        } catch (Exception e) {
            return appPackageName;
        }
        return appPackageName;
    }

    /**
     * Takes the label from PackageManager using the archive's applicationInfo, and uses appName
     * when the label is empty or any step throws.
     */
    public final String resolveAppLabel(String fileName, String appName) {
        try {
            if(DeviceUtils.isNullOrEmpty(appLabel)){
                if (packageInfo == null) {
                    packageInfo = DeviceUtils.getArchiveInfo(AdSdkManager.getInstance().getContext(), fileName);
                }
                if (packageInfo != null) {
                    PackageManager packageManager = AdSdkManager.getInstance().getContext().getPackageManager();
                    CharSequence sequence = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    appLabel = String.valueOf(sequence);
                }

                if(DeviceUtils.isNullOrEmpty(appLabel)){
                    appLabel = appName;
                }
            }
        } catch (Exception e) {
            appLabel = appName;
            return appLabel;
        }
        return appLabel;
    }

    public final void handleAdConfig() {
        // A style value of 1 for this slot's ad code and "csj" releases the permission state held
        // by PermissionUtils.
        int tipsFlag = AdSelector.getOriginalityStyle(slot.getAdCode(), "csj");
        if(1 == tipsFlag){
            PermissionUtils.getInstance().releasePermission();
        }
    }
}
