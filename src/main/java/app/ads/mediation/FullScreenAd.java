/*
 * Shows one full-screen ad in place of a splash ad, using either an interstitial or a
 * new-interaction slot. The constructor picks the ad code from adType and the backup flag.
 * loadAndShowDelayed posts showAd to the instance's Handler 1500 ms later. showAd gets a BannerAd
 * from AdBase and passes its events on to the SplashAdCallback. Every event that reaches the
 * caller first runs cancelPending, which empties the handler's queue.
 */
package app.ads.mediation;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import app.AdBase;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.SplashAdLoader;

public class FullScreenAd {
    /**
     * Only 2 and 3 build a slot. Any other value leaves adSlot null, and loadAndShowDelayed then
     * reports error 1024 instead of posting anything.
     */
    public int adType;   //判断是新插屏还是插屏广告
    public QfqAdSlot adSlot;
    public Handler handler;
    public String slotTag;

    public FullScreenAd(boolean isBackup, int adType, String slotTag) {
        //过插页或新插画
        handler = new Handler();
        this.adType = adType;
        this.slotTag = slotTag;
        if (adType == 2) {
            /*
             * 插屏广告
             */
            adSlot = new QfqAdSlot.Builder()
                    .adCode(isBackup? "home_fullscreen2" : "home_fullscreen")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        } else if (adType == 3) {
            /*
             * 新插画广告
             */
            adSlot = new QfqAdSlot.Builder()
                    .adCode(isBackup? "home_newinteraction2" : "home_newinteraction")
                    .adViewAcceptedSize(1080, 1920)
                    .build();
        }
    }

    //创建广告并设置回调
    public final void showAd(@NonNull final SplashAdLoader.SplashAdCallback callback, Activity activity) {
        // A null result means no ad could be created for this slot. The caller gets code 1024
        // together with slotTag, so it can tell which slot failed.
        BannerAd bannerAd = AdBase.getInstance().createFullScreenAd(adSlot, activity);
        if (bannerAd == null) {
            callback.onError(1024, "切换其他类型广告时出错", slotTag);
            return;
        }

        bannerAd.loadAd(new BannerAd.FullScreenAdCallback() {
            @Override
            public void onAdClose(String s) {
                // A close is reported to the splash callback as onTimeout, which signals that the
                // ad is finished.
                cancelPending();
                callback.onTimeout();
            }

            @Override
            public void onAdVideoBarClick() {
                cancelPending();
                callback.onAdClicked();
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdShow() {
                cancelPending();
                callback.onAdShow();
            }

            @Override
            public void onError(int i, String s) {
                cancelPending();
                // The SDK's own code and message are dropped, so every load failure reaches the
                // caller as code 1024.
                callback.onError(1024, "开屏切换其他类型广告时出错", slotTag);
            }
        });
    }

    public void loadAndShowDelayed(@NonNull final SplashAdLoader.SplashAdCallback callback, final Activity activity) {
        // Both branches use the same 1500 ms delay. For example, with adType 3 showAd runs 1.5 s
        // after this call, unless cancelPending runs first.
        if (adType == 2) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd(callback, activity);
                }
            }, 1500);
        } else if (adType == 3) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd(callback, activity);
                }
            }, 1500);
        } else {
            //当不是新插屏和插屏广告时就会出现错误
            callback.onError(1024, "切换其他类型广告时出错", slotTag);
        }

    }

    public final void cancelPending() {
        if (handler != null) {
            // A null token removes every callback and message on this handler, including a showAd
            // that has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
