/* Stand-in for the device-security SDK (net.security.device.api): a plain placeholder, not the real SDK. */
package net.security.device.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * init answers 10000 (ready) on the main thread. The device token is a random id made on this
 * device and kept in SharedPreferences, so it stays the same across starts; it is null before
 * init.
 */
public class SecurityDevice {
    private static final int CODE_SUCCESS = 10000;
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile String token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, final SecurityInitListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = app.getSharedPreferences("security_device_stub", Context.MODE_PRIVATE);
        String t = sp.getString("token", null);
        if (t == null) {
            t = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", t).apply();
        }
        token = t;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinish(CODE_SUCCESS);
            }
        });
    }

    public SecurityToken getDeviceToken() {
        String t = token;
        return t == null ? null : new SecurityToken(t);
    }
}
