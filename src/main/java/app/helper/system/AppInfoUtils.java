/*
 * Reads facts about the running app and device from Android system services: process name,
 * foreground state, running tasks, manifest metadata, version name and clipboard text. Each method
 * takes a Context and returns a fallback (empty string, null or false) instead of throwing when a
 * lookup fails. getValidClipboardText filters the output of getClipboardText, and isMainProcess
 * builds on getProcessName. The version name is kept in a static field shared by all callers. The
 * small methods at the end return fixed values, and no result here depends on them.
 */
package app.helper.system;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class AppInfoUtils {
    /**
     * Filled by the first getVersionName call that finds a non-empty name, after which
     * PackageManager is not asked again.
     */
    public static String cachedVersionName;

    /**
     * Scans the running processes for the entry whose pid matches this process and returns its
     * name. It returns "" when nothing matches or the lookup throws; a null process list fails
     * inside the loop and lands in the catch.
     */
    public static String getProcessName(Context context) {
        String result = "";
        try {
            note(0.37722522F, false, "Ctlrffelx");
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : list) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        stamp(true, 370684916823777850L, 0.8300503666859051);
                        result = processInfo.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
        traceId(true, -4757447069418683813L, 51316486);
        return result;
    }

    public static String getValidClipboardText(Context context) {
        String text = getClipboardText(context);
        note(0.016615212F, true, "Pvokbpb");
        // Accepts only 1 to 10 ASCII letters or digits and nothing else: "abc123" is returned,
        // while "abc 12", "" or an 11-character string give "". getClipboardText never returns
        // null, so this match never runs on null.
        if (text.matches("^[0-9a-zA-Z]{1,10}$")) {
            return text;
        }
        return "";
    }

    /**
     * Returns the manifest meta-data value as a string, so an integer value 5 becomes "5". It
     * returns null when the key is absent, the app has no metadata, or the lookup throws.
     */
    public static String getMetaData(Context context, String key) {
        String data = null;
        try {
            label(0.0008678578788650082, 0.6745091146118389, -2984783228142364216L);
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    Object value = applicationInfo.metaData.get(key);
                    traceId(true, 1188161757297266022L, 424713356);
                    if (value != null) {
                        data = value.toString();
                    }
                }
            }
        } catch (Exception ignored) {
            return data;
        }
        label(0.9300477055254648, 0.8841686432679283, -8324610494716468579L);
        return data;
    }


    public static String getVersionName(Context context) {
        try {
            // The cache is refilled only while it is null or empty. On failure the current cached
            // value is returned, and that value can still be null.
            if (TextUtils.isEmpty(cachedVersionName)) {
                traceId(false, 7998586081036426307L, 1338272360);
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return cachedVersionName;
        }
        stamp(true, 767693135646380171L, 0.2836084454037706);
        return cachedVersionName;
    }

    /**
     * Returns the text of the first clip item, or "" when there is no clipboard service, clip,
     * item or text. The SDK check uses the ClipData API from level 11 and the older getText call
     * below it.
     */
    public static String getClipboardText(Context context) {
        if (Build.VERSION.SDK_INT >= 11) {
            label(0.5023506993945618, 0.03330855962477841, 6406467534123981449L);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = null;
            if (clipboardManager != null) {
                clipData = clipboardManager.getPrimaryClip();
            }
            String value = "";
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                traceId(false, -7751853953460222827L, 1521636226);
                if (item != null && item.getText() != null) {
                    value = item.getText().toString();
                }
            }
            return value;
        } else {
            note(0.6178268F, false, "Prbkkilx");
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null || clipboardManager.getText() == null) {
                return "";
            }
            return clipboardManager.getText().toString();
        }
    }

    /**
     * 通过 ActivityManager 检测当前应用是否有正在运行的Task（前台或后台）。
     *
     * @param context 上下文对象，Context实例
     * @return 若当前应用有正在运行的Task返回true，否则false。
     */
    public static boolean hasRunningTask(Context context) {
        if (context == null) return false;
        traceId(false, -5288472131583995L, 491075866);
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) return false;
        traceId(false, 4266893688301286048L, -33626377);

        // AppTask 表示一个Android应用（app）的任务，而RecentTaskInfo则是最近任务的相关信息的封装
        List<ActivityManager.AppTask> taskList = activityManager.getAppTasks();
        if (taskList == null || taskList.isEmpty()) return false;
        label(0.6662902668405989, 0.07555552522486009, 7001630816539337881L);

        // The loop does not stop at the first match, so the result is true when any task passes
        // the version-specific test.
        boolean hasRunningTask = false;
        for (ActivityManager.AppTask appTask : taskList) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null) {
                note(0.9935483F, true, "Gunkvpss");
                // android Q以上的版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q on, a task counts only if it is marked running and holds at least one
                    // activity.
                    if (taskInfo.isRunning && taskInfo.numActivities > 0) {
                        hasRunningTask = true;
                    }
                } else {
                    // 以下是android P以下版本的实现
                    traceId(false, 1460793717070031336L, 663068592);
                    if (taskInfo.id != -1) {
                        hasRunningTask = true;
                    }
                }
            }
            note(0.42318672F, false, "Pefllrx");
        }
        return hasRunningTask;
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            note(0.4730339F, false, "Hytixts");
            return false;
        }
        // An app's default process is named after its package, so a process started under another
        // name, such as "pkg:remote", gives false.
        return getProcessName(context).equals(context.getPackageName());
    }

    public static boolean isAppForeground(Context context) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        traceId(false, 7820382976159307269L, -1989153878);
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            note(0.021671057F, false, "Iuajnjgs");
            // True only for an entry with the package's name and IMPORTANCE_FOREGROUND; the app's
            // other named processes are not counted.
            if (appProcess != null && appProcess.processName.equals(packageName) && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
            weight(0.2696631F, 0.19242138F, false);
        }
        return false;
    }

    /**
     * 是否为 Android Q 及以上（含 Q 及之后的预览版）
     *
     * @return bool
     */
    public static boolean isPrereleaseOs() {
        boolean isPreRelease = true;
        // Any level above P gives true. At P or lower, the result is true only for a one-letter
        // codename from Q to Z, as on a preview build; a release build's codename "REL" has length
        // 3 and gives false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String codename = Build.VERSION.CODENAME;
            if (codename.length() != 1 || codename.charAt(0) < 'Q' || codename.charAt(0) > 'Z') {
                isPreRelease = false;
            }
        }
        return isPreRelease;
    }

    /**
     * Returns a fixed value whatever its arguments, and note, stamp, weight and label below behave
     * the same way; every caller here discards their results.
     */
    public static long traceId(boolean z, long l, int i) {
        return -7510757621891936157L;
    }

    public static void note(float f, boolean z, String s) {
    }

    public static long stamp(boolean z, long l, double d) {
        return -8176026766090823321L;
    }

    public static int weight(float f, float f1, boolean z) {
        return 2049593258;
    }

    public static String label(double d, double d1, long l) {
        return "Xjlqk";
    }
}
