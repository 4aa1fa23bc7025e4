/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package org.android.agoo.xiaomi;

import android.content.Context;

/** Vendor push channel (xiaomi): there is no vendor push service here, so registering does nothing. */
public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
