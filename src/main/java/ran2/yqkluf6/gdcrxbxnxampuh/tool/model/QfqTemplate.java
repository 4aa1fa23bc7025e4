/*
 * Groups ad, popup, navigation and login settings into one serializable bean. The outer object
 * holds one instance of each settings group plus loose string flags, app keys and an int array,
 * and each group is its own class with plain fields and accessors. Most setters store the value
 * and then call a static helper of the same class. Every helper shown ignores its arguments and
 * either does nothing or returns a fixed value, which the setter discards, so a setter's only
 * lasting effect is the assignment. Nothing is validated, and unset fields keep Java's zero, false
 * or null.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from each class's shape. Adding or removing a member therefore stops older serialized bytes from
 * being read back.
 */
public class QfqTemplate implements Serializable {

    /**
     * Lock-screen popup settings. This is an inner class, so each instance holds a hidden
     * reference to an enclosing QfqTemplate and is created through one (template.new
     * LockScreen()). Serializing it also serializes that outer object.
     */
    public class LockScreen implements Serializable {


        /**
         * No unit or range is enforced: any int, including zero or a negative value, is stored as
         * given.
         */
        private int interval;

        private int ejectCount;//多久时间内弹出次数

        /**
         * Not clamped, so nothing here keeps this share between 0 and 1.
         */
        private double videoRatio;//激励视频占比

        /**
         * The field keeps the is prefix, but its bean property, going by the accessors isAutoAdOn
         * and setAutoAdOn, is autoAdOn. A mapper that binds by field name and one that binds by
         * property therefore expect different keys; isAutoPullApp has the same split.
         */
        private boolean isAutoAdOn;

        private boolean isAutoPullApp;//是否自动拉活

        private boolean onoff;

        public void setAutoAdOn(boolean autoAdOn) {
            isAutoAdOn = autoAdOn;
            refreshLockScreen();
        }

        public void setAutoPullApp(boolean autoPullApp) {
            isAutoPullApp = autoPullApp;
            refreshLockScreen();
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
            refreshLockScreen();
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }


        /**
         * A boolean read through a get-prefixed method; java.beans introspection still accepts
         * this as the onoff property.
         */
        public boolean getOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            refreshLockScreen();
        }

        /**
         * Empty body, so setAutoAdOn, setAutoPullApp, setInterval and setOnoff have no effect
         * beyond their own assignment.
         */
        public static void refreshLockScreen() {
        }

        /**
         * Returns true for every level, including zero and negative values.
         */
        public static boolean checkLockScreenLevel(int i) {
            return true;
        }
    }

    /**
     * Timed-popup settings, also an inner class that needs an enclosing QfqTemplate. Its helper
     * calls (isTimingOpen, logAutoPlayTiming, formatSplashTag) change no field, so setting onoff
     * does not reset the interval, count or ratio.
     */
    public class TimingEject implements Serializable {
        private boolean onoff;//强制定时弹出

        private int ejectInterval;//多久弹出一次

        private int ejectCount;//多久出现多少次

        private double videoRatio;//激励视频占比

        private boolean isSplash;//是否跳转开屏广告

        private boolean isOffOpen;//应用关掉的时候，强制定时弹出是否打开

        private boolean autoPlay;//强制定时弹出激励视频时是否自动播放

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            // isTimingOpen returns false whatever it is given, and the result is dropped, so
            // turning the switch on or off triggers nothing here.
            isTimingOpen(3650573486457905584L, 0.8259907F, 0.543488F);
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            logAutoPlayTiming("Ddmae", true, true, false);
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            isTimingOpen(4597189727198718851L, 0.79550767F, 0.4924984F);
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public boolean isSplash() {
            return isSplash;
        }

        public void setSplash(boolean splash) {
            isSplash = splash;
            formatSplashTag(0.5576791F, -4491050223889127863L, 0.92081976F, 2714985098828984139L);
        }

        public boolean isOffOpen() {
            return isOffOpen;
        }

        public void setOffOpen(boolean offOpen) {
            isOffOpen = offOpen;
        }

        /**
         * Reads the same field as getOnoff below, so both always agree. For a boolean property,
         * bean introspection prefers this is form.
         */
        public boolean isOnoff() {
            return onoff;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public boolean getOnoff() {
            return onoff;
        }

        /**
         * Returns true for any combination of arguments, including a null string.
         */
        public static boolean checkTimingFlag(String str, float f, int i, long j) {
            return true;
        }

        public static void logAutoPlayTiming(String str, boolean z, boolean z1, boolean z2) {
        }

        public static String formatSplashTag(float f, long j, float f1, long j1) {
            return "Xabmdcuca";
        }

        /**
         * Always false, regardless of the arguments.
         */
        public static boolean isTimingOpen(long j, float f, float f1) {
            return false;
        }
    }

    /**
     * Download-guide settings plus the apps to guide to. It is an inner class, so it needs an
     * enclosing QfqTemplate.
     */
    public class Download implements Serializable {

        private boolean onoff;//下载指引
        private int interval;//下载指引弹窗间隔
        private int autoTime;//下载指引自动下载时间间隔
        private int ejectCount;//多久出现多少次
        /**
         * setList assigns the caller's list and getList hands back that same reference, so changes
         * made through either are shared. Null and an empty list are both accepted as is.
         */
        private List<GuideInfo> list;

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            // computeIntervalDelay returns a constant and is ignored here, so switching the guide
            // on or off leaves interval and autoTime untouched.
            computeIntervalDelay(0.27032970418019, -1499074627);
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
            computeIntervalDelay(0.9674134794358814, -1852263033);
        }

        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            // scheduleDownloadCheck schedules nothing; it only returns a fixed long, which is
            // dropped.
            scheduleDownloadCheck(0.1416943F, 0.8886897326962098, -7103937699345664163L);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public void setList(List<GuideInfo> list) {
            this.list = list;
        }

        /**
         * Returns the same fixed value for true and for false.
         */
        public static long computeDownloadStamp(boolean z) {
            return -1497303137390278648L;
        }

        public static long scheduleDownloadCheck(float f, double d, long j) {
            return -5098935934189049144L;
        }

        public static double computeIntervalDelay(double d, int i) {
            return 0.3497795902722186;
        }

        /**
         * Returns true for any input, including a null string.
         */
        public static boolean checkDownloadFlag(double d, float f, float f1, String str) {
            return true;
        }

        public static double computeDownloadWeight() {
            return 0.23516637246194816;
        }
    }

    /**
     * One guide target: an app's package name and its URL. Neither value is checked, so either may
     * be null or empty.
     */
    public class GuideInfo implements Serializable {
        private String packageName;
        private String url;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns false for every input.
         */
        public static boolean checkGuideFlag(String str, boolean z) {
            return false;
        }
    }


    /**
     * Splash-ad positions. This is a static nested class, so unlike most groups here it can be
     * built without a QfqTemplate (new QfqTemplate.SplashOption()). Both positions default to 0
     * until set.
     */
    public static class SplashOption implements Serializable {

        private int splashPosition1;

        private int splashPosition2;

        public int getSplashPosition1() {
            return splashPosition1;
        }

        public int getSplashPosition2() {
            return splashPosition2;
        }

        public void setSplashPosition1(int splashPosition1) {
            this.splashPosition1 = splashPosition1;
            // computeSplashRatio's fixed result is discarded, and setSplashPosition2's helper call
            // likewise changes nothing.
            computeSplashRatio();
        }

        public void setSplashPosition2(int splashPosition2) {
            this.splashPosition2 = splashPosition2;
            formatSplashPosition(874711176);
        }

        public static void logSplashOption(float f, String str, boolean z, String str2) {
        }

        public static String formatSplashPosition(int i) {
            return "Elnmivu";
        }

        public static double computeSplashRatio() {
            return 0.6923768773078036;
        }
    }

    /**
     * Thresholds and counts used for ad-risk checks. It is static nested, so it needs no enclosing
     * instance. Every int starts at 0 and showExitNow starts false. No setter cross-checks one
     * value against another; for example, ctr is not compared with ctrDisplayCount.
     */
    public static class RiskIndicator implements Serializable {

        private int ecpm;

        private int ctr;
        private int ctrDisplayCount;

        private int multiClickCount;
        private int displayCount;
        private int multiAdCount;

        private int ecpmCount;
        private int ecpmDuration;

        private boolean showExitNow;

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
            // computeCtrRatio ignores its argument and returns a constant, which is dropped.
            computeCtrRatio(0.428540351200289);
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            this.ctrDisplayCount = ctrDisplayCount;
            // The same computeEcpmScore helper is called from several setters with different
            // arguments. It returns one fixed long every time, and every caller ignores it.
            computeEcpmScore(-659210051, -1377028671, 0.2889940467771782);
        }

        public void setMultiClickCount(int multiClickCount) {
            this.multiClickCount = multiClickCount;
            computeEcpmScore(-951037980, 320048356, 0.20664229543928292);
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            computeEcpmScore(-982521291, 282378636, 0.9998878072838191);
        }

        public void setMultiAdCount(int multiAdCount) {
            this.multiAdCount = multiAdCount;
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
            // resetEcpmWindow only returns a fixed string, so setting ecpmCount leaves ecpm and
            // ecpmDuration as they were.
            resetEcpmWindow();
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
            computeEcpmScore(-301012239, 175359600, 0.5654628497901357);
        }

        public void setShowExitNow(boolean showExitNow) {
            this.showExitNow = showExitNow;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getCtr() {
            return ctr;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public static long computeEcpmScore(int i, int i1, double d) {
            return 4759381237048257843L;
        }

        public static String resetEcpmWindow() {
            return "Rfkuuna";
        }

        public static long computeCtrRatio(double d) {
            return 8045851633569955958L;
        }
    }

    /**
     * Battery-drop warning settings, an inner class that needs an enclosing QfqTemplate. The
     * autoPlay and onoff booleans are read through get-prefixed methods.
     */
    public class PowerWarn implements Serializable {

        private boolean onoff;//电量警告开关

        private int fallCoefficient;//电量下降配比设置

        private int fallCount;//跌落次数设置

        private double videoRatio;//激励视频占比

        private boolean autoPlay;//是否自动播放激励视频

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            // formatPowerWarnTag returns a fixed string that is discarded, so the switch change
            // has no other effect.
            formatPowerWarnTag("Whbtr", 5548577120186389264L);
        }

        public void setFallCoefficient(int fallCoefficient) {
            this.fallCoefficient = fallCoefficient;
        }

        public void setFallCount(int fallCount) {
            this.fallCount = fallCount;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            formatPowerWarnMode(7049936248760746217L, 0.6003678F);
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            formatPowerWarnMode(6774175273880434527L, 0.9644009F);
        }

        public int getFallCount() {
            return fallCount;
        }

        public int getFallCoefficient() {
            return fallCoefficient;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public boolean getAutoPlay() {
            return autoPlay;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public static String formatPowerWarnTag(String str, long j) {
            return "Jxlgyq";
        }

        /**
         * Returns the same int for any pair of floats, including NaN.
         */
        public static int computePowerWarnLevel(float f, float f1) {
            return 2138847302;
        }

        public static String formatPowerWarnLabel(int i, double d) {
            return "Ycnohuai";
        }

        public static String formatPowerWarnMode(long j, float f) {
            return "Xbmis";
        }
    }

    /**
     * Switches for manual ads and minute counts keyed to install time and to freezing. It is an
     * inner class, so it needs an enclosing QfqTemplate.
     */
    public class MasterControl implements Serializable {

        private boolean isManualAdOpen;
        private int installActiveMin;
        private int freezeExAdMin;

        public void setManualAdOpen(boolean manualAdOpen) {
            isManualAdOpen = manualAdOpen;
            computeMasterRatio();
        }

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;
            // refreshInstallActive has an empty body, so the new value is only stored.
            refreshInstallActive();
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
            computeFreezeRatio(false, "Hmffy");
        }

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public static void refreshInstallActive() {
        }

        public static double computeFreezeRatio(boolean z, String str) {
            return 0.9462722346580621;
        }

        /**
         * Empty body, so calling it clears none of the three fields.
         */
        public static void resetMasterControl() {
        }

        public static double computeMasterRatio() {
            return 0.5599641083683641;
        }

        public static void logMasterControl(float f, boolean z, int i) {
        }
    }

    /**
     * One bottom-navigation layout: default tab indexes, channel names and a list of tab entries
     * as loose maps. It is an inner class, so it needs an enclosing QfqTemplate.
     */
    public class BottomNavigationList implements Serializable {
        /// 默认TabIndex
        private int defaultIndex;

        /// 默认按钮位置v2
        private int defaultIndexV2;

        /**
         * Stored and returned by reference with no null or duplicate check.
         */
        private List<String> channel;

        /**
         * Each tab is an untyped map, so readers must cast the Object values themselves. Nothing
         * checks that defaultIndex falls inside this list.
         */
        private List<Map<String, Object>> list;

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            computeNavigationRatio(-2565130655764017904L, 0.93426275F);
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
            computeNavigationRatio(-7641715126040391884L, 0.92382866F);
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
            computeNavigationRatio(-9151857767027694851L, 0.50787604F);
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public List<String> getChannel() {
            return channel;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public static void logNavigationRatio(float f) {
        }

        public static double computeNavigationRatio(long j, float f) {
            return 0.8490539207626202;
        }
    }

    /**
     * Desktop-shortcut popup settings, an inner class that needs an enclosing QfqTemplate.
     */
    public class Desktop implements Serializable {
        private boolean autoPlay;
        private boolean onoff;
        private int ejectCount;
        private int ejectInterval;

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            recordAutoPlay("Uqnpwymbk");
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            // resetEjectState touches no field, so switching onoff keeps the current ejectCount
            // and ejectInterval.
            resetEjectState();
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            resetEjectState();
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
            // refreshDesktop is empty, so the new interval is only stored.
            refreshDesktop();
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public static long resetEjectState() {
            return -9212329232130524823L;
        }

        public static void refreshDesktop() {
        }

        public static long recordAutoPlay(String str) {
            return 8047683887780724718L;
        }
    }


    private SplashOption splashOption;//开屏广告

    private Download download;//下载指引

    private TimingEject timingEject;//{强制}定时弹出

    private LockScreen lockScreen;//锁屏

    private MasterControl masterControl;//手动、安装时间判断

    private PowerWarn powerWarn;//电量警告

    private Desktop desktop; //桌面快捷

    private RiskIndicator riskIndicator;

    /**
     * A list of whole layouts. The two single-layout fields below are held separately and are not
     * derived from this list.
     */
    private List<BottomNavigationList> channelNavigationList;//首页bottomNavigation

    private BottomNavigationList bottomNavigationList;//首页bottomNavigation

    private BottomNavigationList verifyBottomNavigationList;//bottomNavigation待托管列表

    private String weChatAppID;//第三方登陆微信使用
    private String xiQuAppID;//第三方登陆喜趣使用

    /**
     * setLiveStateInterval assigns the caller's array and the getter returns that same array, so
     * edits through either side are shared. Length and null are not checked.
     */
    private int[] liveStateInterval;

    private String ksDownloadGuide;

    /**
     * Held as a String rather than a boolean; the setter does no parsing, so how a value is read
     * is left to callers. The same holds for isChargeWarn and isWifiWarn.
     */
    private String requirePrivacyAgreement;//是否需要弹隐私推送

    private String isChargeWarn;//是否弹充电提示弹窗

    private String isWifiWarn;//当前网络不支持WiFi环境弹窗提示

    /**
     * Service keys are stored as given, with no format or null check.
     */
    private String umengAppkey;//umeng统计

    private String umengMessageSecret;//友盟推送

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    public void setIsChargeWarn(String isChargeWarn) {
        this.isChargeWarn = isChargeWarn;
        // trackFloatEvent has an empty body, so this setter only stores the value.
        trackFloatEvent(0.30975723F, "Ycavtwasy", 0.423281F, 0.034277727163260274);
    }

    public static void trackFloatEvent(float f, String str, float f2, double d) {
    }

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public void setIsWifiWarn(String isWifiWarn) {
        this.isWifiWarn = isWifiWarn;
        trackStringEvent("Yipqta", 0.4702739F);
    }

    /**
     * Returns one constant for any input; every caller shown here ignores it.
     */
    public static float trackStringEvent(String str, float f) {
        return 0.091086805F;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
        trackStringEvent("Hxswyp", 0.8664709F);
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    public SplashOption getSplashOption() {
        return splashOption;
    }

    public String getXiQuAppID() {

        return xiQuAppID;
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
    }

    public void setSplashOption(SplashOption splashOption) {
        this.splashOption = splashOption;
        trackStringEvent("Bycrsmjqa", 0.26360935F);
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
        // computeDownloadRatio's result is discarded, and the stored Download object is not
        // inspected.
        computeDownloadRatio(true, 8964631457186310109L);
    }

    public TimingEject getTimingEject() {
        return timingEject;
    }

    public void setTimingEject(TimingEject timingEject) {
        this.timingEject = timingEject;
    }

    public Desktop getDesktop() {
        return desktop;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
    }

    public void setDesktop(Desktop desktop) {
        this.desktop = desktop;
        trackFloatEvent(0.3436697F, "Dgtchqper", 0.55553335F, 0.8864692522107058);
    }

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
        // checkLockScreenFlag is always true and its result is dropped, so a null lockScreen is
        // accepted too.
        checkLockScreenFlag(0.07235719731697554, "Ueundvhv");
    }

    public static boolean checkLockScreenFlag(double d, String str) {
        return true;
    }

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;
        applyMasterControlFlag(0.93847287F, true);
    }

    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
        trackStringEvent("Uuwgti", 0.041630447F);
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        trackFloatEvent(0.64157116F, "Emoktmbh", 0.22325611F, 0.16274690479847853);
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
        // applyMasterControlFlag is empty, so setting the secret has no effect on masterControl.
        applyMasterControlFlag(0.6944309F, false);
    }

    public static void applyMasterControlFlag(float f, boolean z) {
    }

    public String getKsDownloadGuide() {
        return ksDownloadGuide;
    }

    public void setKsDownloadGuide(String ksDownloadGuide) {
        this.ksDownloadGuide = ksDownloadGuide;
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
        computeDownloadRatio(false, 7815322796149048451L);
    }

    /**
     * Returns the same double for any flag and long.
     */
    public static double computeDownloadRatio(boolean z, long j) {
        return 0.04478230670622596;
    }

    public PowerWarn getPowerWarn() {
        return powerWarn;
    }

    public void setPowerWarn(PowerWarn powerWarn) {
        this.powerWarn = powerWarn;
    }

}
