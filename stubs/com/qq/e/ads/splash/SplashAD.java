/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdStandIn;

/** Shows a placeholder in the container for a short while, then reports dismissal. */
public class SplashAD {
    private static final long SHOW_MS = 1500;
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdStandIn.post(() -> {
            View ad = AdStandIn.view(context, v -> listener.onADClicked());
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(SHOW_MS);
            AdStandIn.postDelayed(() -> {
                container.removeView(ad);
                listener.onADDismissed();
            }, SHOW_MS);
        });
    }
}
