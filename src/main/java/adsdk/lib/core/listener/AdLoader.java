package adsdk.lib.core.listener;

/**
 * Result of a pop window: the data its button sent back, or "" when it was closed.
 */
public interface AdLoader {

    void onResult(String result);
}
