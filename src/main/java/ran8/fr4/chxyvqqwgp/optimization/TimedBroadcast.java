package ran8.fr4.chxyvqqwgp.optimization;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

/**
 * Keeps the app process ticking: a receiver for the system's minute tick and for the app's own
 * alarm, which fires every 15 minutes. Each tick records its time in lastTickTime.
 */
public class TimedBroadcast extends BroadcastReceiver {

    public static final long ALARM_INTERVAL = 15 * 60 * 1000L;

    private static TimedBroadcast receiver;

    /**
     * elapsedRealtime of the latest tick, 0 before the first.
     */
    public static volatile long lastTickTime;

    public static String getAlarmAction(Context context) {
        return context.getPackageName() + ".TIMED_BROADCAST";
    }

    /**
     * Registers the receiver on the application context; later calls do nothing.
     */
    public static synchronized void register(Context context) {
        if (receiver != null) {
            return;
        }
        Context app = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(getAlarmAction(app));
        receiver = new TimedBroadcast();
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /**
     * Sets the repeating alarm, replacing one set earlier.
     */
    public static void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(getAlarmAction(context)).setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + ALARM_INTERVAL, ALARM_INTERVAL, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastTickTime = SystemClock.elapsedRealtime();
    }
}
