package ran2.yqkluf6.gdcrxbxnxampuh.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The system WebView of the app's web pages: script and storage on, an error page the host sets
 * in errorView, and a pull-to-refresh layout that can be switched on and off.
 */
public class QfqBaseWebView extends WebView {

    public QfqNetErrorView errorView;

    /**
     * Built from layouts.
     */
    public QfqBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * layout is the pull-to-refresh layout around this view; enabled switches pulling on or off.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout layout, boolean enabled) {
        if (layout != null) {
            layout.setEnabled(enabled);
        }
    }

    /**
     * Shows the error page when the page itself failed. Errors of a page's images or scripts
     * (another url than the page's) leave the page shown.
     */
    public void showError(Context context, int errorCode, String failingUrl) {
        if (errorView == null) {
            return;
        }
        String pageUrl = getUrl();
        if (pageUrl == null || failingUrl == null || pageUrl.equals(failingUrl)) {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
