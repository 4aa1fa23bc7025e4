/*
 * Loads one feed ad through KsAdSDK for the slot and ad info held by the base controller, and puts
 * the ad's view into the caller's container. loadAd checks the ad id, creates the event reporter,
 * builds a scene that asks for a single ad and sends the request. The load listener takes the
 * first ad and routes its click and show events to both the reporter and the caller's
 * FeedAdCallback, then replaces the holder's children with the ad view. bindAd hands off to
 * loadAd, so each bind starts a new request.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import app.ads.sdk.core.FeedAdLoader;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;

public class FeedAdAdapter extends BaseAdController implements FeedAdLoader {

    /**
     * Passes false as the base controller's last flag; the full-screen adapter passes true.
     */
    public FeedAdAdapter(QfqAdSlot slot, QfqAdInfo adInfo, Activity activity) {
        super(slot, adInfo, activity, false);
    }

    @Override
    public void loadAd(ViewGroup adHolder, FeedAdCallback callback) {
        // without an ad id nothing is loaded and the callback gets an error
        if (getAdInfo() == null || DeviceInfoUtil.isEmpty(getAdInfo().getAdId())) {
            callback.onError(8000, "信息流异常");
            return;
        }

        // The reporter is created before the request so the listener callbacks below can report;
        // type 0 matches the value later given to onRewardPlayed.
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        // The ad id must parse as a decimal long, for example "12345" becomes 12345L; the
        // emptiness check above only rules out empty ids, so other text makes parseLong throw.
        KsScene scene = new KsScene.Builder(Long.parseLong(getAdInfo().getAdId())).build();
        // Only one ad is requested, and only adList.get(0) is ever used.
        scene.setAdNum(1);
        if (KsAdSDK.getLoadManager() == null) {
            callback.onError(8000, "信息流异常");
            return;
        }
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (reporter != null) {
                    reportEvent("QFQFeedAd", "onError", msg);
                }
                callback.onError(8000, "信息流异常");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                // An empty or null list leaves adHolder untouched and reports an error.
                if (adList != null && adList.size() > 0) {
                    KsFeedAd ks = adList.get(0);
                    ks.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            reportEvent("QFQFeedAd", "onAdClicked", "");
                            callback.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            reportEvent("QFQFeedAd", "onAdShow", "");
                            callback.onAdShow();
                            // Reported with type 0, the same code the reporter was created with
                            // for this feed ad.
                            onRewardPlayed(getAdInfo().getChannel(), 0);
                        }

                        @Override
                        public void onDislikeClicked() {

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });

                    View v = ks.getFeedView(getActivity());
                    // ViewGroup.addView throws if the view already has a parent, so an already
                    // attached view is skipped and the holder keeps its old content.
                    if (v != null && v.getParent() == null) {
                        adHolder.removeAllViews();
                        adHolder.addView(v);
                    }
                } else {
                    callback.onError(8000, "信息流异常");
                }
            }
        });
    }

    /**
     * The render flag is ignored.
     */
    @Override
    public void bindAd(ViewGroup adHolder, @NonNull FeedAdCallback callback, boolean render) {
        loadAd(adHolder, callback);
    }

    /**
     * Nothing is detached here; the interaction listener stays set on the loaded KsFeedAd.
     */
    @Override
    public void release() {
    }
}
