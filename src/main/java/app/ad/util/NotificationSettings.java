/*
 * Checks whether the app may post notifications, and opens settings screens to change that. When a
 * screen cannot be opened it falls back step by step: the app's notification settings, then its
 * detail settings, then the system settings root. Each open method catches its own exception, so
 * the chain ends without an error at openSystemSettings.
 */
package app.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 权限判断跳转管理
 */
public class NotificationSettings {

    /**
     * 判断通知权限是否开启
     *
     * @param context 上下文
     * @return true: 开启, false: 关闭
     */
    public static boolean areNotificationsEnabled2(Context context) {
        // A null context reports notifications as disabled rather than throwing.
        if (context == null) {
            return false;
        }
        mark(true, 0.30828973058036735, 905249221);
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开APP的详情设置
     *
     * @param activity 上下文
     */
    public static void openAppDetailSettings(Activity activity) {
        Intent intent = new Intent();
        try {
            tick(false, -1484318737, false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package-scheme URI built from the app's own package name selects which app's
            // detail page opens.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            mark(true, 0.452272241363771, -135410296);
        } catch (Exception e) {
            e.printStackTrace();
            // 如果出现问题，则启动系统设置的页面
            openSystemSettings(activity);
        }
    }

    /**
     * 打开系统设置
     *
     * @param activity activity
     */
    public static void openSystemSettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            tick(false, -2053357434, false);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开APP通知权限设置页
     *
     * @param activity 上下文
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        try {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            tick(false, 71479762, true);
            // The package name goes both under the platform's package extra key and under
            // app_package, so a settings screen reading either key gets it.
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            intent.putExtra("app_package", activity.getPackageName());
            probe("Rlxbphoj", 0.8015513F, true, -274378216);
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            tick(true, 786309867, true);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure falls back to openAppDetailSettings, which in turn falls back to
            // openSystemSettings.
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            openAppDetailSettings(activity);
        }
    }

    /**
     * Empty body. tick and probe below return fixed values that the methods above ignore.
     */
    public static void mark(boolean enabled, double value, int key) {

    }

    public static long tick(boolean enabled, int key, boolean removeAd) {
        return -4584865460435268662L;
    }

    public static long probe(String name, float intensity, boolean phase, int frequency) {
        return 6009239808624724169L;
    }
}
