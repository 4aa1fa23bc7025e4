/*
 * Loads a splash-screen ad through KsAdSDK and shows it as a Fragment placed in the caller's
 * container. The constructor initializes the SDK when its load manager is absent. requestAd then
 * checks the ad id, the Activity type and the SDK state, requests the ad, and on load swaps the
 * ad's Fragment into the container. Most steps and SDK callbacks are logged through the reporter
 * built at the start of requestAd and relayed to the SplashAdCallback.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import ad.video.cache.AdSelector;
import ad.video.cache.AppFlags;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import app.ads.sdk.core.SplashAdLoader;

/**
 * 快手开屏广告
 */
public class KsSplashAdapter extends BaseAdController implements SplashAdLoader {
    public KsSplashAdapter(QfqAdSlot slot, QfqAdInfo adInfo, String source, Activity activity) {
        super(slot, adInfo, source, activity, false);
        if (KsAdSDK.getLoadManager() == null) {
            initSdk(activity);
        }
    }

    /**
     * Without a configured platform id the SDK stays uninitialized, so requestAd later fails its
     * load-manager check with code 8100.
     */
    public final void initSdk(Activity activity) {
        String appId = AdSelector.getPlatformId("ks");
        if (JsonUtils.isBlank(appId)) {
            return;
        }
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .build());
    }

    /**
     * Passes lowMemory as false.
     */
    @Override
    public void show(ViewGroup adContainer, final SplashAdCallback callback) {
        requestAd(adContainer, callback, false);
    }

    @Override
    public void requestAd(ViewGroup adContainer, @NonNull final SplashAdCallback callback, boolean lowMemory) {
        // Replaces the reporter on every request; the callbacks below report through whichever
        // reporter is current at that time.
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        QfqAdInfo qfqAdInfo = getAdInfo();
        // Each failed precondition reports its reason and returns before any SDK call, and callers
        // tell them apart by code: 8100 for a missing id or an uninitialized SDK, -10 for an
        // Activity that is not an AppCompatActivity.
        if (qfqAdInfo == null || DeviceInfoUtil.isEmpty(qfqAdInfo.getAdId())) {
            reportEvent("QFQSplashAd", "onError", "ks广告id为空");
            callback.onError(8100, "ks广告id为空", getAdTag());
            return;
        }
        Activity activity = getActivity();
        // An AppCompatActivity is required because the ad arrives as an androidx Fragment added
        // through its support FragmentManager.
        if (!(activity instanceof AppCompatActivity)) {
            reportEvent("QFQSplashAd", "onError", "快手激励视频需要传入AppCompatActivity");
            callback.onError(-10, "快手激励视频需要传入AppCompatActivity", getAdTag());
            return;
        }
        if (KsAdSDK.getLoadManager() == null) {
            reportEvent("QFQSplashAd", "onError", "快手SDK尚未初始化");
            callback.onError(8100, "启动图异常", getAdTag());
            return;
        }

        AdSelector.getOriginalityStyle(slot.getAdCode(), "ks");
        // The ad id must be a decimal number, or Long.parseLong throws NumberFormatException here;
        // for example, "123" gives scene id 123.
        KsScene scene = new KsScene.Builder(Long.parseLong(getAdInfo().getAdId())).build();
        if (KsAdSDK.getLoadManager() != null) {
            reportEvent("QFQSplashAd", "OnAdRequest", "");
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

                @Override
                public void onError(int i, String s) {
                    // The SDK's error code and message survive only in the report; the callback
                    // always gets 8100.
                    reportEvent("QFQSplashAd", "onError", String.format("%d,%s", i, s));
                    callback.onError(8100, "启动图异常", getAdTag());
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    final Fragment adFragment = ksSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            // The AppFlags ready flag is set on a click and cleared when the ad
                            // starts or ends showing.
                            AppFlags.setReady(true);
                            reportEvent("QFQSplashAd", "onAdClicked", "");
                            callback.onAdClicked();
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            reportEvent("QFQSplashAd", "onError", "填充成功，展示失败");
                            callback.onError(8100, "启动图异常", getAdTag());
                        }

                        @Override
                        public void onAdShowStart() {
                            AppFlags.setReady(false);
                            reportEvent("QFQSplashAd", "onAdShow", "");
                            callback.onAdShow();
                            onRewardPlayed(getAdInfo().getChannel(), 1);
                        }

                        @Override
                        public void onAdShowEnd() {
                            AppFlags.setReady(false);
                            reportEvent("QFQSplashAd", "onAdTimeOver", "");
                            // The ad's normal end is delivered as onTimeout, distinct from
                            // onAdSkip, which onSkippedAd forwards without reporting.
                            callback.onTimeout();
                        }

                        @Override
                        public void onSkippedAd() {
                            callback.onAdSkip();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                        }
                    });

                    // The Activity is checked again inside the load callback;
                    // commitAllowingStateLoss lets the replace go through even after the Activity
                    // has saved its state, where commit would throw.
                    if (getActivity() instanceof AppCompatActivity) {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                        FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
                        // replace removes any fragment already in the container and finds the
                        // container by its id, so adContainer needs an id within this Activity's
                        // view hierarchy.
                        transaction.replace(adContainer.getId(), adFragment);
                        transaction.commitAllowingStateLoss();
                    } else {
                        callback.onError(-10, "快手激励视频需要传入AppCompatActivity", getAdTag());
                    }
                }


            });
        }
    }
}
