/* Shared by the ad-network stand-ins in stubs/: main-thread posting and the placeholder ad view. */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdPlaceholder {
    private static Handler main;

    private AdPlaceholder() {
    }

    public static synchronized Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    public static void post(Runnable r) {
        main().post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        main().postDelayed(r, delayMs);
    }

    /** A TextView saying text on the network's solid colour; the click listener may be null. */
    public static TextView view(Context context, int colour, String text, View.OnClickListener click) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(colour);
        v.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        if (click != null) v.setOnClickListener(click);
        return v;
    }
}
