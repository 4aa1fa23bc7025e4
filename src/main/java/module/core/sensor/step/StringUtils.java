package module.core.sensor.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import ran8.fr4.chxyvqqwgp.QfqBaseApplication;

/**
 * Step detector over the accelerometer, for when the system step counter may not be read (no
 * activity-recognition permission). A step is a rise of the acceleration's length above the
 * upper threshold after it fell below the lower one, at least 250 ms after the last step. Each
 * step goes into the step manager's count, and the one registered listener gets the new total.
 */
public class StringUtils implements SensorEventListener {

    private static final float UPPER = 11.5f;
    private static final float LOWER = 9.0f;
    private static final long MIN_INTERVAL_MS = 250L;

    private static volatile StringUtils instance;

    private CountStore listener;
    private SensorManager sensorManager;
    private boolean armed;
    private long lastStepTime;

    public static StringUtils getInstance() {
        if (instance == null) {
            synchronized (StringUtils.class) {
                if (instance == null) {
                    instance = new StringUtils();
                }
            }
        }
        return instance;
    }

    public void registerListener(CountStore listener) {
        this.listener = listener;
        if (sensorManager != null) {
            return;
        }
        Context context = QfqBaseApplication.instance;
        if (context == null) {
            return;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return;
        }
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null && manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)) {
            sensorManager = manager;
        }
    }

    public void unregisterListener() {
        listener = null;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        armed = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.values == null || event.values.length < 3) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        if (length < LOWER) {
            armed = true;
            return;
        }
        if (!armed || length < UPPER) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastStepTime < MIN_INTERVAL_MS) {
            return;
        }
        armed = false;
        lastStepTime = now;
        int total = AdAdapterBase.getInstance().addSteps(1);
        CountStore current = listener;
        if (current != null) {
            current.onChange(new NativeAdLoader(total));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
