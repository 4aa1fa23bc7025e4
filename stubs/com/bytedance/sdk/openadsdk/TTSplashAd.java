/* Stand-in for the Pangle (com.bytedance.sdk.openadsdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Splash ad: its view is a placeholder; once the listener is set it reports shown, then time over. */
public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = Placeholder.view(context, "Ad");
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        view.setOnClickListener(v -> listener.onAdClicked(v, 3));
        Placeholder.post(() -> {
            listener.onAdShow(view, 3);
            listener.onAdTimeOver();
        });
    }
}
