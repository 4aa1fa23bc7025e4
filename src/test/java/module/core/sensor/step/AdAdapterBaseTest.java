package module.core.sensor.step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterBaseTest {

    @Test
    public void aRestartCountsFromZeroAndANewDayStartsAtZero() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        List<Integer> heard = new ArrayList<>();
        AdAdapterBase.getInstance().addListener(stepCount -> heard.add(stepCount.steps));

        for (int reading : new int[]{500, 650, 650, 20}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{reading}).build());
        }
        // 500 is the base, 650 adds 150, a repeat adds nothing, and 20 after a restart adds 20.
        assertEquals(List.of(150, 170), heard);
        assertEquals(170, AdAdapterBase.getInstance().getStepCount());

        MMKV.defaultMMKV().encode("step_count_date", "2000-01-01");
        assertEquals(0, AdAdapterBase.getInstance().getStepCount());
    }
}
