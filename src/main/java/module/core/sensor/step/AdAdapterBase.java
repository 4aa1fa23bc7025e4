package module.core.sensor.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import ran8.fr4.chxyvqqwgp.QfqBaseApplication;

/**
 * Step manager: keeps today's step count in MMKV and, while at least one listener is added, reads
 * the system step counter. The counter gives steps since boot, so only the difference to the last
 * stored reading is added; a smaller reading means the device restarted and counts from zero.
 * The count starts again at 0 on a new day.
 */
public class AdAdapterBase implements SensorEventListener {

    private static final String KEY_DATE = "step_count_date";
    private static final String KEY_STEPS = "step_count_today";
    private static final String KEY_LAST_READING = "step_counter_last";

    private static volatile AdAdapterBase instance;

    private final List<CountStore> listeners = new CopyOnWriteArrayList<>();
    private SensorManager sensorManager;
    private boolean sensorRegistered;

    public static AdAdapterBase getInstance() {
        if (instance == null) {
            synchronized (AdAdapterBase.class) {
                if (instance == null) {
                    instance = new AdAdapterBase();
                }
            }
        }
        return instance;
    }

    public void addListener(CountStore listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        startCounter();
    }

    public void removeListener(CountStore listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stopCounter();
        }
    }

    /**
     * Steps counted today; 0 after the day changed.
     */
    public synchronized int getStepCount() {
        checkDay();
        return MMKV.defaultMMKV().decodeInt(KEY_STEPS, 0);
    }

    /**
     * Adds steps found by another detector and returns the new total. Listeners are not called;
     * the detector tells its own listener.
     */
    synchronized int addSteps(int count) {
        checkDay();
        int total = MMKV.defaultMMKV().decodeInt(KEY_STEPS, 0) + Math.max(count, 0);
        MMKV.defaultMMKV().encode(KEY_STEPS, total);
        return total;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int reading = (int) event.values[0];
        int total;
        synchronized (this) {
            checkDay();
            MMKV mmkv = MMKV.defaultMMKV();
            int last = mmkv.decodeInt(KEY_LAST_READING, -1);
            int added;
            if (last < 0) {
                // First reading ever: it only becomes the base for the next ones.
                added = 0;
            } else if (reading < last) {
                added = reading;
            } else {
                added = reading - last;
            }
            mmkv.encode(KEY_LAST_READING, reading);
            if (added <= 0) {
                return;
            }
            total = mmkv.decodeInt(KEY_STEPS, 0) + added;
            mmkv.encode(KEY_STEPS, total);
        }
        NativeAdLoader stepCount = new NativeAdLoader(total);
        for (CountStore listener : listeners) {
            listener.onChange(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void checkDay() {
        MMKV mmkv = MMKV.defaultMMKV();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (!today.equals(mmkv.decodeString(KEY_DATE, ""))) {
            mmkv.encode(KEY_DATE, today);
            mmkv.encode(KEY_STEPS, 0);
        }
    }

    private void startCounter() {
        if (sensorRegistered) {
            return;
        }
        Context context = QfqBaseApplication.instance;
        if (context == null) {
            return;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return;
        }
        sensorRegistered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void stopCounter() {
        if (sensorRegistered && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        sensorRegistered = false;
    }
}
