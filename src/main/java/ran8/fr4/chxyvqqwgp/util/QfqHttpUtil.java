package ran8.fr4.chxyvqqwgp.util;

import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ad.video.cache.RewardVideoAd;
import app.user.UserViewModel;
import app.volley.ApiRequest;
import app.volley.Volley;
import net.braretro.RequestQueue;
import ran1.kd5.ggcwt.storage.QfqExtModel;
import ran8.fr4.chxyvqqwgp.QfqBaseApplication;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * One request to the app's backend: base URL + path, with the added params and the signed common
 * fields, sent as a GET query or as a POST JSON body. The server answers
 * {"status":0,"msg":"...","model":...,"ext":{wallet}}. The wallet goes to UserViewModel first, so
 * the screens observing it show the balance after this answer. Status 0 hands the model, converted
 * to the callback's type, to onSuccess; any other status hands msg to onError. onComplete follows
 * either way. All callbacks run on the main thread.
 */
public class QfqHttpUtil {

    private static final String TAG = "QfqHttpUtil";
    private static RequestQueue requestQueue;

    private final boolean post;
    private String baseUrl = "";
    private String path = "";
    private final JSONObject params = new JSONObject();

    public QfqHttpUtil(boolean post) {
        this.post = post;
    }

    public static QfqHttpUtil create() {
        return new QfqHttpUtil(true);
    }

    public static QfqHttpUtil create(String baseUrl, String path) {
        return forPost(baseUrl, path);
    }

    public static QfqHttpUtil createPost() {
        return new QfqHttpUtil(true);
    }

    public static QfqHttpUtil createGet() {
        return new QfqHttpUtil(false);
    }

    public static QfqHttpUtil forPost(String baseUrl, String path) {
        QfqHttpUtil util = new QfqHttpUtil(true);
        util.setBaseUrl(baseUrl);
        util.setPath(path);
        return util;
    }

    public static QfqHttpUtil forGet(String baseUrl, String path) {
        QfqHttpUtil util = new QfqHttpUtil(false);
        util.setBaseUrl(baseUrl);
        util.setPath(path);
        return util;
    }

    /**
     * Ends with "/", as the paths start without one.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    /**
     * A null value removes the key.
     */
    public void addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public <T> void execute(final HttpCallback<T> callback) {
        RewardVideoAd.buildSignedJson(params);
        String url = baseUrl + path;
        ApiRequest request;
        if (post) {
            request = new ApiRequest(url, params, response -> onResponse(response, callback),
                    error -> onFailure(error.getMessage(), callback));
        } else {
            request = new ApiRequest(url + "?" + toQuery(params), null, response -> onResponse(response, callback),
                    error -> onFailure(error.getMessage(), callback));
        }
        getRequestQueue().add(request);
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(QfqBaseApplication.instance.getApplicationContext());
        }
        return requestQueue;
    }

    private static <T> void onResponse(JSONObject response, HttpCallback<T> callback) {
        JSONObject ext = response.optJSONObject("ext");
        if (ext != null) {
            UserViewModel.getInstance().updateExt(QfqStringUtil.fromJson(ext.toString(), QfqExtModel.class));
        }
        if (response.optInt("status", -1) != 0) {
            String msg = response.optString("msg");
            onFailure(msg.isEmpty() ? "请求失败" : msg, callback);
            return;
        }
        T result;
        try {
            result = parseModel(response.opt("model"), callback.type);
        } catch (RuntimeException | JSONException e) {
            onFailure("数据解析失败", callback);
            return;
        }
        callback.onSuccess(result);
        callback.onComplete(true);
    }

    private static void onFailure(String msg, HttpCallback<?> callback) {
        callback.onError(msg);
        callback.onComplete(false);
    }

    /**
     * A missing model counts as an empty object ("" for String). JSONObject and String are handed
     * over as they are; other types are read with Gson.
     */
    @SuppressWarnings("unchecked")
    private static <T> T parseModel(Object model, Type type) throws JSONException {
        if (model == null || model == JSONObject.NULL) {
            model = type == String.class ? "" : new JSONObject();
        }
        if (type == JSONObject.class) {
            return (T) (model instanceof JSONObject ? model : new JSONObject(model.toString()));
        }
        if (type == String.class) {
            return (T) model.toString();
        }
        return new Gson().fromJson(model.toString(), type);
    }

    private static String toQuery(JSONObject json) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=").append(URLEncoder.encode(json.optString(key), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Receives one request's result. The type is what the model is converted to, for example
     * JSONObject.class, String.class, a model class or Map.class.
     */
    public static class HttpCallback<T> {

        final Type type;

        public HttpCallback(Type type) {
            this.type = type;
        }

        public void onSuccess(T result) {
        }

        public void onError(String msg) {
            Log.w(TAG, "request failed: " + msg);
        }

        public void onComplete(boolean success) {
        }
    }
}
