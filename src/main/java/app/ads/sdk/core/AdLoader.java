package app.ads.sdk.core;

import android.app.Activity;

/**
 * Opens a pop window (web or native) for an ad position and hears its result.
 */
public interface AdLoader {

    void load(Activity activity, int type, String slotId, LoadCallback callback);

    void destroy();

    interface LoadCallback {

        void onClose();

        /**
         * token is the request's token; payload is what the window sent back.
         */
        void onLoaded(String token, String payload);
    }
}
