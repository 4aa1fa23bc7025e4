package app.ads.sdk.core.self;

/**
 * Events of an own ("official") feed ad view.
 */
public interface SelfFeedAdInteractionListener {

    void onAdShow();

    void onAdClicked();

    void onError(int code, String message);
}
