/*
 * Shows a banner ad in a caller-supplied container through the SDK's UnifiedBannerView, building
 * on BaseAdController's slot, ad info and reporting. showBanner resolves a platform id and creates
 * the event reporter. loadBanner then replaces any earlier banner, forwards the SDK callbacks to
 * the BannerAdListener and starts the load. The exposure and click callbacks use the reporter set
 * in showBanner, so loadBanner should be reached through showBanner.
 */
package app.ads.sdk.core.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import app.ads.mediation.BaseAdController;
import app.ads.sdk.core.BannerAdController;
import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class BannerAd extends BaseAdController implements BannerAdController {

    public String platform;
    public UnifiedBannerView bannerView;

    public BannerAd(QfqAdSlot slot, QfqAdInfo adInfo, Activity context) {
        super(slot, adInfo, context, false);
    }

    @Override
    public void showBanner(final ViewGroup container, final BannerAdListener listener) {
        // If the "gdt" key gives an empty id, showBanner stops here with error 3000, and nothing
        // is loaded or reported.
        platform = AdSelector.getPlatformId("gdt");
        if (DeviceInfoUtil.isEmpty(platform)) {
            listener.onError(3000, "广告平台出错");
            return;
        }

        reporter = QfqEventReporter.create(slot, 2, getAdInfo());
        loadBanner(container, listener);
    }

    public final void loadBanner(ViewGroup container, final BannerAdListener listener) {
        // Removing and destroying the previous view keeps at most one banner from this controller
        // in the container when showBanner runs again.
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
        }

        bannerView = new UnifiedBannerView(getActivity(), getAdInfo().getAdId(), new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {
                // Exposure is the only callback that also calls onRewardPlayed, with the channel
                // and type 2.
                reporter.clone().className("QFQBannerAd").methodName("onAdShow").report();
                listener.onAdShow();
                onRewardPlayed(getAdInfo().getChannel(),2);
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                reporter.clone().className("QFQBannerAd").methodName("onAdClicked").report();
                listener.onAdClicked();
            }

            @Override
            public void onNoAD(AdError error) {
                // The SDK code and message are joined with no separator, so code 12 and message
                // "no fill" give "12no fill". The listener always gets the fixed code 3200.
                reportEvent("QFQBannerAd", "onError", error.getErrorCode() + error.getErrorMsg());
                listener.onError(3200, "banner广告异常");
            }
        });

        // The view is attached at its computed size before loadAD starts the request.
        container.addView(bannerView, createLayoutParams(container));
        bannerView.loadAD();
    }

    @Override
    public void destroy() {
        // Releases only the SDK view; the view is not removed from its container.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public final ViewGroup.LayoutParams createLayoutParams(ViewGroup container) {
        int w = container.getWidth();
        // Height is width / 6.4. For example, 1080 gives 169 (168.75 rounded). A container that
        // has not been laid out yet (width 0) takes the screen width.
        if (w == 0) {
            w = container.getResources().getDisplayMetrics().widthPixels;
        }
        return new ViewGroup.LayoutParams(w, Math.round(w / 6.4f));
    }
}
