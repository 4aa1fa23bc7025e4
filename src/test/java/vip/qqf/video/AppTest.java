package vip.qqf.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import app.adsdk.AdManager;
import app.image.loader.ImageLoaderAdapter;
import app.wallpaper.live.WallpaperHelper;
import ran1.kd5.ggcwt.splash.QfqSplashManager;
import ran8.fr4.chxyvqqwgp.optimization.TimedBroadcast;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import support.Backend;
import support.ProcessRunner;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.module.ModuleManager;
import vip.qqf.common.utils.QfqImageUtil;

@RunWith(ProcessRunner.class)
public class AppTest {

    @Before
    public void backend() {
        Backend.start();
    }

    @Test
    public void theMainProcessStartsTheSdkTheSplashAndTheAppParts() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app.getQfqSdkConfig(), QfqManager.getInstance().getAppConfig());
        assertEquals("official", app.getQfqSdkConfig().resolveChannel());
        assertSame(app, AdManager.getInstance().getContext());
        assertNotNull(QfqSplashManager.getInstance().getSplashConfig());
        assertNotNull(QfqSplashManager.getInstance().getIntercept());
        assertTrue(ReflectionHelpers.getStaticField(QfqImageUtil.class, "imageLoader") instanceof ImageLoaderAdapter);
        ModuleManager.ModuleCreator creator = ReflectionHelpers.getField(ModuleManager.getInstance(), "moduleCreator");
        IQfqModule habit = creator.createModule("habit");
        assertTrue(habit instanceof FragmentModule);
        assertNull(creator.createModule("no_such_tab"));
        assertNotNull(WallpaperHelper.getInstance().getListener());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getBroadcastReceiver() instanceof TimedBroadcast));
        assertFalse(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void otherProcessesRunOnlyTheStartupInitializersAndTheChannelInit() {
        emptyProcessSingletons();

        App channel = startApp(":channel");
        assertEquals("5f1d7a4c0e2b4d8a9c3e6b7f1a2d4c8e", channel.getQfqSdkConfig().getApiKey());
        assertSame(channel.getQfqSdkConfig(), QfqManager.getInstance().getAppConfig());
        // Push, started there at once, hands its device token to the server.
        Backend.await(() -> Backend.start().state.deviceToken != null);
        assertNull(AdManager.getInstance().getContext());
        assertNull(QfqSplashManager.getInstance().getSplashConfig());
        assertNull(ReflectionHelpers.getStaticField(QfqImageUtil.class, "imageLoader"));
        assertNull(ReflectionHelpers.getField(ModuleManager.getInstance(), "moduleCreator"));
        assertNull(WallpaperHelper.instance);
        assertNull(ReflectionHelpers.getStaticField(TimedBroadcast.class, "receiver"));

        App push = startApp(":push");
        assertNull(push.getQfqSdkConfig().getApiKey());
    }

    /** What a new process holds before its App starts: the singletons the main process fills are empty. */
    private static void emptyProcessSingletons() {
        QfqManager.getInstance().appConfig = null;
        AdManager.getInstance().application = null;
        QfqSplashManager.getInstance().splashConfig = null;
        QfqImageUtil.init(null);
        ModuleManager.getInstance().setModuleCreator(null);
        WallpaperHelper.instance = null;
        ReflectionHelpers.setStaticField(TimedBroadcast.class, "receiver", null);
    }

    /** Starts the app as Android does in its process named package + suffix: attach, then onCreate. */
    private static App startApp(String suffix) {
        Application current = RuntimeEnvironment.getApplication();
        String name = current.getPackageName() + suffix;
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, Process.myPid(), null);
        shadowOf((ActivityManager) current.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
        ShadowApplication.setProcessName(name);
        App app = new App();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, current.getBaseContext()));
        app.onCreate();
        return app;
    }
}
