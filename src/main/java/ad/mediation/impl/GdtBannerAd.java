/*
 * Shows a unified banner from the com.qq.e SDK inside a container supplied by the caller, and
 * passes exposure, click and no-fill events on to a BannerAdCallback. loadBannerAd is the entry
 * point: it looks up the platform id for "gdt" and calls loadBanner only when that id is
 * non-empty, failing with code 3000 otherwise. loadBanner replaces any earlier banner view,
 * attaches the new one with the size from buildLayoutParams, and then starts the load. The
 * bannerView field is shared by loadBanner and destroy, so destroy acts on whichever view was
 * created last.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.mediation.sdk.core.BannerAdHandler;
import app.ads.AdSelector;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class GdtBannerAd extends AdSessionBase implements BannerAdHandler {

    public String platformKey;
    public UnifiedBannerView bannerView;

    public GdtBannerAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity , false);
        resolve(0.21977268397549676, 1666414671, 0.08799845F);
    }

    /**
     * This method expects reporter to have been set by loadBannerAd, because the exposure and
     * click listeners below clone it each time they fire.
     */
    public final void loadBanner(ViewGroup container, BannerAdCallback callback) {
        // The previous view is detached and destroyed before the field is overwritten, so repeated
        // loads do not stack banners in the container.
        if (bannerView != null) {
            resolve(0.8381678093919712, 63738451, 0.9433954F);
            container.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(getActivity(), getAdInfo().getAdId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
                // Each event is built on the copy returned by clone() and not on the shared
                // reporter, so the className and methodName set here do not stay on the instance
                // that later events start from.
                QfqEventReporter reporter = GdtBannerAd.this.reporter.clone();
                markEvent(1459999178, 2090998465, false, false);
                reporter.className("QFQBannerAd").methodName("onAdShow").report();
                callback.onAdShow();
                logEvent("Phqurd", 0.24653435F, -3842401283525573192L);
                recordShowChannel(getAdInfo().getChannel(), 2);
            }

            @Override
            public void onADClicked() {
                QfqEventReporter reporter = GdtBannerAd.this.reporter.clone();
                markEvent(258940220, -809422133, true, false);
                reporter.className("QFQBannerAd").methodName("onAdClicked").report();
                callback.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's int code and message are joined with no separator: code 5004 with
                // message "x" becomes "5004x". The caller gets only the fixed code 3200.
                reportAdEvent("QFQBannerAd", "onError", adError.getErrorCode() + adError.getErrorMsg());
                logEvent("Oxxmyasrh", 0.07739389F, 3719737645768501100L);
                callback.onError(3200, "banner广告异常");
            }

            public static void logEvent(String marker, float weight, long code) {
            }

            public static void markEvent(int first, int second, boolean clicked, boolean flag) {
            }
        });
        configure(-7583431961204266981L);
        // The view goes into the container before loadAD, with its size taken from the container's
        // current width, or the screen width if the container is not laid out yet.
        container.addView(bannerView, buildLayoutParams(container));
        bannerView.loadAD();
    }

    /**
     * Height is width / 6.4, rounded, which is close to 600:94. For example, 1080 px wide gives
     * 168.75, so 169 px high. A container not yet laid out has width 0, so the screen width is used.
     */
    public final ViewGroup.LayoutParams buildLayoutParams(ViewGroup container) {
        int width = container.getWidth();
        if (width == 0) {
            width = container.getResources().getDisplayMetrics().widthPixels;
        }
        resolve(0.612682962884304, -786141166, 0.35100007F);
        //保证高宽比为600*94
        return new ViewGroup.LayoutParams(width, Math.round(width / 6.4f));
    }

    @Override
    public void destroy() {
        // The SDK view is destroyed but not removed from its container, and the field keeps its
        // reference to it.
        if (bannerView != null) {
            bannerView.destroy();
        }
        configure(235033928399519183L);
    }

    @Override
    public void loadBannerAd(ViewGroup container, BannerAdCallback callback) {
        // The id is looked up again on each call and stored in platformKey. A null or empty result
        // ends the request with error 3000 and creates no view.
        platformKey = AdSelector.getPlatformId("gdt");
        configure(9033329635006984664L);

        if (!DeviceUtils.isNullOrEmpty(platformKey)) {
            // A new reporter is created for each load, before loadBanner runs, because the banner
            // listeners clone it on every exposure and click.
            reporter = QfqEventReporter.create(slot, 2, getAdInfo());
            estimate(0.147547F, 0.38530442376142404, 0.9852394443503989);
            loadBanner(container, callback);
            return;
        }
        callback.onError(3000, "广告平台出错");
    }

    public static void resolve(double ratio, int code, float weight) {
    }

    public static String configure(long code) {
        return "Hycifx";
    }

    public static double estimate(float weight, double ratio, double offset) {
        return 0.42150081227028957;
    }

}
