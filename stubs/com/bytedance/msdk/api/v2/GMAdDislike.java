/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

/** Dislike "dialog": showing it reports shown and then the single reason as selected. */
public class GMAdDislike {
    private GMDislikeCallback callback;

    public GMAdDislike() {
    }

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        // Posted: callers may set the callback right after showing.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onShow();
                callback.onSelected(0, "不感兴趣");
            }
        });
    }
}
