/* Stand-in for the Kuaishou ad/content SDK (com.kwad.sdk.api): a plain placeholder, not the real SDK. */
package com.kwad.sdk.api;

import android.app.Activity;

/** Showing reports play start, then play end and dismissal. */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l == null) return;
        StandIn.post(() -> {
            l.onVideoPlayStart();
            StandIn.post(() -> {
                l.onVideoPlayEnd();
                l.onPageDismiss();
            });
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
