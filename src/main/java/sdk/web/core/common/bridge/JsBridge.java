package sdk.web.core.common.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqRunningInfo;
import sdk.web.core.common.activity.ActivityBridge;

/**
 * The object a web page reaches as "QFQ2019". It hands the page's requests to the hosting page.
 * Script calls arrive on a background thread, so the work is moved to the main thread.
 */
public class JsBridge {

    private final ActivityBridge host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(ActivityBridge host) {
        this.host = host;
    }

    /**
     * The page has loaded its script and can take onShow calls.
     */
    @JavascriptInterface
    public void onQfqReady() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                host.onQfqReady();
            }
        });
    }

    /**
     * json is a page config (toolbar, status bar, buttons) for the hosting page.
     */
    @JavascriptInterface
    public void updatePageState(final String json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                host.updatePageState(json);
            }
        });
    }

    /**
     * Shows the video dialog of type 1 or 2 described by json, then its video ad.
     */
    @JavascriptInterface
    public void pullVideoWithDialog(final int type, final String json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                host.pullVideoWithDialog(type, json);
            }
        });
    }

    /**
     * Answers callback with 1 when pkgName had activity in the last seconds, 2 when it had none,
     * 0 when the user refuses usage access and -1 when the system can't tell. opt is the task's
     * JSON (actionId, taskId) for the report.
     */
    @JavascriptInterface
    public void checkIsAppRunning(String pkgName, int seconds, String opt, String callback) {
        final QfqRunningInfo info = new QfqRunningInfo();
        info.pkgName = pkgName;
        info.timestamp = seconds;
        info.opt = opt;
        info.callback = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                host.checkIsAppRunning(info);
            }
        });
    }

    /**
     * Calls the page's script function callback with code.
     */
    public void callbackAction(String callback, int code) {
        host.callbackAction(callback, code);
    }
}
