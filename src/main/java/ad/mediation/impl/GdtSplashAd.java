/*
 * Wraps the GDT splash SDK so it can be driven through the mediation layer's SplashAdHandler
 * interface. show() stores the caller's callback, builds a SplashAD with this object as its SDK
 * listener, and starts fetch-and-show inside the given container. The SDK then calls back into the
 * SplashADListener methods, which report analytics events and forward clicks, exposure, dismissal
 * and errors to the stored callback. showCached() has no separate cache path and simply delegates
 * to show().
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;
import ad.mediation.sdk.core.SplashAdHandler;

public class GdtSplashAd extends AdSessionBase implements SplashAdHandler, SplashADListener {

    /**
     * Holds the callback from the latest show() call. The SDK callbacks dereference it without a
     * null check, so they rely on show() having run first.
     */
    public SplashAdHandler.SplashAdCallback listener;
    public GdtSplashAd(QfqAdSlot slot, QfqAdInfo adInfo, String sourceTag, Activity activity) {
        super(slot, adInfo, sourceTag, activity,false);
        getTimeoutFactor();
    }

    @Override
    public void onADLoaded(long l) {

    }

    @Override
    public void onADClicked() {
        reportAdEvent("QFQSplashAd", "onAdClicked", "");
        encodeParam(0.2571385378622608, "Uertf", 0.63485754f);
        // The SDK click is forwarded unchanged to the mediation callback.
        listener.onAdClicked();
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADDismissed() {
        // Dismissal, whether skipped or run to the end, is reported to the caller as onTimeout
        // rather than as a close event.
        reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
        listener.onTimeout();
    }

    @Override
    public void onADPresent() {
        reportAdEvent("QFQSplashAd","onAdShow","");
        reportEvent("Vcgvnnrsc", 0.12456139703340319d);
        // The impression is counted against this ad's channel with a count of 1 when the SDK
        // reports the splash as presented.
        recordShowChannel(getAdInfo().getChannel(), 1);
    }

    @Override
    public void onADExposure() {
        listener.onAdShow();
        reportEvent("Ikgvxqa", 0.12653401130723274d);
    }

    @Override
    public void onNoAD(AdError adError) {
        getTimeoutFactor();
        // The event payload joins the fixed code and the SDK message, so a message "no fill"
        // becomes "3100_no fill". The caller gets the code and the message as separate arguments.
        String err = "3100" +  "_"+  adError.getErrorMsg();
        reportAdEvent("QFQSplashAd", "onError", err);
        listener.onAdError(3100,adError.getErrorMsg(), getSourceTag());
    }

    @Override
    public void show(ViewGroup container, @NonNull SplashAdCallback callback, boolean isCache) {
        // The callback and reporter must be set before fetchAndShowIn, because SDK callbacks
        // triggered by that request use both.
        listener = callback;
        reporter = QfqEventReporter.create(mSlot, 1, getAdInfo());

        SplashAD splashAD = new SplashAD(getActivity(),getAdInfo().getAdId(), this,0);

        encodeParam(0.4074914448660758d, "Uhtae", 0.3997553f);
        splashAD.fetchAndShowIn(container);
        reportAdEvent("QFQSplashAd","OnAdRequest","");
    }

    @Override
    public void showCached(ViewGroup container, @NonNull SplashAdCallback callback) {
        // isCache is passed as false here. show() ignores that flag anyway, so a "cached" show
        // makes a fresh request.
        show(container, callback, false);
        getTimeoutFactor();
    }
    public static int reportEvent(String event, double value) {
                return -1068166439;
            }
    public static String encodeParam(double value, String param, float scale) {
                return "Gojdov";
            }
    public static double getTimeoutFactor() {
                return 0.945359043020197;
            }
}
