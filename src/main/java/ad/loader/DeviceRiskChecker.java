/*
 * Device risk check behind the AdLoader interface. load validates its inputs and starts the
 * security SDK. The SDK's init listener posts DelayedRetry, which starts DeviceInfoTask on a new
 * thread. That task reports a device snapshot built by collectDeviceInfo, and on a positive server
 * reply requestRiskCheck sends the SDK's device token for a verdict. Every outcome reaches
 * LoadCallback.onFailure: 0 for errors, 1 for a flagged device (also stored under "check_risk"),
 * and 2 for not flagged.
 */
package ad.loader;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
import net.security.device.api.SecurityToken;

import org.json.JSONObject;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqDeviceInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.risk.QfqRiskActivity;

import app.ads.SignatureHelper;
import app.ads.SimUtil;
import app.net.ApiClient;
import net.braretro.NetworkResponse;

public class DeviceRiskChecker implements AdLoader {

    /**
     * Bound to the main looper so SdkInitListener can post its delayed DelayedRetry from whatever
     * thread the SDK uses to report init.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void load(final Context context, String key, final LoadCallback callback) {
        // A null context returns without notifying the callback.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onFailure(0);
            }
            return;
        }

        final Context appContext = context.getApplicationContext();
        // A stored value of 1 means an earlier check flagged this device, so 1 is reported right
        // away and the SDK is not started again.
        int ret = MMKV.defaultMMKV().decodeInt("check_risk");
        if (ret == 1) {
            if (callback != null) {
                callback.onFailure(ret);
            }
            return;
        }

        // The listener receives the caller's context rather than appContext, and that context is
        // later used on the background thread.
        SecurityDevice.getInstance()
                .init(appContext, key, new SdkInitListener(this, context, callback));
    }

    // Looks for Xposed / Substrate frames in the current call stack.
    public static boolean isHookFrameworkPresent() {
        // Throwing and catching an exception captures the current call stack, which the loop below
        // checks for hook-framework frames.
        try {
            throw new Exception("findhook");
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            int count = 0;
            for (StackTraceElement element : elements) {
                if (element.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    count++;
                    // A normal stack holds ZygoteInit once, so a second occurrence counts as a
                    // hook.
                    if (count == 2) return true;
                } else if (element.getClassName().equals("com.saurik.substrate.MS$2")
                        && element.getMethodName().equals("invoked")) {
                    return true;
                } else if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("main")) {
                    return true;
                } else if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("handleHookedMethod"))
                    return true;
            }
            return false;
        }
    }

    public final boolean isRooted() {
        try {
            // Reports root only when an "su" file both exists and is executable in one of these
            // six directories; any error counts as not rooted.
            for (String path : new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"}) {
                File su = new File(path + "su");
                if (su.exists() && su.canExecute()) return true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public final boolean isUsbDebugEnabled(Context context) {
        try {
            // Any value above 0 means USB debugging is on; a read failure means off.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable ignore) {
        }
        return false;
    }

    public final boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
            // With no active network, getActiveNetworkInfo returns null, and the catch turns that
            // into false.
            return manager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
        }
        return false;
    }

    public final boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> niEnumeration = NetworkInterface.getNetworkInterfaces();
            while (niEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = niEnumeration.nextElement();
                // An interface counts only if it is up, has at least one address, and is named
                // tun0 or ppp0.
                if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0)
                    if (("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())))
                        return true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        try {
            // Any error from the detector counts as not an emulator.
            return EmulatorDetectUtil.㒌(context);
        } catch (Throwable e) {
            return false;
        }
    }

    public final boolean isCharging(Context context) {
        try {
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without subscribing.
            Intent batteryIntent = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent == null) return false;
            int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // 0 means running on battery; a missing extra yields -1, which this counts as
            // charging.
            return plugged != 0;
        } catch (Throwable e) {

        }
        return false;
    }

    public final boolean isAccessibilityEnabled(Context context) {
        try {
            AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
            return manager.isEnabled();
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * Builds entries for installed accessibility services that do not belong to system apps,
     * marking each as enabled or not. Any exception makes the whole method return null rather than
     * a partial list.
     */
    public static List<QfqDeviceInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        try {
            AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
            List<AccessibilityServiceInfo> enableList = manager
                    .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
            List<AccessibilityServiceInfo> infoList = manager.getInstalledAccessibilityServiceList();

            List<QfqDeviceInfo.AccessibilityInfo> list = new ArrayList<>();
            for (AccessibilityServiceInfo info : infoList) {
                String id = info.getId();
                // A service id has the form "package/service", so the text before the first slash
                // is the package and the text after it is the service name.
                int splitIndex = id.indexOf("/");
                String packageName = id.substring(0, splitIndex);
                if (isSystemApp(context, packageName))
                    continue;
                QfqDeviceInfo.AccessibilityInfo accessibility = new QfqDeviceInfo.AccessibilityInfo();
                accessibility.setPackageName(packageName);
                accessibility.setServiceName(info.getId().substring(splitIndex + 1));
                accessibility.setDesc(info.getDescription());
                accessibility.setAppName(getAppLabel(context, packageName));

                boolean enable = false;
                // Only services that the enabled list returns for FEEDBACK_GENERIC can be marked
                // enabled here.
                for (AccessibilityServiceInfo enableInfo : enableList) {
                    if (TextUtils.equals(enableInfo.getId(), info.getId())) {
                        enable = true;
                        break;
                    }
                }
                accessibility.setEnabled(enable);
                list.add(accessibility);
            }
            return list;
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Throwable e) {

        }
        return null;
    }

    public static boolean isSystemApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // A package counts as a system app if it is either a preinstalled app or an updated
            // preinstalled app; a package that cannot be looked up returns false, so it is kept in
            // the list.
            return ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)
                    || ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        } catch (Throwable ignore) {

        }
        return false;
    }

    // Adds the class names cached in an XposedHelpers map field, skipping common framework packages.
    public static void collectXposedCacheKeys(Object xposedHelpersInstance,
                                              String fieldName,
                                              List<String> out) {
        try {
            // The field is read through reflection, and only a HashMap value is used; other types,
            // or a missing field, add nothing.
            Field field = xposedHelpersInstance.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(xposedHelpersInstance);

            Set<String> keys = null;
            if (value instanceof HashMap) {
                keys = ((HashMap<String, ?>) value).keySet();
            }

            if (keys == null) return;
            if (keys.isEmpty()) return;
            for (String key : keys) {
                if (key == null) continue;
                if (key.length() <= 0) continue;

                // The prefix checks compare the lowercased key, so they ignore case; keys already
                // added before an exception stay in out.
                if (key.toLowerCase().startsWith("android.support")) continue;
                if (key.toLowerCase().startsWith("javax.")) continue;
                if (key.toLowerCase().startsWith("android.webkit")) continue;
                if (key.toLowerCase().startsWith("java.util")) continue;
                if (key.toLowerCase().startsWith("android.widget")) continue;
                if (key.toLowerCase().startsWith("sun.")) continue;
                out.add(key);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Static bridges let DeviceInfoResponseListener, SdkInitListener and DelayedRetry reach these
     * instance members.
     */
    public static void forwardRiskRequest(DeviceRiskChecker checker, LoadCallback callback, int lastCheckTime) {
        checker.requestRiskCheck(callback, lastCheckTime);
    }

    public static Handler getHandler(DeviceRiskChecker checker) {
        return checker.mainHandler;
    }

    public static void startCheckInBackground(DeviceRiskChecker checker, Context context, LoadCallback callback) {
        checker.runCheckInBackground(context, callback);
    }

    /**
     * Called on the background thread by DeviceInfoTask; each probe catches its own errors, so one
     * failing probe does not stop the snapshot.
     */
    public QfqDeviceInfo collectDeviceInfo(Context context) {
        QfqDeviceInfo info = new QfqDeviceInfo();
        info.setMd5(SignatureHelper.getSignatureHash(context, "MD5"));
        info.setOpt(SimUtil.getSimInfo(context));
        info.setOsVersion(Build.VERSION.SDK_INT);
        info.setHook(isHookFrameworkPresent());
        info.setRoot(isRooted());
        info.setCharging(isCharging(context));
        info.setUsbDebug(isUsbDebugEnabled(context));
        info.setWifi(isWifiConnected(context));
        info.setVpn(isVpnActive());
        info.setSimulator(isEmulator(context));
        info.setAccessibility(isAccessibilityEnabled(context));
        info.setAccessibilityServices(getAccessibilityServices(context));
        addXposedInfo(info);

        return info;
    }

    public static void addXposedInfo(QfqDeviceInfo info) {
        if (info == null) return;
        try {
            // Loading succeeds only if the XposedHelpers class is reachable from the system class
            // loader, so a failure here leaves runInXposed unset.
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            Class<?> xposedHelpersClazz = classLoader.
                    loadClass("de.robv.android.xposed.XposedHelpers");
            Object  instance = xposedHelpersClazz.newInstance();
            info.setRunInXposed(true);

            List<String> keys = new ArrayList<>();
            collectXposedCacheKeys(instance, "fieldCache", keys);
            collectXposedCacheKeys(instance, "methodCache", keys);
            collectXposedCacheKeys(instance, "constructorCache", keys);
            // xposedInfo is set only when at least one key survives the filters, so it stays unset
            // rather than empty.
            if (!keys.isEmpty())
                info.setXposedInfo(keys);
        } catch (Throwable ignore) {
        }
    }

    public final void runCheckInBackground(final Context context, final LoadCallback callback) {
        // Each call starts a new thread; nothing limits concurrent checks.
        Thread thread = new Thread(new DeviceInfoTask(this ,context, callback));
        thread.start();
    }

    public final void requestRiskCheck(final LoadCallback callback, final int lastCheckTime) {
        SecurityToken securityToken = SecurityDevice.getInstance().getDeviceToken();
        ApiClient.getInstance().checkSecurityToken(securityToken, new NetworkResponse.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only status 0 with a "model" object produces a verdict; every other reply falls
                // through to failure code 0.
                if (response.optInt("status") == 0) {
                    JSONObject model = response.optJSONObject("model");
                    int status = -1;
                    if (model != null) {
                        if (lastCheckTime > -1) {
                            // The passed-in count is incremented only after a verdict arrives, for
                            // example a stored count of 1 becomes 2; a value of -1 means no limit,
                            // and nothing is stored.
                            MMKV.defaultMMKV().encode("checkTime", lastCheckTime + 1);
                        }
                        if (model.optBoolean("isImplement")) {
                            status = 1;
                            if (callback != null) {
                                // The callback fires before the flag is persisted, so a load
                                // started from inside the callback still sees the old flag.
                                callback.onFailure(status);
                            }
                            MMKV.defaultMMKV().encode("check_risk", true);
                        } else {
                            status = 2;
                            if (callback != null) {
                                callback.onFailure(status);
                            }
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.onFailure(0);
                }
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(QfqVolleyError error) {
                if (callback != null) {
                    callback.onFailure(0);
                }
            }
        });
    }

    @Override
    public void preload(final Context context, String key) {
        // Only code 1, a flagged device, opens the risk screen; codes 0 and 2 are ignored.
        load(context, key, new LoadCallback() {
            @Override
            public void onFailure(int errorCode) {
                if (errorCode == 1) {
                    QfqRiskActivity.open(context);
                }
            }
        });
    }
}
