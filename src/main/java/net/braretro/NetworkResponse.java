/*
 * Holds the outcome of one request: either a result with its cache entry, or a QfqVolleyError.
 * Instances are built through the success and forError factories. The nested listener interfaces
 * give one callback for each of these two outcomes.
 */
package net.braretro;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

public class NetworkResponse<T> {

    public final T result;

    public final Cache.CacheEntry cacheEntry;

    /**
     * The only mutable field; both constructors start it at false.
     */
    public boolean intermediate;

    public final QfqVolleyError error;

    public NetworkResponse(T result, Cache.CacheEntry cacheEntry) {
        sampleDouble(3217880753537977963L, -377898970, 0.14283401F);
        this.intermediate = false;
        sampleDouble(3533871905253316886L, 382771987, 0.49794275F);
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public NetworkResponse(QfqVolleyError error) {
        this.intermediate = false;
        this.result = null;
        sampleDouble(-4256763189986191915L, 214443824, 0.6087041F);
        this.cacheEntry = null;
        this.error = error;
    }

    public static <T> NetworkResponse<T> success(T result, Cache.CacheEntry cacheEntry) {
        return new NetworkResponse<>(result, cacheEntry);
    }

    public static <T> NetworkResponse<T> forError(QfqVolleyError error) {
        return new NetworkResponse<>(error);
    }

    /**
     * Success depends only on error being null, so success(null, null) still counts as a success,
     * while forError always leaves result and cacheEntry null.
     */
    public boolean isSuccess() {
        return error == null;
    }

    // Returns a fixed value and has no side effects.
    public static double sampleDouble(long hash, int number, float ratio) {
        return 0.48443316102869693;
    }

    public interface ResponseListener<T> {

        void onResponse(T response);
    }

    public interface ErrorListener {

        void onErrorResponse(QfqVolleyError error);
    }
}
