/*
 * Sends analytics events and sets up the Sensors Analytics SDK. initSensors starts and configures
 * the SDK on the main thread, identifies the user as appId plus "_" plus the device id, registers
 * super properties and turns on fragment screen tracking. The SDK's identify callback is passed
 * back to the caller on the main thread. trackEvent2 decides whether an event goes to the server
 * at once through sendReport or waits in SensorsUploader's queue until a distinct id, a context
 * and the uploader's ready flag are all present. runOnMain is the shared helper: it runs work
 * inline on the main looper, or else posts it to the static mainHandler.
 */
package app.ads2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import ran7.pl4.rmqjfhjifqk.tool.model.req.QfqReqSensorsReport;

import app.ad.splash.SensorsUploader;
import app.ads.DeviceUtils;
import app.ads.DensityUtil;
import app.ads.JsonUtil2;
import app.ads.PermissionChecker;
import app.ads.PopupRouter;
import ads.init.AdSdkManager;
import app.net.ApiClient;

public class SensorsReporter {

    /**
     * Bound to the main looper when the class loads, so runOnMain can post to the UI thread from
     * any thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The null check sits inside the runnable, so a null callback does nothing but still costs one
     * post when called off the main thread.
     */
    public static void identifyWhenReady(final IdentifyCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.identify();
            }
        });
    }

    /**
     * 开启Fragment页面浏览事件采集
     */
    public static void trackScreenView() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * 上报事件
     */
    public static void trackEvent2(final String eventName, final JSONObject jsonObject, boolean saveLocal) {
        // With saveLocal false and a context present, the event skips the SDK and the queue
        // entirely. trackLogged always takes this branch whenever a context exists.
        if (!saveLocal && AdSdkManager.getInstance().getContext() != null) {
            sendReport(eventName, jsonObject);
            return;
        }
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        // Without a distinct id or a context, the event is only queued. Nothing here triggers an
        // upload, so the queue must be flushed elsewhere.
        if (DeviceUtils.isNullOrEmpty(distinctId) || AdSdkManager.getInstance().getContext() == null) {
            //作标记，等有了id再上报
            SensorsUploader.enqueueEvent(eventName, jsonObject);
            return;
        }
        // Example: saveLocal true, distinct id "x", ready flag false. The event is queued and
        // uploadDeviceInfo is started. Once the flag is true, later events go straight to
        // sendReport.
        if (!SensorsUploader.getReadyState().get()) {
            SensorsUploader.enqueueEvent(eventName, jsonObject);
            SensorsUploader.uploadDeviceInfo();
        } else {
            sendReport(eventName, jsonObject);
        }
    }

    /**
     * 初始化神策
     */
    public static void initSensors(final Application application, final boolean isDebug, final String appId, final IdentifyCallback callback) {
        // All setup runs inside this runnable. From a background thread the method returns before
        // the SDK has started.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The debug flag chooses between two collection endpoints, and the same flag turns
                // SDK logging on below.
                String serverUrl = isDebug ? "https://collect.analytics.example/sa?project=default" : "https://collect.analytics.example/sa?project=production";
                SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
                // 自动采集事件类型掩码
                saConfigOptions.setAutoTrackEventType(15);
                saConfigOptions.enableLog(isDebug);
                saConfigOptions.enableJavaScriptBridge(true);
                saConfigOptions.enableTrackAppCrash(); //开启AppCrash采集
                // startWithConfigOptions must come before sharedInstance, so that the shared
                // instance is built with these options.
                SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
                SensorsDataAPI sensorsAPI = SensorsDataAPI.sharedInstance();
                final String imei2 = AdSdkManager.getInstance().getDeviceId();
                // The throw happens inside the runnable. When the work was posted, it surfaces on
                // the main thread rather than to the caller. The listener, identify and super
                // properties are then all skipped.
                if(TextUtils.isEmpty(imei2))throw new IllegalArgumentException("无法获取imei2");
                // The listener is added before identify is called below, so it sees that identify.
                // Only identify is forwarded; the other callbacks are empty.
                sensorsAPI.addEventListener(new SAEventListener() {
                    @Override
                    public void identify() {
                        // This goes through notifyIdentify, identifyWhenReady and runOnMain, so
                        // the caller's callback always runs on the main thread.
                        SensorsReporter.notifyIdentify(callback);
                    }

                    @Override
                    public void resetAnonymousId() {
                    }

                    @Override
                    public void login() {
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void trackEvent(JSONObject event) {
                    }
                });
                //设置当前用户的 ID
                sensorsAPI.identify(appId + "_" + imei2);
                //注册所有事件通用的属性
                SensorsReporter.refreshSuperProperties();
                // Fragment screen-view tracking is turned on last, after the identity and super
                // properties are in place.
                SensorsReporter.trackScreenView();
            }
        });
    }

    /**
     * 上报设备画像
     */
    public static void reportDeviceProfile(boolean opened) {
        // The result is a one-time profile: profileSetOnce does not overwrite values the SDK
        // already holds. Numeric sizes and the SDK level are sent as strings.
        try {
            Context context = AdSdkManager.getInstance().getContext();
            String networkType = DeviceUtils.getNetworkType(context);
            //判断是否是wifi下
            boolean isWifi = !DeviceUtils.isNullOrEmpty(networkType) && networkType.equals("wifi");
            JSONObject properties = new JSONObject();
            properties.put("brand", Build.MANUFACTURER);//设置设备的品牌
            properties.put("model", Build.MODEL); //设置设备的型号
            properties.put("os", "android");//android
            properties.put("osversion", Build.VERSION.SDK_INT +"");        //android系统版本
            properties.put("screen_height", DensityUtil.getScreenHeight(AdSdkManager.getInstance().getContext()) +"");//屏幕高
            properties.put("screen_width", DensityUtil.getScreenWidth(AdSdkManager.getInstance().getContext()) +"");//屏幕宽
            properties.put("wifi", isWifi); //是否在wifi下
            properties.put("carrier", getCarrier(AdSdkManager.getInstance().getContext()));
            properties.put("network_type", networkType);               //网络类型
            // The "weixin" property records the caller's opened flag as-is.
            properties.put("weixin", opened);
            SensorsDataAPI.sharedInstance().profileSetOnce(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报进程开始
     */
    public static void reportProcessVisit() {
        // Sent with null properties through trackLogged, so it goes straight to sendReport when a
        // context exists.
        SensorsReporter.trackLogged("appProcessVisitor", null);
    }

    /**
     * Returns "" without phone permission. Any exception from the lookup is swallowed, and the
     * value then stays "".
     */
    public static String getCarrier(Context context) {
        if (!PermissionChecker.hasPhonePermission(context)) {
            return "";
        }

        String simOperatorName = "";
        try {
            simOperatorName = DeviceUtils.getSimOperatorName(context);
        } catch (Exception e) {
            //ignore
        }
        return simOperatorName;
    }

    /**
     * 上报安装事件
     */
    public static void trackAppInstall2() {
        //vivo安卓7.1(含)以下设备且弹窗已确认时不上报
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER) &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && PopupRouter.isAdPopConfirmed()) {
            return;
        }
        // The install event carries AdManager.getConfigString as DownloadChannel. Any failure is
        // printed and swallowed, so no install event is sent in that case.
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", AdManager.getConfigString());
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册自定义属性
     */
    public static void refreshSuperProperties() {
        // Only delegates. It is called during initSensors so that every later event carries these
        // properties.
        registerSuperProperties2();
    }

    /**
     * 注册所有事件上的属性
     */
    public static void registerSuperProperties2() {
        // A blank csj key becomes "", so qfq_cv is always present. A null ad token leaves qfq_sv
        // out, because JSONObject.put with a null value removes the key.
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put("qfq_sv", AdManager.getAdToken());
            String cv = AdSdkManager.getInstance().initConfig.getCsjAdKey();
            superProperties.put("qfq_cv", JsonUtil2.isBlank(cv) ? "" : cv);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void notifyIdentify(IdentifyCallback callback) {
        SensorsReporter.identifyWhenReady(callback);
    }

    /**
     * Implemented by callers of initSensors. identify is invoked on the main thread after the SDK
     * reports identify.
     */
    public interface IdentifyCallback {

        void identify();
    }

    /**
     * saveLocal is false, so with a context the event bypasses the queue. With no context it falls
     * through and is queued.
     */
    public static void trackLogged(String name, JSONObject properties) {
        trackEvent2(name, properties, false);
    }

    /**
     * A null runnable is ignored. On the main thread the work finishes before the method returns;
     * elsewhere it runs later and asynchronously.
     */
    public static void runOnMain(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Both callbacks are null, so neither the result nor a failure is observed. A null extra is
     * passed along unchanged.
     */
    public static void sendReport(String evtName, JSONObject extra) {
        QfqReqSensorsReport report = new QfqReqSensorsReport();
        report.setEventName(evtName);
        report.setSensorData(extra);
        ApiClient.getInstance().reportSensors(report, null, null);
    }
}
