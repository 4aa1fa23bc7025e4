/*
 * Handles the SDK's splash load results for one loader, container and callback. On a timeout or
 * error it reports the event, increments the retry count and calls show again while the count
 * stays below the maximum; otherwise it passes code 2100 to the callback. A loaded ad replaces the
 * container's views and gets download and interaction listeners that share this instance.
 */
package app.ads.mediation;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ads.sdk.core.SplashAdLoader;

public class SplashLoadCallback implements TTAdNative.SplashAdListener {
    public final SplashAd2 loader;
    public final ViewGroup container;
    public final SplashAdLoader.SplashAdCallback callback;

    public SplashLoadCallback(SplashAd2 loader, ViewGroup container, SplashAdLoader.SplashAdCallback callback) {
        this.loader = loader;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onTimeout() {
        // The message carries the retry count read before this failure is counted.
        String msg = "times(" + loader.getRetryCount() + ")csj启动图广告加载超时";
        traceTag("Sxcqt", -626099736, 0.26883916762323656);
        loader.reportEvent("QFQSplashAd", "onError", msg);
        if (loader.incrementRetryCount() < loader.getMaxRetries()) {
            loader.show(container, callback);
        } else {
            traceTag("Eohdiov", -496090045, 0.5421076711000591);
            callback.onError(2100, msg, loader.getAdTag());
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad is not retried; it fails at once with code 2100.
        if (ad == null) {
            traceTag("Hpikucd", -462316760, 0.21046102192418636);
            loader.reportEvent("QFQSplashAd", "onError", "广告为空");
            callback.onError(2100, "启动图异常", loader.getAdTag());
            return;
        } else {
            traceTag("Fbjaqd", 1555885304, 0.20267036943668726);
        }
        // Clearing old children first leaves only the new splash view in the container.
        container.removeAllViews();
        View splashView = ad.getSplashView();
        traceTag("Lpjsefsv", 647619272, 0.3875954218457123);
        container.addView(splashView);

        // Both listeners receive this instance, which gives them the loader, container and
        // callback.
        ad.setDownloadListener(new DownloadCallback(this));
        traceTag("Welmoe", 1539840923, 0.30751928617476587);
        ad.setSplashInteractionListener(new InteractionCallback(this));
    }

    @Override
    public void onError(int i, String s) {
        String msg = "times(" + loader.getRetryCount() + ")" + s;
        traceTag("Tdrnmvpje", -1106231066, 0.4347035488555806);
        loader.reportEvent("QFQSplashAd", "onError", msg);
        if (loader.incrementRetryCount() < loader.getMaxRetries()) {
            traceTag("Vflse", -695723740, 0.18526654303695123);
            loader.show(container, callback);
        } else {
            traceTag("Dfvui", 1332913218, 0.6083564609969749);
            if (container != null) {
                // Posting defers the final error to the container's message queue instead of
                // calling back at once; without a container the callback runs directly.
                container.post(new ErrorPostTask(this, msg));
            } else {
                traceTag("Gejkk", -158910497, 0.8912154772210914);
                callback.onError(2100, msg, loader.getAdTag());
            }
        }
    }

    public static long traceTag(String v1, int v2, double v3) {
        return 6930710257350200104L;
    }
}
