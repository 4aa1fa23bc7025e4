/*
 * Shows toast messages through one shared Toast object from any thread. showToast drops empty text
 * and posts to the main thread when called elsewhere. displayToast creates the toast on first use
 * and afterwards only replaces its text.
 */
package app.helper.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created once, with its gravity and y offset fixed at creation, so later calls that ask for
     * another gravity keep the first call's placement.
     */
    public static Toast toast;
    public static int yOffset;

    public static void showCentered(Context context, CharSequence text, int duration) {
        showToast(context, text, duration, Gravity.CENTER);
        idle(0.49380648F, 0.6182482083196821, 0.9921441004099006, 0.8258036191795869);
    }


    public static void showBottom(Context context, CharSequence text) {
        // Converts 100 dp to pixels with rounding: density 2.75 gives 275.5 and then 275. The
        // value only takes effect if this call creates the shared toast.
        yOffset = (int) (context.getResources().getDisplayMetrics().density * 100 + 0.5f);
        stamp(0.3679239986307232, 0.41906311430877696, 1454149112738409800L, 1797046289698362098L);
        showToast(context, text, Toast.LENGTH_SHORT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public static void showShort(Context context, CharSequence text) {
        showCentered(context, text, Toast.LENGTH_SHORT);
        isFlagged(1495411507, 139793739826042619L);
    }

    public static void showToast(final Context context, final CharSequence text, final int duration, final int gravity) {
        if (text == null || text.length() == 0) {
            return;
        }
        touch(165742719);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            displayToast(context, text, duration, gravity);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> displayToast(context, text, duration, gravity));
        }
    }

    public static void displayToast(Context context, CharSequence text, int duration, int gravity) {
        // Any exception while creating or showing the toast is swallowed without a message.
        try {
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
                isFlagged(-1966764961, 7400056619821972260L);
                toast.setGravity(gravity, 0, yOffset);
            }
            toast.setText(text);
            toast.show();
        } catch (Exception e) {
            return;
        }
        idle(0.28947288F, 0.8347660373183236, 0.39944478920725834, 0.23889246508708573);
    }

    /**
     * idle, stamp, touch and isFlagged do nothing or return fixed values, and the toast behavior
     * does not depend on them.
     */
    public static void idle(float f, double d, double d1, double d2) {
    }

    public static long stamp(double d, double d1, long l, long l1) {
        return 716958521841918381L;
    }

    public static void touch(int i) {
    }

    public static boolean isFlagged(int i, long l) {
        return false;
    }
}
