/*
 * Splash ad controller that hands both loading and showing to a FullScreenAd built from the slot's
 * other-splash flag, the network index and the app id. requestAd and show both make the same
 * loadAndShowDelayed call with the callback and the activity.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.sdk.core.SplashAdLoader;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

public class GromoreSplashAd extends BaseAdController implements SplashAdLoader {
    public FullScreenAd splashLoader;

    public GromoreSplashAd(QfqAdSlot slot, QfqAdInfo config, String appId, Activity activity, int adNetworkIndex) {
        super(slot, config, appId, activity, false);
        splashLoader = new FullScreenAd(slot.isOtherSplash(), adNetworkIndex, appId);
    }

    @Override
    public void requestAd(ViewGroup adContainer, @NonNull SplashAdCallback callback, boolean showAd) {
        splashLoader.loadAndShowDelayed(callback, getActivity());
    }

    @Override
    public void show(ViewGroup splashContainer, @NonNull SplashAdCallback callback) {
        splashLoader.loadAndShowDelayed(callback, getActivity());
    }
}
