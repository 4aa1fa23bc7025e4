package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import appshell.client.main.splash.QfqSplashActivity;
import ran8.fr4.chxyvqqwgp.web.QfqCommonWebActivity;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.video.MainActivity;

/**
 * Launches the app as a device does: the launcher activity, the activities it opens over itself
 * (the one under pauses, the new one comes up, the one under stops) and the way back when the top
 * one finishes (with its result, when it was started for one).
 */
public final class Launch {

    private Launch() {
    }

    /** The privacy consent an earlier launch gave (the flag QfqPrivacyActivity stores on agree). */
    public static void privacyAgreedBefore() {
        QfqPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "HAS_SHOW_PRIVACY", true);
    }

    /** The runtime permissions the splash asks for, granted at an earlier launch. */
    public static void permissionsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Starts the launcher activity in a running task; the splash it opens is not shown yet. */
    public static ActivityController<MainActivity> launcher() {
        Backend.runningTask();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * A later launch (consent and permissions given before) up to the home: the launcher, its
     * splash until the splash ad ends, and the launcher back on top.
     */
    public static ActivityController<MainActivity> home() {
        privacyAgreedBefore();
        permissionsGranted();
        ActivityController<MainActivity> main = launcher();
        ActivityController<QfqSplashActivity> splash = cover(main, QfqSplashActivity.class);
        Backend.await(() -> splash.get().isFinishing());
        back(main, splash);
        return main;
    }

    /** Shows the activity of the given type that under started last, over under. */
    public static <T extends Activity> ActivityController<T> cover(ActivityController<? extends Activity> under,
            Class<T> type) {
        Intent intent = shadowOf(under.get()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        under.pause();
        ActivityController<T> top = Robolectric.buildActivity(type, intent).setup();
        under.stop();
        return top;
    }

    /**
     * The next activity from started of the given type (the ones it started before are passed over),
     * or null when it started none.
     */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Waits until from has started an activity of the given type and returns its intent; each round it
     * has not, the main looper's time moves on by step (none for Duration.ZERO).
     */
    public static Intent opened(Activity from, Class<?> type, Duration step) {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            found[0] = started(from, type);
            if (found[0] == null && !step.isZero()) {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits as opened does, and shows the activity from started (from itself stays as it is). */
    public static <T extends Activity> ActivityController<T> show(Activity from, Class<T> type, Duration step) {
        return Robolectric.buildActivity(type, opened(from, type, step)).setup();
    }

    /**
     * Whether the app has started an activity of one of the types since the last look (the other
     * screens it started are passed over).
     */
    public static boolean appStarted(Class<?>... types) {
        Intent intent;
        boolean found = false;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            for (Class<?> type : types) {
                found |= type.getName().equals(intent.getComponent().getClassName());
            }
        }
        return found;
    }

    /** The launcher (in a running task) opens the chips web page, a page of the program with the JS bridge. */
    public static QfqCommonWebActivity chipsPage() {
        Backend.start();
        Backend.runningTask();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openChipsWeb();
        return show(main, QfqCommonWebActivity.class, Duration.ZERO).get();
    }

    /** Closes the finished top activity and brings under back. */
    public static void back(ActivityController<? extends Activity> under, ActivityController<? extends Activity> top) {
        top.pause();
        under.restart();
        under.resume();
        top.stop().destroy();
    }

    /** Closes the finished top activity, started for a result, and gives under its result. */
    public static void backWithResult(ActivityController<? extends Activity> under,
            ActivityController<? extends Activity> top) {
        top.pause();
        under.restart();
        shadowOf(under.get()).receiveResult(top.getIntent(), shadowOf(top.get()).getResultCode(),
                shadowOf(top.get()).getResultIntent());
        under.resume();
        top.stop().destroy();
    }
}
