package app.net;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * Listeners of AdNetwork requests. Both are called on the main thread, exactly one per request.
 */
public class HttpRequestCallbacks {

    public interface JsonResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(QfqVolleyError error);
    }
}
