/*
 * Exposes the inherited permission helpers under another class name and adds a log tag constant.
 */
package app.permission;

public class PermissionCompat extends PermissionUtils {
    public static final String logTag = "و";
}
