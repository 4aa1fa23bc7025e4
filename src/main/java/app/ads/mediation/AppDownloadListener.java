/*
 * Forwards the download progress of a download-type express ad to the owning feed ad's event
 * reporter, tagged as feed-ad events. Only failure, finish and install are reported; active,
 * paused and idle updates are ignored.
 */
package app.ads.mediation;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    public final ExpressAdListener outer;

    public AppDownloadListener(ExpressAdListener outer) {
        this.outer = outer;
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        // The two string arguments are joined with a comma, so s = "a" and s1 = "b" give the
        // detail "a,b".
        outer.owner.reportEvent("QFQFeedAd", "onDownloadFailed", String.format("%s,%s", s, s1));
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        outer.owner.reportEvent("QFQFeedAd", "onDownloadFinished", String.format("%s,%s", s, s1));
    }

    @Override
    public void onInstalled(String s, String s1) {
        outer.owner.reportEvent("QFQFeedAd", "onInstalled", String.format("%s,%s", s, s1));
    }

    @Override
    public void onIdle() {

    }
}
