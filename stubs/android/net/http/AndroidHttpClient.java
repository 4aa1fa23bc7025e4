package android.net.http;

/**
 * Stand-in for Android's legacy android.net.http.AndroidHttpClient (org.apache.http.legacy),
 * which is not in the SDK jar. app.volley.Volley names it only on its pre-API-9 branch.
 */
public final class AndroidHttpClient {

    private AndroidHttpClient() {
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient();
    }
}
