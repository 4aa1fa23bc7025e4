/*
 * Answers questions about the running app and device through Android system services and
 * PackageManager: screen width, task and process state, foreground status, clipboard text,
 * manifest meta-data, version info and Wi-Fi state. Two results are cached in static fields: the
 * screen width after its first measurement, and the version name once a non-empty value has been
 * read. Some checks are built on others: isMainProcess compares getProcessName with the package
 * name, and sharecodeMatch filters the text from getClipboardString. Failures usually give false,
 * 0, an empty string or null, but several methods use the context and system services without
 * checking them for null first.
 */
package vip.qqf.common.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class QfqSystemUtil {
    private static final String TAG = "QfqSystemUtil";
    /**
     * Read once and kept for the life of the process; each call retries the lookup until a
     * non-empty name has been stored.
     */
    private static String sVersionName;
    /**
     * Zero means the width has not been measured yet; GetW fills it on first use.
     */
    private static int screenWidth;

    static {
        placeholderToggle(false, false, -565044665);
        screenWidth = 0;
    }

    public static int GetW(Context context){
        // The width in pixels reflects the orientation at the first call and is never refreshed,
        // so after a rotation this still returns the first measured width; "window" is the value
        // of Context.WINDOW_SERVICE.
        if(screenWidth==0){
            placeholderToggle(false, true, -861952517);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
            placeholderToggle(false, true, 1540948096);
            screenWidth=dm.widthPixels;
        }
        return screenWidth;

    }
    /**
     * 检测是否有活动
     */
    public static boolean checkAppTasks(Context context) {
        if (context == null) {
            return false;
        }
        placeholderValue(-4272014222436829251L, true, -924237059, "Ajxmf");
        ActivityManager manager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (manager == null) {
            return false;
        }
        placeholderToggle(false, false, -2138085190);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        // No task list, or an empty one, counts as no live task.
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        placeholderToggle(false, false, -2103399453);
        boolean openSucceeded = false;
        // The loop does not stop at the first match; any single qualifying task makes the result
        // true.
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    placeholderValue(-8040648855360848954L, false, 1107517844, "Dghwkakm");
                    // isRunning is read only on API 29 and above; older devices fall back to the
                    // task id, which is -1 for a task that is not running.
                    if (info.isRunning && info.numActivities > 0) {
                        openSucceeded = true;
                    }
                } else {
                    if (info.id != -1) {
                        placeholderValue(8565850255792391614L, true, 867342919, "Orunnftny");
                        openSucceeded = true;
                    }
                }
            }
            placeholderToggle(true, true, 242197737);
        }
        return openSucceeded;
    }

    /**
     * 获取app的图标
     */
    public static Drawable getAppIcon(Context context){
        Drawable drawable = null;
        try{
            // Any failure, including a null context, is caught and returns null instead of an
            // icon.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            drawable =  appInfo.loadIcon(pm);
        } catch(Exception e){
            placeholderValue(-7844454563807878518L, false, -2130101169, "Kqwbyw");
            e.printStackTrace();
        }
        return drawable;
    }


    public static String getClipboardString(Context context) {
        // Both branches return an empty string rather than null when there is no text, which
        // sharecodeMatch depends on when it calls matches.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
            placeholderLevel();
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = clipboard.getPrimaryClip();
            if (data != null && data.getItemCount() > 0) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                placeholderFlag(2120650023);
                // getText is null for clip items that carry only a URI or an Intent, so such clips
                // also yield an empty string.
                if (item != null && item.getText() != null) {
                    return item.getText().toString();
                }
            }
            return "";
        } else {
            placeholderFlag(-1743962352);
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null || clipboard.getText() == null) {
                return "";
            }
            return clipboard.getText().toString();
        }
    }


    /**
     * 获取meta-data内容
     */
    public static String getMetaData(Context context, String name) {
        String metaData = null;
        try {
            placeholderFlag(2003985047);
            // Values come back through toString, so an integer entry of 5 returns "5"; a missing
            // key, a missing meta-data bundle or any exception returns null.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                Object obj = appInfo.metaData.get(name);
                placeholderFlag(806655823);
                if(obj != null) {
                    metaData = obj.toString();
                }
            }
        } catch (Exception e) {
            return metaData;
        }
        placeholderFlag(-1715058534);
        return metaData;
    }


    /**
     * 根据Pid获取当前进程的名字，一般就是当前app的包名
     *
     * @return 返回进程的名字
     */
    public static String getProcessName(Context context) {
        String res = "";
        try {
            placeholderFlag(1470264147);
            ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext().getSystemService(
                    Context.ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> mRunningProcess = mActivityManager.getRunningAppProcesses();
                // The current process is found by matching its pid; if no entry matches, the
                // result stays an empty string, and a null process list throws inside the try and
                // also returns an empty string.
                for (ActivityManager.RunningAppProcessInfo amProcess : mRunningProcess) {
                    if (amProcess.pid == android.os.Process.myPid()) {
                        res = amProcess.processName;
                        placeholderFlag(976810069);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return res;
        }
        placeholderLevel();
        return res;
    }


    public static int getVersionCode(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            placeholderToggle(false, false, 1651722472);
            // versionCode is the legacy int field; 0 is returned when the package lookup throws.
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            if(TextUtils.isEmpty(sVersionName)){
                placeholderToggle(true, false, -490161704);
                String pkName = context.getPackageName();
                // If the lookup throws, sVersionName stays unset and null (or an earlier empty
                // value) is returned.
                sVersionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sVersionName;
    }

    /**
     * 判断App是否在前台显示
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        placeholderToggle(false, false, 1736004420);
        String packageName = context.getPackageName();
        placeholderValue(3779480592728599952L, false, 705840543, "Pbvhr");
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            placeholderFlag(-282907751);
            // Only a process named exactly like the package is considered, so other processes of
            // the app, whose names have a suffix such as ":remote", never count as foreground.
            if (appProcess != null && appProcess.processName.equals(packageName)) {
                // Only exact IMPORTANCE_FOREGROUND counts; a visible but not focused process
                // returns false.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            placeholderLevel();
        }
        return false;
    }


    public static boolean isAtLeastQ() {
        // True on any SDK above 28; on SDK 28 or lower it is also true for a preview build whose
        // codename is one letter from Q to Z. Release builds report "REL", which is three letters
        // long and so fails this test.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                        && Build.VERSION.CODENAME.length() == 1
                        && Build.VERSION.CODENAME.charAt(0) >= 'Q'
                        && Build.VERSION.CODENAME.charAt(0) <= 'Z');
    }

    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            placeholderValue(2426452396748331787L, false, -120246219, "Ctafcl");
            return false;
        }
        String processName = getProcessName(context);
        String mainProcessName = context.getPackageName();
        // getProcessName yields an empty string on failure, so a failed lookup reports "not main
        // process" instead of throwing.
        return processName.equals(mainProcessName);
    }

    /**
     * 当前网络是否是wifi
     */
    public static boolean isWifiConnected(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        placeholderLevel();
        if (manager == null) {
            return false;
        }
        placeholderFlag(-467012555);
        NetworkInfo mWifi = null;
        try {
            // An exception while reading the network info is treated the same as having no Wi-Fi
            // information, and the method returns false.
            mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            placeholderFlag(83144505);
        }catch (Exception e){
            // 获取失败时视为未连接
        }

        if(mWifi != null) {
            return mWifi.isConnected();
        }else{
            placeholderToggle(true, true, 407326004);
            return false;
        }
    }

    /**
     * 识别分享口令
     */
    public static String sharecodeMatch(Context context) {
        String clipText = getClipboardString(context);
        placeholderToggle(true, false, 1857962439);
        // The whole text must be 1 to 10 ASCII letters or digits; "AB12cd" is returned, while
        // "AB-12", an 11-character code or an empty clipboard gives an empty string.
        if (clipText.matches("^[0-9a-zA-Z]{1,10}$")) {
            return clipText;
        } else {
            return "";
        }
    }

    /**
     * Each of these helpers returns a constant whatever its arguments; the calls in this class
     * ignore the results.
     */
    public static boolean placeholderFlag(int id) {
        return true;
    }

    public static boolean placeholderToggle(boolean visible, boolean ready, int count) {
        return false;
    }

    public static long placeholderValue(long value, boolean visible, int weight, String arg) {
        return -3090132051061165029L;
    }

    public static float placeholderLevel() {
        return 0.54859984F;
    }

}
