package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.BackendState;
import support.Backend;
import support.Home;
import vip.qqf.video.App;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    @Test
    public void pushStartsInTheMainAndChannelProcessesUploadsTheTokenAndHandlesMessages() {
        Application app = RuntimeEnvironment.getApplication();
        BackendState state = Backend.start().state;

        // Main process: push starts once the SDK is up, and the device token goes to the server.
        Home.open();
        Backend.await(() -> state.deviceToken != null);
        String token = state.deviceToken;
        Backend.await(() -> token.equals(MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "")));

        // A notification message is shown; tapping it opens the app.
        UMessage msg = new UMessage();
        msg.title = "今日红包";
        msg.text = "点击领取金币";
        PushAgent.getInstance(app).deliver(msg);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("今日红包", shadowOf(shown.get(0)).getContentTitle().toString());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the splash and the user center's ad dialog
        }
        PushAgent.getInstance(app).tap(msg);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The ":channel" process starts the same app, which starts push there at once.
        state.deviceToken = null;
        ActivityManager.RunningAppProcessInfo channel = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":channel", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(channel));
        App channelApp = new App();
        ReflectionHelpers.callInstanceMethod(channelApp, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        channelApp.onCreate();
        Backend.await(() -> state.deviceToken != null);
        assertEquals(token, state.deviceToken);
        assertNotNull(token);
    }
}
