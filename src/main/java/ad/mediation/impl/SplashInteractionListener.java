/*
 * Forwards Kuaishou splash interaction events to the callback and reporter of the KsSplashAd held
 * by a SplashLoadListener, reading both through that listener's fields. It also toggles
 * FlagHolder: set on click, and cleared on show start and show end.
 */
package ad.mediation.impl;

import app.ads.FlagHolder;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    private final SplashLoadListener loadListener;

    public SplashInteractionListener(SplashLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onAdClicked() {
        FlagHolder.setActive(true);
        loadListener.splashAd.reportAdEvent("QFQSplashAd", "onAdClicked", "");
        loadListener.callback.onAdClicked();

    }

    @Override
    public void onAdShowError(int i, String s) {
        loadListener.splashAd.reportAdEvent("QFQSplashAd", "onError", "填充成功，展示失败");
        // A show failure after a successful fill uses the same 8100 code as the load errors.
        loadListener.callback.onError(8100, "启动图异常", loadListener.splashAd.getSourceTag());
    }

    @Override
    public void onAdShowStart() {
        FlagHolder.setActive(false);
        loadListener.splashAd.reportAdEvent("QFQSplashAd", "onAdShow", "");
        loadListener.callback.onAdShow();
        // After the callback, the show is recorded against the ad info's channel with the value 1.
        loadListener.splashAd.recordShowChannel(loadListener.splashAd.getAdInfo().getChannel(), 1);
    }

    @Override
    public void onAdShowEnd() {
        FlagHolder.setActive(false);
        loadListener.splashAd.reportAdEvent("QFQSplashAd", "onAdTimeOver", "");
        loadListener.callback.onTimeout();
    }

    /**
     * The three download-dialog events are ignored.
     */
    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onSkippedAd() {
        // A skip reaches only the callback; nothing is reported.
        loadListener.callback.onSkip();
    }
}
