/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

import java.util.HashMap;
import java.util.Map;

/**
 * loadAd() always fills; show() puts the placeholder into the container, reports the show and,
 * after a moment, the dismissal. The listener lives in the private field mListener, which callers
 * replace by reflection.
 */
public class ATSplashAd {
    private static final long SHOW_MS = 1500;
    private final ATAdInfo info;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATSplashExListener mListener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        info = new ATAdInfo(0, placementId, 0);
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            ready = true;
            if (mListener != null) mListener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        AdStandIn.post(() -> {
            View ad = AdStandIn.view(container.getContext(), v -> {
                if (mListener != null) mListener.onAdClick(info);
            });
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mListener != null) mListener.onAdShow(info);
            AdStandIn.postDelayed(() -> {
                container.removeView(ad);
                if (mListener != null) mListener.onAdDismiss(info, null);
            }, SHOW_MS);
        });
    }
}
