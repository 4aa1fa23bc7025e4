/* Stand-in for HumeSDK (com.bytedance.hume.readapk), which reads a channel written into the APK: a plain placeholder, not the real SDK. */
package com.bytedance.hume.readapk;

import android.content.Context;

/** No channel is written into this build, so the channel is empty. */
public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
