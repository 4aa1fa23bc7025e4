/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

/**
 * One agent per process. register() answers on the main thread with a device token made on this
 * device (a random id kept in SharedPreferences, so it is the same on every start), or with a
 * failure when setup() was given no app key. deliver() and tap() stand for the push service
 * handing a message to this process and for the user tapping its notification.
 */
public class PushAgent {
    private static PushAgent instance;
    private static String appKey;
    private static String messageSecret;

    private Context context;
    private String resourcePackageName;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    /** The one agent, working with the latest application context it was given. */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public static void setup(Context context, String key, String secret) {
        appKey = key;
        messageSecret = secret;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(final UPushRegisterCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appKey == null || appKey.isEmpty()) {
                    callback.onFailure("-1", "no app key: PushAgent.setup was not given one");
                } else {
                    callback.onSuccess(deviceToken());
                }
            }
        });
    }

    public void onAppStart() {
    }

    /** The push service delivers msg to this process: the message handler set gets it. */
    public void deliver(com.umeng.message.entity.UMessage msg) {
        if (messageHandler != null) {
            messageHandler.handleMessage(context, msg);
        }
    }

    /** The user taps the notification of msg: the click handler set gets it. */
    public void tap(com.umeng.message.entity.UMessage msg) {
        if (notificationClickHandler != null) {
            notificationClickHandler.handleMessage(context, msg);
        }
    }

    private String deviceToken() {
        SharedPreferences sp = context.getSharedPreferences("umeng_push_stub", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        return token;
    }
}
