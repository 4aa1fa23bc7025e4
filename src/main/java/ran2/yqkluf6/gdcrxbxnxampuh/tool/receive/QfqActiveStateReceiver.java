package ran2.yqkluf6.gdcrxbxnxampuh.tool.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.mmkv.MMKV;

import app.actions.Analytics;

/**
 * Reports the app as active (the "appProcessVisitor" event): on the SDK's 30-minute timer, and
 * when the screen comes on or the user unlocks while the process runs, at most once per
 * ACTIVE_INTERVAL for those.
 */
public class QfqActiveStateReceiver extends BroadcastReceiver {

    public static final long ACTIVE_INTERVAL = 30 * 60 * 1000L;
    public static final String KEY_ACTIVE_TIME = "qfq_active_time";

    private static QfqActiveStateReceiver receiver;

    /**
     * Listens for screen-on and unlock on the application context; later calls do nothing.
     */
    public static synchronized void register(Context context) {
        if (receiver != null || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        receiver = new QfqActiveStateReceiver();
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    /**
     * Reports the app active now and records the time.
     */
    public static void notifyActive(Context context) {
        MMKV.defaultMMKV().encode(KEY_ACTIVE_TIME, System.currentTimeMillis());
        Analytics.trackProcessVisit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long last = MMKV.defaultMMKV().decodeLong(KEY_ACTIVE_TIME, 0L);
        if (System.currentTimeMillis() - last >= ACTIVE_INTERVAL) {
            notifyActive(context);
        }
    }
}
