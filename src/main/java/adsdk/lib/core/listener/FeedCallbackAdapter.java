package adsdk.lib.core.listener;

/**
 * Passes the feed ad's events on to the wrapped callback, which may be null.
 */
public class FeedCallbackAdapter extends FeedCallback {

    private final FeedCallback callback;

    public FeedCallbackAdapter(FeedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
