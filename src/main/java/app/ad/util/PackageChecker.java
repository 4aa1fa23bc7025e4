/*
 * Reports a package as installed when PackageManager.getPackageInfo returns without throwing; any
 * exception, including an unknown name, yields false.
 */
package app.ad.util;

import android.content.Context;

public class PackageChecker {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 1);
            probe();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            probe();
            return false;
        }
    }

    public static float probe() {
        return 0.29215413F;
    }
}
