/* Stand-in for the Kuaishou ad/content SDK (com.kwad.sdk.api): a plain placeholder, not the real SDK. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import standin.AdPlaceholder;

/** Internal helper of the stand-in: main-thread posting and its placeholder ad view. */
final class StandIn {
    private StandIn() {
    }

    static Handler main() {
        return AdPlaceholder.main();
    }

    static void post(Runnable r) {
        AdPlaceholder.post(r);
    }

    static TextView view(Context context, View.OnClickListener click) {
        return AdPlaceholder.view(context, 0xFFFF7043, "Ad", click);
    }
}
