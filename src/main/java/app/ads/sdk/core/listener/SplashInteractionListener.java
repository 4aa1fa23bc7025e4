package app.ads.sdk.core.listener;

/**
 * Events of an own ("official") splash ad view.
 */
public interface SplashInteractionListener {

    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    /**
     * The splash's countdown has ended.
     */
    void onAdTimeOver();

    void onError(int code, String message);
}
