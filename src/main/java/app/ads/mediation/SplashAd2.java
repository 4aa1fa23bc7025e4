package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ads.sdk.core.SplashAdLoader;
import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Pangle (csj) splash adapter: loads one splash ad per request into the caller's container with a
 * 5 s load timeout. A failed or timed-out load is retried once; the retry counter and the shown
 * flag live on the instance, so every attempt shares them.
 */
public class SplashAd2 extends BaseAdController implements SplashAdLoader {

    public boolean adShown = false;
    public int retryCount = 0;
    /**
     * With 2, the counts go 0→1 (retry), then 1→2 (give up), so there are two requests in all.
     */
    public int maxRetries = 2;

    public SplashAd2(QfqAdSlot slot, QfqAdInfo adInfo, String source, Activity activity) {
        super(slot, adInfo, source, activity, false);
    }

    @Override
    public void show(ViewGroup container, @NonNull SplashAdCallback callback) {
        requestAd(container, callback, false);
    }

    @Override
    public void requestAd(final ViewGroup container, @NonNull final SplashAdCallback callback, boolean useCache) {
        // A new reporter on every attempt, retries included.
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        if (AdManager.getInstance().getAdManager() == null) {
            callback.onError(2100, "启动图异常", getAdTag());
            return;
        }
        // The container must be VISIBLE; INVISIBLE or GONE is rejected without a request.
        if (container.getVisibility() != View.VISIBLE) {
            callback.onError(2100, "启动图容器必须可见", getAdTag());
            return;
        }
        TTAdNative adNative = AdManager.getInstance().getAdManager().createAdNative(getActivity());
        adNative.loadSplashAd(buildAdSlot(slot, getAdInfo().getAdId()), new TTAdNative.SplashAdListener() {
            @Override
            public void onTimeout() {
                // The count in the message is taken before it is incremented.
                String msg = "times(" + retryCount + ")csj启动图广告加载超时";
                reportEvent("QFQSplashAd", "onError", msg);
                if (++retryCount < maxRetries) {
                    show(container, callback);
                } else {
                    callback.onError(2100, msg, getAdTag());
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    reportEvent("QFQSplashAd", "onError", "广告为空");
                    callback.onError(2100, "启动图异常", getAdTag());
                    return;
                }
                container.removeAllViews();
                container.addView(ad.getSplashView());
                ad.setDownloadListener(createDownloadListener());
                ad.setSplashInteractionListener(createInteractionListener(callback));
            }

            @Override
            public void onError(int code, String message) {
                final String msg = "times(" + retryCount + ")" + message;
                reportEvent("QFQSplashAd", "onError", msg);
                if (++retryCount < maxRetries) {
                    show(container, callback);
                } else {
                    // The last failure is delivered through the container's queue.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(2100, msg, getAdTag());
                        }
                    });
                }
            }
        }, 5000);
    }

    public final TTSplashAd.AdInteractionListener createInteractionListener(final SplashAdCallback callback) {
        return new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportEvent("QFQSplashAd", "onAdClicked", "" + type);
                callback.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportEvent("QFQSplashAd", "onAdShow", "" + type);
                if (!adShown) {
                    callback.onAdShow();
                    adShown = true;
                }
                onRewardPlayed(getAdInfo().getChannel(), 1);
            }

            @Override
            public void onAdSkip() {
                reportEvent("QFQSplashAd", "onAdSkip", "");
                callback.onAdSkip();
            }

            @Override
            public void onAdTimeOver() {
                reportEvent("QFQSplashAd", "onAdTimeOver", "");
                callback.onTimeout();
            }
        };
    }

    /**
     * Reports the app-download state changes; idle and progress updates are ignored.
     */
    public final TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long total, long current, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long total, long current, String fileName, String appName) {
                reportEvent("QFQSplashAd", "onDownloadPaused", String.format("%d,%d,%s,%s", total, current, fileName, appName));
            }

            @Override
            public void onDownloadFailed(long total, long current, String fileName, String appName) {
                reportEvent("QFQSplashAd", "onDownloadFailed", String.format("%d,%d,%s,%s", total, current, fileName, appName));
            }

            @Override
            public void onDownloadFinished(long total, String fileName, String appName) {
                reportEvent("QFQSplashAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                reportEvent("QFQSplashAd", "onInstalled", String.format("%s,%s", fileName, appName));
            }
        };
    }

    /**
     * One ad at a 1080×1920 portrait size. Download type is 0 only when the pop-confirm config is
     * 0.
     */
    public final AdSlot buildAdSlot(QfqAdSlot slot, String adId) {
        return new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setMediaExtra("media_extra")
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setUserID(slot.getUserId())
                .build();
    }
}
