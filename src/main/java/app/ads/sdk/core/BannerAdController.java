package app.ads.sdk.core;

import android.view.ViewGroup;

/**
 * A banner ad drawn into a container.
 */
public interface BannerAdController {

    void showBanner(ViewGroup container, BannerAdListener listener);

    void destroy();

    interface BannerAdListener {

        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);

        void onDislike();
    }
}
