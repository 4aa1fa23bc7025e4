/*
 * A web fragment that configures its WebView when the view is created, tracks whether it is really
 * visible to send webOnShow and webOnHide, and turns pull-to-refresh on only when the page is
 * scrolled to the top. It also adds the "DRQFQ" JavaScript bridge with both the activity and the
 * fragment.
 */
package ran1.kd5.ggcwt.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import ran1.kd5.ggcwt.sdk.QfqManager;

import ran7.pl4.rmqjfhjifqk.tool.inner.fragment.QfqWebViewFragment;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqPageConfig;
import ran7.pl4.rmqjfhjifqk.tool.view.QfqBaseX5WebView;

import app.ad.util.ScreenGuard;
import support.common.core.config.AppConfigInfo;
import app.web.bridge.WebJsBridge;

@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class QfqCommonWebFragment extends QfqWebViewFragment {

    private static final String TAG = QfqCommonWebFragment.class.getSimpleName();

    /**
     * Tracks the last visibility reported through onFragmentVisible and starts false.
     */
    public boolean isVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View webView = super.onCreateView(inflater, container, savedInstanceState);

        AppConfigInfo configInfo = QfqManager.getInstance().getConfig();

        // Mixed HTTP content is allowed only when a config exists and enables it; otherwise the
        // WebView default stays.
        if(configInfo != null && configInfo.allowMixedContent()){
            getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        getWebView().getSettings().setTextZoom(100); // 文字大小不受系统字体大小变化影响

        ScreenGuard.blockAccessibility(getWebView());

        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed but hidden fragment counts as invisible, so onResume alone does not fire
        // webOnShow for a hidden tab.
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide events go through the same dedupe as resume and pause, so a hide followed
        // by a pause reports webOnHide once.
        updateVisible(!hidden);
    }

    /**
     * Callbacks fire only when visibility changes. Because isVisible starts false, the first
     * onResume of a shown fragment always triggers webOnShow.
     */
    private void updateVisible(boolean visible) {
        if (isVisible != visible) { // 可见性变化
            isVisible = visible;
            onFragmentVisible(visible);
        }
    }

    /**
     * Calling this directly skips the change check in updateVisible, so webOnShow or webOnHide
     * fires even when the state has not changed.
     */
    public void onFragmentVisible(boolean visible) {
        isVisible = visible;
        if (visible) {
            webOnShow();
        } else {
            webOnHide();
        }
    }


    @Override
    public void updatePageState(QfqPageConfig pageConfig) {
        super.updatePageState(pageConfig);
        // Pull-to-refresh stays on unless the config and its button info both exist and
        // hasPullToRefresh() is false.
        boolean enablePullToRefresh = pageConfig == null || pageConfig.getButtonInfo() == null || pageConfig.getButtonInfo().hasPullToRefresh();
        if (getSwipeRefreshLayout() != null && enablePullToRefresh) {
            // canScrollVertically(-1) is true when the page is not at its top; refresh is then
            // turned off so a downward swipe scrolls the page instead.
            if (getWebView().canScrollVertically(-1)) {  // 设置是否允许在顶部时下啦刷新
                ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
            // WebView 滚动监听
            getWebView().setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            );
        }
    }

    /**
     * Toggles refresh as the page scrolls: off once the page leaves the top, back on when it
     * returns. Each branch calls the setter only when the enabled state actually differs.
     */
    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (getWebView().canScrollVertically(-1)) { // 设置是否允许在顶部时下啦刷新
            if (getSwipeRefreshLayout().isEnabled()) { // 启用状态时才可以刷新，避免重复设置
                ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
        } else {
            if (!getSwipeRefreshLayout().isEnabled()) {
                ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), true);
            }
        }
    }

    @Override
    public void initJsEvent() {
        // Unlike the activity version, this bridge gets the host activity and this fragment.
        super.initJsEvent();
        // 注册 JS 接口
        getWebView().addJavascriptInterface(new WebJsBridge(getActivity(), this), "DRQFQ");
    }
}
