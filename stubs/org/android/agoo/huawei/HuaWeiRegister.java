/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package org.android.agoo.huawei;

import android.app.Application;

/** Vendor push channel (huawei): there is no vendor push service here, so registering does nothing. */
public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
