package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import app.ads.sdk.core.AdHolder;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Tencent interstitial that loads and shows in one call. The callback must be non-null because it
 * is used without checks.
 */
public class TencentInterstitialAdapter extends BaseAdController implements AdHolder {

  /**
   * 插屏广告
   */
  public UnifiedInterstitialAD unifiedAd;

  public TencentInterstitialAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
    super(slot, adInfo, activity, false);
  }

  @Override
  public void showInContainer(final ViewGroup parent, final AdHolder.InteractionAdCallback callback) {
    // An empty ad id fails with 3300 before any ad or reporter is created.
    if (!DeviceInfoUtil.isEmpty(getAdInfo().getAdId())) {
      reporter = QfqEventReporter.create(slot, 3, getAdInfo());
      unifiedAd = new UnifiedInterstitialAD(getActivity(), getAdInfo().getAdId(), new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
          // The ad is shown as soon as it is received; there is no separate show step.
          if (unifiedAd != null) {
            unifiedAd.show();
          }
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError adError) {
          reportEvent("QFQInteractionAd", "onError", adError.getErrorMsg());
          // The SDK error text goes only to the report. The caller always gets code 3300 with a
          // fixed message.
          callback.onError(3300, "插屏广告异常");
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {
          reportEvent("QFQInteractionAd", "onAdShow", "");
          callback.onAdShow();
        }

        @Override
        public void onADClicked() {
          reportEvent("QFQInteractionAd", "onAdClicked", "");
          callback.onAdClicked();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
          callback.onDismiss();
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail() {
        }

      });
      // Loading starts only after unifiedAd is assigned, so onADReceive can find it.
      unifiedAd.loadAD();
    } else {
      reportEvent("QFQInteractionAd", "onError", "插屏广告异常");
      callback.onError(3300, "插屏广告异常");
    }
  }
}
