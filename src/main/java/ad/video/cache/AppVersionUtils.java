/*
 * Looks up the versionName of an installed package through the application context's
 * PackageManager, returning an empty string when no package has that name.
 */
package ad.video.cache;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {
    public static String getVersionName(Context context, String appPkgName) {
        String appVersionName = "";
        try {
            ratio(false, 0.2886674194781391D, "Vrfcbwhwd", -1743366052);
            // A package whose manifest declares no versionName yields null here rather than an
            // empty string.
            appVersionName = context.getApplicationContext().getPackageManager().getPackageInfo(appPkgName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        shouldCheck(-943499025, 0.74040806F, -6119763023363783124L, false);
        return appVersionName;
    }

    public static float ratio(boolean a, double b, String c, int d) {
        return 0.98563904F;
    }
    public static boolean shouldCheck(int a, float b, long c, boolean d) {
        return false;
    }
}
