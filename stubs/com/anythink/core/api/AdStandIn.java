/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.core.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.AdPlaceholder;

/** Internal helper of the stand-in: main-thread posting and its placeholder ad view. */
public final class AdStandIn {
    private AdStandIn() {
    }

    public static void postDelayed(Runnable r, long delayMs) {
        AdPlaceholder.postDelayed(r, delayMs);
    }

    public static void post(Runnable r) {
        AdPlaceholder.post(r);
    }

    public static TextView view(Context context, View.OnClickListener click) {
        return AdPlaceholder.view(context, 0xFF26A69A, "Ad", click);
    }
}
