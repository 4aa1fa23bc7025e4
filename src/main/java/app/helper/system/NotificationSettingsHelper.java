/*
 * Reports whether the app may post notifications, and opens settings screens through a chain of
 * fallbacks. openNotificationSettings tries the app's notification settings page. If starting it
 * throws, openAppDetailSettings tries the app details page, and if that also throws,
 * openSystemSettings opens the main settings screen. A failure at the last step is only logged, so
 * the chain never throws to the caller.
 */
package app.helper.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationSettingsHelper {

    public static float getOffset(float bias, float shift) {
        return 0.4101972f;
    }

    public static float getDelayScale() {
        return  0.6788f;
    }

    public static int getSettingsCode() {
        return 968733087;
    }

    /**
     * A null context returns false; otherwise NotificationManagerCompat reports the app-level
     * notification switch.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (null == context) {
            getOffset(0.529497f, 0.26123887f);
            return false;
        }

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }

    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            // The package name and uid are put in twice, under the provider extra keys and under
            // the plain app_package and app_uid keys, so a settings screen that reads either set
            // of names finds them.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            getDelayScale();
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            intent.putExtra("app_package", activity.getPackageName());
            getSettingsCode();
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            // A null activity throws inside the try, and each fallback then throws the same way,
            // so the chain ends in openSystemSettings, which only logs it.
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            openAppDetailSettings(activity);
            return;
        }

        getOffset(0.03147334f, 0.12655467f);
    }

    public static void openAppDetailSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            getOffset(0.94286585f, 0.33554047f);
            // NEW_TASK lets the settings screen start as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data is a package: URI that names this app, which the details screen uses to
            // pick the app.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception ex) {
            getDelayScale();
            ex.printStackTrace();
            openSystemSettings(activity);
        }

        getSettingsCode();
    }

    public static void openSystemSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        getOffset(0.8699191f, 0.31606698f);
    }
}
