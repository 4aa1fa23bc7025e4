/*
 * Requests a Tencent unified interstitial ad and shows it as soon as it arrives. load checks the
 * ad id, creates the reporter, builds the ad with an inline listener and starts the request.
 * Exposure, click and no-fill events are reported and forwarded to the caller's listener.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import adsdk.mediation.platform.ad.InteractionAd;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

/**
 * 优量汇插屏广告
 */
public class TencentInterstitialAd extends AdSlotBase implements InteractionAd {
    /**
     * Kept as a field so the listener's onADReceive can reach the ad created in the same load
     * call.
     */
    public UnifiedInterstitialAD interstitialAd;

    public TencentInterstitialAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
    }

    @Override
    public void load(ViewGroup container, InteractionAd.InteractionAdListener listener) {
        // A missing ad id ends the call with error 3300, and no ad object is created.
        if (DeviceUtils.isNullOrEmpty(this.getAdInfo().getAdId())) {
            reportAdEvent("QFQInteractionAd", "onError", "插屏广告异常");
            listener.onError(3300, "插屏广告异常");
            return;
        }

        // A new reporter is created on each load call.
        reporter = QfqEventReporter.create(this.slot, 3, getAdInfo());
        interstitialAd = new UnifiedInterstitialAD(this.getActivity(), getAdInfo().getAdId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Show is triggered directly on receipt, so there is no separate show step.
                if (interstitialAd != null) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's error message is reported, but the listener gets code 3300 and a
                // generic message.
                reportAdEvent("QFQInteractionAd", "onError", adError.getErrorMsg());
                listener.onError(3300, "插屏广告异常");
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                // Show is counted on exposure, not on open.
                reportAdEvent("QFQInteractionAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onADClicked() {
                reportAdEvent("QFQInteractionAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // loadAD runs after the field has been assigned, so onADReceive finds it non-null.
        if (interstitialAd != null) {
            interstitialAd.loadAD();
        }
    }

}
