package app.ads.sdk.core;

import android.view.ViewGroup;

/**
 * An interaction (interstitial) ad.
 */
public interface AdHolder {

    void showInContainer(ViewGroup container, InteractionAdCallback callback);

    interface InteractionAdCallback {

        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String message);
    }
}
