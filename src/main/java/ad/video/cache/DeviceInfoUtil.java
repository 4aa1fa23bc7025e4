package ad.video.cache;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;

import ad.source.loader.AdFactory;

/**
 * Device, ad-source and status bar helpers. Lookups that need a permission or fail return an
 * empty string rather than throwing.
 */
public class DeviceInfoUtil {

    /** Stored in the "qfq_config" preferences, so the id survives restarts. */
    public static final String KEY_UNIQUE_ID = "qfq_unique_id";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * An ad info counts only when it carries a non-empty ad id.
     */
    public static boolean hasAdId(QfqAdInfo adInfo) {
        return adInfo != null && !isEmpty(adInfo.getAdId());
    }

    /**
     * Same switch as AdFactory uses before creating any ad: a config with a non-zero adTurn.
     */
    public static boolean isAdTurnOn() {
        return AdFactory.isAdTurnEnabled();
    }

    /**
     * Maps a TopOn network firm id to the app's platform code; unknown ids give null.
     */
    public static String getAdSourceName(int networkFirmId) {
        switch (networkFirmId) {
            case 8:
                return "gdt";
            case 15:
                return "csj";
            case 28:
                return "ks";
            default:
                return null;
        }
    }

    /**
     * Maps a GroMore network platform id to the app's platform code; unknown ids give null.
     */
    public static String getAdSourceCode(int platformId) {
        switch (platformId) {
            case 1:
                return "csj";
            case 3:
                return "gdt";
            case 7:
                return "ks";
            default:
                return null;
        }
    }

    /**
     * Reads the package info of a downloaded apk file. The source paths are filled in so that
     * label and icon can be loaded from the archive. Null when the file cannot be parsed.
     */
    public static PackageInfo getApkPackageInfo(Context context, String apkPath) {
        if (context == null || isEmpty(apkPath)) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null && info.applicationInfo != null) {
                info.applicationInfo.sourceDir = apkPath;
                info.applicationInfo.publicSourceDir = apkPath;
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        return AppVersionUtils.getVersionName(context, context.getPackageName());
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MAC address of wlan0 as "aa:bb:cc:dd:ee:ff". Empty when the interface is absent or hides its
     * address.
     */
    public static String getDeviceMac(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * IMEI only with READ_PHONE_STATE on a release that still hands it out; otherwise empty.
     */
    public static String getImei(Context context) {
        if (context == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A device id made once from the android id (or a random UUID when there is none) and kept in
     * the settings store.
     */
    public static String getUniqueId(Context context) {
        String uniqueId = SettingsStore.getString(context, KEY_UNIQUE_ID, null);
        if (!isEmpty(uniqueId)) {
            return uniqueId;
        }
        String androidId = getAndroidId(context);
        if (isEmpty(androidId)) {
            uniqueId = UUID.randomUUID().toString();
        } else {
            uniqueId = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        }
        SettingsStore.putString2(context, KEY_UNIQUE_ID, uniqueId);
        return uniqueId;
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", "mobile" or "" when there is no connection.
     */
    public static String getNetworkType2(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    return "mobile";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The SIM operator's name as the system reports it; empty without a SIM.
     */
    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The vivo ROM, which the SDK start and install tracking treat specially on old releases.
     */
    public static boolean isCompatibleRom() {
        return isVivoDevice();
    }

    public static boolean isVivoDevice() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * translucent lays the content under a transparent status bar and ignores color. Otherwise the
     * bar is painted with color ("#AARRGGBB" or "#RRGGBB"; an empty or bad value leaves it as it
     * is). dark asks for dark status bar icons.
     */
    public static void setStatusBarStyle(Activity activity, boolean translucent, String color, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (!TextUtils.isEmpty(color)) {
            try {
                window.setStatusBarColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
