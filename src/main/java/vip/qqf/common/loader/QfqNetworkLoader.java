package vip.qqf.common.loader;

import org.json.JSONObject;

/**
 * Requests to the app's backend, made through the host app's client.
 */
public interface QfqNetworkLoader {

    void getQfqDataWithPath(String path, String encrypt, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath(String path, String encrypt, JSONObject params, QfqNetworkCallback callback);

    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String error);
    }
}
