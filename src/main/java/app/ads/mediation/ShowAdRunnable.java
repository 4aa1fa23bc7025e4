/*
 * Runs on the UI thread once the render delay ends. It replaces the container's children with the
 * rendered express view, then reports the show, notifies the callback and calls onRewardPlayed
 * with the channel and 0.
 */
package app.ads.mediation;

public class ShowAdRunnable implements Runnable {
    public final DelayedShowRunnable outer;

    public ShowAdRunnable(DelayedShowRunnable ths) {
        outer = ths;
    }

    @Override
    public void run() {
        // Clearing first keeps a single ad view in the container.
        outer.outer.outer.container.removeAllViews();
        outer.outer.outer.container.addView(outer.view);
        outer.outer.outer.owner.reportEvent("QFQFeedAd", "onAdShow", "");
        outer.outer.outer.callback.onAdShow();
        outer.outer.outer.owner.onRewardPlayed(outer.outer.outer.owner.getAdInfo().getChannel(), 0);
    }
}
