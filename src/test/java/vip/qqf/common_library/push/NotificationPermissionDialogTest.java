package vip.qqf.common_library.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.reward.RewardTipsToast;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqRewardV2Dialog;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class NotificationPermissionDialogTest {

    private MainActivity main;

    @Before
    public void start() {
        Backend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        notifications(false);
    }

    private void notifications(boolean enabled) {
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(enabled);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = Launch.started(from, screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theRewardsCloseAsksAndGoOpensTheNotificationSettingsThenTheGuideOverThem() {
        QfqRewardV2Dialog.open(main, 100, "checkin_multiple_feed", false, false);
        QfqRewardV2Dialog reward = open(main, QfqRewardV2Dialog.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        reward.findViewById(R.id.iv_close).performClick();
        assertTrue(reward.isFinishing());
        NotificationPermissionDialog dialog = open(reward, NotificationPermissionDialog.class);

        dialog.findViewById(R.id.tv_go).performClick();
        assertTrue(dialog.isFinishing());
        Intent settings = shadowOf(dialog).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertNull(Launch.started(dialog, NotificationGuideActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        NotificationGuideActivity guide = open(dialog, NotificationGuideActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(guide.isFinishing());

        // The tip the reward video shows while it plays.
        RewardTipsToast.showRewardTips(main, "观看完整视频", "奖励马上到账");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("观看完整视频", ((TextView) toast.getView().findViewById(R.id.tv_normal)).getText().toString());
        assertEquals("奖励马上到账", ((TextView) toast.getView().findViewById(R.id.tv_highlight)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }

    @Test
    public void skippedWhileNotificationsAreOnAndAskedOnceADay() {
        notifications(true);
        NotificationPermissionDialog.show(main);
        assertNull(Launch.started(main, NotificationPermissionDialog.class));

        // Skipping left the day's prompt unused.
        notifications(false);
        NotificationPermissionDialog.show(main);
        assertNotNull(Launch.started(main, NotificationPermissionDialog.class));
        NotificationPermissionDialog.show(main);
        assertNull(Launch.started(main, NotificationPermissionDialog.class));
    }
}
