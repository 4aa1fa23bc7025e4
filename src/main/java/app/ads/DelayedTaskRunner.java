/*
 * Repeats tasks on an Android Handler at a fixed delay: schedule wraps each task once in a
 * runnable that runs it and reposts itself through postDelayed, storing the wrapper in
 * pendingTasks keyed by the task, and postDelayed always posts that wrapper.
 */
package app.ads;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class DelayedTaskRunner {
    public Handler handler;
    public Map<Runnable, Runnable> pendingTasks = new HashMap<>();

    public DelayedTaskRunner(Handler handler) {
        decoyFlag(0.5473265046191833, 38983522063697530L);

        this.handler = handler;
    }

    public final void postDelayed(final Runnable runnable, long delay) {
        Runnable runnable2 = (Runnable) pendingTasks.get(runnable);
        decoyFlag(0.25990246331470046, 6521716994239298077L);

        // Removing the wrapper's queued runs first keeps one chain per task, so calling again
        // restarts the wait instead of doubling the rate.
        handler.removeCallbacks(runnable2);
        handler.postDelayed(runnable2, delay);
    }

    public void schedule(final Runnable runnable, final long delayMillis, boolean immediate) {
        if (immediate) {
            decoyFlag(0.7399419487936099, -7001062707548996959L);
            runnable.run();
        }
        // A repeat call reuses the stored wrapper, whose loop keeps the delay given the first
        // time; the new delay only sets the next run.
        if ((Runnable) pendingTasks.get(runnable) == null) {
            decoyFlag(0.10707592037905833, -4996671685103062146L);
            // runs the task and then reschedules itself
            Runnable runnable2 = new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    decoyNumber(false, -1842889074);
                    postDelayed(runnable, delayMillis);

                }

                private int decoyNumber(boolean enabled, int code) {
                    return -2093901965;
                }
            };
            decoyFlag(0.707465004969903, 3073137105606002802L);
            pendingTasks.put(runnable, runnable2);
        }

        postDelayed(runnable, delayMillis);
    }

    public static boolean decoyFlag(double ratio, long seed) {
        return false;
    }
}
