package sdk.web.core.common.helper;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Tells the page in a web view how a video ad it asked for ended, by calling the page's script
 * functions of the same names as the host's callbacks.
 */
public class RewardVideoHelper {

    public static void notifyRewardVideoClose(WebView webView) {
        callPage(webView, "javascript:rewardVideoCloseCallback()");
    }

    public static void notifyVideoAdClose(WebView webView, String param) {
        callPage(webView, "javascript:onVideoAdClose(" + JSONObject.quote(param == null ? "" : param) + ")");
    }

    public static void notifyVideoAdError(WebView webView) {
        callPage(webView, "javascript:onVideoAdError()");
    }

    /**
     * Posted to the web view's thread, since ad callbacks may come from any thread.
     */
    private static void callPage(final WebView webView, final String script) {
        if (webView == null) {
            return;
        }
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
