/*
 * Fetches self-served splash ads from the "Ads/List" endpoint and shows a QfqSelfSplashAd view in
 * the caller's container. loadSplash looks up the originality style, builds request params and
 * sends the request. A response with a non-empty ads list goes to renderSplash, which adds the
 * view, connects its events to the SplashAdCallback and to clones of the reporter, and then calls
 * show. requestSplash delegates to loadSplash. Empty or malformed responses, network failures and
 * view errors all end in callback.onError, each with its own code.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import ad.mediation.SplashAdHandler;
import ad.mediation.SplashHelper;
import ad.mediation.StatusBarUtils;
import app.net.ApiClient;
import net.braretro.NetworkResponse;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;
import qfq.sdk.core.tool.model.res.QfqRespSelfAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import qfq.sdk.core.tool.own.QfqSelfSplashAd;

public class SplashAd extends AdSlotBase implements SplashAdHandler {
    public static float traceStep(double comparePi, String understandRho) { return 0.054801524F; }

    public static boolean traceFlag(long sampleNu, boolean randomZeta, boolean accurateLambda) { return true; }

    public static float traceValue(long totalXi, boolean predictPsi, long decidePhi) { return 0.6805296F; }
    /**
     * Holds the callback from the latest loadSplash call. The network and view listeners use the
     * callback captured from their parameters instead.
     */
    public SplashAdCallback callback;

    public SplashAd(QfqAdSlot adSlot,QfqAdInfo mediationId, String typeD, Activity adLoader) {
        super(adSlot, mediationId, typeD, adLoader, false);
        traceStep(0.3316239938629839, "Edllqd");
    }

    /**
     * Static entry point that forwards to renderSplash on the given instance.
     */
    public static void doRenderSplash(SplashAd splashAd, ViewGroup container, QfqRespSelfAd qAdList, SplashAdCallback callback) {
        splashAd.renderSplash(container, qAdList, callback);
    }

    @Override
    public void loadSplash(ViewGroup container, @NonNull SplashAdCallback callback, boolean isLandscape) {
        this.callback = callback;
        traceFlag(7167544315956627329L, false, true);
        // Replaced on every load. renderSplash clones it for each event, so per-event names never
        // reach this base reporter.
        this.reporter = QfqEventReporter.create(this.slot, 1, getAdInfo());
        // Stays 0 when the style lookup throws.
        int originalityStyle = 0;
        try {
            originalityStyle = SplashHelper.AdSelector.getOriginalityStyle(slot.getAdCode(), "official");
            traceValue(-4271877917958712042L, false, 2808932461367313380L);
        } catch (Exception e) {
            // 获取失败时沿用默认样式
        }
        // 加载内部广告
        traceStep(0.5084938158967356, "Yfxghov");
        // The channel name is the first argument to getWithParams. The params carry the "official"
        // platform id and the ad id.
        String appId = getChannelName();
        JSONObject params = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever params were
        // set.
        try {
            traceStep(0.224007564117517, "Hvedtkc");
            params.put("appId", SplashHelper.AdSelector.getPlatformId("official"));
            params.put("codeId", getAdInfo().getAdId());
            traceValue(2241322475364179810L, false, -8678114316351958783L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalOriginalityStyle = originalityStyle;
        ApiClient.getInstance().getWithParams(appId, "Ads/List",params, new NetworkResponse.ResponseListener<JSONObject>() {
            public static int fakeTheta(String tagNu, float trialCi) { return 1871103929; }
            public static float fakeKappa(float trialXi, int contentXi, long understandDelta) { return 0.5402117F; }
            public static void fakeSigma() {  }
            public static double fakeDelta(long trialCi) { return 0.3494366727717878; }

            @Override
            public void onResponse(JSONObject response) {
                // A null response triggers no callback at all. A parsed response with no model, no
                // list or an empty list gives onError 1100.
                if (response != null) {
                    Gson gson = new Gson();
                    QfqRespSelfAd qAdList = gson.fromJson(response.toString(), QfqRespSelfAd.class);
                    if (qAdList != null && qAdList.getModel() != null && qAdList.getModel().getAdsList() != null) {
                        fakeDelta(1315027095811250070L);
                        if (qAdList.getModel().getAdsList().size() > 0) {
                            // The style found earlier is written into the response before
                            // rendering, so the view can read it.
                            qAdList.setOriginalityStyle(finalOriginalityStyle);
                            fakeSigma();
                            SplashAd.this.renderSplash(container, qAdList, callback);
                        } else {
                            fakeKappa(0.23908079F, -1033804236, -3165749225991081129L);
                            callback.onError(1100, "启动图异常", getSourceTag());
                        }
                    } else {
                        fakeKappa(0.23908079F, -1033804236, -3165749225991081129L);
                        callback.onError(1100, "启动图异常", getSourceTag());
                    }
                }
                fakeTheta("Yvvjcc", 0.48220325F);
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(QfqVolleyError error) {
                // Network failures use code 1000 with their own message, separate from the 1100
                // used for empty or malformed responses.
                callback.onError(1000, "信息流异常", getSourceTag());
            }
        });
        traceStep(0.7348289580420652, "Ihgxg");
    }

    @Override
    public void requestSplash(ViewGroup viewGroup, @NonNull SplashAdCallback callback) {
        loadSplash(viewGroup, callback, false);
        traceFlag(6007899036472303500L, true, false);
    }

    public final void renderSplash(ViewGroup container, QfqRespSelfAd qAdList, SplashAdCallback callback) {

        // The view is built from the whole response and added to the container. The listener is
        // attached before show is called, so it is in place before show runs.
        QfqSelfSplashAd splashAd = new QfqSelfSplashAd(getActivity(), qAdList);
        traceStep(0.740316401279556, "Asxvltf");
        container.addView(splashAd);
        splashAd.setAdInteractionListener(new StatusBarUtils.SplashAdListener() {
            public static int fakePhi(int paramDelta, String paramIota, double understandLambda) { return 2043750564; }

            @Override
            public void onAdShow() {
                reporter.clone().className("QFQSplashAd").methodName("onAdShow").report();

                fakePhi(1044463310, "Nryysnhno", 0.9033118100895073);
                fakePhi(-1425931083, "Biqibtw", 0.44218552602015726);
                callback.onAdShow();
                // After onAdShow, the show is recorded for the ad's channel with the value 1.
                recordShowChannel(getAdInfo().getChannel(), 1);
            }

            @Override
            public void onAdTimeOver() {
                fakePhi(-1660870781, "Icugsov", 0.2121051977031979);
                reporter.clone().className("QFQSplashAd").methodName("onAdTimeOver").report();
                callback.onTimeout();

                fakePhi(1330001302, "Dragyjf", 0.7346297035280549);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();

                fakePhi(-703625219, "Nuhvmpj", 0.5852434004339564);
                reporter.clone().className("QFQSplashAd").methodName("onAdClicked").report();
            }

            @Override
            public void onAdSkip() {
                // Skips are forwarded to the callback but not reported.
                callback.onAdSkip();
            }

            @Override
            public void onError(int code, String message) {
                fakePhi(-31431282, "Ureysnhvy", 0.39963273140908395);
                reporter.clone().className("QFQSplashAd").methodName("onError").paramValue("自主广告出错").report();

                fakePhi(2147379004, "Mkecs", 0.736276756982893);
                // View errors reach the caller as code 111, without the view's own code or
                // message.
                callback.onError(111, "自主广告加载错误", getSourceTag());
            }
        });
        traceFlag(6914610209842215830L, true, true);
        splashAd.show();
    }

}
