/*
 * Receives the result of an express ad request and keeps the first ad on the owner. It then wires
 * the ad's dislike, interaction and, for download ads, download listeners, and starts rendering.
 * The rendered view reaches the container only later, through ExpressInteractionListener. Failures
 * and empty results are reported, and the caller's callback gets code 2000.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.sdk.core.FeedAdLoader;

public class ExpressAdListener implements TTAdNative.NativeExpressAdListener {
    public final FeedAdImpl owner;
    public final FeedAdLoader.FeedAdCallback callback;
    public final ViewGroup container;


    public ExpressAdListener(FeedAdImpl owner, FeedAdLoader.FeedAdCallback callback, ViewGroup container) {
        this.owner = owner;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onError(int i, String s) {
        owner.reportEvent("QFQFeedAd", "onError", s);
        // The SDK's own error code is dropped, so the caller sees 2000 with a fixed message
        // whatever failed.
        callback.onError(2000, "信息流异常");
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null && list.size() > 0) {
            owner.expressAd = list.get(0);

            // The container must belong to an Activity context, or this cast throws.
            owner.expressAd.setDislikeCallback((Activity) container.getContext(), new DislikeCallback(this));

            owner.expressAd.setExpressInteractionListener(new ExpressInteractionListener(this));

            // interaction type 4: download ad
            if (owner.expressAd.getInteractionType() == 4) {
                owner.expressAd.setDownloadListener(new AppDownloadListener(this)); // 注册下载监听器
            }

            // Every listener is set before rendering starts, so render success or failure and
            // later clicks reach them.
            owner.expressAd.render(); // 调用render开始渲染广告

        } else {
            owner.reportEvent("QFQFeedAd", "onError", "信息流异常");
            callback.onError(2000, "信息流异常");
        }

    }
}
