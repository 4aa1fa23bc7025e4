/* Stand-in for the Pangle (com.bytedance.sdk.openadsdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Feed ad in video mode (5) whose "video" is a placeholder view. */
public class TTFeedAd extends TTNativeAd {
    private final Context context;
    private View adView;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onVideoAdComplete(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);
    }

    public int getImageMode() {
        return 5;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Placeholder ad";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public View getAdView() {
        if (adView == null) {
            adView = Placeholder.view(context, "Ad");
        }
        return adView;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        if (listener != null) {
            Placeholder.post(() -> listener.onVideoLoad(this));
        }
    }
}
