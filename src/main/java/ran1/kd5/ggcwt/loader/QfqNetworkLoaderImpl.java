/*
 * Implements QfqNetworkLoader requests on a single shared AdDataSourceImpl. getQfqDataWithPath
 * calls requestAdData, and postQfqDataWithPath calls requestAdDataWithAuth. Each method passes
 * domain, path and JSON body through unchanged and relays the data source's response or error
 * string to the caller's callback. When the callback is null, the result is discarded.
 */
package ran1.kd5.ggcwt.loader;

import org.json.JSONObject;

import app.ads2.AdDataSourceImpl;
import app.ads2.AdDataSource;

import vip.qqf.common.loader.QfqNetworkLoader;

public class QfqNetworkLoaderImpl implements QfqNetworkLoader {

    @Override
    public void getQfqDataWithPath(String domain, String path, JSONObject jsonObject, QfqNetworkCallback networkCallback) {
        NetworkClientHolder.instance.requestAdData(domain, path, jsonObject, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (networkCallback != null) {
                    networkCallback.onResponse(jsonObject);
                }
            }

            @Override
            public void onErrorResponse(String s) {
                if (networkCallback != null) {
                    networkCallback.onErrorResponse(s);
                }
            }
        });
    }

    /**
     * Holds one static data source that both methods share. It is created when this holder class
     * is first initialized.
     */
    public static class NetworkClientHolder {
        public static AdDataSourceImpl instance = new AdDataSourceImpl();
    }


    @Override
    public void postQfqDataWithPath(String domain, String path, JSONObject jsonObject, QfqNetworkCallback networkCallback) {
        // Same relay as getQfqDataWithPath, but sent through the data source's authenticated
        // request.
        NetworkClientHolder.instance.requestAdDataWithAuth(domain, path, jsonObject, new AdDataSource.AdDataSourceCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (networkCallback != null) {
                    networkCallback.onResponse(jsonObject);
                }
            }

            @Override
            public void onErrorResponse(String s) {
                if (networkCallback != null) {
                    networkCallback.onErrorResponse(s);
                }
            }
        });
    }
}
