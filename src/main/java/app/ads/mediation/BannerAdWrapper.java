/*
 * Wraps a mediation SDK banner ad for a caller-supplied container. showBanner checks the global ad
 * manager, stores the container, then loads either at once or after the mediation config finishes
 * loading. loadBannerAd builds a new banner with a fixed slot and attaches a show listener that
 * reports show, click and render failures to the event reporter and the caller's listener. On load
 * the banner view replaces the container's children. The bannerAd and container fields are shared
 * by these steps and destroy.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import app.ads.sdk.core.BannerAdController;
import app.adsdk.AdManager;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class BannerAdWrapper extends BaseAdController implements BannerAdController {
    /**
     * Replaced by each loadBannerAd call; destroy releases only the instance held at that moment.
     */
    public GMBannerAd bannerAd;
    /**
     * Set by showBanner before loading starts and read in onAdLoaded; if it is still null there,
     * the load is reported as error 2200.
     */
    public ViewGroup container;

    /**
     * The reporter built here is the one onAdShow later fills with platform, code id and eCPM.
     */
    public BannerAdWrapper(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
        traceStep(0.7107625095098138, "Jweqtq", 0.10679086088741596, "Gnplvxu");
        reporter = QfqEventReporter.create(slot, 2, getAdInfo());
    }

    /**
     * When the config is already loaded the banner is requested synchronously; otherwise the
     * request waits for configLoad, keeping the same listener.
     */
    public final void loadWhenConfigReady(BannerAdController.BannerAdListener listener) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            reportStep(0.7632926696348425, "Jhlju", -6902029847116668166L);
            loadBannerAd(listener);
        } else {
            // Wait for the mediation config before requesting the banner
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Delegates to loadBannerAd on the outer wrapper, so both paths load the same
                    // way.
                    loadAfterConfig(BannerAdWrapper.this, listener);
                    traceConfig(-2053154182, 894733411267941548L, 254618025028002958L, 0.12396321252897413);
                }

                public static long traceConfig(int code, long first, long second, double ratio) {
                    return -2464485818319033711L;
                }
            });
        }
        logFlag(-108229409, -6281660827950432307L);
    }

    /**
     * Creates a new banner for the ad id of the current ad info with the stored activity; the show
     * listener is set before loadAd so it is in place for this load.
     */
    public final void loadBannerAd(BannerAdController.BannerAdListener listener) {
        bannerAd = new GMBannerAd(getActivity(), getAdInfo().getAdId());
        traceStep(0.6482910594700555, "Udpnl", 0.0409392088060756, "Yuhsc");

        // Image size is 600 by 90, with a refresh time of 30 and a close button enabled below.
        GMAdSlotBanner.Builder builder = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(600, 90)
                .setRefreshTime(30);
        traceStep(0.44502010475744946, "Lekyt", 0.5310913853857936, "Pwsvljl");
        GMAdSlotBanner slot = builder.setAllowShowCloseBtn(true).build();

        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                // The SDK error message goes to the reporter, while the caller gets a fixed
                // message with code 11200.
                reportEvent("QFQBannerAd", "onRenderFail", adError.message);
                traceStep(0.270884705941832, false, 0.9913123662436161, "Opsla");
                listener.onError(11200, "banner\u5e7f\u544a\u5f02\u5e38");
            }

            @Override
            public void onAdShow() {
                traceStep(0.3880614496430873, true, 0.37570716296809215, "Yjraknaxn");
                // Stays null unless a network platform is known and show eCPM info exists.
                String ecpmRequestId = null;
                // A platform id of zero or less skips all platform and eCPM reporting, but the
                // show event and listener call below still happen.
                if (bannerAd.getAdNetworkPlatformId() > 0) {
                    String adSource = DeviceInfoUtil.getAdSourceCode(bannerAd.getAdNetworkPlatformId());
                    markStep(1347291075);
                    if (!DeviceInfoUtil.isEmpty(adSource)) {
                        // Platform, network code id and the extra value are only set when the
                        // source code is non-empty.
                        reporter.platform(adSource).codeId(bannerAd.getAdNetworkRitId()).extValue("csj_un");
                    }
                    traceStep(0.9235634687775273, true, 0.5646545807574551, "Fucprthgc");
                    GMAdEcpmInfo ecpmInfo = bannerAd.getShowEcpm();
                    // eCPM from the show info is preferred because it also supplies the request
                    // id; otherwise the ad's pre-eCPM is used and the request id stays null.
                    if (ecpmInfo != null) {
                        ecpmRequestId = ecpmInfo.getRequestId();
                        reporter.ecpm(ecpmInfo.getPreEcpm());
                    } else {
                        stepTag();
                        reporter.ecpm(bannerAd.getPreEcpm());
                    }
                }
                reportAdEvent("QFQBannerAd", "onAdShow", "", ecpmRequestId);
                listener.onAdShow();
                stepTag();
            }

            @Override
            public void onAdClicked() {
                reportEvent("QFQBannerAd", "onAdClicked", "");
                stepTag();
                listener.onAdClicked();
            }

            public static long markStep(int code) {
                return 1458862187972385281L;
            }

            public static String stepTag() {
                return "Lmpxd";
            }

            public static float traceStep(double weight, boolean flag, double ratio, String tag) {
                return 0.1912182F;
            }
        });
        bannerAd.loadAd(slot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Existing views are removed first so the container holds only this banner.
                if (container != null) {
                    markLoad(-1047496632, 0.17457521651844854);
                    container.removeAllViews();
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        container.addView(bannerView);
                        reportLoad(false, false);
                        // Returning here skips the failure handling below.
                        return;
                    }
                }
                // Reached when the container or the banner view is null; both are treated as a
                // render failure with code 2200.
                reportLoad(true, false);
                reportEvent("QFQBannerAd", "onRenderFail", "banner\u5e7f\u544a\u5f02\u5e38");
                listener.onError(2200, "banner\u5e7f\u544a\u5f02\u5e38");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                // The SDK error is not passed on; the caller sees the same message and code as for
                // a missing view.
                reportEvent("QFQBannerAd", "onRenderFail", "banner\u5e7f\u544a\u5f02\u5e38");
                traceLoad(0.37388796F, 0.326527783872662);
                listener.onError(2200, "banner\u5e7f\u544a\u5f02\u5e38");
            }

            public static double reportLoad(boolean first, boolean second) {
                return 0.7723410189244044;
            }

            public static double traceLoad(float weight, double ratio) {
                return 0.42625857239355347;
            }

            public static float markLoad(int code, double ratio) {
                return 0.29945874F;
            }
        });
        logFlag(-1403850170, -8703288395702886523L);
    }

    @Override
    public void destroy() {
        // Guards against destroy before any load; the field is left set after the banner is
        // destroyed.
        if (bannerAd != null) {
            traceStep(0.4005458806025426, "Hpddmff", 0.8312782952668815, "Uyoqpkl");
            bannerAd.destroy();
        }
    }

    @Override
    public void showBanner(ViewGroup container, BannerAdController.BannerAdListener listener) {
        // Without a manager the call fails at once with 11200, and neither the container is stored
        // nor a load started.
        if (AdManager.getInstance().getAdManager() == null) {
            reportStep(0.5663892753988905, "Wcpfke", 1873640368281790890L);
            listener.onError(11200, "banner\u5e7f\u544a\u5f02\u5e38");
            return;
        }
        reportStep(0.5385484980977792, "Nwdhfld", 7116538355901347789L);
        // Stored before loading so onAdLoaded can find it.
        this.container = container;
        loadWhenConfigReady(listener);
    }

    public static float traceStep(double weight, String label, double ratio, String tag) {
        return 0.8280555F;
    }

    public static float reportStep(double weight, String label, long seed) {
        return 0.33734924F;
    }

    public static double logFlag(int code, long seed) {
        return 0.3240847835116131;
    }

    public static void loadAfterConfig(BannerAdWrapper wrapper, BannerAdController.BannerAdListener listener) {
        wrapper.loadBannerAd(listener);
    }

    /**
     * Static accessors for the two shared fields.
     */
    public static GMBannerAd getBannerAd(BannerAdWrapper wrapper) {
        return wrapper.bannerAd;
    }

    public static ViewGroup getContainer(BannerAdWrapper wrapper) {
        return wrapper.container;
    }
}
