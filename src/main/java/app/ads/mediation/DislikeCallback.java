/*
 * When the user picks a dislike reason on an express ad, empties the container the ad was shown
 * in; show and cancel events do nothing.
 */
package app.ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdListener outer;

    public DislikeCallback(ExpressAdListener ths) {
        outer = ths;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        outer.container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
