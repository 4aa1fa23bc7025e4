package vip.qqf.video.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import module.core.sensor.step.AdAdapterBase;
import vip.qqf.video.MainActivity;
import vip.qqf.video.ex.ExWalkCountNoticeActivity;

@RunWith(RobolectricTestRunner.class)
public class WalkingServiceTest {

    private static Sensor counter;

    private static void step(ShadowSensorManager sensors, int reading) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{reading}).build());
    }

    @Test
    public void serviceCountsStepsAndTheWalkTimeNoticeShowsThemAgainstTheGoal() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);

        ServiceController<WalkingService> service = Robolectric.buildService(WalkingService.class).create();
        // The counter counts since boot: the first reading is the base, later ones add their difference.
        step(sensors, 10000);
        step(sensors, 12500);
        step(sensors, 15800);
        assertEquals(5800, AdAdapterBase.getInstance().getStepCount());

        app.sendBroadcast(new Intent("ACTION_WALK_TIME_UP").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent noticeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ExWalkCountNoticeActivity.class.getName(), noticeIntent.getComponent().getClassName());
        ExWalkCountNoticeActivity notice = Robolectric.buildActivity(ExWalkCountNoticeActivity.class, noticeIntent).setup().get();
        assertEquals("你今天还有步数奖励未领",
                ((TextView) notice.findViewById(cute.tiger.leisuretreasure.R.id.tv_tips)).getText().toString());
        // A second time-up while the notice is open opens no second one.
        app.sendBroadcast(new Intent("ACTION_WALK_TIME_UP").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        notice.findViewById(cute.tiger.leisuretreasure.R.id.btn_action).performClick();
        Intent home = shadowOf(notice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.hasCategory(Intent.CATEGORY_LAUNCHER));

        // Past the 6000-step goal the notice says so.
        step(sensors, 16300);
        ExWalkCountNoticeActivity reached = Robolectric.buildActivity(ExWalkCountNoticeActivity.class, noticeIntent).setup().get();
        assertEquals("今日已达成步数目标",
                ((TextView) reached.findViewById(cute.tiger.leisuretreasure.R.id.tv_tips)).getText().toString());

        // Once the service is gone, readings are no longer counted.
        service.destroy();
        step(sensors, 20000);
        assertEquals(6300, AdAdapterBase.getInstance().getStepCount());
    }
}
