package appshell.client.main.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appshell.client.main.R;
import support.Home;

@RunWith(RobolectricTestRunner.class)
public class QfqPermissionActivityTest {

    @Test
    public void listsTheGrantedPermissionsTheHomeHandsOverAndOpensTheAppDetails() {
        // The home resumes with storage and phone granted and hands their list over; from Android
        // 10 on, phone state no longer identifies the device, so only storage is listed.
        Home.open();

        QfqPermissionActivity page = Robolectric.buildActivity(QfqPermissionActivity.class).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.layout_blank).getVisibility());
        RecyclerView rows = page.findViewById(R.id.rv_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("管理文件存储授权", ((TextView) Home.row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("正常保存图片、视频或者缓存信息到手机上使用", ((TextView) Home.row(rows, 0).findViewById(R.id.tv_desc)).getText().toString());

        Home.row(rows, 0).performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + page.getPackageName(), details.getDataString());
    }
}
