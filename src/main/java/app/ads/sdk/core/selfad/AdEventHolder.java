package app.ads.sdk.core.selfad;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;

/**
 * The app's own ("official") reward video for one ad position.
 */
public interface AdEventHolder {

    /**
     * Loads the own ad of adInfo for the position code and shows it over the activity.
     */
    void init(Activity activity, String code, QfqAdInfo adInfo);

    void setListener(AdEventListener listener);

    interface AdEventListener {

        void onAdShow();

        void onAdClicked();

        /**
         * The watch time has passed, so the reward is due.
         */
        void onVideoComplete();

        void onAdClose();

        void onError(int code, String message);

        void onInstalled(String packageName);

        void onDownloadFinished(String apkName);
    }
}
