package appshell.client.main.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ad.video.cache.SettingsStore;
import app.adsdk.AdManager;
import app.config2.AppConfigLoader;
import cute.tiger.leisuretreasure.R;
import server.BackendState;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common_library.review.habit.EditHabitActivity;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class QfqSplashActivityTest {

    private BackendState state;

    @Before
    public void backend() {
        state = Backend.start().state;
    }

    @Test
    public void asksForStorageOnceAndReportsADenial() {
        Launch.privacyAgreedBefore();
        ActivityController<QfqSplashActivity> splash = Launch.cover(Launch.launcher(), QfqSplashActivity.class);
        Backend.await(() -> shadowOf(splash.get()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                request.requestedPermissions);

        int denied = PackageManager.PERMISSION_DENIED;
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied});
        assertTrue(status(splash).startsWith("正在加载资源…"));
        assertEquals(1, SettingsStore.getInt(RuntimeEnvironment.getApplication(), "qfq_storage_denied", 0));
        Backend.await(() -> reported("limitWindow", "不同意"));
        Backend.await(() -> splash.get().isFinishing());

        QfqSplashActivity next = Robolectric.buildActivity(QfqSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(next).getLastRequestedPermission());
    }

    @Test
    public void showsTheLoadProgressAndOffersARetryWhenTheSdkFails() {
        Launch.privacyAgreedBefore();
        Launch.permissionsGranted();
        serverSets(() -> state.adConfigRefused = true);
        ActivityController<QfqSplashActivity> splash = Launch.cover(Launch.launcher(), QfqSplashActivity.class);
        Backend.await(() -> state.adConfigRequests > 0 && AdManager.getInstance().listeners.isEmpty());
        // Robolectric runs the animation frames at once, so the 15 s load time is already over.
        assertEquals("加载失败，点击重试", status(splash));

        serverSets(() -> state.adConfigRefused = false);
        splash.get().findViewById(R.id.ll_progress_container).performClick();
        assertTrue(status(splash).startsWith("正在加载资源…"));
        Backend.await(() -> splash.get().isFinishing());
    }

    @Test
    public void showsTheSplashAgainAfterMoreThanTheConfiguredTimeAway() {
        serverSets(() -> state.abConfig.put("splash2Time", 0));
        ActivityController<MainActivity> main = Launch.home();
        // The home's floating packet loads the AB config as the home shows.
        Backend.await(() -> AppConfigLoader.getCachedConfig() != null);
        leaveAndComeBack(main);
        assertEquals(Collections.singletonList("splash2"), splashesStarted());
    }

    @Test
    public void noSplashOverAWhiteListedActivityOrWhenTheInterceptorSaysNo() {
        serverSets(() -> state.abConfig.put("splash2Time", 0));
        ActivityController<MainActivity> main = Launch.home();
        loadTheAbConfigByATabTap(main);

        onTop(EditHabitActivity.class.getName());
        IQfqModule.splashWhiteList.add(EditHabitActivity.class.getName());
        leaveAndComeBack(main);
        assertEquals(Collections.emptyList(), splashesStarted());

        String pluginActivity = "com.qihoo360.replugin.component.activity.N1";
        onTop(pluginActivity);
        IQfqModule.splashWhiteList.add(pluginActivity);
        main.get().loadingSplash();
        assertEquals(Collections.emptyList(), splashesStarted());
    }

    /** Changes the stand-in server's state under its lock, as its request threads read it. */
    private void serverSets(Runnable change) {
        synchronized (state) {
            change.run();
        }
    }

    private static String status(ActivityController<QfqSplashActivity> splash) {
        return ((TextView) splash.get().findViewById(R.id.tv_status)).getText().toString();
    }

    private boolean reported(String event, String text) {
        synchronized (state) {
            for (Map<String, String> r : state.reports) {
                if (event.equals(r.get("eventName")) && String.valueOf(r.get("sensorData")).contains(text)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static void loadTheAbConfigByATabTap(ActivityController<MainActivity> main) {
        main.get().qfqPager.tabView.getChildAt(2).performClick();
        Backend.await(() -> AppConfigLoader.getCachedConfig() != null);
    }

    /** The user leaves the app (home key) and comes back a moment later. */
    private static void leaveAndComeBack(ActivityController<MainActivity> main) {
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(2); // the app measures the stay in real time; make it more than 0 ms
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity in front of the app's task, as the system reports it. */
    private static void onTop(String className) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        manager.getAppTasks().get(0).getTaskInfo().topActivity = new ComponentName(app, className);
    }

    /** The codes of the splashes started since the last call. */
    private static List<String> splashesStarted() {
        List<String> codes = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (QfqSplashActivity.class.getName().equals(intent.getComponent().getClassName())) {
                codes.add(intent.getStringExtra("code"));
            }
        }
        return codes;
    }
}
