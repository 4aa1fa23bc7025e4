/* Stand-in for the TopOn/AnyThink ad SDK (com.anythink): a plain placeholder, not the real SDK. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStandIn;

import java.util.HashMap;
import java.util.Map;

/** makeAdRequest() always fills; getNativeAd() then hands out the loaded ad once. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void makeAdRequest() {
        AdStandIn.post(() -> {
            loaded = new NativeAd(new ATAdInfo(0, placementId, 0));
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
