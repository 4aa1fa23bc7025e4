package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.wallpaper.QfqLiveWallpaperService;
import server.BackendState;
import support.Backend;
import support.Home;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    private static final ComponentName PICKER = new ComponentName("com.android.wallpaper.livepicker",
            "com.android.wallpaper.livepicker.LiveWallpaperChange");

    /** The wallpaper states the app reported to the server, in order. */
    private static List<String> reported(BackendState state) {
        List<String> states = new ArrayList<>();
        synchronized (state) {
            for (Map<String, String> report : state.reports) {
                String all = report.toString();
                if (all.contains("wallPaper")) {
                    states.add(all.contains("打开成功") ? "打开成功" : all.contains("打开失败") ? "打开失败" : all);
                }
            }
        }
        return states;
    }

    @Test
    public void helpersOpenThePickerForTheAppsWallpaperAndReportWhetherItOpened() {
        BackendState state = Backend.start().state;
        MainActivity main = Home.open();
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the splash and the user center's ad dialog
        }
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(PICKER);
        IntentFilter change = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        change.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(PICKER, change);

        // The live helper opens the system's picker on the app's own live wallpaper.
        app.wallpaper.live.WallpaperHelper.getInstance().setLiveWallpaper(main, 9);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(9, picker.requestCode);
        assertEquals(PICKER, picker.intent.getComponent());
        assertEquals(new ComponentName(main, QfqLiveWallpaperService.class),
                picker.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        Backend.await(() -> reported(state).equals(List.of("打开成功")));

        // On a device with no picker at all, the other helper tells its listener it failed.
        shadowOf(main.getPackageManager()).removeActivity(PICKER);
        List<String> heard = new ArrayList<>();
        WallpaperHelper helper = WallpaperHelper.getInstance();
        helper.setListener(new WallpaperListener() {
            @Override
            public boolean onDraw(boolean show, Canvas canvas) {
                return false;
            }

            @Override
            public void onShown() {
                heard.add("shown");
            }

            @Override
            public void onFailed() {
                heard.add("failed");
            }
        });
        helper.openLiveWallpaperPicker(main, 10);
        assertEquals(List.of("shown", "failed"), heard);
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
        Backend.await(() -> reported(state).equals(List.of("打开成功", "打开成功", "打开失败")));
    }
}
