package app.web.sdk.tool.receive.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONObject;

import sdk.web.core.common.bridge.JsBridge;

/**
 * Passes app broadcasts on to the page in a web view. The web page registers one receiver of each
 * kind with LocalBroadcastManager and unregisters them when it goes away.
 */
public class CallbackReceive {

    private final WebView webView;
    private final JsBridge bridge;

    public CallbackReceive(WebView webView, JsBridge bridge) {
        this.webView = webView;
        this.bridge = bridge;
    }

    /**
     * Download progress of an ad's app: the page's onDownloadState gets the broadcast's extras as
     * one JSON object.
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            JSONObject state = new JSONObject();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    try {
                        state.put(key, JSONObject.wrap(extras.get(key)));
                    } catch (Exception ignored) {
                        // A value JSON can't hold is left out.
                    }
                }
            }
            webView.loadUrl("javascript:onDownloadState(" + JSONObject.quote(state.toString()) + ")");
        }
    }

    /**
     * Result of a WeChat share (the WeChat error code, 0 for success, under "SHARE_RESULT"): the
     * page's onWxShareResult gets it.
     */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            bridge.callbackAction("onWxShareResult", intent.getIntExtra("SHARE_RESULT", -1));
        }
    }

    /**
     * The wallpaper the page asked for was set: the page's onWallpaperOpenSuccess gets 1.
     */
    public class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            bridge.callbackAction("onWallpaperOpenSuccess", 1);
        }
    }
}
