package adsdk.lib.core.listener;

/**
 * A video ad result callback that can also hear the show and the skip; both do nothing unless
 * overridden.
 */
public abstract class AdAdapterBase implements AdResultCallback, AdShowCallback, SkipAwareCallback {

    @Override
    public void onShow() {
    }

    @Override
    public void onAdClosed() {
    }
}
