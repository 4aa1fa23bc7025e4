/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package org.android.agoo.oppo;

import android.content.Context;

/** Vendor push channel (oppo): there is no vendor push service here, so registering does nothing. */
public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
