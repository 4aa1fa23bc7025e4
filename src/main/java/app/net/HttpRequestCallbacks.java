package app.net;

import net.braretro.NetworkResponse;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * Listeners of AdNetwork requests: the request queue's listeners (NetworkResponse) under the names
 * the callers use. Both are called on the main thread, exactly one per request.
 */
public class HttpRequestCallbacks {

    public interface JsonResponseListener<T> extends NetworkResponse.ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener extends NetworkResponse.ErrorListener {
        void onError(QfqVolleyError error);

        @Override
        default void onErrorResponse(QfqVolleyError error) {
            onError(error);
        }
    }
}
