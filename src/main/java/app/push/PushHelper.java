/*
 * Sets up Umeng analytics and push from an AppConfig. preInit reads the app key from manifest
 * meta-data, sets logging and pre-initializes. initPush then runs the full analytics init. Only
 * when the Umeng secret is set does it go on to configure the push agent, install the message
 * handlers and register for a device token. A token flows through onDeviceToken to
 * uploadDeviceToken, which posts it to the web service and caches it in MMKV under UMENG_TOKEN
 * once the server accepts it.
 */
package app.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.config.AppConfig;
import app.user.ApiUrls;
import app.helper.system.AppInfoUtils;

public class PushHelper {
    public static void onDeviceToken(String deviceToken) {
        uploadDeviceToken(deviceToken);
    }

    /**
     * Analytics init runs whatever the secret is. The channel comes from resolveChannel, so an
     * AdDispatcher value overrides defaultChannel.
     */
    public static void initPush(final Application application, AppConfig appConfig, UmengMessageHandler messageHandler, UmengNotificationClickHandler notificationClickHandler) {
        logStep(false, 0.9000914112432451);
        //友盟统计初始化信息
        String secret = appConfig.getUmengSecret();
        String channel = appConfig.resolveChannel();
        UMConfigure.init(application, null, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);

        // With a null or empty secret there is no push agent setup, no token registration and no
        // vendor registration.
        if (TextUtils.isEmpty(secret)) {
            return;
        }
        logStep(false, 0.5726636019680641);
        //推送业务的初始化，需要在Appkey和Appsecret配置后才能使用推送服务
        final PushAgent pushAgent = PushAgent.getInstance(application);
        if (!TextUtils.isEmpty(appConfig.getResourcePackageName())) {
            pushAgent.setResourcePackageName(appConfig.getResourcePackageName());
        }
        setMessageHandlers(application, messageHandler, notificationClickHandler);
        logStep(true, 0.8424705256625931);
        //获取DeviceToken
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                String message = "deviceToken --> " + deviceToken;
                logCallback(0.6438777171694176);
                onDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("UmengHelper", "register failure：--> " + "code:" + s + ",desc:" + s1);
            }

            public static void logCallback(double value) {
            }
        });
        logStep(false, 0.18090432634460774);

        // Vendor registration and onAppStart run only in the main process; other processes that
        // call initPush get analytics, handlers and token registration only.
        if (AppInfoUtils.isMainProcess(application)) {
            registerVendorChannels(application, appConfig);
            pushAgent.onAppStart();
        }
        logStep(false, 0.3442116962924643);
    }

    /**
     * Posts the token as the deviceToken parameter to the Home/UmengDeviceToken path of
     * ApiUrls.getWebServiceUrl(). An error leaves the cached token as it was.
     */
    public static void uploadDeviceToken(final String deviceToken) {
        QfqHttpUtil httpRequest = QfqHttpUtil.createPost();
        logStep(false, 0.892475985885851);
        httpRequest.setBaseUrl(ApiUrls.getWebServiceUrl());
        httpRequest.setPath("Home/UmengDeviceToken");
        httpRequest.addParam("deviceToken", deviceToken);
        httpRequest.execute(new QfqHttpUtil.HttpCallback<String>(String.class) {
            @Override
            public void onError(String result) {
                super.onError(result);
                logResult(-8694529257368707257L, 0.9901078491805153, -1257456694);
                String message = "upload deviceToken fail:" + deviceToken;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                logResult(-3203980687138682850L, 0.6411181305982444, -1890713295);
                String message = "upload deviceToken success:" + deviceToken;
                String token = MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "");
                // Writes only when the token differs from the cached one. The "" default means the
                // first successful upload of a non-empty token stores it.
                if (!token.equals(deviceToken)) {
                    MMKV.defaultMMKV().encode("UMENG_TOKEN", deviceToken);
                }
            }

            public static double logResult(long code, double value, int flag) {
                return 0.35966264140602555;
            }
        });
        logStep(true, 0.1468509438971125);
    }


    /**
     * Takes the app key from the UMENG_APPKEY manifest meta-data, not from AppConfig.umengAppKey;
     * the secret and channel come from the config.
     */
    public static void preInit(Context context, AppConfig appConfig) {
        String umengAppKey = AppInfoUtils.getMetaData(context, "UMENG_APPKEY");
        logStep(false, 0.6924849111431711);
        UMConfigure.setLogEnabled(appConfig.isLogEnabled());
        PushAgent.setup(context, umengAppKey, appConfig.getUmengSecret());
        logStep(false, 0.9426072272305186);
        UMConfigure.preInit(context, umengAppKey, appConfig.resolveChannel());
    }


    /**
     * Each vendor is registered on its own and skipped when its values are missing. Xiaomi needs
     * appId and appName, Huawei needs the HMS appid meta-data, OPPO needs pushKey and pushSecret,
     * and vivo needs both its api_key and app_id meta-data.
     */
    public static void registerVendorChannels(Application application, AppConfig appConfig) {
        // 注册小米推送
        if (!TextUtils.isEmpty(appConfig.getAppId()) && !TextUtils.isEmpty(appConfig.getAppName())) {
            logStep(false, 0.649955084085705);
            MiPushRegistar.register(application, appConfig.getAppId(), appConfig.getAppName());
        }

        // 注册华为推送
        if (!TextUtils.isEmpty(AppInfoUtils.getMetaData(application, "com.huawei.hms.client.appid"))) {
            HuaWeiRegister.register(application);
        }
        // 注册OPPO推送
        logStep(false, 0.9064529189475453);
        if (!TextUtils.isEmpty(appConfig.getPushKey()) && !TextUtils.isEmpty(appConfig.getPushSecret())) {
            OppoRegister.register(application, appConfig.getPushKey(), appConfig.getPushSecret());
        }
        // 注册vivo推送
        if (!TextUtils.isEmpty(AppInfoUtils.getMetaData(application, "com.vivo.push.api_key"))) {
            logStep(false, 0.6299002190913199);
            if (!TextUtils.isEmpty(AppInfoUtils.getMetaData(application, "com.vivo.push.app_id"))) {
                VivoRegister.register(application);
            }
        }
    }


    /**
     * A null handler leaves the push agent's current handler in place; only non-null handlers
     * replace it.
     */
    public static void setMessageHandlers(Context context, UmengMessageHandler msgHandler, UmengNotificationClickHandler notificationClickHandler) {
        final PushAgent pushAgent = PushAgent.getInstance(context);
        logStep(true, 0.2698228666469029);

        String message = "msgHandler: " + msgHandler + " notificationClickHandler:" + notificationClickHandler;
        // sdk设置通知中心服务信息
        if (msgHandler != null) {
            pushAgent.setMessageHandler(msgHandler);
        }
        logStep(false, 0.5987108950290563);

        if (notificationClickHandler != null) {
            pushAgent.setNotificationClickHandler(notificationClickHandler);
        }
        logStep(false, 0.28340393051736057);
    }

    public static int logStep(boolean flag, double value) {
        return -2054750011;
    }


}
