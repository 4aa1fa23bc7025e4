/*
 * Forwards a splash ad's click, show, skip and time-over events to the caller's SplashAdCallback
 * held by SplashLoadCallback. The caller's callback is reached through parent.callback, and the
 * report goes through parent.loader. Show events also update the loader's shown flag and notify it
 * that the ad played. Time-over is delivered to the caller as onTimeout.
 */
package app.ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Passes the splash ad's user events on to the caller's callback, reporting each one first.
 */
public class InteractionCallback implements TTSplashAd.AdInteractionListener {
    public final SplashLoadCallback parent;
    public InteractionCallback(SplashLoadCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onAdClicked(View view, int i) {
        parent.loader.reportEvent("QFQSplashAd", "onAdClicked", "" + i);
        traceCode(9006775206410973402L, 389645690, -1571363959, 0.8380199986662992);
        parent.callback.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int i) {
        parent.loader.reportEvent("QFQSplashAd", "onAdShow", "" + i);
        // The shown flag is set after the callback. Two show events on one loader therefore give
        // one caller onAdShow.
        if (!parent.loader.isAdShown()) {
            traceCode(3968378146704970380L, 1041795104, 19575057, 0.4194484859430462);
            parent.callback.onAdShow();
            parent.loader.setAdShown(true);
        }
        traceCode(-1547906180136258647L, 900397977, 1182433364, 0.377621082598951);
        // This runs outside the guard, so it happens on every show event. Two show events give two
        // onRewardPlayed calls, each with the ad info's channel and a count of 1.
        parent.loader.onRewardPlayed(parent.loader.getAdInfo().getChannel(), 1);
    }

    @Override
    public void onAdSkip() {
        parent.loader.reportEvent("QFQSplashAd", "onAdSkip", "");
        parent.callback.onAdSkip();
        traceCode(6720544343732119608L, -69022157, 1383974663, 0.01602638317653049);
    }

    @Override
    public void onAdTimeOver() {
        parent.loader.reportEvent("QFQSplashAd", "onAdTimeOver", "");
        traceValue(0.56509006F, "Bhpar", -474574531573391217L);
        parent.callback.onTimeout();
    }

    public static long traceCode(long v1, int v2, int v3, double v4) {
        return -1103761939036257419L;
    }
    public static double traceValue(float v1, String v2, long v3) {
        return 0.33089629498303874;
    }
}
