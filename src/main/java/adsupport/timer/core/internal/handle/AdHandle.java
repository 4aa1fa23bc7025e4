package adsupport.timer.core.internal.handle;

import android.os.Handler;
import android.os.Looper;

/**
 * A pending timeout of one ad request. The task runs on the main thread after the delay unless
 * release is called first; release may be called any number of times.
 */
public class AdHandle {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public AdHandle(Runnable task, long delayMillis) {
        this.task = task;
        handler.postDelayed(task, delayMillis);
    }

    public void release() {
        handler.removeCallbacks(task);
    }
}
