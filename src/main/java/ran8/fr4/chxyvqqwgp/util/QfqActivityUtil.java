package ran8.fr4.chxyvqqwgp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

/**
 * Activity starts that never throw, and the activity on top of this app's task.
 */
public class QfqActivityUtil {

    public static final String TAG = "QfqActivityUtil";

    /**
     * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK. A failed start is logged.
     */
    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "startActivity error:" + e);
        }
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    /**
     * extras, when not null, go into the intent.
     */
    public static void startActivityForResult(Activity activity, Class<? extends Activity> cls, Bundle extras, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Log.w(TAG, "startActivityForResult error:" + e);
        }
    }

    /**
     * Starts cls the way the launcher icon does, so an existing task comes to the front instead of
     * a second copy being stacked on this one.
     */
    public static void launchAsLauncher(Activity activity, Class<?> cls) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(activity, intent);
    }

    /**
     * The top activity of this app's first task, or null when the app has no task.
     */
    public static ComponentName getTopComponent(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
            if (tasks == null || tasks.isEmpty()) {
                return null;
            }
            ActivityManager.RecentTaskInfo info = tasks.get(0).getTaskInfo();
            return info == null ? null : info.topActivity;
        } catch (Exception e) {
            return null;
        }
    }
}
