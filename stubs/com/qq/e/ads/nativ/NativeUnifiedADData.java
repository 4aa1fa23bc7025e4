/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdStandIn;

import java.util.Collections;
import java.util.List;

/**
 * One self-rendered ad. It is a "video" ad (pattern 2) whose media view shows the placeholder;
 * it has no pictures. Exposure is reported after binding, clicks on the bound views are reported.
 */
public class NativeUnifiedADData {
    private static final int PATTERN_VIDEO = 2;
    private static final long VIDEO_MS = 5000;
    private NativeADEventListener eventListener;
    private boolean destroyed;

    NativeUnifiedADData() {
    }

    public int getAdPatternType() {
        return PATTERN_VIDEO;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad placeholder";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(x -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        AdStandIn.post(() -> {
            if (!destroyed && eventListener != null) eventListener.onADExposed();
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaView.removeAllViews();
        mediaView.addView(AdStandIn.view(mediaView.getContext(), v -> {
            if (listener != null) listener.onVideoClicked();
        }), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (listener == null) return;
        AdStandIn.post(() -> {
            if (destroyed) return;
            listener.onVideoInit();
            listener.onVideoLoading();
            listener.onVideoReady();
            listener.onVideoLoaded((int) VIDEO_MS);
            listener.onVideoStart();
            AdStandIn.postDelayed(() -> {
                if (!destroyed) listener.onVideoCompleted();
            }, VIDEO_MS);
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
