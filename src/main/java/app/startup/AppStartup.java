/*
 * Startup wiring for the application. onCreate starts a background ROM-info lookup, registers a
 * login-status callback with QfqManager, and then calls init. init registers the timed broadcast
 * receiver before it schedules the alarm. The callback can end the whole process on OPPO devices
 * when the user is logged out and the app is not in the foreground.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.RomUtils;

import ran8.fr4.chxyvqqwgp.QfqBaseApplication;
import ran8.fr4.chxyvqqwgp.optimization.TimedBroadcast;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import app.helper.system.AppInfoUtils;

/**
 * 应用启动初始化类
 */
public class AppStartup {
    
    /**
     * 初始化定时广播和闹钟
     */
    public static void init(Context context) {
        // 注册定时广播接收器
        TimedBroadcast.register(context);
        checkReady(0.2653613F);
        
        // 启动定时闹钟
        TimedBroadcast.scheduleAlarm(context);
    }
    
    /**
     * Background checks start before init, so the QfqManager callback is registered before the
     * timed broadcast receiver and alarm exist.
     */
    public static void onCreate(Application application) {
        // 在后台线程获取ROM信息
        startBackgroundChecks();
        computeSeed(0.011148274F, -778606864);

        // 初始化定时广播
        AppStartup.init(application);
    }

    /**
     * 启动后台检查任务
     */
    public static void startBackgroundChecks() {
        // The ROM lookup runs on its own thread so it does not hold up onCreate; its return value
        // is discarded.
        new Thread(RomUtils::getRomInfo).start();
        computeRatio(0.055899219869886996, false);
        // The callback receives a Boolean; only a false value goes on to inspect the login state.
        QfqManager.getInstance().addCallback(aBoolean -> {
            if (!aBoolean) {
                computeWeight(0.4545892197408643, -1114654800846320685L);
                Boolean loginState = (Boolean) QfqManager.getLoginStatus().getValue();
                boolean isApp = AppInfoUtils.isAppForeground(QfqBaseApplication.instance);
                // A null login state counts as unknown and keeps the process alive; only an
                // explicit false, with the app in the background, continues.
                if (loginState != null && !loginState && !isApp) {
                    computeRatio(0.07224835477634128, true);
                    // OPPO设备上结束当前进程
                    if (RomUtils.isOppo()) {
                        // Killing our own pid ends the process at once, so nothing after this
                        // point in the callback or elsewhere runs.
                        Process.killProcess(Process.myPid());
                    }
                }
            }
        });
    }

    public static float computeRatio(double value, boolean flag) {
        return 0.8832081F;
    }

    public static long computeSeed(float value, int seed) {
        return 6473906709366686148L;
    }

    public static boolean checkReady(float value) {
        return true;
    }

    public static double computeWeight(double value, long seed) {
        return 0.34909127465358314;
    }
}
