package sdk.web.core.common.activity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqRunningInfo;
import web.bridge.WebViewBridgeCallback;

/**
 * A page that hosts the web bridges: the activity or fragment showing the web view. The bridges
 * reach the page through it, and answer the page's script callbacks through callbackAction.
 */
public interface ActivityBridge extends WebViewBridgeCallback {

    Activity getCurrentActivity();

    /**
     * The fragment showing the page, or null when an activity shows it directly.
     */
    Fragment getCurrentFragment();

    /**
     * Calls the page's script function named callback with code as its one argument.
     */
    void callbackAction(String callback, int code);

    /**
     * Checks whether the app info.pkgName has run lately and answers info.callback.
     */
    void checkIsAppRunning(QfqRunningInfo info);
}
