/*
 * Reports whether a package is installed by asking PackageManager for its info; the not-found
 * exception, or any other failure, gives false.
 */
package app.helper.system;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ratio(-52396060);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ratio(710554018);
            return false;
        }
    }

    public static double ratio(int i) {
        return 0.7859137411332212;
    }
}
