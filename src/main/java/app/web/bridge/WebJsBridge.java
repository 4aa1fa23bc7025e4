/*
 * Exposes methods that page JavaScript can call through a WebView: opening a common web activity,
 * reloading the hosting fragment's page, and switching tabs on the main activity. Such calls
 * arrive on the WebView's JavaScript thread. For that reason, every bridge method hands its work
 * to runOnActivity, which posts it to the UI thread. runOnActivity drops the work if the activity
 * has been collected or is finishing. The activity and fragment are held only through weak
 * references.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import ran8.fr4.chxyvqqwgp.QfqBaseMainActivity;
import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;
import ran8.fr4.chxyvqqwgp.web.QfqCommonWebActivity;

import ran7.pl4.rmqjfhjifqk.tool.inner.fragment.QfqWebViewFragment;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * JS 与 Java 交互
 */
public class WebJsBridge {
    /**
     * Weak references keep the bridge from holding the screen in memory; get returns null once the
     * object is collected.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public WebJsBridge(Activity activity) {
        this(activity, null);
    }

    /**
     * fragment may be null. In that case reloadPage finds no web fragment and falls through to the
     * failure toast.
     */
    public WebJsBridge(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 重新加载
     */
    private void reloadFragment(Activity activity) {
        // Reloading needs all of these: a main-activity host, a module config with a non-empty url
        // and non-empty JSON ext, and a web-view fragment. If any is missing, control reaches the
        // toast below.
        if (activity instanceof QfqBaseMainActivity) {
            QfqModuleConfig config = ((QfqBaseMainActivity) activity).getCurModule().getConfig();
            if (config != null) {
                String url = config.getUrl();
                String ext = QfqStringUtil.toJson(config.getExt());
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(ext)) {
                    Fragment fragment = fragmentRef.get();
                    if (fragment instanceof QfqWebViewFragment) {
                        ((QfqWebViewFragment) fragment).reloadPage(url, ext);
                        return;
                    }
                }
            }
        }
        Toast.makeText(activity.getApplicationContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void openInnerWeb(final String url, final String pageConfig) {

        runOnActivity(activity -> {
            Intent intent = new Intent(activity, QfqCommonWebActivity.class);
            intent.putExtra("ext_webView_from_url", url);
            // pageConfig is attached only when non-empty, while fromweb is always set to true for
            // these launches.
            if(!TextUtils.isEmpty(pageConfig)) {
                intent.putExtra("ext_webView_pageconfig", pageConfig);
            }
            intent.putExtra("fromweb", true);
            QfqActivityUtil.startActivity(activity, intent);
        });
    }

    /**
     * 根据url参数打开webActivity
     * @param type 打开方式，仅为 0 时打开 webActivity
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, final String url, final String pageConfig){
        runOnActivity(activity -> {
            // Any type other than 0 is ignored without feedback to the page.
            if(type == 0) {
                Intent intent = new Intent(activity, QfqCommonWebActivity.class);
                intent.putExtra("ext_webView_from_url", url);
                if (!TextUtils.isEmpty(pageConfig)) {
                    intent.putExtra("ext_webView_pageconfig", pageConfig);
                }
                intent.putExtra("fromweb", true);
                QfqActivityUtil.startActivity(activity, intent);
            }
        });
    }

    @JavascriptInterface
    public void reloadPage() {

        runOnActivity(activity -> reloadFragment(activity));
    }

    /**
     * 切换到指定Tab
     */
    @JavascriptInterface
    public void switchTab(final String tab){
        runOnActivity(activity -> {
            // Hosts that are not the main activity ignore the request.
            if (activity instanceof QfqBaseMainActivity) {
                ((QfqBaseMainActivity) activity).switchTab(tab);
            }
        });
    }

    /**
     * Runs callback on the UI thread with the live activity. A cleared reference returns at once.
     * isFinishing is checked again inside the posted task because the activity can start finishing
     * before the task runs.
     */
    public void runOnActivity(ActivityCallback callback) {
        Activity activity = activityRef.get();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(() -> {
            if (callback != null && !activity.isFinishing()) {
                callback.run(activity);
            }
        });
    }

    public interface ActivityCallback {
        /**
         * The activity passed in is never null, because runOnActivity checks the reference before
         * posting.
         */
        void run(@NonNull Activity activity);
    }

}
