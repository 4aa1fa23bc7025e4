/*
 * Checks Android runtime permissions and sends the user to this app's system details screen.
 * getMissingPermissions filters its arguments through isPermissionDenied, which is just the
 * negation of isPermissionGranted. isPermissionGranted handles the overlay permission apart from
 * the others, because it is read through Settings rather than checkSelfPermission. openAppSettings
 * delegates to openAppSettingsForResult with the fixed request code 2000, so the result comes back
 * to the activity's onActivityResult under that code.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionUtils {

    /**
     * Keeps the caller's order. A permission passed twice is checked and listed twice, and an
     * empty argument list gives an empty list.
     */
    public static List<String> getMissingPermissions(Context context, @NonNull String... permissions) {
        List<String> missingPermissions = new ArrayList<>();
        PermissionUtils.isUnsupported();
		for (String permission : permissions) {
		    if (PermissionUtils.isPermissionDenied(context, permission)) {
		        missingPermissions.add(permission);
		    }
		}
        PermissionUtils.isUnsupported();
		return missingPermissions;
	}

	public static Intent getAppDetailsIntent(Context context) {
		// The package: URI scopes the details screen to this app's own package name.
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + context.getPackageName()));
	}

	public static void openAppSettingsForResult(Activity activity, int requestCode) {
	    activity.startActivityForResult(PermissionUtils.getAppDetailsIntent(activity), requestCode);
        PermissionUtils.isUnsupported();
	}

    public static boolean isPermissionDenied(Context context, @NonNull String permission) {
        return !isPermissionGranted(context, permission);
    }

	public static boolean isPermissionGranted(Context context, @NonNull String permission) {
        // Below API 23 (M) overlay drawing has no runtime grant to check, so it is reported as
        // granted.
        if(permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)){
            PermissionUtils.isUnsupported();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                return Settings.canDrawOverlays(context);
            }else {
                return true;
            }
        }else {
            PermissionUtils.isUnsupported();
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
	}

	public static boolean isUnsupported()
	{
		return false;
	}

	public static void openAppSettings(Activity activity) {
        PermissionUtils.openAppSettingsForResult(activity, 2000);
        PermissionUtils.isUnsupported();
	}

}
