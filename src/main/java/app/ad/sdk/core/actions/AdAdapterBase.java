package app.ad.sdk.core.actions;

/**
 * Answer of the ad SDK's user match check: true when the user counts as a matching (ordinary)
 * user.
 */
public interface AdAdapterBase {

    void onResult(boolean matched);
}
