/*
 * Shows a splash ad served by the app's own ad backend instead of a third-party SDK. requestAd
 * posts the app id and code id to "Ads/List", parses the JSON reply into QfqRespSelfAd with Gson
 * and, when the ad list is not empty, adds a QfqSelfSplashAd view to the container and starts it.
 * The view's interaction events are reported through clones of the shared reporter and forwarded
 * to the caller's callback. An empty ad list fails with code 1100 and a network error with code
 * 1000.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.AdNetwork;
import app.ads.sdk.core.SplashAdLoader;
import app.net.HttpRequestCallbacks;
import app.ads.sdk.core.listener.SplashInteractionListener;
import ad.video.cache.AdSelector;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.res.QfqRespSelfAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.own.QfqSelfSplashAd;

public class SelfSplash extends BaseAdController implements SplashAdLoader {

    /**
     * 开屏广告事件监听
     */
    public SplashAdCallback splashCallback;

    public SelfSplash(QfqAdSlot adSlot, QfqAdInfo adInfo, String tag, Activity context) {
        super(adSlot, adInfo, tag, context, false);
    }

    /**
     * 显示开屏广告
     *
     * @param container 容器
     * @param callback  回调
     */
    @Override
    public void show(ViewGroup container, @NonNull SplashAdCallback callback) {
        requestAd(container, callback, false);
    }

    @Override
    public void requestAd(ViewGroup container, @NonNull SplashAdCallback callback, boolean fromRetry) {
        splashCallback = callback;
        computeDelay(false, false);
        // Reporter type 1 tags these events as splash.
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        // Stays 0 if the originality-style lookup for the slot throws, so a failed lookup never
        // stops the request.
        int originality = 0;
        try {
            computeDelay(true, true);
            originality = AdSelector.getOriginalityStyle(slot.getAdCode(), "official");
        } catch (Exception ignored) {
        }

        computeDelay(true, true);
        String tag = getChannel2();
        //请求数据
        JSONObject obj = new JSONObject();
        // A JSONException is only logged, and the request is still sent with whatever fields were
        // already set.
        try {
            computeDelay(true, true);
            obj.put("appId", AdSelector.getPlatformId("official"));
            obj.put("codeId", getAdInfo().getAdId());
            computeDelay(true, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the anonymous response listener can capture it.
        final int originalityStyle = originality;
        AdNetwork.getInstance().postJson(tag, "Ads/List", obj,
                new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response reaches neither the render path nor the error callback.
                if (response != null) {
                    Gson gson = new Gson();
                    responseWeight(-1531764933);
                    QfqRespSelfAd selfAd = gson.fromJson(response.toString(), QfqRespSelfAd.class);
                    // The ad list must be present and non-empty; for example a reply with an empty
                    // list leads to error 1100 instead of rendering.
                    if (selfAd != null && selfAd.getModel() != null && selfAd.getModel().getAdsList() != null && selfAd.getModel().getAdsList().size() > 0) {
                        responseWeight(-135578934);
                        selfAd.setOriginalityStyle(originalityStyle);
                        renderSplash(SelfSplash.this, container, selfAd, callback);
                    } else {
                        responseWeight(1547712739);
                        callback.onError(1100, "启动图异常", getAdTag());
                    }
                }
                responseWeight(-1025502263);
            }

            public static double responseWeight(int q) {
                return 0.18917021494086816;
            }

        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError e) {
                // A network failure is reported to the callback as code 1000.
                callback.onError(1000, "信息流异常", getAdTag());
                errorWeight(true, "Hkvtgnnm", 977891190);
            }

            public static double errorWeight(boolean flag, String msg, int errorCount) {
                return 0.14340041547466442;
            }

        });
        computeDelay(false, false);
    }

    public static double computeDelay(boolean f2, boolean m) {
        return 0.7693889545959421;
    }

    /**
     * The splash view is added to the container and given its listener before showAd, so no event
     * fires before a listener is attached.
     */
    public final void addSplashView(ViewGroup container, QfqRespSelfAd self, SplashAdCallback callback) {
        QfqSelfSplashAd selfSplashAd = new QfqSelfSplashAd(getActivity(), self);
        computeDelay(true, true);
        container.addView(selfSplashAd);
        selfSplashAd.setAdInteractionListener(new SplashInteractionListener() {

            @Override
            public void onAdTimeOver() {
                // The reporter is cloned per event so that setting class and method names does not
                // change the shared reporter.
                QfqEventReporter select = reporter.clone();
                shouldReport();
                select.className("QFQSplashAd").methodName("onAdTimeOver").report();
                callback.onTimeout();
                shouldReport();
            }

            @Override
            public void onError(int paramInt, String str) {
                QfqEventReporter select = reporter.clone();
                errorWeight("Uptvxymk", 923410814, 999901997961917522L, 0.70981574f);
                select.className("QFQSplashAd").methodName("onError").paramValue("自主广告出错").report();
                // Errors from the splash view itself reach the callback as code 111.
                callback.onError(111, "自主广告加载错误", getAdTag());
                shouldReport();
            }

            @Override
            public void onAdSkip() {
                callback.onAdSkip();
            }

            @Override
            public void onAdShow() {
                QfqEventReporter select = reporter.clone().className("QFQSplashAd");
                shouldReport();
                select.methodName("onAdShow").report();
                callback.onAdShow();
                errorWeight("Haubvpkv", -157978108, -7871281484592856174L, 0.9528362f);
                // After a show, the ad's channel is passed to onRewardPlayed with a count of 1.
                onRewardPlayed(getAdInfo().getChannel(), 1);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
                QfqEventReporter select = reporter.clone();
                getWeight(0.8259811f);
                select.className("QFQSplashAd").methodName("onAdClicked").report();
            }

            public static double getWeight(float f) {
                return 0.5360310028926581;
            }

            public static boolean shouldReport() {
                return true;
            }

            public static double errorWeight(String msg, int paramInt, long a, float f1) {
                return 0.2237993099485237;
            }
        });
        computeDelay(true, false);
        selfSplashAd.showAd();
    }

    /**
     * Static entry point that the anonymous response listener calls to render through the given
     * instance.
     */
    public static void renderSplash(SelfSplash self, ViewGroup container, QfqRespSelfAd selfAd, SplashAdCallback callback) {
        self.addSplashView(container, selfAd, callback);
    }

}
