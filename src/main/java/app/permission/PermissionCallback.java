/*
 * Callback contract for reporting which permissions were refused and for the return from the
 * settings screen.
 */
package app.permission;

import java.util.List;

public interface PermissionCallback{

    void onPermissionsDenied(List<String> deniedList);

    void onSettingsReturned();


}
