/*
 * A web activity that adds the "DRQFQ" JavaScript bridge, fixes text zoom at 100%, applies
 * ScreenGuard's accessibility blocking to the WebView and keeps a window-height adjuster for the
 * activity's lifetime.
 */
package ran1.kd5.ggcwt.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;

import app.ad.util.ScreenGuard;
import app.ad.util.WindowHeightAdjuster;
import app.web.bridge.WebJsBridge;

public class QfqCommonWebActivity extends QfqWebViewActivity {

    private WindowHeightAdjuster softKeyboardFixerForFullscreen;

    @Override
    public void initJsEvent() {
        // The bridge is added after the parent's JS setup, and the WebJsBridge gets this activity.
        super.initJsEvent();
        // 注册 JS 接口
        getWebView().addJavascriptInterface(new WebJsBridge(this), "DRQFQ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the window exists; onDestroy releases it before the
        // parent tears down.
        softKeyboardFixerForFullscreen = WindowHeightAdjuster.create(this);
        WebView webView = getWebView();
        // The WebView may be null here, and then zoom and accessibility settings are skipped.
        if (webView != null) {
            webView.getSettings().setTextZoom(100);// 文字大小不受系统字体大小变化影响
            ScreenGuard.blockAccessibility(webView);
        }
    }

    @Override
    public void onDestroy() {
        if (softKeyboardFixerForFullscreen != null) {
            softKeyboardFixerForFullscreen.release();
        }
        super.onDestroy();
    }
}
