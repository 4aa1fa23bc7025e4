package app.ads.sdk.core;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;

/**
 * The signed-in user of the ad platform: binding the user to the server, the user's info, and a
 * listener for events the platform passes on (such as opening a mini program).
 */
public interface DrawAdBase {

    /**
     * Binds the user (with the id, when not empty) and the extra params to the server.
     */
    void bindUserWithId(String userId, JSONObject params, Callback callback);

    QfqUserInfo getUserInfo();

    void notifyListener(String eventType, String data);

    void setListener(Listener listener);

    void logout(Callback callback);

    interface Callback {

        /**
         * response is the server's answer as JSON text.
         */
        void onSuccess(QfqUserInfo userInfo, String response);

        void onError(String message);
    }

    interface Listener {

        void onEvent(String eventType, String data);
    }
}
