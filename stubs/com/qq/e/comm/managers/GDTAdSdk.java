/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static volatile String appId;

    private GDTAdSdk() {
    }

    /** Records the app id; the stand-in needs nothing else to serve placeholder ads. */
    public static void init(Context context, String id) {
        appId = id;
    }
}
