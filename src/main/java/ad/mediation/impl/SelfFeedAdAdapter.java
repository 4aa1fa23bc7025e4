/*
 * Loads a self-served feed ad from the "Ads/List" endpoint and places it in a caller-supplied
 * container. The request sends the platform id for "official" and the ad id as codeId. The JSON
 * reply is parsed with Gson into QfqRespSelfAd. When its ads list is non-empty, addAdView builds a
 * QfqSelfFeedAd, adds its view, wires the listener and then calls initData. Failures reach the
 * caller as code 1000, and release detaches the listener.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import ad.mediation.NativeAdLoader;
import app.net.ApiClient;
import app.ads.AdSelector;
import net.braretro.NetworkResponse;
import ad.launch.AdCallback;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;
import com.ads.sdk.tool.model.res.QfqRespSelfAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import com.ads.sdk.tool.own.QfqSelfFeedAd;

public class SelfFeedAdAdapter extends AdSessionBase implements NativeAdLoader {

    /**
     * Set only when a response has at least one ad; addAdView reads it to build the view.
     */
    public QfqRespSelfAd selfAd;
    /**
     * Created in addAdView and read by release to detach its listener.
     */
    public QfqSelfFeedAd selfFeedAd;

    public SelfFeedAdAdapter(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(slot, qfqAdInfo, activity, false);
    }

    @Override
    public void loadFeed( ViewGroup container, @NonNull Callback callback) {
        //开始上报
        if (getAdInfo() == null) {
            // Fails before any reporter is created or request is made.
            callback.onError(1000, "信息流异常");
            return;
        }
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        //发起请求
        String channelName = getChannelName();
        String key = getAdInfo().getAdId();                                             //使用广告位Id作为请求参数
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("appId", AdSelector.getPlatformId("official"));
            jObj.put("codeId", key);                                                    //使用广告位Id作为请求参数
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        ApiClient.getInstance().getWithParams(channelName, "Ads/List", jObj, new NetworkResponse.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response calls neither callback, so the caller hears nothing for that
                // case.
                if (response != null) {
                    String jsonString = response.toString();
                    // The JSONObject is turned back into text so Gson can map it onto
                    // QfqRespSelfAd.
                    QfqRespSelfAd result = new Gson().fromJson(jsonString, QfqRespSelfAd.class);
                    if (result != null && result.getModel() != null && result.getModel().getAdsList() != null) {
                        int size = result.getModel().getAdsList().size();
                        // For example, a reply whose model holds an empty ads list gives size 0
                        // and ends in error 1000, leaving selfAd unchanged.
                        if (size > 0) {
                            selfAd = result;

                            addAdView(container, callback);


                        } else {
                            callback.onError(1000, "信息流异常");
                        }

                    } else {
                        callback.onError(1000, "信息流异常");
                    }
                }
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(QfqVolleyError error) {
                callback.onError(1000, "信息流异常");
            }
        });

    }

    public final void addAdView( ViewGroup container,  Callback callback) {
        //addView到外部view上
        selfFeedAd = new QfqSelfFeedAd(getActivity(), selfAd, slot.getAdWidth());
        // The view is appended without clearing the container, unlike KsFeedAdAdapter, so repeated
        // loads add more views.
        container.addView(selfFeedAd.getAdView());

        selfFeedAd.setAdInteractionListener(new AdCallback() {
            @Override
            public void onAdClicked() {
                reportAdEvent("QFQFeedAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onAdShow() {
                reportAdEvent("QFQFeedAd", "onAdShow", "");
                callback.onAdShow();
                recordShowChannel(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onError(int code, String message) {
                // The view's error code and message are dropped in favour of 1000.
                callback.onError(1000, "信息流异常");
            }
        });

        // initData is called last, after the view is attached and the listener is in place.
        selfFeedAd.initData();
    }

    @Override
    public void loadFeedWithOptions( ViewGroup container, @NonNull Callback callback, boolean showNow) {
        // showNow is ignored; this behaves exactly like loadFeed.
        loadFeed(container, callback);
    }

    @Override
    public void release() {
        // Only the listener is cleared; the ad view stays in the container.
        if (selfFeedAd != null && selfFeedAd.getInteractionListener() != null) {
            selfFeedAd.setAdInteractionListener(null);
        }

    }
}
