package sdk.web.core.common.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import sdk.web.core.common.activity.ActivityBridge;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * The object a web page reaches as "QFQ". It shows the video ads the page asks for through the
 * app's ad loader and reports the end to the hosting page.
 */
public class NativeAdLoader {

    private ActivityBridge host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeAdLoader(ActivityBridge host) {
        this.host = host;
    }

    /**
     * Points this loader at another host page.
     */
    public void attach(ActivityBridge host) {
        this.host = host;
    }

    /**
     * Shows the video ad adCode of adType. When it closes the page gets rewardVideoCloseCallback,
     * then onVideoAdClose(adCode) for a finished video or onVideoAdError otherwise; a non-empty
     * callback is also called with 1 or 0.
     */
    @JavascriptInterface
    public void showVideoAdWithType(final int adType, final String adCode, final String callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final ActivityBridge page = host;
                Activity activity = page.getWebViewModuleActivity();
                QfqSdkInfo sdkInfo = QfqBaseInitializer.getSdkInfo();
                QfqAdLoader adLoader = sdkInfo == null ? null : sdkInfo.getQfqAdLoader();
                if (activity == null || activity.isFinishing() || adLoader == null) {
                    page.onVideoAdError();
                    answer(page, callback, false);
                    return;
                }
                adLoader.loadVideo(activity, adType, adCode, new QfqAdLoader.QfqVideoCallback2() {
                    private boolean shown;

                    @Override
                    public void onAdShow() {
                        shown = true;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        if (shown) {
                            page.rewardVideoCloseCallback();
                        }
                        if (success) {
                            page.onVideoAdClose(adCode);
                        } else {
                            page.onVideoAdError();
                        }
                        answer(page, callback, success);
                    }
                });
            }
        });
    }

    private static void answer(ActivityBridge page, String callback, boolean success) {
        if (!TextUtils.isEmpty(callback)) {
            page.callbackAction(callback, success ? 1 : 0);
        }
    }
}
