package app.ad.sdk.core;

/**
 * Result of starting the ad SDK: success once the ad config is in and the ad networks are up,
 * otherwise failure with a message.
 */
public interface FileStore {

    void onSuccess();

    void onFailure(String msg);
}
