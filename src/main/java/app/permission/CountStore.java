package app.permission;

/**
 * Result of a runtime permission request made through PermissionActivity: the permissions asked
 * for and, at the same index, whether each was granted.
 */
public interface CountStore {

    void onPermissionsResult(String[] permissions, int[] grantResults);
}
