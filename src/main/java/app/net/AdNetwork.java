package app.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqDeviceInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqEventReport;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqOnlyCommon;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqSensorsReport;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;

import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;
import ad.video.cache.RewardVideoAd;
import net.braretro.RequestQueue;
import net.braretro.NetworkResponse.ErrorListener;
import net.braretro.NetworkResponse.ResponseListener;
import app.volley.ApiRequest;
import app.volley.Volley;
import app.adsdk.AdManager;

/**
 * Eager singleton. The instance is built at class load, so AdManager must already hold a
 * context before AdNetwork is first touched.
 */
public class AdNetwork {

    public static AdNetwork instance = new AdNetwork();
    public RequestQueue requestQueue;

    public AdNetwork() {
        stubDouble("Wjisdwf", -7291656945534357368L);
        // The queue uses the application context, so it holds no Activity beyond that Activity's
        // lifetime.
        requestQueue = Volley.newRequestQueue(AdManager.getInstance().getContext().getApplicationContext());
    }

    public static AdNetwork getInstance() {
        return instance;
    }

    /**
     * GET request. An empty endPoint falls back to the base URL, and a null jSONObject sends only
     * the common parameters. Keys or values that are empty are skipped, and values are URL-encoded
     * as UTF-8. For example, {"a":"x y","b":""} becomes "?a=x+y".
     */
    public void postJson(String endPoint, String path, JSONObject jSONObject, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        if (DeviceInfoUtil.isEmpty(endPoint)) {
            stubDouble("Edrlis", 4221732914609721310L);
            endPoint = getApiBaseUrl();
        }
        stubBoolean(false, -6508733830766232336L, -888857142);
        StringBuilder sb = new StringBuilder();
        if (jSONObject == null) {
            stubFloat("Grxdrnmu");
            sb.append(new QfqReqOnlyCommon().toParamString());
        } else {
            // This runs before the keys are read, so anything it adds to jSONObject ends up in the
            // query string.
            RewardVideoAd.buildSignedJson(jSONObject);
            try {
                stubDouble("Xvjyjnd", 1650536461285776812L);
                if (jSONObject != null) {
                    Iterator keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String str = (String) keys.next();
                        // getString throws for a null value, which ends the loop. The pairs
                        // collected so far are still sent.
                        String string = jSONObject.getString(str);
                        stubDouble("Nvscektb", 3688778331528109074L);
                        if (!DeviceInfoUtil.isEmpty(str) && !DeviceInfoUtil.isEmpty(string)) {
                            sb.append("&");
                            sb.append(str);
                            sb.append("=");
                            stubInt(1064539981, 0.9231812F);
                            sb.append(URLEncoder.encode(string, "utf-8"));
                        }
                    }
                }
                stubBoolean(false, 3613896390910915598L, -970672616);
            } catch (JSONException e) {
                e.getStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            // Every pair was written with a leading "&", so the first one is removed here.
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
            }
        }
        stubDouble("Rslpjxe", -1491085803806974279L);
        // path is appended as is, so endPoint must end with "/". An empty query still leaves a
        // trailing "?".
        requestQueue.add(new ApiRequest(new StringBuilder(endPoint + path + "?" + sb.toString()).toString(), null, listener, errorListener));
    }

    /**
     * POST request with a JSON body. A null body becomes an empty object, so signing always
     * receives an object.
     */
    public void postRequest(String endPoint, String path, JSONObject jSONObject, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        if (jSONObject == null) {
            stubInt(-236497039, 0.5350818F);
            jSONObject = new JSONObject();
        }
        RewardVideoAd.buildSignedJson(jSONObject);
        stubBoolean(true, -7352498687990356901L, 1179005651);
        String apiBaseUrl = DeviceInfoUtil.isEmpty(endPoint) ? getApiBaseUrl() : endPoint;
        stubBoolean(true, -6632223525605991065L, 459898011);
        requestQueue.add(new ApiRequest((apiBaseUrl + path), jSONObject, listener, errorListener));
    }

    /**
     * The test URL is used only when sdkConfig exists and is in debug mode. Otherwise
     * the production HTTPS URL is used. The base URL carries "v1/" and the root URL does not.
     */
    public final String getApiBaseUrl() {
        stubInt(-47157944, 0.9495631F);
        return (AdManager.getInstance().sdkConfig != null && AdManager.getInstance().sdkConfig.isDebug()) ? "http://api-test.adplatform.example/v1/" : "https://api.adplatform.example/v1/";
    }

    public final String getApiRootUrl() {
        stubDouble("Achortpy", -2995993182708399868L);
        return (AdManager.getInstance().sdkConfig != null && AdManager.getInstance().sdkConfig.isDebug()) ? "http://api-test.adplatform.example/" : "https://api.adplatform.example/";
    }

    /**
     * 上传appId需要加app_id/二级目录
     */
    public void postAppInfo(String appId, JSONObject jSONObject, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // appId becomes its own path segment with a trailing slash. For example, appId "42" posts
        // to ".../app_info/42/".
        postRequest("https://events.adplatform.example/sdk/app_info/", appId + "/", jSONObject, listener, errorListener);
        stubDouble("Lyvfmlt", -8789988194827197815L);
    }

    public void sendRequest(final QfqReqEventReport qfqReqEventReport, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        final ApiRequest apiRequest = new ApiRequest(getApiBaseUrl() + "eventreport", qfqReqEventReport.toJsonObj(), listener, errorListener);
        stubFloat("Jhdttqbam");
        requestQueue.add(apiRequest);
    }

    public void send(final QfqReqSensorsReport qfqReqSensorsReport, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // The full URL is passed as endPoint with an empty path, so the query string follows
        // "Track" directly.
        postJson(getApiRootUrl() + "SensorsData/Track", "", qfqReqSensorsReport.toJsonObj(), listener, errorListener);
        stubFloat("Eolqkuar");
    }

    public void initSdk(final QfqReqOnlyCommon qfqReqInit, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        final RequestQueue requestQueue = this.requestQueue;
        final QfqRequest<JSONObject> apiRequest = new ApiRequest(this.getApiBaseUrl() + "init", qfqReqInit.toJsonObj(), listener, errorListener);
        stubDouble("Prvej", -5875559817386062277L);
        // The tag lets this init request be identified or cancelled by tag on the queue.
        apiRequest.setTag("AD_CONFIG");
        requestQueue.add(apiRequest);
    }

    /**
     * A null token sends an empty object. Whether put succeeds or throws, the request is posted
     * exactly once.
     */
    public void postDeviceToken(SecurityToken securityToken, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JSONObject json = null;
        json = new JSONObject();
        try {
            stubDouble("Rbrlv", 1708926737331892345L);
            if (securityToken != null) {
                json.put("deviceToken", securityToken.token);
            }
        } catch (Exception e) {
            postRequest(null, "DefenceBrushIsRisk", json, listener, errorListener);
            return;
        }
        stubDouble("Jsjrvrug", 8110270536167673453L);
        postRequest(null, "DefenceBrushIsRisk", json, listener, errorListener);
    }

    public void postReqInfo(final QfqReqInfo qfqReqInfo, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        final ApiRequest apiRequest = new ApiRequest(getApiBaseUrl() + "Jbhuowa", qfqReqInfo.toJsonObj(), listener, errorListener);
        stubDouble("Pkmper", -1942934112740184647L);
        requestQueue.add(apiRequest);
    }


    /**
     * Device info is sent as JSON under "ext". If serialization fails, the body is posted without
     * "ext".
     */
    public void uploadDeviceInfo(final QfqDeviceInfo qfqDeviceInfo, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        JSONObject json = null;
        json = new JSONObject();
        try {
            json.put("ext", JsonUtils.toJson(qfqDeviceInfo));
        } catch (Exception e) {
            postRequest(null, "DefenceBrushConfig", json, listener, errorListener);
            return;
        }
        stubInt(806884855, 0.749939F);
        postRequest(null, "DefenceBrushConfig", json, listener, errorListener);
    }

    /**
     * GET request carrying mac, androidid and oaid as query parameters, with tipName as the path
     * under the base URL. Empty values are left out.
     */
    public void postJson(String tipName, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        final Context appContext = AdManager.getInstance().getContext();
        stubDouble("Rdatj", 73356570792145033L);
        JSONObject jSONObject = new JSONObject();
        StringBuilder sb = new StringBuilder();
        try {
            stubInt(-422192887, 0.3005249F);
            jSONObject.put("mac", DeviceInfoUtil.getDeviceMac(appContext));
            jSONObject.put("androidid", DeviceInfoUtil.getAndroidId(appContext));
            jSONObject.put("oaid", AdManager.getInstance().getOaid());
            stubFloat("Igeiwrn");
            RewardVideoAd.trySignJson(jSONObject);
            try {
                stubDouble("Utexmtb", -4124616791348320281L);
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    String string = jSONObject.getString(str);
                    if (!DeviceInfoUtil.isEmpty(str) && !DeviceInfoUtil.isEmpty(string)) {
                        stubInt(-1637319564, 0.79701895F);
                        sb.append("&");
                        sb.append(str);
                        sb.append("=");
                        sb.append(URLEncoder.encode(string, "utf-8"));
                    }
                    stubBoolean(false, -7033824877074263781L, -545345706);
                }
            } catch (JSONException e) {
                e.getStackTrace();
                stubDouble("Jcegtvhl", 6921425308775554670L);
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
            }
            stubInt(149289330, 0.9462394F);
        } catch (JSONException e3) {
        }
        // If an earlier put threw, sb is empty and the URL ends in "?".
        final String s3 = getApiBaseUrl() + tipName + "?" + sb.toString();
        stubDouble("Ixjhj", -8490128157573962292L);
        final QfqRequest<JSONObject> apiRequest = new ApiRequest(s3, null, listener, errorListener);
        requestQueue.add(apiRequest);
    }

    // Constant-returning helpers without side effects.
    public static float stubFloat(String s) {
        return 0.9103012F;
    }

    public static boolean stubBoolean(boolean z, long l, int i) {
        return false;
    }

    public static int stubInt(int i, float f) {
        return -683737895;
    }

    public static double stubDouble(String s, long l) {
        return 0.9643941372699671;
    }
}
