package appshell.client.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cute.tiger.leisuretreasure.R;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class QfqPrivacyActivityTest {

    private ActivityController<MainActivity> main;
    private ActivityController<QfqSplashActivity> splash;
    private ActivityController<QfqPrivacyActivity> privacy;

    /** A first launch: the launcher, its splash, and the privacy screen the splash asks for. */
    @Before
    public void firstLaunch() {
        Backend.start();
        Launch.permissionsGranted();
        main = Launch.launcher();
        splash = Launch.cover(main, QfqSplashActivity.class);
        privacy = Launch.cover(splash, QfqPrivacyActivity.class);
    }

    @Test
    public void agreeContinuesTheSplashAndIsRemembered() {
        privacy.get().findViewById(R.id.tv_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacy.get()).getResultCode());
        Launch.backWithResult(splash, privacy);

        Backend.await(() -> splash.get().isFinishing());
        assertTrue(QfqPrivacyActivity.hasShow(RuntimeEnvironment.getApplication()));
        QfqSplashActivity next = Robolectric.buildActivity(QfqSplashActivity.class).setup().get();
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void disagreeShowsTheSecondDialogAndASecondNoExitsTheApp() {
        privacy.get().findViewById(R.id.tv_negative).performClick();
        assertFalse(privacy.get().isFinishing());
        assertEquals(View.GONE, privacy.get().findViewById(R.id.ll_content_1).getVisibility());
        assertEquals(View.VISIBLE, privacy.get().findViewById(R.id.ll_content_2).getVisibility());

        privacy.get().findViewById(R.id.tv_exit_app).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy.get()).getResultCode());
        Launch.backWithResult(splash, privacy);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.get().isFinishing());
        assertTrue(main.get().isFinishing());
        assertFalse(QfqPrivacyActivity.hasShow(RuntimeEnvironment.getApplication()));
    }
}
