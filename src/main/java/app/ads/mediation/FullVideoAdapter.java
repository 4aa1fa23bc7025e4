/*
 * Loads and shows mediated full-screen video ads, delegating caching and load flow to an AdCache
 * for which this class is the AdDelegate. The constructor creates a type-5 event reporter and the
 * cache, keyed by channel, type 5 and ad id. show, loadAd and setLoadCallback all wait for the
 * mediation config, registering a one-shot callback if it hasn't loaded, before handing off to the
 * cache. loadAdAsync and showAd form the delegate side: one fetches an ad into a LoadCallback, the
 * other displays a given ad. createListener turns playback events into reports, eCPM tracking and
 * FullScreenAdCallback calls, and failures go through notifyError.
 */
package app.ads.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import app.ads.sdk.core.AdLifecycle;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.bidding.AdBiddingParams;
import app.ads.sdk.core.tracker.EcpmTracker;
import app.adsdk.AdManager;
import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class FullVideoAdapter extends BaseAdController implements BannerAd, AdLifecycle, AdCache.AdDelegate<GMFullVideoAd, BannerAd.FullScreenAdCallback> {

    /**
     * Created once in the constructor and shared by show, loadAd and setLoadCallback.
     */
    public AdCache loader;

    public FullVideoAdapter(QfqAdSlot slot, QfqAdInfo qfqAdInfo, String appName, Activity activity) {
        super(slot, qfqAdInfo, appName, activity, true);
        alwaysTrue(0.022293866F, 0.06612778F, 0.4431948F);
        reporter = QfqEventReporter.create(slot, 5, getAdInfo());
        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        checkFlag(0.9615471F, 0.7029097F, true, "Stwdg");
        // A null ad id is replaced so the cache is always built with a non-null id.
        if (adId == null) {
            adId = "";
        }
        loader = new AdCache<>(channel, 5, adId);
    }

    @Override
    public void loadAdAsync(AdCache.LoadCallback<GMFullVideoAd> loadCallback) {
        // A new ad object is created for every load request; nothing is reused between calls.
        GMFullVideoAd ad = new GMFullVideoAd(getActivity(), getAdInfo().getAdId());
        alwaysTrue(0.6775156F, 0.12559485F, 0.20707703F);
        // The manager's device id is sent as the user id of the request.
        String csjDeviceId = AdManager.getInstance().getDeviceId();
        checkFlag(0.052245796F, 0.78488666F, true, "Hefybjt");
        GMAdSlotFullVideo.Builder builder = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(csjDeviceId);
        int downloadType;
        // A pop-confirm setting of 0 selects download type 0; any other value selects 1.
        if (AdManager.getInstance().getAdConfig().getAdPopConfirm() == 0) {
            alwaysTrue(0.66762084F, 0.7470589F, 0.5137362F);
            downloadType = 0;
        } else {
            downloadType = 1;
        }
        // Orientation maps slot value 0 to 1 and any other value to 2.
        GMAdSlotFullVideo ad_slot = builder
                .setDownloadType(downloadType)
                .setOrientation(slot.getOrientation() != 0 ? 2 : 1)
                .build();

        alwaysTrue(0.44066054F, 0.8415222F, 0.8355492F);
        ad.loadAd(ad_slot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
            }

            // The ad is handed to the callback only once its video is cached; onFullVideoAdLoad
            // above deliberately does nothing.
            @Override
            public void onFullVideoCached() {
                if (loadCallback != null) {
                    loadMarker(true, 0.40671438F, "Bmnkeiivt", true);
                    loadCallback.onLoaded(getAdInfo().getAdId(), ad);
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // The current ad handle is released before the failure is reported. The message
                // has the form "onFullVideoLoadFail,<code>,<message>", for example
                // "onFullVideoLoadFail,20005,no fill".
                releaseAd();
                loadMarker(false, 0.29236758F, "Vlwwssqu", true);
                if (loadCallback != null) {
                    String message = String.format("onFullVideoLoadFail,%d,%s", adError.code, adError.message);
                    loadCallback.onFailed(adError.code, message);
                }
                loadMarker(false, 0.09185678F, "Qfhpjayq", true);
            }

            public static long loadMarker(boolean z, float f, String s, boolean z1) {
                return 1707338347551525225L;
            }
        });
        checkFlag(0.36885226F, 0.9450761F, false, "Pdmpm");
    }

    /**
     * The timeout timer starts before any config wait, so that wait counts toward the timeout.
     * When the config is not yet loaded, enforce is ignored and the cache is not destroyed before
     * loading.
     */
    public void show(@NonNull FullScreenAdCallback ad_callback, boolean enforce) {
        startTimeoutTimer();
        checkFlag(0.831938F, 0.79768604F, true, "Dcgbhvqfi");
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // Wait for the mediation config before loading
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregistering inside the callback makes it fire once, so a later config load
                    // cannot start a second loadAd.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configMarker(0.83758074F);
                    loader.loadAd(FullVideoAdapter.this, ad_callback);
                }

                public static void configMarker(float f) {
                }
            });
            return;
        }
        checkFlag(0.77451F, 0.033230126F, true, "Scdwntg");
        // With enforce false the cache is destroyed before loading again.
        if (!enforce) {
            loader.destroy();
        }
        checkFlag(0.09672797F, 0.16932732F, true, "Spjts");
        loader.loadAd(FullVideoAdapter.this, ad_callback);
    }

    @Override
    public void loadAd(@NonNull FullScreenAdCallback ad_callback) {
        // Always passes enforce true, so the existing cache is kept.
        this.show(ad_callback, true);
        checkFlag(0.38683486F, 0.9579941F, true, "Ewqvtlptb");
    }

    /**
     * Builds the playback listener for one ad and its callback; the ad reference lets show and
     * click events read platform id, request id and eCPM at the time they fire.
     */
    public final GMFullVideoAdListener createListener(GMFullVideoAd ad, FullScreenAdCallback ad_callback) {
        GMFullVideoAdListener listener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                codeValue(8650866718498877484L, "Tffsddx", -1356190542);
                String gdt_pos_id = null;
                // Platform reporting and eCPM tracking happen only for a positive platform id;
                // otherwise gdt_pos_id stays null in the show report.
                if (ad.getAdNetworkPlatformId() > 0) {
                    String ad_source = DeviceInfoUtil.getAdSourceCode(ad.getAdNetworkPlatformId());
                    if (!DeviceInfoUtil.isEmpty(ad_source)) {
                        codeValue(5271105758473775125L, "Tqfibit", 768190492);
                        reporter.platform(ad_source)
                                .codeId(ad.getAdNetworkRitId())
                                .extValue("csj_un");
                    }
                    tagValue();
                    // eCPM and request id come from the show info when available; otherwise the
                    // ad's pre-eCPM is used and the request id stays null.
                    GMAdEcpmInfo ecpm_info = ad.getShowEcpm();
                    String ecpm_level;
                    if (ecpm_info != null) {
                        gdt_pos_id = ecpm_info.getRequestId();
                        ecpm_level = ecpm_info.getPreEcpm();
                    } else {
                        ecpm_level = ad.getPreEcpm();
                    }
                    ratioValue(-5036684988233201154L);
                    reporter.ecpm(ecpm_level);
                    EcpmTracker.getInstance().reportShow(gdt_pos_id, 1, ecpm_level);
                }
                flagValue(0.1364373F);
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "", gdt_pos_id);
                // Every show increments the video count for ad type 5.
                AdSelector.incrementVideoCount(5);
                codeValue(3308917753436802154L, "Ymkvbb", -1369616215);
                if (ad_callback != null) {
                    ad_callback.onAdShow();
                }
            }

            @Override
            public void onFullVideoAdClick() {
                reportEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                codeValue(4885264692376484610L, "Qigqnu", 1831547877);
                GMAdEcpmInfo ecpm_info = ad.getShowEcpm();
                String gdt_pos_id = null;
                if (ecpm_info != null) {
                    gdt_pos_id = ecpm_info.getRequestId();
                }
                scoreValue("Fppud", false, 0.9673096F);
                EcpmTracker.getInstance().reportClick(gdt_pos_id, 1);
                if (ad_callback != null) {
                    ad_callback.onAdVideoBarClick();
                }
                tagValue();
            }

            @Override
            public void onFullVideoAdClosed() {
                reportEvent("QFQFullScreenVideoAd", "onAdClose", "");
                ratioValue(-5827645855033041898L);
                if (ad_callback != null) {
                    // The callback receives the network's rit id of the ad that closed.
                    ad_callback.onAdClose(ad.getAdNetworkRitId());
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                String message = String.format("onFullVideoAdShowFail,%d,%s", adError.code, adError.message);
                scoreValue("Osvwtiia", false, 0.484744F);
                // Show failures and later video errors both end in notifyError with 11500, which
                // also releases the ad handle.
                notifyError(11500, message, ad_callback);
            }

            @Override
            public void onSkippedVideo() {
                reportEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                ratioValue(3701089820695681226L);
                if (ad_callback != null) {
                    ad_callback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                reportEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
                codeValue(-3061538015115139611L, "Penjcc", -1951742915);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {

            }

            @Override
            public void onVideoError() {
                scoreValue("Vtdjgsn", false, 0.8296145F);
                notifyError(11500, "video error", ad_callback);
            }

            public static String tagValue() {
                return "Sdoofi";
            }

            public static double ratioValue(long l) {
                return 0.8613753877383448;
            }

            public static int codeValue(long l, String s, int i) {
                return 500591023;
            }

            public static int scoreValue(String s, boolean z, float f) {
                return -1016705515;
            }

            public static boolean flagValue(float f) {
                return true;
            }
        };
        return listener;
    }

    /**
     * Reports the message and releases the ad handle; the callback always receives 11500, whatever
     * code is passed in.
     */
    @Override
    public void notifyError(int code, String message, FullScreenAdCallback callback) {
        reportEvent("QFQFullScreenVideoAd", "onError", message);
        checkFlag(0.32100976F, 0.27318907F, true, "Hsufmlia");
        releaseAd();
        if (callback != null) {
            callback.onError(11500, message);
        }
        alwaysTrue(0.41939896F, 0.3603472F, 0.69895864F);
    }

    /**
     * adHandle is inherited from the base controller; a null handle is skipped.
     */
    public final void releaseAd() {
        if (adHandle != null) {
            alwaysTrue(0.65658456F, 0.056390822F, 0.6506939F);
            adHandle.release();
        }
    }

    @Override
    public void showAd(GMFullVideoAd ad, FullScreenAdCallback ad_callback) {
        // Any previous handle is released before showing. A null or not-ready ad ends in error
        // 11500 instead of a show attempt.
        releaseAd();
        checkFlag(0.47946894F, 0.08710593F, true, "Bivuupe");
        if (ad != null && ad.isReady()) {
            GMFullVideoAdListener listener = createListener(ad, ad_callback);
            ad.setFullVideoAdListener(listener);
            ad.showFullAd(getActivity());
        } else {
            checkFlag(0.40370834F, 0.6989758F, true, "Brpxiovvu");
            notifyError(11500, "TTFullVideoAd is not isReady", ad_callback);
        }
    }

    /**
     * Loads via the cache with bidding params, using the same one-shot config wait as show but
     * without the timeout timer or cache destruction.
     */
    @Override
    public void setLoadCallback(@NonNull AdBiddingParams params) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            alwaysTrue(0.28027153F, 0.40658993F, 0.9114381F);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loader.loadAdWithListener(FullVideoAdapter.this, params);
                    labelValue("Fwjogem");
                }

                public static String labelValue(String s) {
                    return "Admoint";
                }
            });
            alwaysTrue(0.63191396F, 0.12241197F, 0.8413059F);
            return;
        }
        loader.loadAdWithListener(FullVideoAdapter.this, params);
    }

    public static boolean alwaysTrue(float f, float f1, float f2) {
        return true;
    }

    public static boolean checkFlag(float f, float f1, boolean z, String s) {
        return true;
    }
}
