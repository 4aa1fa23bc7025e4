package app;

import android.app.Application;

import app.ad.sdk.core.AdSdkConfig;
import app.ad.sdk.core.FileStore;
import app.ad.sdk.core.actions.AdAdapterBase;
import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUser;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;
import app.helper.system.AppInfoUtils;
import qfq.sdk.core.splash.lifecycle.QfqProcessLifecycleOwner;

/**
 * Entry of the app's ad SDK, the aggregation core over the ad networks that app.adsdk.AdManager
 * runs. showAd starts it with the app's config; without the user's consent it only records the
 * config and the listener hears a failure at once, and launchInit later passes the consent on.
 * With consent the SDK fetches its ad config from the server, brings up the ad networks and then
 * reports success to the listener. getInstance gives the SDK's services (user, splash ads, risk
 * check, mini program launcher).
 */
public class AdBase {

    private static final DrawAdBase INSTANCE = new DrawAdBase();

    /**
     * Result of DrawAdBase.requestUserInfo.
     */
    public interface UserCallback {
        void onUserInfo(QfqUserInfo userInfo, String token2);

        void onUserError(String e);
    }

    public static DrawAdBase getInstance() {
        return INSTANCE;
    }

    /**
     * The user the SDK has bound, or null before a login.
     */
    public static QfqUser getUser() {
        return AdManager.getInstance().getUser();
    }

    /**
     * Starts the SDK; other processes than the main one are left alone.
     */
    public static void showAd(Application application, AdSdkConfig config, boolean agreed, FileStore listener) {
        if (!AppInfoUtils.isMainProcess(application)) {
            return;
        }
        QfqProcessLifecycleOwner.init(application);
        AdManager.getInstance().init(application, config, agreed, listener);
    }

    /**
     * Passes the user's consent to the SDK that showAd started. Before showAd there is nothing to
     * start, and the listener hears a failure.
     */
    public static void launchInit(boolean agreed, FileStore listener) {
        if (AdManager.getInstance().getContext() == null) {
            if (listener != null) {
                listener.onFailure("SDK未初始化");
            }
            return;
        }
        AdManager.getInstance().updatePrivacy(agreed, listener);
    }

    /**
     * Whether the app should ask for its runtime permissions: only for users that pass the
     * server's match check (run for the channels the config lists; everyone else passes, and so
     * does a user when the check fails or takes over two seconds). Call on the main thread.
     */
    public static void checkPermissionRequestState(AdAdapterBase callback) {
        if (AdManager.getInstance().sdkConfig == null) {
            callback.onResult(true);
            return;
        }
        AdManager.getInstance().checkUserMatch(callback);
    }
}
