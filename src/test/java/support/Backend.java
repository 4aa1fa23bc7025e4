package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The stand-in backend for tests: one server for the test JVM, set as its http proxy, and a wait
 * that runs the main looper until the app's asynchronous work is done.
 */
public final class Backend {

    private static StandInServer server;

    private Backend() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = StandInServer.startAsProxy();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Tells the app, as a device would, that its task is running (Robolectric lists no app tasks
     * of its own), so the splash opens over the main activity.
     */
    public static void runningTask() {
        android.app.ActivityManager.RecentTaskInfo info = new android.app.ActivityManager.RecentTaskInfo();
        info.isRunning = true;
        info.numActivities = 1;
        android.app.ActivityManager.AppTask task = org.robolectric.shadows.ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        android.app.ActivityManager manager = (android.app.ActivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(manager).setAppTasks(java.util.Collections.singletonList(task));
    }

    /**
     * Runs the main looper until done is true; fails after 10 seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits as await does, letting 100 ms pass on the main looper each round (an ad or animation plays). */
    public static void awaitPlaying(BooleanSupplier done) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }
}
