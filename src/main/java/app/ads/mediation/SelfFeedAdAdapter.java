/*
 * Loads a feed ad from the app's own ad service, not a third-party SDK, and renders it with
 * QfqSelfFeedAd. loadAd posts the platform id and ad code id as JSON to "Ads/List" at the address
 * from getChannel2. It parses the reply with Gson into QfqRespSelfAd and, when the ad list is not
 * empty, stores it in selfAd and calls renderAd. renderAd builds the ad view from selfAd and the
 * slot width, adds it to the holder, routes show, click and error events to the reporter and
 * FeedAdCallback, and then renders. Errors sent to the callback use code 1000, and release
 * detaches the interaction listener.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.sdk.core.FeedAdLoader;
import ad.video.cache.AdSelector;
import app.net.HttpRequestCallbacks;
import app.net.AdNetwork;
import app.ads.sdk.core.self.SelfFeedAdInteractionListener;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.res.QfqRespSelfAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.own.QfqSelfFeedAd;

public class SelfFeedAdAdapter extends BaseAdController implements FeedAdLoader {

    /**
     * Holds the last non-empty response; renderAd reads this field rather than taking the response
     * as an argument.
     */
    public QfqRespSelfAd selfAd;
    /**
     * Replaced on each successful load; release acts only on the latest instance.
     */
    public QfqSelfFeedAd selfFeedAd;

    public SelfFeedAdAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
    }

    @Override
    public void loadAd(ViewGroup adHolder, @NonNull FeedAdCallback callback) {
        if (getAdInfo() == null) {
            callback.onError(1000, "信息流异常");
            return;
        }

        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        String url = getChannel2();

        JSONObject obj = new JSONObject();
        try {
            // The app id comes from the platform id that AdSelector keeps under "official".
            obj.put("appId", AdSelector.getPlatformId("official"));
            obj.put("codeId", getAdInfo().getAdId());
        } catch (JSONException e) {
            // the request is still sent with whatever was put so far
            e.printStackTrace();
        }

        AdNetwork.getInstance().postJson(url, "Ads/List", obj, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    QfqRespSelfAd qfqRespSelfAd = new Gson().fromJson(jsonObject.toString(), QfqRespSelfAd.class);
                    // Each step of the response chain is checked for null before the list size is
                    // read, so a reply without a model or list ends in error 1000 and does not
                    // throw.
                    if (qfqRespSelfAd == null || qfqRespSelfAd.getModel() == null || qfqRespSelfAd.getModel().getAdsList() == null) {
                        callback.onError(1000, "信息流异常");
                        return;
                    }
                    // An empty list, for example adsList with size 0, gives error 1000 and renders
                    // nothing.
                    if (qfqRespSelfAd.getModel().getAdsList().size() > 0) {
                        // Stored before renderAd because renderAd builds the view from this field.
                        selfAd = qfqRespSelfAd;
                        renderAd(adHolder, callback);
                    } else {
                        callback.onError(1000, "信息流异常");
                    }
                }
            }
        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                callback.onError(1000, "信息流异常");
            }
        });
    }

    @Override
    public void bindAd(ViewGroup adHolder, @NonNull FeedAdCallback callback, boolean render) {
        // The render flag is ignored; each bind sends a new request.
        loadAd(adHolder, callback);
    }

    @Override
    public void release() {
        // Only the listener is cleared; the ad view stays in the holder.
        if (selfFeedAd != null && selfFeedAd.getInteractionListener() != null) {
            selfFeedAd.setAdInteractionListener(null);
        }
    }

    public final void renderAd(ViewGroup adHolder, FeedAdCallback callback) {
        // The view is sized to the slot's ad width.
        selfFeedAd = new QfqSelfFeedAd(getActivity(), selfAd, slot.getAdWidth());
        // The view is added without clearing the holder's existing children.
        adHolder.addView(selfFeedAd.getAdView());
        // The listener is attached before render() is called.
        selfFeedAd.setAdInteractionListener(new SelfFeedAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportEvent("QFQFeedAd", "onAdShow", "");
                callback.onAdShow();
                // Type 0 matches the value the reporter was created with.
                onRewardPlayed(getAdInfo().getChannel(), 0);
            }

            @Override
            public void onAdClicked() {
                reportEvent("QFQFeedAd", "onAdClicked", "");
                callback.onAdClicked();
            }

            @Override
            public void onError(int code, String msg) {
                // Render errors reach the caller as code 1000 with the fixed message; the original
                // code and msg are dropped.
                callback.onError(1000, "信息流异常");
            }
        });

        selfFeedAd.render();
    }

}
