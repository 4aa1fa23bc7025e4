/*
 * Wraps the Sensors Data SDK for the app. init starts the SDK on the main thread, sets the
 * distinct id to projectName_deviceId, and registers super properties and screen tracking; a
 * device profile and an install event can be recorded separately. Custom events go through
 * trackEventSafely. In that method an event is either sent at once as a QfqReqSensorsReport over
 * AdNetwork, or held in PendingEvents until a distinct id and an AdManager context exist. Because
 * runOnMain posts work when called off the main thread, SDK setup may not have run yet when init
 * returns.
 */
package app.actions;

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

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqSensorsReport;

import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;
import app.ads.PermissionChecker;
import ad.video.cache.PopupRouter;
import ad.source.loader.PendingEvents;
import app.adsdk.AdManager;
import app.net.AdNetwork;

public class Analytics {

    /**
     * Delegates to identifyUser, so the Identifier runs on the main thread; a null Identifier is
     * skipped there.
     */
    public static void identify(Identifier paperId) {
        identifyUser(paperId);
    }

    public interface Identifier {
        void identify();
    }

    //主线程
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    //在主线程中处理
    public static void runOnMain(final Runnable runnable) {
        // A null runnable is ignored rather than posted, since posting null to a Handler is not
        // allowed.
        if (runnable == null) return;
        logStep("Jjwaqf", "Mgtel", false,
                true);
        //当前已在主线程，可直接操作
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main looper the runnable runs synchronously, so its effects are visible
            // before runOnMain returns.
            runnable.run();
        } else {//切换到主线程
            // From any other thread the runnable is only queued, and runOnMain returns before it
            // executes.
            mainHandler.post(runnable);
        }
        logStep("Bwspym", "Xjixgk", true,
                false);
    }

    public static void initSuperProperties() {
        registerSuperProperties2();
    }

    public static void trackProcessVisit() {
        trackEvent2("appProcessVisitor", null);
        logStep("Nfpaqmtws", "Mbbqeyaga", false,
                true);
    }

    /**
     * Super properties are attached by the SDK to every later event. A blank client version is
     * stored as an empty string. A JSONException returns before anything is registered.
     */
    public static void registerSuperProperties2() {
        try {
            JSONObject object = new JSONObject();
            logStep("Ppanbp", "Nsmifgcb",
                    false, false);
            object.put("qfq_sv", AdDispatcher.getSdkVersion());
            String clientVersion = AdManager.getInstance().sdkConfig.getClientVersion();
            object.put("qfq_cv", JsonUtils.isBlank(clientVersion) ? "" : clientVersion);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        logStep("Mvfpn", "Kuvxcwc",
                false, true);
    }

    /**
     * needTrack is false here, so whenever AdManager has a context the event skips the
     * PendingEvents queue and is reported to the server directly.
     */
    public static void trackEvent2(String eventName, JSONObject object) {
        trackEventSafely(eventName, object, false);
        logStep("Ghwrtmlh", "Jrdlbvmfe",
                true, false);
    }

    /**
     * profileSetOnce writes these keys only where the profile lacks them. Numbers are stored as
     * strings, so SDK_INT 29 becomes "29".
     */
    public static void setDeviceProfile(boolean weixinInstalled) {
        try {
            String networkType = DeviceInfoUtil.getNetworkType2(AdManager.getInstance().getContext());
            logStep("Wferwoetc", "Fugvatpdl",
                    false, true);
            // wifi is true only for an exact "wifi" network type, so "4g" or an empty type gives
            // false.
            boolean isWifi = !DeviceInfoUtil.isEmpty(networkType) && networkType.equals("wifi");
            JSONObject dvc = new JSONObject();
            logStep("Jnxgybmbu", "Ebtgse",
                    true, true);
            dvc.put("brand", Build.MANUFACTURER);
            dvc.put("model", Build.MODEL);
            dvc.put("os", "android");
            dvc.put("osversion", "" + Build.VERSION.SDK_INT);
            logStep("Wphkxrcu", "Pgxxrva",
                    true, true);
            dvc.put("screen_height", "" + DensityUtils.getScreenHeight(AdManager.getInstance().getContext()));
            dvc.put("screen_width", "" + DensityUtils.getScreenWidth(AdManager.getInstance().getContext()));
            dvc.put("wifi", isWifi);
            dvc.put("carrier", getCarrier(AdManager.getInstance().getContext()));
            logStep("Iexksuxsq", "Ypldagdt",
                    false, false);
            dvc.put("network_type", networkType);
            dvc.put("weixin", weixinInstalled);
            SensorsDataAPI.sharedInstance().profileSetOnce(dvc);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        logStep("Amtwqbh", "Torgwuhy",
                false, false);
    }

    /**
     * Returns an empty string when the phone permission is missing or the carrier lookup throws,
     * so callers always get a non-null value.
     */
    public static String getCarrier(Context context) {
        String carrier = "";
        logStep("Gyojpc", "Hjbcf",
                true, true);
        if (PermissionChecker.hasPhonePermission(context)) {
            try {
                carrier = DeviceInfoUtil.getCarrierName(context);
            } catch (Exception e) {
            }
        }
        logStep("Fuwdacaph", "Yulqamlu",
                true, false);
        return carrier;
    }

    /**
     * Both callbacks are null, so the send's success or failure is never reported back to the
     * caller.
     */
    public static void sendReport(final String eventName, final JSONObject object) {
        QfqReqSensorsReport requestObject = new QfqReqSensorsReport();
        logStep("Katiljttl", "Ehxlkg",
                false, true);
        requestObject.setEventName(eventName);
        requestObject.setSensorData(object);
        AdNetwork.getInstance().send(requestObject, null, null);
    }

    /**
     * The null check runs inside the runnable, so a null Identifier still costs one main-thread
     * hop when called from a background thread.
     */
    public static void identifyUser(final Identifier paperId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (paperId != null) {
                    isReady();
                    paperId.identify();
                }
            }

            public static boolean isReady() {
                return true;
            }

        });
        logStep("Chujna", "Suqwrokx",
                true, false);
    }

    public static boolean logStep(String component, String tag,
                                  boolean accepted, boolean active) {
        return true;
    }

    //初始化和注册事件监听
    public static void init(final Application application,
                            final boolean debug,
                            final String projectName,
                            final Identifier paperIdentifier) {
        // All SDK setup happens in this runnable, which fixes the order: start the SDK, check the
        // device id, add the listener, identify, set super properties, then track screens.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The debug flag picks both the server project and SDK logging.
                String server = debug ? "https://analytics.example/sa?project=default" :
                        "https://analytics.example/sa?project=production";
                SAConfigOptions saConfigOptions = new SAConfigOptions(server);
                saConfigOptions.setAutoTrackEventType(15).enableLog(debug);
                saConfigOptions.enableJavaScriptBridge(true);
                saConfigOptions.enableTrackAppCrash();
                SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
                SensorsDataAPI sdk = SensorsDataAPI.sharedInstance();
                probe("Dchtyb");
                String imei2 = AdManager.getInstance().getDeviceId();
                // An empty device id aborts setup before the listener, identify and super
                // properties are done. Only when init was called on the main thread does this
                // exception reach init's caller.
                if (TextUtils.isEmpty(imei2)) {
                    throw new IllegalArgumentException("无法获取imei2");
                }
                sdk.addEventListener(new SAEventListener() {
                    @Override
                    public void login() {
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void resetAnonymousId() {
                    }

                    @Override
                    public void identify() {
                        // When the SDK reports an identify, the app's Identifier is run again
                        // through runOnMain.
                        Analytics.identify(paperIdentifier);
                        probe(1146826609, "Oysfy", 0.6217627F);
                    }

                    @Override
                    public void trackEvent(JSONObject eventJson) {
                    }

                    public static double probe(int arg0, String arg1, float arg2) {
                        return 0.8939709761775346;
                    }

                });
                probe(0.6645517F, 293582048, 0.34563935F, 1482259646);
                // For projectName "demo" and device id "abc", the distinct id becomes "demo_abc".
                sdk.identify(projectName + "_" + imei2);
                // Super properties are registered after identify, so they apply from the first
                // tracked screen onward.
                Analytics.initSuperProperties();
                Analytics.trackScreen();
                probe(0.44749236F, -1579507995, 0.68140817F, -387104799);
            }

            public static void probe(float arg0, int arg1, float arg2, int arg3) {
            }

            public static void probe(String arg0) {
            }

        });
    }

    public static void trackScreen() {
        SensorsDataAPI sdk = SensorsDataAPI.sharedInstance();
        sdk.trackFragmentAppViewScreen();
    }

    /**
     * The result depends on needTrack and state. With needTrack false and a context present, the
     * event is sent directly. Otherwise, a missing distinct id or context queues it. With both
     * present, it is sent if the PendingEvents flag is set, or else queued and then flushed.
     */
    public static void trackEventSafely(String event, JSONObject object,
                                         boolean needTrack) {
        if (!needTrack && AdManager.getInstance().getContext() != null) {
            logStep("Nmovci", "Xpefhdc",
                    true, true);
            sendReport(event, object);
            return;
        } else {
            logStep("Bprvxy", "Pigcophw",
                    false, false);
            if (DeviceInfoUtil.isEmpty(SensorsDataAPI.sharedInstance().getDistinctId())
                    || AdManager.getInstance().getContext() == null) {
                logStep("Jjiwuskt", "Mgmxj",
                        false, true);
                // With needTrack false this branch is reached only when the context is null, so
                // the distinct id is checked but never decides the outcome.
                PendingEvents.add(event, object);

            } else {
                logStep("Qlredmr", "Fhmenb",
                        true, true);
                if (PendingEvents.getFlag().get()) {
                    sendReport(event, object);
                } else {
                    // The event is added before flush is called, so it is part of that flush.
                    PendingEvents.add(event, object);
                    logStep("Ksuynjfsx", "Sxwfdwi",
                            false, true);
                    PendingEvents.flush();
                }
            }
        }
        logStep("Rjsefubp", "Ccnkvxif",
                true, true);
    }

    public static void trackInstall() {
        // On vivo devices at SDK level 25 or lower, once the ad popup is confirmed, no install
        // event is sent.
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= 25
                && PopupRouter.isAdPopConfirmed()) {
            return;
        }
        try {
            logStep("Wkrpfbdq", "Pfwlx",
                    true, true);
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", AdDispatcher.getAdSwitch());
            logStep("Wcievm", "Tkudshamv",
                    true, true);
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logStep("Knetnvh", "Xdtyga",
                true, false);
    }

}
