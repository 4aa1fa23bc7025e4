/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.core.api;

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

    public static TextView view(Context context, View.OnClickListener click) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF26A69A);
        v.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        if (click != null) v.setOnClickListener(click);
        return v;
    }
}
