package app.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import net.braretro.NetworkResponse;
import net.braretro.RequestQueue;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;
import ad.video.cache.RewardVideoAd;
import ad.video.cache.ServerUrls;
import app.adsdk.AdManager;
import app.volley.ApiRequest;
import app.volley.Volley;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqDeviceInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqEventReport;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqOnlyCommon;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqSensorsReport;

/**
 * Client of the ad platform's API. Every request carries the signed common fields. GET requests
 * send them in the query string, POST requests in a JSON body. The instance is built on first use,
 * so AdManager must already hold the application by then.
 */
public class AdNetwork {

    public static volatile AdNetwork instance;
    public final RequestQueue requestQueue;

    public AdNetwork() {
        requestQueue = Volley.newRequestQueue(AdManager.getInstance().getContext().getApplicationContext());
    }

    public static AdNetwork getInstance() {
        if (instance == null) {
            synchronized (AdNetwork.class) {
                if (instance == null) {
                    instance = new AdNetwork();
                }
            }
        }
        return instance;
    }

    /**
     * The test server is used while the SDK config is in debug mode, otherwise the production one.
     * Both URLs end with "/" and the paths start without one.
     */
    public String getApiBaseUrl() {
        AdManager manager = AdManager.getInstance();
        return manager.sdkConfig != null && manager.sdkConfig.isDebug() ? ServerUrls.testBaseUrl : ServerUrls.baseUrl;
    }

    /**
     * GET to endPoint + path. An empty endPoint means the API base URL. A null json sends only the
     * common fields; otherwise json is signed in place and its non-empty pairs are sent, for
     * example {"a":"x y","b":""} as "a=x+y" next to the signature fields.
     */
    public void postJson(String endPoint, String path, JSONObject json,
                         HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                         HttpRequestCallbacks.ErrorListener errorListener) {
        if (DeviceInfoUtil.isEmpty(endPoint)) {
            endPoint = getApiBaseUrl();
        }
        String query;
        if (json == null) {
            query = new QfqReqOnlyCommon().toParamString();
        } else {
            RewardVideoAd.buildSignedJson(json);
            query = toQuery(json);
        }
        requestQueue.add(new ApiRequest(endPoint + path + "?" + query, null, wrap(listener), wrap(errorListener)));
    }

    /**
     * GET to the API base URL + tipName carrying mac, androidid and oaid, with a short signature.
     * Empty values are left out.
     */
    public void postJson(String tipName,
                         HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                         HttpRequestCallbacks.ErrorListener errorListener) {
        Context context = AdManager.getInstance().getContext();
        JSONObject json = new JSONObject();
        try {
            json.put("mac", DeviceInfoUtil.getDeviceMac(context));
            json.put("androidid", DeviceInfoUtil.getAndroidId(context));
            json.put("oaid", AdManager.getInstance().getOaid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RewardVideoAd.trySignJson(json);
        requestQueue.add(new ApiRequest(getApiBaseUrl() + tipName + "?" + toQuery(json), null, wrap(listener), wrap(errorListener)));
    }

    /**
     * POST of json, signed in place, to endPoint + path. A null json becomes an empty object and an
     * empty endPoint means the API base URL.
     */
    public void postRequest(String endPoint, String path, JSONObject json,
                            HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                            HttpRequestCallbacks.ErrorListener errorListener) {
        if (json == null) {
            json = new JSONObject();
        }
        RewardVideoAd.buildSignedJson(json);
        String baseUrl = DeviceInfoUtil.isEmpty(endPoint) ? getApiBaseUrl() : endPoint;
        requestQueue.add(new ApiRequest(baseUrl + path, json, wrap(listener), wrap(errorListener)));
    }

    /**
     * Posts the app and device info. The answer is the ad config.
     */
    public void postReqInfo(QfqReqInfo reqInfo,
                            HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                            HttpRequestCallbacks.ErrorListener errorListener) {
        requestQueue.add(new ApiRequest(getApiBaseUrl() + "Jbhuowa", reqInfo.toJsonObj(), wrap(listener), wrap(errorListener)));
    }

    public void sendRequest(QfqReqEventReport eventReport,
                            HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                            HttpRequestCallbacks.ErrorListener errorListener) {
        requestQueue.add(new ApiRequest(getApiBaseUrl() + "eventreport", eventReport.toJsonObj(), wrap(listener), wrap(errorListener)));
    }

    /**
     * Sends one analytics event as a GET to SensorsData/Track.
     */
    public void send(QfqReqSensorsReport report,
                     HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                     HttpRequestCallbacks.ErrorListener errorListener) {
        postJson(getApiBaseUrl() + "SensorsData/Track", "", report.toJsonObj(), listener, errorListener);
    }

    /**
     * Posts the device info as JSON under "ext".
     */
    public void uploadDeviceInfo(QfqDeviceInfo deviceInfo,
                                 HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                                 HttpRequestCallbacks.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("ext", JsonUtils.toJson(deviceInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(null, "DefenceBrushConfig", json, listener, errorListener);
    }

    /**
     * Asks whether the device is risky. A null token sends an empty object.
     */
    public void postDeviceToken(SecurityToken securityToken,
                                HttpRequestCallbacks.JsonResponseListener<JSONObject> listener,
                                HttpRequestCallbacks.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            if (securityToken != null) {
                json.put("deviceToken", securityToken.token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(null, "DefenceBrushIsRisk", json, listener, errorListener);
    }

    private static String toQuery(JSONObject json) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key);
            if (DeviceInfoUtil.isEmpty(key) || DeviceInfoUtil.isEmpty(value)) {
                continue;
            }
            try {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=").append(URLEncoder.encode(value, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    private static NetworkResponse.ResponseListener<JSONObject> wrap(HttpRequestCallbacks.JsonResponseListener<JSONObject> listener) {
        return listener == null ? null : listener::onResponse;
    }

    private static NetworkResponse.ErrorListener wrap(HttpRequestCallbacks.ErrorListener errorListener) {
        return errorListener == null ? null : errorListener::onError;
    }
}
