package app.ads.sdk.core;

import android.app.Activity;

/**
 * Shows a "watch a video" dialog and then the video ad it names.
 */
public interface RewardLoader {

    /**
     * type 1 or 2 selects the dialog; model is the dialog's JSON.
     */
    void loadAd(Activity activity, int type, String model, RewardLoaderCallback callback);

    void release();

    interface RewardLoaderCallback {

        void onError(String message);

        void onClose();
    }
}
