/*
 * Decides whether the device counts as risky and opens a risk page when it does. In one path,
 * apply and remove start the security SDK, wait two seconds, and then on a worker thread gather
 * local probes: root, hook frames, Xposed caches, emulator, VPN, Wi‑Fi, charging, USB debugging
 * and accessibility services. These are uploaded, and if the server asks, a security token is sent
 * whose verdict reaches a callback as 0, 1 or 2. In the other path, reset and onUpdate post a hash
 * of device identifiers instead. MMKV keys shared by both paths (is_risk_device,
 * had_report_risk_device, check_risk, checkTime) keep verdicts across launches and cap repeat
 * checks.
 */
package app.riskcheck;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqDeviceInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.risk.QfqRiskActivity;

import app.net.HttpRequestCallbacks.ErrorListener;
import app.net.HttpRequestCallbacks.JsonResponseListener;
import app.adsdk.AdManager;
import app.net.AdNetwork;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;
import ad.video.cache.RewardVideoAd;
import sdk.core.internal.base.util.TrackHelper;

/**
 * RiskDeviceChecker - 设备风控检查
 * 该类会检测当前设备是否存在风险，并根据服务器返回信息决定是否弹出风险提示页。
 */
public class RiskDeviceChecker implements WallpaperListener {

    /**
     * Bound to the main looper, so the delayed runnables in reset and apply run on the UI thread,
     * which is where QfqRiskActivity.open is called from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void reset() {
        // Waits three seconds before checking; the remote ad config read by fetchRiskIndicator
        // must be present by then, or the runnable exits doing nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                QfqTemplate.RiskIndicator riskIndicator = fetchRiskIndicator();

                if (riskIndicator == null) {
                    return;
                }

                final String log  = "checkRiskDevice:" + JsonUtils.toJson(riskIndicator);

                //如果已被标记为风险设备，则直接弹出风险页面
                if (MMKV.defaultMMKV().decodeBool("is_risk_device", false)) {
                    QfqRiskActivity.open(AdManager.getInstance().getContext(), false);
                    return;
                }
                final Context context = AdManager.getInstance().getContext();

                // Each identifier falls back to EMPTY, so a missing value drops out of the
                // concatenated hash input instead of adding the text null.
                String androidId = DeviceInfoUtil.getAndroidId(context);
                androidId = androidId == null ? EMPTY : androidId;
                String mac = DeviceInfoUtil.getDeviceMac(context);
                mac = mac == null ? EMPTY : mac;
                String oaid = AdManager.getInstance().getOaid();
                oaid = oaid == null ? EMPTY : oaid;
                String fingerprint = Build.FINGERPRINT;
                fingerprint = fingerprint == null ? EMPTY : fingerprint;
                final String deviceKey = computeDeviceKey(androidId, mac, oaid, fingerprint);
                JSONObject requestData = new JSONObject();
                try {
                    requestData.put(KEY_DEVICE_KEY, deviceKey);
                    // Sends the config's exitNow setting along with the key; the server's reply
                    // decides the outcome, and this code only reads model.hasRisk from it.
                    requestData.put("exitNow", riskIndicator.isShowExitNow());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdNetwork.getInstance().postRequest(null, "RiskDeviceCheck", requestData, new JsonResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject model = response.optJSONObject(KEY_ADS_MODEL);
                        // Only a true hasRisk inside the model object sets the persistent flag; a
                        // missing model, false, or any network error changes nothing, and the next
                        // reset asks again.
                        if (model != null && model.optBoolean("hasRisk")) {
                            MMKV.defaultMMKV().encode("is_risk_device", true);
                            QfqRiskActivity.open(AdManager.getInstance().getContext(), false);

                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(QfqVolleyError error) {
                    }
                });
            }
        }, 3000L);
    }

    @Override
    public void apply(final Context context, String appKey, final ResultCallback callback) {
        // A null context returns without calling the callback at all, unlike the empty-key case
        // below, which reports 0.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            if (callback != null) {
                callback.onResult(0);
            }
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        // decodeInt returns 0 when the key is absent, so only a stored value of 1 short-circuits
        // and reports 1 without contacting the SDK or server.
        final int checkRisk = MMKV.defaultMMKV().decodeInt("check_risk");
        if (checkRisk == 1) {
            if (callback != null) {
                callback.onResult(checkRisk);
            }
            return;
        }

        SecurityDevice.getInstance().init(applicationContext, appKey, new SecurityInitListener() {
            @Override
            public void onInitFinish(int code) {
                // 10000 表示初始化成功
                if (code == 10000) {
                    // On a successful init the collection is delayed two seconds and then handed
                    // to collectInBackground; any other init code reports 0 right away.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            collectInBackground(context, callback);
                        }
                    }, 2000L);
                } else if (callback != null) {
                    callback.onResult(0);
                }
            }
        });
    }

    /**
     * Fills the upload object from the probes below. The probes defined in this class catch their
     * own exceptions and fall back to false or null, so one failing probe does not stop the rest.
     */
    public QfqDeviceInfo buildDeviceInfo(final Context context) {
        QfqDeviceInfo deviceInfo = new QfqDeviceInfo();
        deviceInfo.setMd5(TrackHelper.getDigest(context, "MD5"));
        deviceInfo.setOpt(DeviceInfoUtil.getCarrierName(context));
        deviceInfo.setOsVersion(Build.VERSION.SDK_INT);
        deviceInfo.setHook(isHooked());
        deviceInfo.setRoot(isRooted());
        deviceInfo.setCharging(isCharging(context));
        deviceInfo.setUsbDebug(isUsbDebugEnabled(context));
        deviceInfo.setWifi(isOnWifi(context));
        deviceInfo.setVpn(isVpnActive());
        deviceInfo.setSimulator(isEmulator(context));
        deviceInfo.setAccessibility(isAccessibilityEnabled(context));
        deviceInfo.setAccessibilityServices(getAccessibilityInfos(context));
        collectXposedInfo(deviceInfo);
        return deviceInfo;
    }

    /**
     * Walks config, then template, then indicator; a null at any step yields null, which makes
     * reset stop early.
     */
    public final QfqTemplate.RiskIndicator fetchRiskIndicator() {
        QfqAdConfig.AdConfigModel adConfigModel = AdManager.getInstance().getAdConfig();
        if (adConfigModel != null) {
            QfqTemplate template = adConfigModel.getTemplate();
            if (template != null) {
                return template.getRiskIndicator();
            }
        }
        return null;
    }

    public final boolean isRooted() {
        // Looks for an executable su binary in six common binary directories; the first match
        // returns true, and a security exception on any path ends the scan with false.
        String[] paths = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        try {
            for (String path : paths) {
                final File file = new File(path + "su");
                if (file.exists() && file.canExecute()) {
                    return true;
                }
            }
        } catch (Throwable e) {
            //ignore
        }
        return false;
    }

    public final boolean isOnWifi(Context context) {
        try {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            // With no active network getActiveNetworkInfo returns null; the resulting exception is
            // caught and reported as not on Wi‑Fi.
            return connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
            return false;
        }
    }

    public final String computeDeviceKey(String androidId, String mac, String oaid, String fingerprint) {
        // Joins the four strings without separators before hashing, e.g. ids a1, empty, o2, f hash
        // the text a1o2f. Different splits of the same characters therefore give the same key.
        return RewardVideoAd.md5(androidId + mac + oaid + fingerprint);
    }

    public final boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface network = interfaces.nextElement();
                // Interfaces that are down or have no addresses are skipped, so a VPN counts only
                // while its tunnel is up and has an address.
                if (!network.isUp() || network.getInterfaceAddresses().size() == 0) {
                    continue;
                }
                // Matches only the exact names tun0 and ppp0; tunnels named otherwise are not
                // detected.
                if ("tun0".equals(network.getName()) || "ppp0".equals(network.getName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void remove(final Context context, String mediaId) {
        // Reuses the full apply flow and opens the risk page only for result 1, which comes from a
        // stored check_risk of 1 or from the server's token verdict.
        apply(context, mediaId, new ResultCallback() {
            @Override
            public void onResult(int code) {
                if (code == 1) {
                    QfqRiskActivity.open(context);
                }
            }

        });
    }

    /**
     * 判断 USB 调试是否开启
     */
    public final boolean isUsbDebugEnabled(Context context) {
        try {
            // Any nonzero flag counts as enabled; a lookup failure is swallowed and reported as
            // disabled.
            final int usbDebugFlag = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0);
            return usbDebugFlag > 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void onUpdate(final boolean update2, String device_key, String from) {
        // Reporting happens at most once per install: a stored had_report_risk_device ends the
        // method before any identifiers are read.
        boolean had = MMKV.defaultMMKV().decodeBool("had_report_risk_device", false);
        if (had) {
            return;
        }

        final Context context = AdManager.getInstance().getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            String androidId = DeviceInfoUtil.getAndroidId(context);
            androidId = androidId == null ? EMPTY : androidId;
            jsonObject.put("androidid", androidId);
            String oaId = AdManager.getInstance().getOaid();
            oaId = oaId == null ? EMPTY : oaId;
            jsonObject.put("oaid", oaId);
            String mac = DeviceInfoUtil.getDeviceMac(context);
            mac = mac == null ? EMPTY : mac;
            jsonObject.put("mac", mac);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            String fingerprint = Build.FINGERPRINT;
            jsonObject.put("fingerprint", fingerprint != null ? fingerprint : EMPTY);
            // The key is built from the same four identifiers as in reset, so both requests share
            // one device key.
            jsonObject.put(KEY_DEVICE_KEY, computeDeviceKey(androidId, mac, oaId, fingerprint));
            // The caller's device_key argument is sent as tag and from as desc; neither affects
            // the computed key.
            jsonObject.put("tag", device_key);
            jsonObject.put("desc", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdNetwork.getInstance().postRequest(null, "RiskDeviceCollect", jsonObject, new JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only status 0 marks the report as done, so a failed or rejected request is
                    // retried on the next call; the page opens only when the caller passed true.
                    if (response.getInt(KEY_STATUS) == 0) {
                        MMKV.defaultMMKV().encode("had_report_risk_device", true);
                        if (update2) {
                            QfqRiskActivity.open(AdManager.getInstance().getContext(), false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
            }
        });
    }

    /**
     * 判断 HOOK 是否存在
     */
    public static boolean isHooked() {
        try {
            // Throws and catches at once to capture this thread's stack, then scans it for frames
            // left by known hooking frameworks.
            throw new Exception("findhook");
        } catch (Exception e) {
            StackTraceElement stackTraceElement[] = e.getStackTrace();
            int so = 0;
            for (StackTraceElement stack : stackTraceElement) {
                // ZygoteInit normally appears once at the base of an app's stack; a second
                // occurrence returns true as a sign of a hooked or re-entered startup.
                if (stack.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    so++;
                    if (so == 2) {
                        return true;
                    }
                }
                if (stack.getClassName().equals("com.saurik.substrate.MS$2") //Substrate 函数调用
                        && stack.getMethodName().equals("invoked")) {
                    return true;
                }

                if (stack.getClassName().equals("de.robv.android.xposed.XposedBridge")  //Xposed 函数调用
                        && stack.getMethodName().equals("main")) {
                    return true;
                }

                if (stack.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stack.getMethodName().equals("handleHookedMethod")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否模拟器
     */
    public static boolean isEmulator(Context context) {
        try {
            // The native helper's answer is passed through, and any error (for example a library
            // that fails to load) is reported as not an emulator.
            return EmulatorDetectUtil.㒌(context);
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * 判断辅助功能是否启用
     */
    public final boolean isAccessibilityEnabled(Context context) {
        try {
            final AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
            // Reports whether the accessibility system is on at all, not which services are
            // running; per-service detail comes from getAccessibilityInfos.
            return manager.isEnabled();
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static List<QfqDeviceInfo.AccessibilityInfo> getAccessibilityInfos(Context context) {
        try {
            final AccessibilityManager cam = context.getSystemService(AccessibilityManager.class);
            // Only services with generic feedback are listed as enabled here, so an enabled
            // service of another feedback type ends up marked disabled in the loop below.
            final List<AccessibilityServiceInfo> evList = cam.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
            final List<AccessibilityServiceInfo> installedList = cam.getInstalledAccessibilityServiceList();
            final List<QfqDeviceInfo.AccessibilityInfo> infoList = new ArrayList<>();
            for (AccessibilityServiceInfo info : installedList) {
                final String id = info.getId();
                // Service ids have the form package/service, e.g. pkg/.Svc splits into pkg and
                // .Svc; an id without a slash gives index -1, the substring throws, and the whole
                // method returns null.
                final int idx = id.indexOf("/");
                final String pn = id.substring(0, idx);
                // System apps are left out, so the list holds only user-installed accessibility
                // services.
                if (isSystemApp(context, pn)) {
                    continue;
                }
                final QfqDeviceInfo.AccessibilityInfo accessibilityInfo = new QfqDeviceInfo.AccessibilityInfo();
                accessibilityInfo.setPackageName(pn);
                accessibilityInfo.setServiceName(info.getId().substring(idx + 1));
                accessibilityInfo.setDesc(info.getDescription());
                accessibilityInfo.setAppName(getAppName(context, pn));

                boolean enable = false;
                // Linear match by id against the enabled list; the cost grows with installed times
                // enabled services, which are usually few.
                for (AccessibilityServiceInfo ei : evList) {
                    if (TextUtils.equals(ei.getId(), info.getId())) {
                        enable = true;
                        break;
                    }
                }

                accessibilityInfo.setEnabled(enable);
                infoList.add(accessibilityInfo);
            }
            return infoList;
        } catch (Throwable ignore) {
        }
        return null;
    }

    public final boolean isCharging(final Context context) {
        try {
            // A null receiver returns the sticky battery broadcast without registering anything,
            // so there is nothing to unregister.
            final Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                final int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // EXTRA_PLUGGED is 0 on battery; a missing extra defaults to -1, which also counts
                // as charging here.
                return plugged != 0;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static boolean isSystemApp(Context context, String pn) {
        try {
            final PackageManager pm = context.getApplicationContext().getPackageManager();
            final ApplicationInfo info = pm.getPackageInfo(pn, 0).applicationInfo;
            // Tests the application flags of the named package; a package that cannot be found
            // throws, which is caught and reported as not a system app.
            return ((info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) ||
                    ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_SYSTEM);
        } catch (Throwable e) {
        }
        return false;
    }

    public static String getAppName(Context context, String pn) {
        try {
            final PackageManager pm = context.getApplicationContext().getPackageManager();
            // Returns the user-visible label; an unknown package gives null, which is stored as
            // the app name.
            return pm.getPackageInfo(pn, 0).applicationInfo.loadLabel(pm).toString();
        } catch (Throwable e) {
        }
        return null;
    }

    public static void collectXposedInfo(QfqDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        try {
            // The class loads only when the Xposed helpers are on the system class path; if
            // loading or construction fails, runInXposed is never set and the method returns
            // quietly.
            Object helper = ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedHelpers").newInstance();
            deviceInfo.setRunInXposed(true);
            final List<String> nameList = new ArrayList<>();
            // Gathers keys from the three reflection caches into one list; the list is attached
            // only if at least one key survived the filter.
            collectCacheNames(helper, "fieldCache", nameList);
            collectCacheNames(helper, "methodCache", nameList);
            collectCacheNames(helper, "constructorCache", nameList);
            if (!nameList.isEmpty()) {
                deviceInfo.setXposedInfo(nameList);
            }
        } catch (Throwable ignore) {
        }
    }

    public static void collectCacheNames(Object impl, String fieldName, List<String> nameList) {
        try {
            // Reads a private field by reflection; a missing field or a value that is not a
            // HashMap adds nothing.
            final Field field = impl.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            final Object obj = field.get(impl);
            Set<?> keys = null;
            if (obj instanceof HashMap) {
                keys = ((HashMap<?, ?>) obj).keySet();
            }
            if (keys == null) {
                return;
            }
            if (!keys.isEmpty()) {
                for (Object keyObj : keys) {
                    if (keyObj == null) {
                        continue;
                    }
                    // Empty keys and keys under the common platform and library prefixes listed
                    // here are dropped, case-insensitively, leaving names that point to hooked app
                    // code.
                    if (((String) keyObj).length() <= 0) {
                        continue;
                    }
                    if (((String) keyObj).toLowerCase().startsWith("android.support")) {
                        continue;
                    }
                    if (((String) keyObj).toLowerCase().startsWith("javax.")) {
                        continue;
                    }
                    if (((String) keyObj).toLowerCase().startsWith("android.webkit")) {
                        continue;
                    }
                    if (((String) keyObj).toLowerCase().startsWith("java.util")) {
                        continue;
                    }
                    if (((String) keyObj).toLowerCase().startsWith("android.widget")) {
                        continue;
                    }
                    if (((String) keyObj).toLowerCase().startsWith("sun.")) {
                        continue;
                    }
                    // The casts assume String keys; a non-string key throws a ClassCastException
                    // that ends the loop, keeping the keys already added.
                    nameList.add((String) keyObj);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 在子线程中收集设备信息并上报
     */
    public final void collectInBackground(final Context context, final ResultCallback callback) {
        // Runs on a new thread because the probes touch the filesystem, reflection and system
        // services, which would block the main thread that apply's delay posts to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QfqDeviceInfo deviceInfo = buildDeviceInfo(context);
                AdNetwork.getInstance().uploadDeviceInfo(deviceInfo, new JsonResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject model = response.optJSONObject(KEY_ADS_MODEL);
                        if (model != null && model.optBoolean("isImplement")) {
                            int checkTime = -1;
                            // A missing or negative checkTime means no limit, and the local
                            // counter stays -1 so verifyDeviceToken will not record the attempt.
                            int maxCheckTime = model.optInt("checkTime", -1);
                            if (maxCheckTime > -1) {
                                checkTime = MMKV.defaultMMKV().decodeInt("checkTime", 0);
                                // 已达到服务端允许的检查次数
                                if (checkTime >= maxCheckTime) {
                                    return;
                                }
                            }
                            verifyDeviceToken(callback, checkTime);
                            return;
                        }
                        // A response without a model, or with isImplement false, reports 0 and
                        // skips token verification.
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(QfqVolleyError error) {
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 上报设备 token，由服务端判定是否为风险设备
     */
    public final void verifyDeviceToken(final ResultCallback callback, final int checkTime) {
        // Takes the token from the SDK that apply initialised; this method relies on that init
        // having succeeded first.
        SecurityToken deviceToken = SecurityDevice.getInstance().getDeviceToken();
        AdNetwork.getInstance().postDeviceToken(deviceToken, new JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt(KEY_STATUS) == 0) {
                    JSONObject model = response.optJSONObject(KEY_ADS_MODEL);
                    if (model != null) {
                        // The counter advances only when the reply has status 0 and a model, so
                        // failed requests do not use up the server's check allowance.
                        if (checkTime > -1) {
                            MMKV.defaultMMKV().encode("checkTime", checkTime + 1);
                        }
                        if (model.optBoolean("isImplement")) {
                            if (callback != null) {
                                // Result 1 means the server confirmed the device as risky and 2
                                // means it did not; the callback runs before the flag is written.
                                callback.onResult(1);
                            }
                            MMKV.defaultMMKV().encode("check_risk", true);
                        } else {
                            if (callback != null) {
                                callback.onResult(2);
                            }
                        }
                        return;
                    }
                }
                // Any other status, a missing model, or a network error reports 0, the same code
                // used for skipped checks.
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        });
    }

    /**
     * Fallback for identifiers that are absent, so the hashed and posted strings never contain
     * null.
     */
    private static String EMPTY = "";

    private static final String KEY_STATUS = "status";
    private static final String KEY_DEVICE_KEY = "device_key";
    /**
     * Every server reply nests its payload under this key; the status code is read from the top
     * level.
     */
    private static final String KEY_ADS_MODEL = "model";

}
