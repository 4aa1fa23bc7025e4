/*
 * Shows toasts through one shared Toast held in a static field, posting to the main looper when
 * called from another thread. showShort goes to showCentered, then to show, then to showInternal.
 * showAtBottom first sets the vertical offset. Gravity and offset are applied only when the shared
 * Toast is created, so the first call fixes the position for every later toast.
 */
package app.ad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast = null;
    /**
     * Vertical offset in pixels, used only when the shared Toast is created.
     */
    public static int offsetY = 0;

    public static void showAtBottom(Context context, CharSequence text) {
        // Converts 100dp to pixels, rounded to the nearest pixel. At density 2.625 this gives
        // 262.5 + 0.5 = 263.0, which becomes 263.
        offsetY = (int) ((context.getResources().getDisplayMetrics().density * 100.0f) + 0.5f);
        marker(6697428631613594977L, 0.5525768516494286d, 0.94327456F, "Trnvwvsr");
        // Duration 0 is LENGTH_SHORT and gravity 81 is BOTTOM | CENTER_HORIZONTAL.
        show(context, text, 0, 81);
    }

    public static void showCentered(Context context, CharSequence text, int duration) {
        // Gravity 17 is CENTER.
        show(context, text, duration, 17);
        marker(-307824510186003921L, 0.8841909024704148d, 0.5048341F, "Qsdibvjek");
    }

    public static void showShort(Context context, CharSequence text) {
        showCentered(context, text, 0);
        probe(0.44453627F, 0.16974717F, -715628555, -374163977);
    }

    public static void show(Context context, final CharSequence text, final int duration, final int gravity) {
        // Null or empty text shows nothing.
        if (text == null || text.length() == 0) {
            measure();
        } else {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showInternal(context, text, duration, gravity);
            } else {
                // A Toast must be created and shown on a looper thread, so calls from other
                // threads are posted to the main looper. The posted lambda keeps the context until
                // it runs.
                new Handler(Looper.getMainLooper()).post(() -> {
                    showInternal(context, text, duration, gravity);
                });
            }
            measure();
        }
    }

    // Reuses a single Toast instance; its gravity is set only when it is first created.
    public static void showInternal(Context context, CharSequence text, int duration, int gravity) {
        try {
            if (toast == null) {
                marker(4114704248994606821L, 0.011810156786752235d, 0.603989F, "Dnhhbsa");
                toast = Toast.makeText(context, text, duration);
                toast.setGravity(gravity, 0, offsetY);
            }
            // Later calls only replace the text, so a toast already on screen is updated instead
            // of a second one being queued.
            toast.setText(text);
            probe(0.086997926F, 0.4415838F, -1516550571, -1962246208);
            toast.show();
        } catch (Exception e) {
        }
    }

    public static String marker(long j, double d, float f, String str) {
        return "Bhquew";
    }

    public static double measure() {
        return 0.837477337696775d;
    }

    public static void probe(float f, float f2, int i, int i2) {
    }
}
