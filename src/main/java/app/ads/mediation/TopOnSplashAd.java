/*
 * Shows a TopOn (AnyThink) splash ad inside a caller-supplied container, loading through an
 * AdCache that receives this object as its delegate. requestAd records the container, rejects it
 * if it is not visible, and asks the cache for an ad, while show and setLoadCallback take the same
 * cache path. loadAdAsync builds an ATSplashAd sized to the full screen whose listener only
 * reports load success, failure or timeout to the cache. showAd uses reflection to replace that
 * listener with one from createSplashListener and then displays the ad, only the first time on
 * each instance. The container, adShown flag and splashAd are shared by these steps.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.LogUtils;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.SplashAdLoader;
import app.ads.sdk.core.bidding.AdBiddingParams;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class TopOnSplashAd extends BaseAdController implements SplashAdLoader, AdLifecycle, AdCache.AdDelegate<ATSplashAd, SplashAdLoader.SplashAdCallback> {
    public ATSplashAd splashAd;
    /**
     * adShown is set once in showAd and never cleared, so later showAd calls on the same instance
     * do nothing.
     */
    public boolean adShown = false;
    public ViewGroup container;
    public AdCache loader;

    public TopOnSplashAd(QfqAdSlot slot, QfqAdInfo adInfo, String accountId, Activity activity) {
        // Unlike the interstitial, this super call passes no account id and false for the last
        // flag.
        super(slot, adInfo, activity, false);
        reporter = QfqEventReporter.create(slot, 1, getAdInfo());
        // 确保缓存池初始化
        String channelName = getAdInfo().getChannel();
        String id = getAdInfo().getAdId();
        if (id == null) id = "";
        // A null ad id becomes an empty string so the cache key is never null; the constant 1
        // matches the reporter's.
        loader = new AdCache<>(channelName, 1, id);
    }


    @Override
    public void requestAd(ViewGroup container, @NonNull SplashAdLoader.SplashAdCallback callback, boolean autoRelease) {
        // The request is reported before the visibility check, so rejected requests are still
        // counted.
        reportEvent("QFQSplashAd", "OnAdRequest", "");
        this.container = container;
        // A container that is hidden or gone fails at once with 12100, and the cache is never
        // touched.
        if (container.getVisibility() != View.VISIBLE) {
            callback.onError(12100, "\u542f\u52a8\u56fe\u5bb9\u5668\u5fc5\u987b\u53ef\u89c1", getAdTag());
            return;
        }
        // Passing autoRelease false destroys the loader before loading; show() always passes true.
        if (!autoRelease) loader.destroy();
        loader.loadAd(this, callback);
    }

    @Override
    public void loadAdAsync(AdCache.LoadCallback<ATSplashAd> callback) {
        LogUtils.info("Splash_TopOn", "loadAdAsync");
        // The listener here only feeds the cache, and 10000 is given to the SDK as its fetch
        // timeout.
        splashAd = new ATSplashAd(getActivity(), getAdInfo().getAdId(), new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (callback != null) {
                    callback.onLoaded(getAdInfo().getAdId(), splashAd);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (callback != null) {
                    String msg = String.format("errCode:%s,errMsg:%s",
                            adError.getCode(), adError.getFullErrorInfo());
                    if (container != null) {
                        // Failures are posted to the container, which runs them on the UI thread,
                        // before the cache callback fires; without a container the failure is
                        // reported directly.
                        container.post(() -> {
                            if (callback != null) {
                                callback.onFailed(12100, msg);
                            }
                        });
                    } else {
                        callback.onFailed(12100, msg);
                    }
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout is reported like a load failure, with code 12100 and a fixed message.
                if (container != null) {
                    container.post(() -> {
                        if (callback != null) {
                            callback.onFailed(12100, "topon 超时");
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onFailed(12100, "topon 超时");
                    }
                }
            }

            // Display events are left empty here because showAd swaps in the listener from
            // createSplashListener before display.
            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

            }
        }, 10000, null);

        // The container's layout params are resized to the screen's pixel size, for example 1080
        // by 2340, and the same numbers go to the SDK as key_width and key_height.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        //使用手机全屏宽高
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getActivity().getResources().getDisplayMetrics().heightPixels;
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", layoutParams.width);
        localExtra.put("key_height", layoutParams.height);
        // Extra option passed to the SDK along with the size before loading starts.
        localExtra.put("ad_click_confirm_status", true);
        splashAd.setLocalExtra(localExtra);

        splashAd.loadAd();
    }

    public static boolean isAdShown(TopOnSplashAd ad) {
        return ad.adShown;
    }

    @Override
    public void showAd(ATSplashAd ad, SplashAdLoader.SplashAdCallback callback) {
        // 开屏广告展示接口
        if (!adShown) {
            try {
                // ATSplashAd has no setter for the listener used here, so the private mListener
                // field is replaced through reflection. If the field is missing or cannot be set,
                // the error is printed and the ad still shows with the load listener, whose
                // display handlers are empty.
                Field mListener = ad.getClass().getDeclaredField("mListener");
                mListener.setAccessible(true);
                mListener.set(ad, createSplashListener(callback));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
            LogUtils.info("Splash_TopOn", "showAd in");
            ad.show(getActivity(), container);
            // The flag is set only after show returns.
            adShown = true;
        }

    }

    public final ATSplashExListener createSplashListener(SplashAdLoader.SplashAdCallback callback) {
        return new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {

            }

            @Override
            public void onNoAdError(AdError adError) {

            }

            @Override
            public void onAdLoadTimeout() {

            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                LogUtils.info("QfqAdInfo","AdId:"+getAdInfo().getAdId()+" splash:"+entity.toString());
                LogUtils.info("Splash_TopOn", "onAdShow");
                if (entity != null) {
                    String adNetworkName = DeviceInfoUtil.getAdSourceName(entity.getNetworkFirmId());

                    // Only a non-empty network name attaches platform, placement id, the "top_un"
                    // tag and eCPM to the reporter before the onAdShow event is sent.
                    if (!DeviceInfoUtil.isEmpty(adNetworkName)) {
                        reporter.platform(adNetworkName)
                                .codeId(entity.getNetworkPlacementId())
                                .extValue("top_un");
                        reporter.ecpm(String.valueOf(entity.getEcpm()));
                    }
                }
                reportEvent("QFQSplashAd", "onAdShow", "");
                if (callback != null) {
                    // Because adShown becomes true only after ad.show returns, the callback fires
                    // only when the SDK delivers onAdShow after that point.
                    if (isAdShown(TopOnSplashAd.this)) {
                        callback.onAdShow();
                    }
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                reportEvent("QFQSplashAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                // 开屏广告关闭回调
                LogUtils.info("Splash_TopOn", "onAdDismiss");
                // A dismiss is reported as "onAdTimeOver" and reaches the caller as onTimeout, not
                // as a close.
                reportEvent("QFQSplashAd", "onAdTimeOver", "");
                if (callback != null) {
                    callback.onTimeout();
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                // 开屏广告Deeplink回调(isSuccess:true 成功 false：失败)
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                // 开屏广告下载二次验证弹框回调
            }
        };
    }

    @Override
    public void notifyError(int ec, String msg, SplashAdLoader.SplashAdCallback callback) {
        // Reports the error and always passes 12100 to the caller, regardless of ec; the timeout
        // handle is not touched here.
        reportEvent("QFQSplashAd", "onError", msg);
        if (callback != null) {
            callback.onError(12100, msg, getAdTag());
        }
    }

    @Override
    public void setLoadCallback(@NonNull AdBiddingParams params) {
        // Bidding requests go through the same cache and delegate as normal splash requests.
        loader.loadAdWithListener(this, params);
    }

    @Override
    public void show(ViewGroup container, @NonNull SplashAdCallback callback) {
        // Always passes autoRelease true, so the cache is not destroyed before loading.
        requestAd(container, callback, true);
    }
}
