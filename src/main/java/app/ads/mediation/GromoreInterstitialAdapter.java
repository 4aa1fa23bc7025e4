package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ads.sdk.core.AdHolder;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.adsdk.AdManager;
import app.ads.sdk.core.tracker.EcpmTracker;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Interstitial full-screen ad driven through AdCache. AdCache calls loadAdAsync to fetch and
 * showAd to play. Both entry points wait until the mediation config has loaded.
 */
public class GromoreInterstitialAdapter extends BaseAdController implements AdHolder, AdLifecycle, AdCache.AdDelegate<GMInterstitialFullAd, AdHolder.InteractionAdCallback> {

  public AdCache gmAdManager;

  public GromoreInterstitialAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
    super(slot, adInfo, activity, false);
    reporter = QfqEventReporter.create(slot, 3, getAdInfo());
    String channel = getAdInfo().getChannel();
    String adId = getAdInfo().getAdId();
    // A null ad id becomes "" so AdCache always gets a non-null id.
    gmAdManager = new AdCache<>(channel, 3, adId == null ? "" : adId);
  }

  @Override
  public void loadAdAsync(final AdCache.LoadCallback<GMInterstitialFullAd> callback) {
    // Without an activity the ad cannot be built, so the load fails at once with 11300 and no
    // request is made.
    if (getActivity() == null) {
      if (callback != null) {
        callback.onFailed(11300, "activity is null");
      }
      return;
    }
    final GMInterstitialFullAd fullAd = new GMInterstitialFullAd(getActivity(), getAdInfo().getAdId());
    // The result is delivered only from onInterstitialFullCached or onInterstitialFullLoadFail.
    // onInterstitialFullAdLoad does nothing, so callers are told only after caching.
    fullAd.loadAd(createAdSlot(slot), new GMInterstitialFullAdLoadCallback() {
      @Override
      public void onInterstitialFullLoadFail(@NonNull AdError error) {
        if (callback != null) {
          String errMsg = String.format("onInterstitialLoadFail,%d,%s", error.code, error.message);
          callback.onFailed(11300, errMsg);
        }
      }

      @Override
      public void onInterstitialFullAdLoad() {

      }

      @Override
      public void onInterstitialFullCached() {
        // A cached ad that is not ready is reported as a failure, so onLoaded only ever receives a
        // ready ad.
        if (fullAd == null || !fullAd.isReady()) {
          if (callback != null) {
            callback.onFailed(11300, "QFQInteractionAd Not Ready Error");
          }
        } else {
          if (callback != null) {
            callback.onLoaded(getAdInfo().getAdId(), fullAd);
          }
        }
      }
    });
  }

  /**
   * Download type is 0 when the pop-confirm config is 0 and 1 for any other value.
   */
  public final GMAdSlotInterstitialFull createAdSlot(QfqAdSlot slot) {
    return new GMAdSlotInterstitialFull.Builder()
        //百度广告参数
        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
        //广点通广告参数
        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
        .setImageAdSize(600, 600)
        .setVolume(0.5f)
        .setOrientation(1)
        .setUserID(AdManager.getInstance().getDeviceId())
        .setDownloadType(AdManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
        .build();
  }

  public final GMInterstitialFullAdListener createFullAdListener(final GMInterstitialFullAd ad, final AdHolder.InteractionAdCallback listener) {
    return new GMInterstitialFullAdListener() {
      @Override
      public void onInterstitialFullClick() {
        reportEvent("QFQInteractionAd", "onAdClicked", "");

        // With no show eCPM info, the click is tracked with a null request id.
        GMAdEcpmInfo showEcpm = ad.getShowEcpm();
        String requestId = null;
        if (showEcpm != null) {
          requestId = showEcpm.getRequestId();
        }

        EcpmTracker.getInstance().reportClick(requestId, 2);
        if (listener != null) {
          listener.onAdClicked();
        }
      }

      @Override
      public void onInterstitialFullShow() {
        int adNetworkPlatformId = ad.getAdNetworkPlatformId();
        String requestId = null;
        // Platform, code id and eCPM are reported only when the network platform id is positive.
        // Otherwise requestId stays null, but onAdShow is still reported and forwarded.
        if (adNetworkPlatformId > 0) {
          String adSourceCode = DeviceInfoUtil.getAdSourceCode(ad.getAdNetworkPlatformId());
          if (!DeviceInfoUtil.isEmpty(adSourceCode)) {
            reporter.platform(adSourceCode).codeId(ad.getAdNetworkRitId()).extValue("csj_un");
          }

          String ecpm;
          // The eCPM from the show info is preferred. The ad's own pre-eCPM is used when that info
          // is missing.
          GMAdEcpmInfo showEcpm = ad.getShowEcpm();
          if (showEcpm != null) {
            requestId = showEcpm.getRequestId();
            ecpm = showEcpm.getPreEcpm();
          } else {
            ecpm = ad.getPreEcpm();
          }
          reporter.ecpm(ecpm);

          EcpmTracker.getInstance().reportShow(requestId, 2, ecpm);
        }
        reportAdEvent("QFQInteractionAd", "onAdShow", "", requestId);

        if (listener != null) {
          listener.onAdShow();
        }
      }

      @Override
      public void onInterstitialFullShowFail(@NonNull AdError adError) {
        String msg = String.format("onInterstitialShowFail,%d,%s", adError.code, adError.message);
        notifyError(11300, msg, listener);
      }

      @Override
      public void onInterstitialFullClosed() {
        // The ad is destroyed before onDismiss, so the same instance cannot be shown again.
        if (ad != null) {
          ad.destroy();
        }
        if (listener != null) {
          listener.onDismiss();
        }
      }

      @Override
      public void onAdOpened() {
      }

      @Override
      public void onVideoComplete() {
      }

      @Override
      public void onVideoError() {
        notifyError(11300, "onVideoError", listener);
      }

      @Override
      public void onSkippedVideo() {

      }

      @Override
      public void onRewardVerify(@NonNull RewardItem rewardItem) {

      }

      @Override
      public void onAdLeftApplication() {
      }
    };
  }

  @Override
  public void notifyError(int code, String msg, AdHolder.InteractionAdCallback listener) {
    reportEvent("QFQInteractionAd", "onError", msg);
    if (listener != null) {
      listener.onError(11300, msg);
    }
  }

  @Override
  public void showAd(final GMInterstitialFullAd ad, final AdHolder.InteractionAdCallback listener) {
    // A missing or unready ad is reported through onError3 and nothing is shown.
    if (ad == null || !ad.isReady()) {
      notifyError(11300, "TTInterstitialAd is not isReady", listener);
      return;
    }
    // The listener is attached before showAd so that show and click events reach it.
    ad.setAdInterstitialFullListener(createFullAdListener(ad, listener));
    ad.showAd(getActivity());
  }

  @Override
  public void setLoadCallback(@NonNull final AdBiddingParams params) {
    // 配置未加载完成时，等配置回调后再加载
    if (!GMMediationAdSdk.configLoadSuccess()) {
      GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
          // Unregistering first makes this callback load once. Later config loads will not start
          // another request.
          GMMediationAdSdk.unregisterConfigCallback(this);
          gmAdManager.loadAdWithListener(GromoreInterstitialAdapter.this, params);
        }
      });
    } else {
      gmAdManager.loadAdWithListener(GromoreInterstitialAdapter.this, params);
    }
  }

  @Override
  public void showInContainer(final ViewGroup parent, @NonNull final AdHolder.InteractionAdCallback callback) {
    // 配置未加载完成时，等配置回调后再展示
    if (!GMMediationAdSdk.configLoadSuccess()) {
      GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
          GMMediationAdSdk.unregisterConfigCallback(this);
          // Same wait as loadWhenConfigReady, but this path loads through AdCache with the display
          // callback.
          gmAdManager.loadAd(GromoreInterstitialAdapter.this, callback);
        }
      });
    } else {
      gmAdManager.loadAd(GromoreInterstitialAdapter.this, callback);
    }
  }
}
