/*
 * Adapts the TopOn (AnyThink) rewarded-video SDK to the mediation layer's DrawAd and AdRequester
 * interfaces. Requests go through an AdCache keyed by this ad's channel, the type 4 and its ad id,
 * with this object passed as the cache's delegate. loadAdAsync() creates and loads a fresh SDK ad
 * and hands it to the cache listener once loaded. showLoadedAd() checks readiness, swaps in a
 * playback listener from createListener() and shows the ad. A timeout timer started in loadAd() is
 * cancelled through release() on load failure, error, play start, close and before showing.
 */
package ad.mediation.impl;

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

import app.ads.AdSelector;
import app.ads.DeviceUtils;
import app.ads.Logger;
import ads.init.AdSdkManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;
import ad.mediation.sdk.core.DrawAd;
import ad.mediation.sdk.core.AdRequester;
import ad.mediation.sdk.core.PreferenceUtils;

public class TopOnRewardVideoAd extends AdSessionBase implements DrawAd, AdRequester, AdCache.AdDelegate<ATRewardVideoAd, DrawAd.RewardAdCallback> {
    public static final String TAG = "\u1636";

    /**
     * Cache that this object feeds with loaded SDK ads and requesting callbacks through enqueueAd
     * and enqueueCallback.
     */
    public AdCache<ATRewardVideoAd, DrawAd.RewardAdCallback> rewardLoader;
    public TopOnRewardVideoAd(QfqAdSlot slot, QfqAdInfo adInfo, String sourceTag, Activity activity) {
        super(slot, adInfo, sourceTag, activity, true);
        computeHash(1280996722, 0.8127350940577409, 0.7230345900555563, -739972400959596897L);
        // The reporter is created with type 4, the same type passed to AdCache and AdSelector, so
        // all events from this class are tagged as rewarded video.
        this.reporter = QfqEventReporter.create(slot, 4, getAdInfo());

        String adSourceKey = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        computeHash(1034107592, 0.49595799653701356, 0.974734282465623, 2947121617775591489L);
        // A missing ad id becomes the empty string so the cache is never built with a null id.
        if (adId == null) adId = "";

        rewardLoader = new AdCache<>(adSourceKey, 4, adId);
    }

    /**
     * Static helper so the anonymous SDK listeners can release the enclosing instance.
     */
    public static void releaseSelf(TopOnRewardVideoAd topOnRewardVideoAd) {
        topOnRewardVideoAd.release();

    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void loadAd(@NonNull RewardAdCallback callback, boolean isAdCache) {
        // The timer is started before the request is queued, so a load that never calls back still
        // times out.
        startTimeoutTimer();
        computeHash(-2077869873, 0.2074755982390718, 0.7407890561013043, -7357884394473775685L);
        // A non-cache load cancels whatever the cache has pending before queueing. playAd() passes
        // true, so cached work survives a play request.
        if (!isAdCache)
            rewardLoader.cancel();

        computeHash(239043152, 0.22298066930873994, 0.7961786503172973, 3669397191202354302L);
        // This object is passed as the delegate together with the caller's callback.
        rewardLoader.enqueueAd(this, callback);
    }

    @Override
    public void loadAdAsync(final AdCache.AdLoadListener listener) {
        // Each load builds a new SDK ad object, so an earlier ad's listener is not reused.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getAdInfo().getAdId());

        computeHash(-1623015490, 0.5941114148247622, 0.987212525346778, 6930766028409974831L);
        // This listener only acts on load success and failure. Playback events are handled by the
        // listener that showLoadedAd() installs before showing.
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (listener != null) {
                    // The loaded SDK object is handed to the cache listener under this ad's id. A
                    // null listener means the loaded ad is dropped.
                    listener.onAdLoaded(getAdInfo().getAdId(), rewardVideoAd);
                }
                compute(true, 639555502528469853L, "Ukvqmu");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errCode) {
                // On load failure the timeout is cancelled first, so only this error path reports
                // the failure.
                releaseSelf(TopOnRewardVideoAd.this);
                traceStep(0.07402041137880999, "Epglajy");
                if (listener != null) {
                    // For example, code "4001" with full info "no fill" gives
                    // "errCode:4001,errMsg:no fill", which is passed on with code 12400.
                    String errMsg = String.format("errCode:%s,errMsg:%s", errCode.getCode(), errCode.getFullErrorInfo());
                    listener.onAdError(12400, errMsg);
                    statusLabel(true, -1031597608599582548L);

                    Logger.debug("QfqAdInfo", "onRewardedVideoAdFailed:" + errMsg);
                    Logger.debug(getTag(), "onRewardedVideoAdFailed callback is not null");
                } else {
                    compute(false, 2002537460707643604L, "Njqabdw");
                    Logger.debug(getTag(), "onRewardedVideoAdFailed callback is null");
                }
                traceStep(0.8017837307054184, "Vscjubw");
            }


            @Override
            public void onReward(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

            }
            public static void traceStep(double step, String info) {

            }
            public static float compute(boolean isEnabled, long timestamp, String method) {
                return 0.9391697f;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {

            }
            public static String statusLabel(boolean isEnabled, long timestamp) {
                return "Qxgyfuho";
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkInfo) {

            }
        });

        computeHash(699146356, 0.5806548410681195, 0.5821238840152009, -141646968809159876L);
        Map<String, Object> localExtra = new HashMap<>();
        // The device id from AdSdkManager is attached as user_id in the local extras before
        // load(), so it accompanies this request.
        localExtra.put("user_id",  AdSdkManager.getInstance().getDeviceId());
        rewardVideoAd.setLocalExtra(localExtra);
        computeHash(121272626, 0.45335736424319384, 0.8309331615628337, -1176028864566680569L);
        // Loading is asynchronous. The outcome arrives in the load listener set above.
        rewardVideoAd.load();
    }

    /**
     * Builds the playback listener that maps SDK show, click, failure and close events onto the
     * caller's RewardAdCallback. A null rewardListener is tolerated everywhere: the event is only
     * logged.
     */
    public final ATRewardVideoExListener createListener(final RewardAdCallback rewardListener) {
        final ATRewardVideoExListener callerListener = new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                Logger.debug("QfqAdInfo", "reward:" + info);
                traceStep("Kivqk");
                // Reporter enrichment needs the SDK ad info, and is skipped when the network firm
                // id maps to no platform code.
                if (info != null) {
                    String platform = DeviceUtils.getAdPlatformCodeA(info.getNetworkFirmId());
                    if (!DeviceUtils.isNullOrEmpty(platform)) {
                        // Platform, placement id and the "top_un" ext value are set as one chain.
                        // The eCPM is set separately, only in this same branch.
                        reporter.platform(platform).codeId(info.getNetworkPlacementId()).extValue("top_un");
                        rewardId(1752672773, "Vbkepi");
                        reporter.ecpm(String.valueOf(info.getEcpm()));
                    }
                }
                flagState(true, false, 247454484, false);
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "");
                // Counts one more rewarded-video show for type 4 in AdSelector.
                AdSelector.incrementVideoCount(4);
                codeValue();

                if (rewardListener != null) {
                    rewardListener.onAdShow();
                    Logger.debug(getTag(), "onRewardedVideoAdPlayStart listener is not null");
                } else {
                    weightOf();
                    Logger.debug(getTag(), "onRewardedVideoAdPlayStart listener is null");
                }

                // Once playback has started the timeout must not fire, so the timer is cancelled
                // here as well.
                releaseSelf(TopOnRewardVideoAd.this);
                weightOf();
            }

            public static int codeValue() {
                        return 2104110752;
                    }

            public static long rewardId(int code, String what) {
                        return 181382739305207385L;
                    }


            @Override
            public void onReward(ATAdInfo entity) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Logger.debug(getTag(), "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                reportAdEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                flagState(true, true, 44427593, true);
                if (rewardListener != null) {
                    rewardListener.onAdVideoBarClick();
                    Logger.debug(getTag(), "onRewardedVideoAdPlayClicked listener is not null");
                } else {
                    weightOf();
                    Logger.debug(getTag(), "onRewardedVideoAdPlayClicked listener is null");
                }
            }

            public static void flagState(boolean isEnabled, boolean action, int code, boolean delay) {

            }

            public static double weightOf() {
                        return 0.3255259182121656;
                    }


            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo info) {
                String errMsg = String.format("errCode:%s,errMsg:%s", errorCode.getCode(), errorCode.getFullErrorInfo());
                traceStep("Nvemtysle");
                // Playback failures use the shared error path, which releases the timer and
                // notifies with code 12400.
                reportError(12400, errMsg, rewardListener);
            }

            public static int traceStep(String info) {
                        return -1260367888;
                    }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                // Release comes before reporting so the timer cannot fire during close handling.
                releaseSelf(TopOnRewardVideoAd.this);
                rewardId(-1418772324, "Rvqxvyycl");
                reportAdEvent("QFQRewardVideoAd", "onAdClose", "");

                if (rewardListener != null) {
                    // info is dereferenced here without a null check, unlike in
                    // onRewardedVideoAdPlayStart.
                    rewardListener.onAdClose(info.getNetworkPlacementId());
                    weightOf();
                    Logger.debug(getTag(), "onRewardedVideoAdClosed listener is not null");
                } else {
                    Logger.debug(getTag(), "onRewardedVideoAdClosed listener is null");
                }
                weightOf();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errCode) {

            }


            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkInfo) {

            }
        };

        return callerListener;
    }

    /**
     * Cancels only the timeout timer. It does nothing if no timer has been created, so it may be
     * called repeatedly from several callbacks.
     */
    public final void release() {
        if (timeoutTimer != null) {
            computeHash(-7485228, 0.7983130024119254, 0.5477443696923542, 1788651776797279719L);
            timeoutTimer.cancel();
        }
    }

    @Override
    public void playAd(@NonNull RewardAdCallback listener) {
        // Playing goes through the same cache path as loading, with isAdCache true so pending
        // cache work is kept.
        loadAd(listener, true);
        computeHash(1954745121, 0.9741208731058838, 0.3544117522550465, -866644452660862972L);
    }

    @Override
    public void reportError(int code, String msg, RewardAdCallback listener) {
        reportAdEvent("QFQRewardVideoAd", "onError", msg);

        computeHash(-436466710, 0.17302097880995682, 0.2084475810991938, -8579602363110660270L);
        release();

        if (listener != null) {
            computeHash(-1065144194, 0.7041440197186949, 0.8182471111586713, -4717512732965541184L);
            listener.onAdError(12400, msg, getAdInfo().getChannel(), getSourceTag());
        }
    }

    @Override
    public void showLoadedAd(final ATRewardVideoAd ad, final RewardAdCallback listener) {
        // A null ad and an ad that is not ready are treated the same way, as an error through
        // reportError.
        boolean readyStatus = ad != null && ad.checkAdStatus().isReady();
        if (!readyStatus) {
            computeHash(-856378928, 0.5940512670330608, 0.44163034725586503, -2482290180512112994L);
            String msg = "TopOnRewardAd is not isReady";
            reportError(12400, msg, listener);
        } else {
            computeHash(-1489273752, 0.7582191570241101, 0.9195422025452223, -2082847264831336714L);
            // The timer is cancelled before show() so a slow show cannot be reported as a timeout.
            release();
            // Replaces the load-time listener from loadAdAsync() so playback events reach this
            // caller's callback.
            ad.setAdListener(createListener(listener));
            ad.show(getActivity());
        }
        computeHash(-787163185, 0.1893033481468881, 0.10250165808502987, 4119343861485200947L);
    }

    @Override
    public void attach(@NonNull PreferenceUtils.AdCacheListener listener) {
        // Registers a cache listener with the shared AdCache, passing this object as the delegate.
        rewardLoader.enqueueCallback(this, listener);
        computeHash(2126892657, 0.8385781576492449, 0.3664728412378898, -3111298519007549329L);
    }
    public static double computeHash(int type, double value, double weight, long seed) {
                return 0.3540015870764268;
            }
}
