package ran1.kd5.ggcwt.wg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import ran1.kd5.ggcwt.R;

@RunWith(RobolectricTestRunner.class)
public class QfqAppWidgetTest {

    @Test
    public void updateShowsTheNextCountAndSchedulesTheNextUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(QfqAppWidget.class, R.layout.qfq_app_widget);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

        // The system's update broadcast, as the widget's manifest entry receives it.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, QfqAppWidget.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Adding the widget delivered its first updates already: the text counts every update.
        int shown = Integer.parseInt(((TextView) widgets.getViewFor(id).findViewById(R.id.appwidget_text)).getText().toString());
        assertEquals(QfqAppWidget.updateCount - 1, shown);

        // The next update is due ten seconds later; when the alarm goes off the count moves on.
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.getType());
        assertEquals(SystemClock.elapsedRealtime() + 10000, next.getTriggerAtMs());
        assertTrue(next.isAllowWhileIdle());
        next.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(shown + 1), ((TextView) widgets.getViewFor(id).findViewById(R.id.appwidget_text)).getText().toString());
        // The update that went off was cancelled when the next one was scheduled.
        assertTrue(shadowOf(next.operation).isCanceled());
    }

    @Test
    public void noUpdateIsScheduledOnceNoWidgetIsLeft() {
        Application app = RuntimeEnvironment.getApplication();
        // The system's broadcast after the last widget left the home screen.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, QfqAppWidget.class));
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            assertNotEquals(new ComponentName(app, QfqAppWidget.class), shadowOf(alarm.operation).getSavedIntent().getComponent());
        }
    }
}
