package vip.qqf.common_library.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void asksForThePermissionsInItsExtraAndHandsTheResultToTheCallback() {
        List<String> results = new ArrayList<>();
        PermissionActivity.resultCallback = (permissions, grants) -> {
            for (int i = 0; i < permissions.length; i++) {
                results.add(permissions[i] + "=" + (grants[i] == PackageManager.PERMISSION_GRANTED));
            }
        };
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACTIVITY_RECOGNITION};
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class,
                new Intent().putExtra("permission", asked)).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);
        page.onRequestPermissionsResult(request.requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE + "=true",
                Manifest.permission.ACTIVITY_RECOGNITION + "=false"), results);
        assertTrue(page.isFinishing());
        assertNull(PermissionActivity.resultCallback);

        // Nothing to ask for: the page closes at once.
        PermissionActivity empty = Robolectric.buildActivity(PermissionActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
    }
}
