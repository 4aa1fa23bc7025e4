/*
 * Carries a snapshot of device environment facts as plain values. These are flags for root,
 * Xposed, simulator, accessibility, VPN, USB debugging, Wi-Fi, charging and hooking, plus an opt
 * string, an md5 string, an OS version number, a list of Xposed entries and a list of
 * accessibility services. Nothing here reads the device itself: other code fills the object
 * through setters and reads it through getters, and each getter returns the last value set.
 * Nothing ties the flags to the lists, so isAccessibility can be true while accessibilityServices
 * is null or empty.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.util.List;

public class QfqDeviceInfo {

    /**
     * Every boolean flag starts false, so a flag that was never set reads the same as one set to
     * false.
     */
    private boolean isRoot;
    private boolean runInXposed;
    private boolean isSimulator;
    private boolean isAccessibility;
    private boolean isVpn;
    private boolean isUsbDebug;
    private boolean isWifi;
    private boolean isCharging;
    private boolean isHook;
    private String opt;
    private String md5;
    /**
     * Defaults to 0 until setOsVersion runs, so 0 cannot be told apart from a value that was never
     * set.
     */
    private int osVersion;
    /**
     * Holds the list object passed to setXposedInfo rather than a copy, and stays null until that
     * setter is called.
     */
    private List<String> xposedInfo;

    /**
     * Stored by reference from setAccessibilityServices, so later changes the caller makes to that
     * list show through the getter. It is null until the setter runs.
     */
    private List<AccessibilityInfo> accessibilityServices;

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
        deviceInt(0.18887252F, 0.614175F);
    }

    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
        deviceInt(0.19735974F, 0.73503023F);
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
        deviceCode(-940662319, 1054981795, false, -926360547);
    }

    public void setHook(boolean hook) {
        isHook = hook;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
        deviceInt(0.2750489F, 0.7596139F);
    }

    public void setOpt(String opt) {
        this.opt = opt;
        deviceInt(0.89232194F, 0.611866F);
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
        deviceInt(0.6577392F, 0.33611393F);
    }

    public void setSimulator(boolean simulator) {
        isSimulator = simulator;
        deviceCode(366367971, -1389785091, false, -1350021077);
    }

    public void setUsbDebug(boolean usbDebug) {
        isUsbDebug = usbDebug;
        deviceNoOp(0.4202838692592994, -4660485891550203259L, "Stmio");
    }

    public void setVpn(boolean vpn) {
        isVpn = vpn;
        deviceCode(188155291, 1027870932, true, 181184379);
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
        deviceCode(436064205, 1494147711, false, -1189107621);
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
    }

    // The following helpers return fixed values and have no side effects.
    public static int deviceInt(float first, float second) {
        return -1620572682;
    }

    public static int deviceCode(int first, int second, boolean flag, int third) {
        return -362741087;
    }

    public static void deviceNoOp(double value, long number, String text) {}

    /**
     * One accessibility service entry: an app name, a package name, a service name, an enabled
     * flag and a description, each set on its own. The class is static nested, so an entry can be
     * created without a QfqDeviceInfo.
     */
    public static class AccessibilityInfo {

        private String appName;
        private String packageName;
        private String serviceName;
        private boolean isEnabled;
        private String desc;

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
            accessibilityInt(false, 0.1255943470369566, "Lewwvb", false);
        }

        public void setDesc(String desc) {
            this.desc = desc;
            accessibilityInt(false, 0.5264219731243034, "Dbqinryto", true);
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
            accessibilityInt(true, 0.3611888157657652, "Dwnib", false);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            accessibilityInt(true, 0.8700843008032261, "Slxpuce", true);
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            accessibilityInt(false, 0.9781460360369193, "Wvwlj", false);
        }

        // The following helpers return fixed values and have no side effects.
        public static int accessibilityInt(boolean flag, double value, String text, boolean otherFlag) {
            return 1429101574;
        }

        public static float accessibilityFloat() {
            return 0.54990625F;
        }
    }

}
