/*
 * Shows a splash ad through the com.qq.e SplashAD SDK, with this object acting as the SDK's
 * listener. requestAd stores the callback, creates a reporter with type 1, builds a SplashAD and
 * fetches the ad into the given container. The SDK then calls back into this object, which reports
 * each event and forwards it to the stored callback. show always calls requestAd with filling set
 * to false.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

import app.ads.sdk.core.SplashAdLoader;

public class SplashAd extends BaseAdController implements SplashAdLoader, SplashADListener
{
    /**
     * Stays null until requestAd runs, and the SDK callbacks below dereference it, so requestAd
     * must come first.
     */
    public SplashAdCallback listener; //开屏广告的回调接口

    public SplashAd(QfqAdSlot slot, QfqAdInfo info, String adTag, Activity activity) {
        super(slot, info, adTag, activity, false);
    }

    /**
     * 加载并展示开屏广告（显示成功与否均通过 callback 返回结果）
     * {@inheritDoc}
     */
    @Override
    public void requestAd(ViewGroup parentContainer, @NonNull SplashAdCallback callback, boolean filling)
    {
        // The listener is stored before the SDK is created, so callbacks from fetchAndShowIn find
        // it set.
        listener = callback;

        // 开屏广告
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());

        SplashAD splashAD = new SplashAD(getActivity(), getAdInfo().getAdId(), this, 0);
        splashAD.fetchAndShowIn(parentContainer);
        reportEvent("QFQSplashAd", "OnAdRequest", "");

    }

    @Override
    public void show(ViewGroup parentContainer, @NonNull SplashAdCallback callback) {
        requestAd(parentContainer, callback, false);
    }

    @Override
    public void onADPresent() {
        reportEvent("QFQSplashAd", "onAdShow", "");
        // Presenting only reports and records the play. The caller's onAdShow waits for
        // onADExposure.
        onRewardPlayed(getAdInfo().getChannel(), 1);
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {
        listener.onAdShow();
    }

    @Override
    public void onADClicked() {
        reportEvent("QFQSplashAd", "onAdClicked", "");
        listener.onAdClicked();
    }

    @Override
    public void onADDismissed() {
        reportEvent("QFQSplashAd", "onAdTimeOver", "");
        // Dismissal is passed to the caller as onTimeout, marking the splash as finished.
        listener.onTimeout();
    }

    @Override
    public void onADLoaded(long l) {

    }

    @Override
    public void onNoAD(AdError error) {
        // The "3100_" prefix appears only in the report. The callback receives the raw SDK message
        // with code 3100.
        String msg = "3100_" + error.getErrorMsg();
        reportEvent("QFQSplashAd", "onError", msg);
        listener.onError(3100, error.getErrorMsg(), getAdTag());
    }




}
