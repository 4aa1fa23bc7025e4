package vip.qqf.common_library.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.actions.AdDispatcher;
import appshell.client.main.settings.QfqSettingsActivity;
import server.BackendState;
import support.Backend;
import support.Home;
import vip.qqf.common_library.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsListTheRowsAndTheFunctionSettingsKeepTheAdSwitch() {
        BackendState state = Backend.start().state;
        // The config offers the user a switch for ads, off for 30 minutes once switched off.
        state.exAdTurn = 1;
        state.manualAdOpen = true;
        state.freezeExAdMin = 30;
        Home.open();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingFragment fragment = (SettingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView rows = (RecyclerView) fragment.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) Home.row(rows, i).findViewById(R.id.infoTv)).getText().toString());
        }
        assertEquals(List.of("当前版本", "隐私政策", "用户协议", "意见反馈", "功能设置", "隐私权限管理"), titles);
        assertEquals("V1.0.0", ((TextView) Home.row(rows, 0).findViewById(R.id.moreTv)).getText().toString());

        while (shadowOf(settings).getNextStartedActivity() != null) {
            // ads the page opened
        }
        Home.row(rows, 4).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(QfqSettingsActivity.class.getName(), open.getComponent().getClassName());

        QfqSettingsActivity functions = Robolectric.buildActivity(QfqSettingsActivity.class, open).setup().get();
        assertEquals("v1.0.0", ((TextView) functions.findViewById(appshell.client.main.R.id.tv_version)).getText().toString());
        assertNotNull(((ImageView) functions.findViewById(appshell.client.main.R.id.iv_logo)).getDrawable());
        CheckBox adSwitch = functions.findViewById(appshell.client.main.R.id.cb_switch);
        assertTrue(adSwitch.isChecked());
        adSwitch.performClick();
        assertFalse(AdDispatcher.isManualAdOpen());

        // Opened again, the page shows the switch as the user left it.
        QfqSettingsActivity again = Robolectric.buildActivity(QfqSettingsActivity.class, open).setup().get();
        assertFalse(((CheckBox) again.findViewById(appshell.client.main.R.id.cb_switch)).isChecked());
    }
}
