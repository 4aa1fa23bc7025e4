/* Stand-in for the Kuaishou ad/content SDK (com.kwad.sdk.api): a plain placeholder, not the real SDK. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Internal helper of the stand-in: main-thread handler and the placeholder ad view. */
final class StandIn {
    private static Handler main;

    private StandIn() {
    }

    static synchronized Handler main() {
        if (main == null) main = new Handler(Looper.getMainLooper());
        return main;
    }

    static void post(Runnable r) {
        main().post(r);
    }

    static TextView view(Context context, View.OnClickListener click) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFFFF7043);
        v.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        if (click != null) v.setOnClickListener(click);
        return v;
    }
}
