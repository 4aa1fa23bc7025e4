/*
 * Adds a JavaScript bridge named DRQFQ to the base web view activity, pins text zoom at 100 and
 * installs an accessibility delegate on the web view. It also creates a keyboard resize helper in
 * onCreate and detaches its listener in onDestroy.
 */
package ran8.fr4.chxyvqqwgp.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;

import app.web.bridge.WebJsBridge;
import app.helper.system.ScreenStatusHelper;
import app.helper.system.KeyboardResizeHelper;

public class QfqCommonWebActivity extends QfqWebViewActivity {

    private KeyboardResizeHelper softKeyboardFixerForFullscreen;

    @Override
    public void initJsEvent() {
        super.initJsEvent();
        // The bridge is bound to this activity and is reachable from page scripts as DRQFQ.
        getWebView().addJavascriptInterface(new WebJsBridge(QfqCommonWebActivity.this), "DRQFQ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so onDestroy can detach its listener before super.onDestroy runs.
        softKeyboardFixerForFullscreen = KeyboardResizeHelper.create(this);
        WebView webView = getWebView();
        if (webView != null) {
            //统一设为标准文字大小（100），不跟随系统字体大小
            webView.getSettings().setTextZoom(100);
            //无障碍设备提示过滤
            ScreenStatusHelper.setupAccessibilityDelegate(webView);
        }
    }

    @Override
    public void onDestroy() {
        if (softKeyboardFixerForFullscreen != null) {
            softKeyboardFixerForFullscreen.detachListener();
        }
        super.onDestroy();
    }
}
