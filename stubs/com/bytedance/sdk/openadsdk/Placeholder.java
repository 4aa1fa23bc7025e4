/* Stand-in for the Pangle (com.bytedance.sdk.openadsdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

/** Internal helper of the stand-in: main-thread posting and its placeholder ad view. */
final class Placeholder {
    private Placeholder() {
    }

    static void post(Runnable r) {
        AdPlaceholder.post(r);
    }

    static View view(Context context, String text) {
        return AdPlaceholder.view(context, 0xFF607D8B, text, null);
    }
}
