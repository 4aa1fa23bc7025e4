/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package org.android.agoo.vivo;

import android.content.Context;

/** Vendor push channel (vivo): there is no vendor push service here, so registering does nothing. */
public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
