/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Keeps the app key and channel it is given; nothing is sent anywhere. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
        log("preInit appKey=" + key + " channel=" + ch);
    }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        if (key != null) appKey = key;
        if (ch != null) channel = ch;
        log("init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    private static void log(String msg) {
        if (logEnabled) Log.i("UMConfigureStub", msg);
    }
}
