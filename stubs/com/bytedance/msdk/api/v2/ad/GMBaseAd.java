/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.UUID;

/** What every GroMore ad object shares: the network that filled it and its eCPM, plus helpers. */
public abstract class GMBaseAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final String adUnitId;
    private final GMAdEcpmInfo ecpm = new GMAdEcpmInfo(UUID.randomUUID().toString(), "0");

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** The placeholder stands in for network 1 (Pangle) behind the mediation. */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public String getPreEcpm() {
        return ecpm.getPreEcpm();
    }

    protected static void post(Runnable r) {
        MAIN.post(r);
    }

    protected static View placeholderView(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(96, 125, 139));
        v.setMinHeight(120);
        return v;
    }
}
