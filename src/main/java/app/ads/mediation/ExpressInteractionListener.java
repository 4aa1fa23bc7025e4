/*
 * Handles clicks and render results of an express ad. On render success, a QfqPopSpeModel tag on
 * the container delays the show by the tag's delay. Without a tag, the view replaces the
 * container's children at once. Either way the show is reported, the callback is told and
 * onRewardPlayed is called with the channel and 0.
 */
package app.ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.pop.QfqPopSpeModel;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final ExpressAdListener outer;

    public ExpressInteractionListener(ExpressAdListener ths) {
        outer = ths;
    }

    @Override
    public void onAdClicked(View view, int i) {
        outer.owner.reportEvent("QFQFeedAd", "onAdClicked", "");
        outer.callback.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int i) {
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        outer.owner.reportEvent("QFQFeedAd", "onRenderFail", "填充成功，展示失败");
        // A render failure after a successful load still reaches the caller as code 2000.
        outer.callback.onError(2000, "信息流异常");
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {

        QfqPopSpeModel model = (QfqPopSpeModel) outer.container.getTag();

        // For example, a delay of 3 posts the show 3000 ms later through the owner's scheduler.
        if (model != null) {

            // show the ad after the configured delay in seconds
            FeedAdImpl.getTracker(outer.owner).postDelayed(new DelayedShowRunnable(this, view), model.delay * 1000);

        } else {
            outer.container.removeAllViews();
            outer.container.addView(view);

            outer.owner.reportEvent("QFQFeedAd", "onAdShow", "");
            outer.callback.onAdShow();
            outer.owner.onRewardPlayed(outer.owner.getAdInfo().getChannel(), 0);
        }
    }
}
