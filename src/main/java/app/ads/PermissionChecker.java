/*
 * Answers whether the app currently holds the external-storage write permission or the phone-state
 * read permission. Each returns true only when the check reports PERMISSION_GRANTED.
 */
package app.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    public static boolean hasStoragePermission(Context ctx) {

        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Any other result, including denied or never requested, yields false; neither method
            // ever prompts the user.
            return false;
        } else {
            return true;
        }

    }

    public static boolean hasPhonePermission(Context ctx) {

        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }

    }
}
