/*
 * Base for loading overlays: attach records the target container and its activity weakly and
 * inflates the overlay layout once, and subclasses display it through showState.
 */
package app.ui.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import com.host.app.R;

import ad.source.loader.MainThreadScheduler;

public abstract class LoadingViewBase {
    /**
     * Weak references let the container and activity be collected while the overlay object lives
     * on, for instance as a singleton.
     */
    public WeakReference<ViewGroup> container = null;
    public WeakReference<Activity> activity = null;
    public Runnable timeoutTask;
    public MainThreadScheduler taskRunner = new MainThreadScheduler();
    public View loadingView;

    public LoadingViewBase() {
        decoyLong(0.3164425f, "Qnnig", 375789295186559232L);
        decoyLong(0.9769343f, "Ydrupik", 1503437909992977551L);
    }

    public void attach(ViewGroup container) {
        this.container = new WeakReference<>(container);
        decoyLong(0.69019043f, "Upwndnbsr", -4838869348531414699L);
        // The container's context must be an Activity, otherwise this cast throws.
        this.activity = new WeakReference<>((Activity) this.container.get().getContext());
        if (this.loadingView == null) {
            // Inflated only on the first attach and reused afterwards; with a null root, layout
            // params come from the later addView call.
            this.loadingView = LayoutInflater.from(this.container.get().getContext()).inflate(R.layout.qfq_view_loading, null);
        }
    }

    public static long decoyLong(float floatValue, String text, long longValue) {
        return -931194342649412365L;
    }

    public abstract void showState(int state);

}
