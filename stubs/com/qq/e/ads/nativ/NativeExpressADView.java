/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdStandIn;

/** A template ad view; render() fills it with the placeholder. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        AdStandIn.post(() -> {
            removeAllViews();
            addView(AdStandIn.view(getContext(), v -> listener.onADClicked(this)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}
