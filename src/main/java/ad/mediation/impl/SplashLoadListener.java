/*
 * Receives the load result of one Kuaishou splash request. A load error is reported with the SDK
 * code and message, then passed to the callback as error 8100. A loaded ad is turned into a
 * fragment that is wired to a SplashInteractionListener built from this object. That fragment is
 * then swapped into the container.
 */
package ad.mediation.impl;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.mediation.SplashAdHandler.SplashAdCallback;

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    /**
     * These fields are protected so that SplashInteractionListener, in the same package, can read
     * them directly.
     */
    protected final KsSplashAd splashAd;
    protected final SplashAdCallback callback;
    protected final ViewGroup container;

    public SplashLoadListener(KsSplashAd splashAd, SplashAdCallback callback, ViewGroup container) {
        this.splashAd = splashAd;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onError(int thirdSdkErrorCode, String msg) {
        splashAd.reportAdEvent("QFQSplashAd", "onError", String.format("%d,%s", thirdSdkErrorCode, msg));
        callback.onError(8100, "启动图异常", splashAd.getSourceTag());
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {

        SplashInteractionListener interactionListener = new SplashInteractionListener(this);
        Fragment mFragment = ksSplashScreenAd.getFragment(interactionListener);
        // The activity type is checked again here; if the check fails, the loaded ad is not shown
        // and the callback gets error -10.
        if (splashAd.getActivity() instanceof AppCompatActivity) {
            FragmentManager fragmentManager = ((AppCompatActivity) splashAd.getActivity()).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace uses the container's id, so the container needs an id inside this activity's
            // view hierarchy.
            transaction.replace(container.getId(), mFragment);
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state, though the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            callback.onError(-10, "快手激励视频需要传入AppCompatActivity", splashAd.getSourceTag());
        }
    }

}
