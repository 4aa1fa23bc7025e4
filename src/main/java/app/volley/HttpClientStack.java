package app.volley;

import android.net.http.AndroidHttpClient;

/**
 * The stack Volley picks below API 9. It holds the client but sends
 * through HttpURLConnection like HurlStack.
 */
public class HttpClientStack extends HurlStack {

    public final AndroidHttpClient client;

    public HttpClientStack(AndroidHttpClient client) {
        this.client = client;
    }
}
