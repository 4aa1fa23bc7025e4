package qfq.sdk.core.splash.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.ad.lifecycle.AdLifecycleRegistrar;

/**
 * Lifecycle of the whole app process. ON_START comes when the first activity starts and ON_STOP
 * when the last one has stopped; ON_PAUSE and ON_STOP wait a short while, so moving between the
 * app's own activities or a rotation does not count as leaving the app. The activities report
 * through the QfqReportFragment that AdLifecycleRegistrar puts into each of them; init attaches
 * the owner to the application (the ad SDK does this when it starts). Until then the lifecycle
 * stays INITIALIZED and observers added early get their events once it moves.
 */
public class QfqProcessLifecycleOwner implements LifecycleOwner {

    /**
     * How long ON_PAUSE and ON_STOP wait for another activity of the app to come up.
     */
    public static final long TIMEOUT_MS = 700;

    private static final QfqProcessLifecycleOwner INSTANCE = new QfqProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int startedCounter;
    private int resumedCounter;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private boolean attached;

    private final Runnable delayedPauseRunnable = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };

    private QfqProcessLifecycleOwner() {
    }

    public static QfqProcessLifecycleOwner get() {
        return INSTANCE;
    }

    /**
     * Attaches the owner to the application; later calls do nothing. Call on the main thread.
     */
    public static void init(Context context) {
        INSTANCE.attach(context);
    }

    private void attach(Context context) {
        if (attached || context == null) {
            return;
        }
        attached = true;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        AdLifecycleRegistrar.register(context);
    }

    void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    void activityPaused() {
        resumedCounter--;
        if (resumedCounter == 0) {
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
        }
    }

    void activityStopped() {
        startedCounter--;
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
