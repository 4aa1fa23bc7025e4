/*
 * Loads one feed ad from KsAdSDK into a caller-supplied container. The ad info must carry a
 * non-empty id, which is parsed as a long to build a KsScene limited to one ad. The first ad in
 * the returned list gets an interaction listener that reports events and forwards clicks and
 * shows; its view then replaces the container's contents. Every failure reaches the caller as code
 * 8000 with the same message.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.mediation.NativeAdLoader;
import app.ads.DeviceUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

public class KsFeedAdAdapter extends AdSessionBase implements NativeAdLoader {

    public KsFeedAdAdapter(QfqAdSlot slot, QfqAdInfo qfqAdInfo, Activity activity) {
        super(slot, qfqAdInfo, activity, false);
    }

    @Override
    public void loadFeed( ViewGroup container,  Callback callback) {
        // With no ad info or an empty id, nothing loads and the error callback fires.
        if (getAdInfo() == null || DeviceUtils.isNullOrEmpty(getAdInfo().getAdId())) {
            callback.onError(8000, "信息流异常");
            return;
        }
        //开始上报广告事件
        reporter = QfqEventReporter.create(slot, 0, getAdInfo());
        // The id must be a decimal that fits a long, or parseLong throws NumberFormatException out
        // of loadFeed after the reporter is created.
        long adId = Long.parseLong(getAdInfo().getAdId());
        KsScene.Builder builder = new KsScene.Builder(adId);
        KsScene scene = builder.build();
        scene.setAdNum(1);//最多设置1个
        // The load manager is checked only after the scene is built; a null manager gives the same
        // 8000 error as bad ad info.
        if (KsAdSDK.getLoadManager() == null) {
            callback.onError(8000, "信息流异常");
            return;
        }
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Reports only when a reporter exists, then maps any SDK error to 8000, dropping
                // the SDK's code and message.
                if (reporter != null) {
                    reportAdEvent("QFQFeedAd", "onError", s);
                }
                callback.onError(8000, "信息流异常");
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list adds nothing and reports an error. Only the first ad is
                // used, in line with setAdNum(1).
                if (list != null && list.size() > 0) {
                    KsFeedAd ksFeedAd = list.get(0);
                    //设置信息流视图互动监听器
                    ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        // Download-dialog and dislike events are ignored: not reported and not
                        // forwarded.
                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onAdClicked() {
                            reportAdEvent("QFQFeedAd", "onAdClicked", "");
                            callback.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            reportAdEvent("QFQFeedAd", "onAdShow", "");
                            callback.onAdShow();
                            // Records the channel with type 0, the same type used to create the
                            // reporter.
                            recordShowChannel(getAdInfo().getChannel(), 0);
                        }

                        @Override
                        public void onDislikeClicked() {
                        }
                    });
                    View adView = ksFeedAd.getFeedView(getActivity());
                    // The view is added only when it exists and has no parent. If getFeedView
                    // returns null or a view already attached elsewhere, the container is left
                    // unchanged and no callback fires from here.
                    if (adView != null && adView.getParent() == null) {
                        // Clearing first leaves the container holding only this ad.
                        container.removeAllViews();
                        container.addView(adView);
                    }
                } else {
                    callback.onError(8000, "信息流异常");
                }
            }
        });
    }

    @Override
    public void loadFeedWithOptions( ViewGroup container, @NonNull Callback callback, boolean showNow) {
        // showNow is ignored; this behaves exactly like loadFeed.
        loadFeed(container, callback);
    }

    @Override
    public void release() {

    }
}
