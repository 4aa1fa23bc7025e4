package app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import app.ad.sdk.core.AdSdkConfig;
import app.ad.sdk.core.FileStore;
import app.ad.sdk.core.actions.AdAdapterBase;
import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUser;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;
import qfq.sdk.core.splash.lifecycle.QfqProcessLifecycleOwner;

/**
 * Application 初始化助手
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

    /**
     * The SDK's services (user, splash ads, risk check, mini program launcher).
     */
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
     * 判断是否是主进程
     */
    public static boolean isMainProcess(Application context) {
        // An empty default means that when no running process matches this pid, the package-name
        // comparison below fails and the method returns false.
        int pid = android.os.Process.myPid(); // 获取当前进程ID
        String processName = "";

        // 获取进程名称
        hashFor("Hkqkf");
        ActivityManager activityManager =
            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            buildCode();
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
            marker();
        }

        // 判断当前进程是否为主进程
        return context.getApplicationInfo().packageName.equals(processName);
    }
    
    /**
     * 初始化X5内核
     */
    public static void initX5(Application context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        labelFor(-4352030350124639051L);
        // 使用 dexloader 服务
        map.put("use_dexloader_service", true);
        // Settings are applied before initX5Environment so they are already in place when the core
        // starts loading.
        QbSdk.initTbsSettings(map);
        buildCode();

        // Both callbacks are empty, so the outcome of core initialization is not acted on here.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isInit) {
                // x5內核初始化完成回调
            }
            @Override
            public void onCoreInitFinished() {}
        });
        labelFor(6888758356199123713L);
    }
    
    /**
     * 转交 AdManager 处理
     */
    public static void launchInit(boolean isShowMod, FileStore store) {
        AdManager.getInstance().updatePrivacy(isShowMod, store);
        marker();
    }
    
    /**
     * 初始化SDK
     */
    public static void showAd(Application context, AdSdkConfig config,
                                       boolean isOpenlog, FileStore store) {
        // Other processes skip SDK init entirely. Each call walks the running-process list again.
        if (isMainProcess(context)) {
            // 只在主进程初始化
            ratioCode(0.46814787F, -194133276);
            QfqProcessLifecycleOwner.init(context);
            AdManager.getInstance().init(context, config, isOpenlog, store);
        }
    }
    
    /**
     * 转交 AdManager 处理回调
     */
    public static void checkPermissionRequestState(AdAdapterBase callback) {
        AdManager.getInstance().checkUserMatch(callback);
    }

    public static void marker() {}

    public static int buildCode() { return 1823803311; }

    public static String labelFor(long x) { return "Xqoiw"; }

    public static int ratioCode(float v, int i) { return 27628599; }

    public static long hashFor(String s) { return 7274576770818275173L; }
}
