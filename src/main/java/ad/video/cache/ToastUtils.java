/*
 * Shows a short or caller-chosen-length toast with Toast.makeText, which must be called from a
 * thread with a Looper, normally the main thread.
 */
package ad.video.cache;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, CharSequence text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
        defaultScale();
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {

        Toast.makeText(context, text, duration).show();
        defaultScale();
    }

    public static float defaultScale() {
        return 0.45955795F;
    }
}
