/* Stand-in for the Pangle content page SDK (com.bytedance.sdk.dp): a plain placeholder, not the real SDK. */
package com.bytedance.sdk.dp;

import android.view.View;

/** Settings of a video feed page. */
public class DPWidgetDrawParams {
    IDPDrawListener listener;
    boolean hideClose;
    View.OnClickListener closeListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    /** Hides the page's close button, or shows one that runs the listener. */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        this.hideClose = hide;
        this.closeListener = listener;
        return this;
    }
}
