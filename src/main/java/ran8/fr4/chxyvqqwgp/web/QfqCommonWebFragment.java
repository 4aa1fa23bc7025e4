/*
 * A web view fragment that tracks its own visibility from resume, pause and hide/show events,
 * turning each real change into webOnShow or webOnHide. When the view is created, it allows mixed
 * content if the app config has logging enabled, pins text zoom at 100 and installs an
 * accessibility delegate. updatePageState lets pull-to-refresh work only while the page sits at
 * its top, using a scroll listener that toggles the refresh layout.
 */
package ran8.fr4.chxyvqqwgp.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import ran7.pl4.rmqjfhjifqk.tool.inner.fragment.QfqWebViewFragment;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqPageConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.QfqBaseX5WebView;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import app.config.AppConfig;
import app.web.bridge.WebJsBridge;
import app.helper.system.ScreenStatusHelper;

@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class QfqCommonWebFragment extends QfqWebViewFragment {

    private static final String TAG = QfqCommonWebFragment.class.getSimpleName();

    /**
     * The last visibility reported; it starts false, so the first resume of a shown fragment
     * reports visible.
     */
    public boolean isVisible;

    @Override
    public void initJsEvent() {
        super.initJsEvent();
        // Unlike the activity, this bridge receives both the host activity and this fragment.
        getWebView().addJavascriptInterface(new WebJsBridge(getActivity(), QfqCommonWebFragment.this), "DRQFQ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        AppConfig appConfig = QfqManager.getInstance().getAppConfig();
        if (appConfig != null) {
            if (appConfig.isLogEnabled()) {
                // Otherwise the web view keeps its default mixed content policy.
                getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
        //统一设为标准文字大小（100），不跟随系统字体大小
        getWebView().getSettings().setTextZoom(100);
        //无障碍设备提示过滤
        ScreenStatusHelper.setupAccessibilityDelegate(getWebView());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause and hide/show all feed one flag. hide/show transactions do not trigger
        // resume or pause, so a resumed fragment that is still hidden stays invisible.
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause always reports hidden, whatever the hidden flag says.
        updateVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    private void updateVisible(boolean visible) {
        // Repeated identical states collapse into one call; for example, onPause followed by
        // onHiddenChanged(true) yields a single webOnHide.
        if (isVisible != visible) {
            isVisible = visible;
            onFragmentVisible(isVisible);
        }
    }

    /**
     * 可见性变化时调用，可见时调用webOnShow，否则调用webOnHide
     */
    public void onFragmentVisible(boolean visible) {
        // Also sets the flag so that direct callers which bypass updateVisible keep it in step,
        // though such calls are not deduplicated.
        isVisible = visible;
        if (visible) {
            webOnShow();
        } else {
            webOnHide();
        }
    }

    @Override
    public void updatePageState(QfqPageConfig config) {
        super.updatePageState(config);
        // Defaults to true when the config or its button info is missing.
        boolean pullToRefresh = true;
        if (config != null && config.getButtonInfo() != null) {
            pullToRefresh = config.getButtonInfo().hasPullToRefresh();
        }
        if (getSwipeRefreshLayout() != null) {
            if (pullToRefresh) {
                // If the page is already scrolled down, refresh is disabled at once instead of
                // waiting for a scroll event. Without pullToRefresh or a refresh layout, no
                // listener is installed.
                if (getWebView().canScrollVertically(-1)) {
                    ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
                }
                getWebView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
            }
        }
    }

    /**
     * Only calls setSwipeRefreshLayout when the enabled state has to change, not on every scroll
     * step.
     */
    private void onScrollChanged(View webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (getWebView().canScrollVertically(-1)) {// 表示页面内容可以向上滚动
            if (getSwipeRefreshLayout().isEnabled()) {
                ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
        } else {// 表示页面已经滚动到顶部
            if (!getSwipeRefreshLayout().isEnabled()) {
                ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), true);
            }
        }
    }
}
