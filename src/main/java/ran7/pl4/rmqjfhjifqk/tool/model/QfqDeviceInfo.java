/*
 * Carries a snapshot of the device environment for reporting: OS version, VPN and Wi-Fi state,
 * charging, USB debugging, root, emulator, hooking and Xposed flags, the accessibility services
 * found, and two free strings, md5 and opt. It is a plain holder: each setter stores its argument
 * and the getters return it unchanged. No method here detects anything, so the values are only as
 * accurate as the code that fills them. AccessibilityInfo describes one service, and a list of
 * them hangs off accessibilityServices.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import java.util.List;

public class QfqDeviceInfo {

    /**
     * Stays 0 until setOsVersion runs; the value is stored as given, with no range check.
     */
    private int osVersion;

    private String opt;

    private boolean isVpn;

    private boolean isRoot;

    /**
     * Set independently of accessibilityServices; nothing keeps this flag in step with whether
     * that list is empty.
     */
    private boolean isAccessibility;

    /**
     * Holds the caller's list by reference, so adding to or clearing that list later changes what
     * this object returns. It is null until setAccessibilityServices is called.
     */
    private List<AccessibilityInfo> accessibilityServices;

    /**
     * Stored as given; nothing here computes or checks it.
     */
    private String md5;

    private boolean isWifi;

    private boolean isSimulator;

    private boolean isHook;

    private boolean runInXposed;

    /**
     * Also stored by reference and null until set; runInXposed is a separate flag and is not
     * derived from this list.
     */
    private List<String> xposedInfo;

    private boolean isCharging;

    private boolean isUsbDebug;

    public List<AccessibilityInfo> getAccessibilityServices() {
        return accessibilityServices;
    }

    public String getMd5() {
        return md5;
    }

    public String getOpt() {
        return opt;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public List<String> getXposedInfo() {
        return xposedInfo;
    }

    public boolean isAccessibility() {
        return isAccessibility;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isRunInXposed() {
        return runInXposed;
    }

    public boolean isSimulator() {
        return isSimulator;
    }

    public boolean isUsbDebug() {
        return isUsbDebug;
    }

    public boolean isVpn() {
        return isVpn;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public void setAccessibility(boolean accessibility) {
        isAccessibility = accessibility;
    }

    public void setAccessibilityServices(List<QfqDeviceInfo.AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    /**
     * The static helpers called from these setters return constants that are discarded, so each
     * setter's only effect is its field assignment.
     */
    public void setHook(boolean hook) {
        isHook = hook;
        QfqDeviceInfo.markHookState(0.1570663246261882);
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOpt(String opt) {
        this.opt = opt;
        QfqDeviceInfo.hashOptValue(-2377219135567036988L, 9088855636630232869L, 0.4674129F);
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
        QfqDeviceInfo.encodeDeviceFlag(606151430, 5214411410658263115L, 0.14378276572089266, 0.6207341F);
    }

    public void setRoot(boolean root) {
        isRoot = root;
        QfqDeviceInfo.mixRootFlags(0.6377991609240569, 0.70640004F, -72912201417220346L);
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
        QfqDeviceInfo.mixRootFlags(0.9795261273654117, 0.62365746F, 2251529230567686868L);
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
        QfqDeviceInfo.encodeDeviceFlag(788434619, 5192520774521068893L, 0.856561245432686, 0.7091557F);
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
        QfqDeviceInfo.encodeDeviceFlag(-634367146, 1442759385925623719L, 0.22611464388682279, 0.26813132F);
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
        QfqDeviceInfo.encodeDeviceFlag(-1196054438, 2427385120631525862L, 0.7215373968840195, 0.077316344F);
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
        QfqDeviceInfo.encodeDeviceFlag(-918494641, -7918764274991241485L, 0.6642802011601195, 0.15255266F);
    }

    /**
     * One accessibility service entry: display name, description, service and package names, and
     * whether it is enabled. Every field is null or false until its setter runs.
     */
    public static class AccessibilityInfo {
        private String appName;

        private String desc;

        private String serviceName;

        private String packageName;

        private boolean isEnabled;

        public String getAppName() {
            return appName;
        }

        public String getDesc() {
            return desc;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setAppName(String appName) {
            this.appName = appName;
            QfqDeviceInfo.AccessibilityInfo.tagServiceEvent(0.45501614F, -372409303);
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
            QfqDeviceInfo.AccessibilityInfo.tagServiceEvent(0.760051F, 656230671);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            QfqDeviceInfo.AccessibilityInfo.tagServiceEvent(0.6904769F, -839088422);
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            QfqDeviceInfo.AccessibilityInfo.tagServiceEvent(0.23885459F, 1762372644);
        }

        /**
         * Returns the same string for any input; the setters that call it ignore the result.
         */
        public static String tagServiceEvent(float level, int token) {
            return "Xrybbqqv";
        }
    }

    public static boolean markHookState(double level) {
        return false;
    }

    public static int mixRootFlags(double level, float weight, long trace) {
        return 994989936;
    }

    public static double hashOptValue(long value, long salt, float scale) {
        return 0.12197979875310883;
    }

    public static long encodeDeviceFlag(int code, long token, double level, float weight) {
        return 7832540496844701301L;
    }
}
