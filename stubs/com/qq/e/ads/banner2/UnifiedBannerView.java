/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdStandIn;

/** A banner view that fills itself with a placeholder on loadAD. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (destroyed) return;
            removeAllViews();
            addView(AdStandIn.view(getContext(), v -> listener.onADClicked()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
