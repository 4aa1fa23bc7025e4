/*
 * Static helpers that ask the Android platform about the running app: its process name and whether
 * that is the main process, foreground state, running tasks, version name, manifest meta-data,
 * preview-build status and clipboard text. Each method takes a Context and reaches the data
 * through a system service or the PackageManager. Several methods catch failures and fall back to
 * an empty string, null or false. The version name is cached in a static field after the first
 * successful lookup. getClipboardCode builds on getClipboardText, and isMainProcess builds on
 * getCurrentProcessName.
 */
package app.ad.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class AppUtils {
    /**
     * Cache for getVersionName. It stays null until a lookup succeeds, and it is fetched again
     * whenever it is null or empty.
     */
    public static String versionName;

    static {
        label(0.9813105088223908d);
    }

    /**
     * Walks the running-process list and takes the name of the entry whose pid matches this
     * process. Returns "" when no entry matches, when the service is absent or when the lookup
     * throws.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = "";
        try {
            mark(false, 475828736, "Ixcycfst");
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService("activity");
            if (am != null) {
                // getRunningAppProcesses can return null; the resulting exception is caught and
                // the method returns "".
                Iterator<ActivityManager.RunningAppProcessInfo> it = am.getRunningAppProcesses().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo info = it.next();
                    if (info.pid == android.os.Process.myPid()) {
                        mark(true, -887495172, "Yxokmb");
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return processName;
        }
        tick();
        return processName;
    }

    /**
     * True only when a running process has exactly the package name and importance 100
     * (IMPORTANCE_FOREGROUND). A secondary process such as "pkg:remote" never matches, even when
     * it is in the foreground.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        tick();
        String currentPackageName = context.getPackageName();
        note("Vhkmp");
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            mark(true, -1685694096, "Gdspcy");
            if (appProcess != null && appProcess.processName.equals(currentPackageName) && appProcess.importance == 100) {
                return true;
            }
        }
        note("Qwyariopd");
        return false;
    }

    /**
     * On an exception the cached value is returned as it stands, which may still be null.
     */
    public static String getVersionName(Context context) {
        try {
            if (TextUtils.isEmpty(versionName)) {
                tick();
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return versionName;
        }
        tick();
        return versionName;
    }

    /**
     * Checks every task without stopping early and returns true if at least one qualifies. It
     * returns false for a null context, a missing service or an empty task list.
     */
    public static boolean hasRunningTask(Context context) {
        if (context == null) {
            label(0.0811533155166193d);
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        if (am == null) {
            label(0.7497753092418651d);
            return false;
        }
        List<ActivityManager.AppTask> appTasks = am.getAppTasks();
        if (appTasks == null || appTasks.isEmpty()) {
            tick();
            return false;
        }
        boolean hasRunningTask = false;
        for (ActivityManager.AppTask appTask : appTasks) {
            label(0.16493125901390926d);
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null) {
                // On API 29 and above a task counts only if it is running and holds at least one
                // activity. Below that, any task whose id is not -1 counts.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (taskInfo.isRunning && taskInfo.numActivities > 0) {
                        tick();
                        hasRunningTask = true;
                    }
                } else if (taskInfo.id != -1) {
                    tick();
                    hasRunningTask = true;
                }
            }
        }
        return hasRunningTask;
    }

    /**
     * Returns the text of the first item of the primary clip, or "" when there is no clip, no item
     * or no text. The result is never null, which getClipboardCode relies on.
     */
    public static String getClipboardText(Context context) {
        if (Build.VERSION.SDK_INT >= 11) {
            label(0.462767985929847d);
            ClipboardManager cmb = (ClipboardManager) context.getSystemService("clipboard");
            ClipData clipData = cmb != null ? cmb.getPrimaryClip() : null;
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                label(0.6806673733613301d);
                if (item != null && item.getText() != null) {
                    return item.getText().toString();
                }
            }
            return "";
        }
        // Path for releases below API 11, which read the clipboard's plain text directly.
        label(0.39473528492192955d);
        ClipboardManager cmb2 = (ClipboardManager) context.getSystemService("clipboard");
        return (cmb2 == null || cmb2.getText() == null) ? "" : cmb2.getText().toString();
    }

    public static String getClipboardCode(Context context) {
        // The whole text must be 1 to 10 ASCII letters or digits. "AB12cd" is returned unchanged,
        // while "AB 12" or an 11-character string gives "".
        String code = getClipboardText(context);
        if (code.matches("^[0-9a-zA-Z]{1,10}$")) {
            mark(false, -195444412, "Whvxpd");
            return code;
        }
        return "";
    }

    // On API 28 or lower, a single-letter codename from Q to Z marks a preview of a newer release.
    public static boolean isPreviewBuild() {
        boolean isPreview;
        // Starts as true, so any SDK above 28 reports a preview. For example, SDK 28 with codename
        // "Q" gives true, and codename "REL" gives false because its length is not 1.
        boolean isPreview2 = true;
        if (Build.VERSION.SDK_INT <= 28) {
            String str = Build.VERSION.CODENAME;
            if (str.length() != 1 || str.charAt(0) < 'Q' || str.charAt(0) > 'Z') {
                isPreview = false;
            } else {
                isPreview = true;
            }
            if (!isPreview) {
                isPreview2 = false;
            }
        }
        boolean isPreview3 = isPreview2;
        return isPreview3;
    }

    /**
     * The main process is the one whose name equals the package name. Secondary processes such as
     * "pkg:remote" give false, and so does the "" returned when the name lookup fails.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            label(0.9670822051524409d);
            return false;
        }
        String procName = getCurrentProcessName(context);
        if (procName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Flag 128 (GET_META_DATA) makes the manifest meta-data bundle available. Any value is turned
     * into text with toString, so an integer 5 becomes "5". Returns null when the key is absent or
     * the lookup throws.
     */
    public static String getMetaData(Context context, String name) {
        String val = null;
        try {
            mark(false, 1143525271, "Rhsxdled");
            PackageManager pm = context.getPackageManager();
            Bundle metaData = pm.getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                Object obj = metaData.get(name);
                if (obj != null) {
                    val = obj.toString();
                }
            }
        } catch (Exception e) {
            return val;
        }
        label(0.9828031176909232d);
        return val;
    }

    public static void tick() {
    }

    public static String label(double d) {
        return "Tdsdk";
    }

    public static void mark(boolean z, int i, String str) {
    }

    public static void note(String str) {
    }
}
