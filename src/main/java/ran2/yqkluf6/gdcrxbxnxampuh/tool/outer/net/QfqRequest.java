package ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net;

import java.util.Collections;
import java.util.Map;

import net.braretro.NetworkResponse;

/**
 * One request for the RequestQueue. Subclasses turn the raw response into T and hand T to their
 * listener; errors go to the error listener. Both are called on the main thread.
 */
public abstract class QfqRequest<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final NetworkResponse.ErrorListener errorListener;
    private Object tag;
    private volatile boolean canceled;

    public QfqRequest(int method, String url, NetworkResponse.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only GET responses are cached, under the URL alone.
     */
    public String getCacheKey() {
        return url;
    }

    public boolean shouldCache() {
        return method == Method.GET;
    }

    public QfqRequest<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * A cancelled request is still sent if it was already taken off the queue, but its listeners
     * are not called.
     */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Null for a request without a body.
     */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public int getTimeoutMs() {
        return 10000;
    }

    /**
     * Runs on a network thread.
     */
    public abstract NetworkResponse<T> parseNetworkResponse(app.volley.NetworkResponse response);

    /**
     * Runs on the main thread.
     */
    public abstract void deliverResponse(T response);

    public void deliverError(QfqVolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
