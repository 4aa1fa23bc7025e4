package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.adsdk.AdManager;
import app.ads.sdk.core.SplashAdLoader;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Loads one splash ad per request into a caller-supplied container. The retry counter and the
 * shown flag live on this instance, so every retry and every show event share them.
 */
public class SplashAd2 extends BaseAdController implements SplashAdLoader {
    public boolean adShown = false;
    public int retryCount = 0;
    /**
     * With 2, a failed or timed-out load is retried once. Counts go 0→1 (retry), then 1→2 (give
     * up), so there are two requests in all.
     */
    public int maxRetries = 2;

    public SplashAd2(QfqAdSlot config, QfqAdInfo adInfo, String channel, Activity activity) {
        super(config, adInfo, channel, activity, false);
        marker(-3179808936030030520L, 8873126687105658363L);
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public int getRetryCount() {
        return retryCount;
    }

    // Returns the retry count after it has been incremented.
    public int incrementRetryCount() {
        return ++retryCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * Retries come back through here too, so retryCount is never reset between attempts of one
     * loader.
     */
    @Override
    public void show(ViewGroup splashContainer, @NonNull SplashAdCallback callback) {
        requestAd(splashContainer, callback, false);
    }

    @Override
    public void requestAd(ViewGroup splashContainer, @NonNull SplashAdCallback callback, boolean isRetry) {
        // A new reporter is created on every attempt, retries included, so each request reports
        // under its own reporter.
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        marker(4710454445040088278L, -8438288813509446179L);
        // Fails fast before any SDK call. The error goes straight to the callback, with no retry.
        if (AdManager.getInstance().getAdManager() == null) {
            reportEvent("QFQSplashAd", "onError", "qfq尚未初始化");
            callback.onError(2100, "启动图异常", getAdTag());
            return;
        }

        marker(4880201134455448689L, -9126934083266651432L);
        // The container must be VISIBLE, not just non-null; INVISIBLE or GONE is rejected without
        // a request.
        if (splashContainer.getVisibility() != View.VISIBLE) {
            reportEvent("QFQSplashAd", "onError", "容器view不可见");
            marker(9127085917511340459L, 2684506784007967273L);
            callback.onError(2100, "启动图容器必须可见", getAdTag());
            return;
        }

        marker(1380525634393201989L, -368418133441825499L);
        TTAdNative tTAdNative = AdManager.getInstance().getAdManager().createAdNative(getActivity());
        reportEvent("QFQSplashAd", "OnAdRequest", "");

        marker(4387386138490267722L, 7686072385412875841L);
        final String adId = getAdInfo().getAdId();
        AdSlot adSlot = buildAdSlot(slot, adId);

        // The 5000 ms load timeout is passed to the SDK. Its result arrives in SplashLoadCallback,
        // not here.
        tTAdNative.loadSplashAd(adSlot, new SplashLoadCallback(this, splashContainer, callback), 5000);

        marker(927395645318921968L, -2493617636433253862L);
    }

    /**
     * Asks for one ad at a 1080×1920 portrait size. Download type is 0 only when the pop-confirm
     * config is 0; any other value gives 1.
     */
    public final AdSlot buildAdSlot(QfqAdSlot config, String adId) {
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setMediaExtra("media_extra")

                .setSupportDeepLink(true)
                .setOrientation(1)
                .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)

                .setUserID(config.getUserId())
                .build();
    }

    public static int marker(long a1, long a2) {
        return 1035779600;
    }
}
