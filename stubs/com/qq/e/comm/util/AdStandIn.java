/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Internal helper of the stand-in: main-thread posting and the placeholder ad view. */
public final class AdStandIn {
    private static Handler main;

    private AdStandIn() {
    }

    private static synchronized Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    public static void post(Runnable r) {
        main().post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        main().postDelayed(r, delayMs);
    }

    /** A TextView saying "Ad" on a solid colour; the click listener may be null. */
    public static TextView view(Context context, View.OnClickListener click) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF5C6BC0);
        v.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        if (click != null) v.setOnClickListener(click);
        return v;
    }
}
