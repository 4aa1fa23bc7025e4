/*
 * Runs tasks repeatedly on an Android Handler at a fixed delay. postTask wraps each runnable once
 * in a wrapper that runs it and then calls repost, and keeps that wrapper in pendingTasks keyed by
 * the caller's runnable. reschedule removes any queued post of the wrapper before posting it
 * again, so each runnable has at most one pending post on the handler.
 */
package ad.video.cache;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class HandlerTaskQueue {
    public Handler handler;
    /**
     * Maps each caller runnable to its self-reposting wrapper; the same wrapper object must be
     * used for removeCallbacks to find earlier posts.
     */
    public Map<Runnable, Runnable> pendingTasks = new HashMap<>();

    public HandlerTaskQueue(Handler handler) {
        ignoreFlags(false, false, true);
        this.handler = handler;
    }

    public static void repost(HandlerTaskQueue queue, Runnable runnable, long delayTime) {
        queue.reschedule(runnable, delayTime);
    }

    public void postTask(Runnable runnable, long delayTime, boolean postImmediately) {
        // With postImmediately the task runs synchronously on the caller's thread and then runs
        // again after delayTime through the handler.
        if (postImmediately) {
            ignoreFlags(false, true, false);
            runnable.run();
        }

        Runnable wrapperTask = pendingTasks.get(runnable);
        // A second postTask for the same runnable reuses the first wrapper, which still captures
        // the first delayTime; only the next post uses the new delay, and later repeats go back to
        // the first one.
        if (wrapperTask == null) {
            // Runs the task, then schedules it again after the same delay.
            wrapperTask = new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    ignoreFlags();
                    repost(HandlerTaskQueue.this, runnable, delayTime);
                }

                public static void ignoreFlags() {
}

            };
            pendingTasks.put(runnable, wrapperTask);
        }

        ignoreTiming(0.2445828044236461D, -9061017760140604960L, 0.6387101F);
        reschedule(runnable, delayTime);
    }

    public final void reschedule(Runnable runnable, long delayTime) {
        Runnable wrapperTask = pendingTasks.get(runnable);
        // Removing first keeps a repeated postTask or repost from leaving two queued copies of the
        // same wrapper.
        handler.removeCallbacks(wrapperTask);
        getKey();
        handler.postDelayed(wrapperTask, delayTime);
    }

    public static String getKey() {
        return "Derxsxj";
    }

    public static void ignoreTiming(double a, long b, float c) {
}

    public static void ignoreFlags(boolean a, boolean b, boolean c) {
}

}
