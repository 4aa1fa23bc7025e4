/* Stand-in for the Kuaishou ad/content SDK (com.kwad.sdk.api): a plain placeholder, not the real SDK. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A splash ad shown as a fragment holding the placeholder; it ends by itself after a moment. */
public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment f = new SplashFragment();
        f.listener = listener;
        return f;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    /** The fragment returned by getFragment. */
    public static class SplashFragment extends Fragment {
        private static final long SHOW_MS = 1500;
        private SplashScreenAdInteractionListener listener;
        private boolean started;
        private final Runnable end = () -> {
            if (listener != null) listener.onAdShowEnd();
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return StandIn.view(inflater.getContext(), v -> {
                if (listener != null) listener.onAdClicked();
            });
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!started && listener != null) {
                started = true;
                listener.onAdShowStart();
                StandIn.main().postDelayed(end, SHOW_MS);
            }
        }

        @Override
        public void onDestroy() {
            StandIn.main().removeCallbacks(end);
            super.onDestroy();
        }
    }
}
