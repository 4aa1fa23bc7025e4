/*
 * Adapts the AnyThink (TopOn) rewarded-video SDK to the app's channel ad interfaces. loadAd,
 * requestAd and setLoadCallback start work by passing this object to an AdCache as its delegate,
 * and loadAdAsync, showAd and notifyError are the delegate methods. loadAdAsync builds a fresh SDK
 * ad and reports its load result to a LoadCallback. showAd swaps in a playback listener that
 * forwards show, click, close and failure events to the RewardAdCallback and records them through
 * reportEvent. The inherited timeout handle is shared state: it is released on load failure,
 * before showing, on play start, on close and in notifyError.
 */
package app.ads.mediation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.adsdk.AdManager;
import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.LogUtils;
import adsupport.timer.core.internal.handle.AdHandle;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

/**
 * Rewarded video ad backed by the TopOn (AnyThink) SDK.
 */
public class TopOnRewardVideoAd extends BaseAdController implements AdChannelAd, AdLifecycle, AdCache.AdDelegate<ATRewardVideoAd, AdChannelAd.RewardAdCallback> {
    /**
     * Log tag read through getTag by every listener log line.
     */
    public static final String TAG = "\u1636";

    /**
     * Cache that drives loading for this ad; built in the constructor with the same type value 4
     * used for the event reporter.
     */
    public AdCache loader;
    
    /**
     * Builds the event reporter and the cache from the slot's ad info, so getAdInfo must already
     * be usable once the super constructor returns.
     */
    public TopOnRewardVideoAd(QfqAdSlot qfqAdSlot, QfqAdInfo qfqAdInfo, String str, Activity activity) {
        super(qfqAdSlot, qfqAdInfo, str, activity, true);
        jitter(0.05728383267727721d, -279337751, 0.9144238861039646d);
        reporter = QfqEventReporter.create(qfqAdSlot, 4, getAdInfo());
        
        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        jitter(0.15961646541150942d, 499217958, 0.5783800696469064d);
        // A null ad id becomes an empty string, so the cache never receives null.
        this.loader = new AdCache<>(channel, 4, adId == null ? "" : adId);
    }
    
    /**
     * Returns a fixed string and ignores its argument; calls to it here do not affect control
     * flow.
     */
    public static String tagFor(float f) {
        return "Bqhnyteu";
    }
    
    public static String getTag() {
        return TAG;
    }
    
    /**
     * Returns a fixed float and ignores its arguments; calls to it here do not change any state.
     */
    public static float jitter(double d, int i, double d2) {
        return 0.9689983f;
    }
    
    /**
     * Static entry point so the anonymous SDK listeners can release this instance's timeout.
     */
    public static void cancelPending(TopOnRewardVideoAd topOnRewardVideoAd) {
        topOnRewardVideoAd.cancelTimeout();
    }

    /**
     * Starts the timeout before loading, so a load that never calls back is still bounded by the
     * timer. With z false, the cache is destroyed first and the load starts from an empty cache;
     * with z true, the cache is kept.
     */
    @Override
    public void requestAd(@NonNull AdChannelAd.RewardAdCallback rewardAdCallback, boolean z) {
        startTimeoutTimer();
        if (!z) {
            AdCache adCache = this.loader;
            jitter(0.288443984707658d, 1776827989, 0.7313853017524544d);
            adCache.destroy();
        }
        // The cache receives this object as delegate, so the load may come back through
        // loadAdAsync and showAd.
        this.loader.loadAd(this, rewardAdCallback);
        jitter(0.8875564393236764d, 75193370, 0.9814499398962253d);
    }

    /**
     * Creates a new SDK ad object on every call, with the current activity and ad id. Only the
     * failed and loaded events act here; the other callbacks are empty because playback events are
     * handled by the listener installed in showAd.
     */
    @Override
    public void loadAdAsync(AdCache.LoadCallback loadCallback) {
        ATRewardVideoAd aTRewardVideoAd = new ATRewardVideoAd(getActivity(), getAdInfo().getAdId());
        jitter(0.9630865771374455d, -1316770374, 0.017548138893514698d);
        // The listener is attached before load() is called, so no load result arrives before it is
        // in place.
        aTRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onAgainReward(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onReward(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
            }

            // On load failure the timeout is cancelled first, so the timer cannot also report an
            // error for this attempt.
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdFailed(AdError adError) {
                TopOnRewardVideoAd.cancelPending(TopOnRewardVideoAd.this);
                stamp(7360068280728140234L, true, 6375356170173621392L);
                if (loadCallback != null) {
                    // For example, code 2001 with full info "no fill" gives
                    // "errCode:2001,errMsg:no fill"; the fixed code 12400 is passed alongside it.
                    String format = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    loadCallback.onFailed(12400, format);
                    LogUtils.info("QfqAdInfo", "onRewardedVideoAdFailed:" + format);
                    stamp(3539163507403589825L, false, -1347159348175831368L);
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdFailed callback is not null");
                } else {
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdFailed callback is null");
                }
            }

            // Returns a fixed value and ignores its arguments.
            public static long stamp(long l, boolean z, long l2) {
                return 5881409239219792746L;
            }

            // Hands the ad id and the loaded SDK object to the callback; the timeout is not
            // cancelled here but later, in showAd or notifyError.
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdLoaded() {
                if (loadCallback != null) {
                    stamp(-8291944486320126462L, false, -7499250294214644422L);
                    loadCallback.onLoaded(TopOnRewardVideoAd.this.getAdInfo().getAdId(), aTRewardVideoAd);
                }
            }
        });
        jitter(0.03660785419081447d, -2006885109, 0.8192905722307635d);
        // Attaches the device id from AdManager as "user_id" in the SDK's local extras before the
        // request is sent.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", AdManager.getInstance().getDeviceId());
        aTRewardVideoAd.setLocalExtra(hashMap);
        tagFor(0.48320335f);
        // load() is the last step, so the listener and local extras are both in place when the
        // request goes out.
        aTRewardVideoAd.load();
    }

    /**
     * Reports the error, then cancels the timeout. The code forwarded to the callback is always
     * 12400; the parameter i is not forwarded. A null callback only skips the forward.
     */
    @Override
    public void notifyError(int i, String str, AdChannelAd.RewardAdCallback rewardAdCallback) {
        reportEvent("QFQRewardVideoAd", "onError", str);
        tagFor(0.17895186f);
        cancelTimeout();
        if (rewardAdCallback != null) {
            tagFor(0.12579542f);
            rewardAdCallback.onError(12400, str, getAdInfo().getChannel(), getAdTag());
        }
    }

    /**
     * A null ad or one whose status is not ready goes to notifyError. Otherwise the timeout is
     * released before the ad is shown.
     */
    @Override
    public void showAd(ATRewardVideoAd aTRewardVideoAd, AdChannelAd.RewardAdCallback rewardAdCallback) {
        if (aTRewardVideoAd == null || !aTRewardVideoAd.checkAdStatus().isReady()) {
            tagFor(0.70632714f);
            notifyError(12400, "TopOnRewardAd is not isReady", rewardAdCallback);
        } else {
            jitter(0.8331841062103852d, 1758214647, 0.5201793045188187d);
            cancelTimeout();
            // Replacing the listener detaches the load listener, so from here on only playback
            // events reach the callback.
            aTRewardVideoAd.setAdListener(createPlayListener(rewardAdCallback));
            aTRewardVideoAd.show(getActivity());
        }
        tagFor(0.6051214f);
    }

    /**
     * Builds the listener used during playback. It captures the caller's RewardAdCallback, which
     * may be null; each forwarding branch checks for that and only logs when it is null.
     */
    public final ATRewardVideoExListener createPlayListener(final AdChannelAd.RewardAdCallback rewardAdCallback) {
        return new ATRewardVideoExListener() {
            // This helper and the three below return fixed values or do nothing, whatever their
            // arguments.
            public static double trackCall(String str, float f) {
                return 0.6851924710385029d;
            }

            public static String logStep(boolean z, boolean z2, int i, String str) {
                return "Vuhuoumob";
            }

            public static int currentStep() {
                return -1891571944;
            }

            public static void setFlag(boolean z) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onAgainReward(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onReward(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo aTAdInfo) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdLoaded() {
            }

            // Releases the timeout and reports onAdClose before telling the callback.
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdClosed(ATAdInfo aTAdInfo) {
                TopOnRewardVideoAd.cancelPending(TopOnRewardVideoAd.this);
                TopOnRewardVideoAd.this.reportEvent("QFQRewardVideoAd", "onAdClose", "");
                if (rewardAdCallback != null) {
                    logStep(true, true, 2137220126, "Kxycgqit");
                    // aTAdInfo is dereferenced here without a null check, so this branch expects
                    // the SDK to pass ad info on close.
                    rewardAdCallback.onAdClose(aTAdInfo.getNetworkPlacementId());
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdClosed listener is not null");
                } else {
                    trackCall("Lkfglnoae", 0.93119425f);
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdClosed listener is null");
                }
            }

            // A click is reported as "onAdVideoBarClick" both to reportEvent and to the callback.
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayClicked(ATAdInfo aTAdInfo) {
                TopOnRewardVideoAd.this.reportEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                currentStep();
                AdChannelAd.RewardAdCallback rewardAdCallback2 = rewardAdCallback;
                if (rewardAdCallback2 != null) {
                    rewardAdCallback2.onAdVideoBarClick();
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdPlayClicked listener is not null");
                } else {
                    trackCall("Nuyfvosgb", 0.47292048f);
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdPlayClicked listener is null");
                }
            }

            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayEnd(ATAdInfo aTAdInfo) {
                LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdPlayEnd");
                setFlag(true);
            }

            // Playback failure uses the same message format as a load failure and goes through
            // notifyError, which also cancels the timeout.
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo aTAdInfo) {
                String format = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                TopOnRewardVideoAd.this.notifyError(12400, format, rewardAdCallback);
                trackCall("Wtlhxexjc", 0.6092961f);
            }

            // Fills in the reporter's platform, placement id, ext value and eCPM before reporting
            // onAdShow, then counts the view and notifies the callback.
            @Override // com.anythink.rewardvideo.api.ATRewardVideoExListener
            public void onRewardedVideoAdPlayStart(ATAdInfo aTAdInfo) {
                // The ad info is logged before the null check below, so a null value is logged as
                // "reward:null".
                LogUtils.info("QfqAdInfo", "reward:" + aTAdInfo);
                setFlag(true);
                // The reporter is only updated when ad info is present and its network id maps to
                // a non-empty source name; otherwise onAdShow is still reported without those
                // fields.
                if (aTAdInfo != null) {
                    String adSourceName = DeviceInfoUtil.getAdSourceName(aTAdInfo.getNetworkFirmId());
                    if (!DeviceInfoUtil.isEmpty(adSourceName)) {
                        TopOnRewardVideoAd.this.reporter.platform(adSourceName).codeId(aTAdInfo.getNetworkPlacementId()).extValue("top_un");
                        logStep(true, true, 477340747, "Srdyttorm");
                        TopOnRewardVideoAd.this.reporter.ecpm(String.valueOf(aTAdInfo.getEcpm()));
                    }
                }
                currentStep();
                TopOnRewardVideoAd.this.reportEvent("QFQRewardVideoAd", "onAdShow", "");
                // Increments the shared video count under type 4, the same type value given to the
                // reporter and the cache.
                AdSelector.incrementVideoCount(4);
                logStep(true, true, 448662546, "Mbxansl");
                AdChannelAd.RewardAdCallback rewardAdCallback2 = rewardAdCallback;
                if (rewardAdCallback2 != null) {
                    rewardAdCallback2.onAdShow();
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdPlayStart listener is not null");
                } else {
                    trackCall("Ktulwam", 0.11490399f);
                    LogUtils.info(TopOnRewardVideoAd.getTag(), "onRewardedVideoAdPlayStart listener is null");
                }
                // The timeout is released again after the callback, even though showAd already
                // released it before showing.
                TopOnRewardVideoAd.cancelPending(TopOnRewardVideoAd.this);
                setFlag(true);
            }
        };
    }

    /**
     * Bidding entry point: hands this delegate and the bidding parameters to the cache instead of
     * starting a timed request.
     */
    @Override
    public void setLoadCallback(@NonNull AdBiddingParams adBiddingParams) {
        loader.loadAdWithListener(this, adBiddingParams);
    }

    /**
     * Releases the inherited timeout handle if one exists; calling it again is allowed because a
     * null handle is skipped.
     */
    public final void cancelTimeout() {
        AdHandle adHandle = this.adHandle;
        if (adHandle != null) {
            adHandle.release();
        }
        jitter(0.7796076639311533d, -1356782130, 0.3169851453923195d);
    }

    /**
     * Plain load keeps the existing cache by passing true, so any ad already cached is not
     * discarded.
     */
    @Override
    public void loadAd(@NonNull AdChannelAd.RewardAdCallback rewardAdCallback) {
        requestAd(rewardAdCallback, true);
        tagFor(0.24497378f);
    }
}
