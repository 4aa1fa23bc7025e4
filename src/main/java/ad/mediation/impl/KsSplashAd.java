/*
 * Loads a Kuaishou (KsAdSDK) splash ad for one slot and sends its lifecycle to a SplashAdCallback.
 * The constructor initializes the SDK only when the SDK has no load manager yet. loadSplash checks
 * three things in order: the ad id, the activity type and the SDK. The first check that fails is
 * reported and then passed to callback.onError. If all pass, the ad is requested with a
 * SplashLoadListener that carries this object, the callback and the container. showSplash reruns
 * loadSplash with isLoadSdk set to false.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import ad.mediation.SplashAdHandler;
import ad.mediation.SplashAdHandler.SplashAdCallback;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ads.JsonUtil2;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class KsSplashAd extends AdSessionBase implements SplashAdHandler {

    public KsSplashAd(QfqAdSlot slot, QfqAdInfo mapping, String tag, Activity activity) {
        super(slot, mapping, tag, activity, false);
        // A null load manager is treated as an uninitialized SDK, so init runs only in that case.
        if (KsAdSDK.getLoadManager() == null) {
            initSdk(activity);
        }
    }

    public final void initSdk(Activity ctx) {
        String ksAppId = AdSelector.getPlatformId("ks");
        // A blank platform id skips init entirely; otherwise the SDK gets the application context
        // rather than the activity itself.
        if (!JsonUtil2.isBlank(ksAppId)) {
            Context appContext = ctx.getApplicationContext();
            KsAdSDK.init(appContext, new SdkConfig.Builder().appId(ksAppId).showNotification(true).build());
        }
    }

    @Override
    public void loadSplash(ViewGroup viewGroup, @NonNull SplashAdCallback callback, boolean isLoadSdk) {
        // The reporter is created before any check, so each load attempt, even one that fails
        // early, starts with a new type-1 reporter.
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        if (getAdInfo() == null || DeviceUtils.isNullOrEmpty(getAdInfo().getAdId())) {
            reportAdEvent("QFQSplashAd", "onError", "ks广告id为空");
            callback.onError(8100, "ks广告id为空", getSourceTag());
            return;
        }
        Activity activity = getActivity();
        // An AppCompatActivity is required because SplashLoadListener places the ad as a fragment
        // through the support FragmentManager.
        if (!(activity instanceof AppCompatActivity)) {
            reportAdEvent("QFQSplashAd", "onError", "快手激励视频需要传入AppCompatActivity");
            callback.onError(-10, "快手激励视频需要传入AppCompatActivity", getSourceTag());
            return;
        }
        if (KsAdSDK.getLoadManager() == null) {
            reportAdEvent("QFQSplashAd", "onError", "快手SDK尚未初始化");
            callback.onError(8100, "启动图异常", getSourceTag());
            return;
        }

        AdSelector.getOriginalityStyle(slot.getAdCode(), "ks");

        // Only null or empty ids are rejected above, so a non-numeric id makes parseLong throw
        // NumberFormatException here.
        long posId = Long.parseLong(getAdInfo().getAdId());
        KsScene scene = new KsScene.Builder(posId).build();
        if (KsAdSDK.getLoadManager() != null) {

            reportAdEvent("QFQSplashAd", "OnAdRequest", "");
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(this, callback, viewGroup));
        }
    }

    @Override
    public void showSplash(ViewGroup viewGroup, SplashAdCallback callback) {
        loadSplash(viewGroup, callback, false);
    }

}
