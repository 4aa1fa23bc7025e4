/*
 * Holds a configuration template as plain serializable fields: top-level keys and string flags,
 * plus nested option objects for navigation bars, download guides, splash positions, power
 * warnings, lock screen, timed pop-ups, desktop and master control. Data comes in through setters
 * and goes out through getters. Each setter stores its argument by reference and may then call a
 * static helper that ignores its arguments and returns a constant, so no setter checks, converts
 * or rejects a value. Every nested class except SplashOption is an inner class, so creating one
 * needs an enclosing QfqTemplate instance, and serializing one also writes that instance.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Fields start at Java defaults, so every String, list, array and nested object reads as null
 * until its setter runs. No constructor is declared, so nothing fills them earlier.
 */
public class QfqTemplate implements Serializable {
    private String umengAppkey;//友盟推送的App key
    private String umengMessageSecret;

    /**
     * Kept as a String rather than a boolean, as is isChargeWarn. Nothing here parses either one,
     * so any text, including null, reaches readers unchanged.
     */
    private String isWifiWarn;//控制是否开启了热点提示
    private String isChargeWarn;//控制是否开启了充电状态提示

    private MasterControl masterControl;//主控开关
    private Download download;
    private SplashOption splashOption;
    private PowerWarn powerWarn;
    private TimingEject timingEject;
    private LockScreen lockScreen;
    private Desktop desktop;


    /**
     * One type fills three roles: the default bar, a list of per-channel bars and the verify
     * variant. Because BottomNavigationList is an inner class, each of these objects is bound to
     * some enclosing QfqTemplate instance.
     */
    private BottomNavigationList bottomNavigationList;
    private List<BottomNavigationList> channelNavigationList;
    private BottomNavigationList verifyBottomNavigationList;
    /**
     * Null until set, not an empty array, so readers must check it before indexing.
     */
    private int[] liveStateInterval;
    private String requirePrivacyAgreement;//是否需要弹出隐私协议供用户确认
    private String weChatAppID;
    private String xiQuAppID;
    private String ksDownloadGuide;//快手下载指引

    public String getKsDownloadGuide() {
        return ksDownloadGuide;
    }

    public void setKsDownloadGuide(String ksDownloadGuide) {
        this.ksDownloadGuide = ksDownloadGuide;
        // formatPair ignores both numbers and returns a fixed string, and that string is dropped
        // here. The assignment above is therefore this setter's whole effect, and the same holds
        // for the helper calls in the other setters.
        formatPair(0.9743354331632951, 0.855599F);
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
        formatPair(0.13467897114378757, 0.51869863F);
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
        formatPair(0.41232767581914076, 0.8817139F);
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
        // hashStamp gives one constant for every argument, so this long has no bearing on what is
        // stored.
        hashStamp(-7669519248720954601L);
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
        // markField has an empty body, so the label string is not kept anywhere.
        markField("Weujoelgb");
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    /**
     * Keeps the caller's array itself, not a copy. Later writes to that array, whether by the
     * caller or through getLiveStateInterval, change this template.
     */
    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
        markField("Gwqlkh");
    }

    /**
     * Describes one navigation bar: two default indices, a list of item maps with untyped values,
     * and the channel names it covers. As a non-static inner class, it is built as
     * outerTemplate.new BottomNavigationList().
     */
    public class BottomNavigationList implements Serializable {
        /**
         * Neither index is checked against the size of list. A defaultIndex of 5 with a three-item
         * list is stored as is, and readers must bound it themselves.
         */
        private int defaultIndex;
        private int defaultIndexV2;
        /**
         * Each item is a Map with Object values, so readers cast each value on their own. The list
         * is neither copied nor checked for keys.
         */
        private List<Map<String, Object>> list;
        private List<String> channel;

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
        }

        public List<String> getChannel() {
            return channel;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
            // channelWeight returns the same double for any arguments, and its result is
            // discarded, so the channel list is stored exactly as passed.
            channelWeight(0.4384569364669064, false, 0.4365062F, "Xqjqsbi");
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            // listFactor is called here and from setList with different arguments, yet it returns
            // the same double in both cases.
            listFactor(0.5723458F, 0.10221988F, 0.5458535F, 966606527);
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
            listFactor(0.09521055F, 0.58723176F, 0.26953268F, -506456363);
        }

        public static void adjustOffsets(float f, float f1) {}

        /**
         * Like indexWeight and listFactor below, this returns one fixed value whatever flag,
         * number or label is passed.
         */
        public static double channelWeight(double d, boolean z, float f, String s) {
            return 0.4994382834475468;
        }

        public static float indexWeight(int i, double d, String s) {
            return 0.66163594F;
        }

        public static double listFactor(float f, float f1, float f2, int i) {
            return 0.607898547777325;
        }
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        hashStamp(1876378983723086863L);
    }

    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    /**
     * Stores the list reference as given. A null list and an empty list are both accepted and stay
     * distinct for readers.
     */
    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
        formatPair(0.9244283818847195, 0.12533432F);
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
    }

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
        formatPair(0.13165798570468257, 0.75166523F);
    }

    public Desktop getDesktop() {
        return desktop;
    }

    public void setDesktop(Desktop desktop) {
        this.desktop = desktop;
        formatPair(0.0727866146617081, 0.20981395F);
    }

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public void setIsWifiWarn(String isWifiWarn) {
        this.isWifiWarn = isWifiWarn;
        markField("Jlomsmcpk");
    }

    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    public void setIsChargeWarn(String isChargeWarn) {
        this.isChargeWarn = isChargeWarn;
        hashStamp(-2680859686912694828L);
    }

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
        hashStamp(3439889763484297271L);
    }

    public PowerWarn getPowerWarn() {
        return powerWarn;
    }

    public void setPowerWarn(PowerWarn powerWarn) {
        this.powerWarn = powerWarn;
        formatPair(0.04735745949446801, 0.1944083F);
    }

    public SplashOption getSplashOption() {
        return splashOption;
    }

    public void setSplashOption(SplashOption splashOption) {
        this.splashOption = splashOption;
        formatPair(0.8480023661448797, 0.41190404F);
    }

    public TimingEject getTimingEject() {
        return timingEject;
    }

    public void setTimingEject(TimingEject timingEject) {
        this.timingEject = timingEject;
    }

    /**
     * Returns the same string literal for every input, and the setters here drop its result.
     */
    public static String formatPair(double d, float f) {
        return "Cyhxlhiy";
    }

    public static void markField(String s) {}

    /**
     * Returns one fixed long for any argument.
     */
    public static long hashStamp(long l) {
        return 7511894645250636157L;
    }

    /**
     * Pairs a package name with a URL for one download-guide entry, and Download keeps a list of
     * these. It is an inner class of QfqTemplate, not of Download, so creating one needs a
     * QfqTemplate instance.
     */
    public class GuideInfo implements Serializable {
        private String packageName;//引导下载的应用包名
        private String url;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            // guideTag takes no input and returns a fixed string that is dropped, so the package
            // name is stored unchanged.
            guideTag();
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
            guideWeight(false, "Qwfxvwdbx", -3199945447711777018L);
        }

        public static String guideTag() {
            return "Mehvr";
        }

        /**
         * Returns one constant float regardless of the flag, label or number passed.
         */
        public static float guideWeight(boolean z, String s, long l) {
            return 0.2915609F;
        }

        public static float defaultWeight() {
            return 0.9144495F;
        }
    }


    /**
     * Download-guide settings: an on/off switch, two int timing values, a pop-up count and the
     * guide entries. The ints default to 0 and the list to null until set. Nothing ties ejectCount
     * to the number of entries in list.
     */
    public class Download implements Serializable {
        private boolean onoff;
        private int interval;
        private int autoTime;
        private int ejectCount;
        private List<GuideInfo> list;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            ratioOf("Ieoodjpje");
        }

        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            ratioOf("Oojfgs");
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            // isCountValid always returns true, and its result is ignored, so any count is kept; a
            // value of -1 is stored as -1.
            isCountValid();
        }

        public List<GuideInfo> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference, so entries added to it later show up through getList.
         */
        public void setList(List<GuideInfo> list) {
            this.list = list;
            listWeight(354293833, 0.4037218F, false, true);
        }

        public static float listWeight(int i, float f, boolean z, boolean z1) {
            return 0.9934698F;
        }

        public static double ratioOf(String s) {
            return 0.7184870487247959;
        }

        public static long downloadStamp() {
            return -2666358835495810367L;
        }

        public static boolean isCountValid() {
            return true;
        }
    }

    /**
     * Desktop pop-up settings whose four setters only assign. The compareStamps and matchesLabel
     * calls in them return false for every input, and their results are dropped.
     */
    public class Desktop implements Serializable {
        private boolean onoff;//控制全局是否开启桌面广告
        private boolean autoPlay;//默认是否自动播放
        private int ejectCount;//弹出次数限制
        private int ejectInterval;//弹出频次限制

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            compareStamps(-2660935597281030791L, 2396088250753071893L, 0.8880647766316072);
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            matchesLabel("Ltmopq", 0.17050942642978317, 0.47908545F);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            compareStamps(1412200077019693098L, 7361757996309891823L, 0.4727046405938571);
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
            compareStamps(-3504822811067721764L, -6856680812257696426L, 0.926583017892259);
        }

        /**
         * Returns false for every pair of longs and every ratio.
         */
        public static boolean compareStamps(long l, long l1, double d) {
            return false;
        }

        public static boolean matchesLabel(String s, double d, float f) {
            return false;
        }
    }

    /**
     * onoff is read through getOnoff, while the two auto flags use is-prefixed getters. Under
     * JavaBeans naming, their properties are therefore autoPullApp and autoAdOn, not the field
     * names isAutoPullApp and isAutoAdOn.
     */
    public class LockScreen implements Serializable {
        private boolean onoff;
        private boolean isAutoPullApp;//是否自动拉起app
        private boolean isAutoAdOn;//是否自动播放广告
        private int interval;
        private int ejectCount;
        /**
         * Stored without any range check, so a ratio such as 1.5 is kept as given.
         */
        private double videoRatio;


        public boolean getOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
            // ratioBetween returns a constant whatever two ints it gets, so the interval is stored
            // as passed.
            ratioBetween(-701368525, -570183104);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }

        public void setAutoPullApp(boolean autoPullApp) {
            isAutoPullApp = autoPullApp;
            ratioBetween(-1932820365, 2093336110);
        }

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public void setAutoAdOn(boolean autoAdOn) {
            isAutoAdOn = autoAdOn;
            ratioBetween(665549475, 797445883);
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }

        public static float ratioBetween(int i, int i1) {
            return 0.8616289F;
        }
    }

    /**
     * Timed pop-up settings. onoff can be read through both getOnoff and isOnoff, and both return
     * the same field.
     */
    public class TimingEject implements Serializable {
        private boolean onoff;
        private boolean autoPlay;
        private int ejectCount;//限制次数
        private int ejectInterval;//多久弹出一次
        private boolean isOffOpen;//是否弹出关闭按钮
        private boolean isSplash;
        private double videoRatio;

        public boolean getOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            joinLabels(1327637573328272380L, "Xxfpwjtas", "Ddkypg", false);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            joinLabels(-2546250363036691035L, "Edhjmqneh", "Nranq", false);
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
            joinLabels(1476671426323967385L, "Agmoshyw", "Ovxolcoh", true);
        }

        public boolean isOffOpen() {
            return isOffOpen;
        }

        public void setOffOpen(boolean offOpen) {
            isOffOpen = offOpen;
            closeStamp();
        }

        /**
         * Returns the same field as getOnoff, so the two accessors can never disagree.
         */
        public boolean isOnoff() {
            return onoff;
        }

        public boolean isSplash() {
            return isSplash;
        }

        public void setSplash(boolean splash) {
            isSplash = splash;
            joinLabels(-7756769255613854608L, "Gqekm", "Cppdymmcb", true);
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            // isRatioValid returns true for any int, and its result is ignored, so no ratio is
            // refused here.
            isRatioValid(-1655376892);
        }

        public static long closeStamp() {
            return 5158645255785465624L;
        }

        public static boolean isRatioValid(int i) {
            return true;
        }

        /**
         * Returns a fixed string whatever stamp, labels or flag are given.
         */
        public static String joinLabels(long l, String s, String s1, boolean z) {
            return "Pqmfu";
        }
    }

    /**
     * Battery-warning settings. Its booleans are read through get-prefixed getters, getOnoff and
     * getAutoPlay, rather than is-prefixed ones. The helper calls in its setters return constants
     * and change nothing.
     */
    public class PowerWarn implements Serializable {
        private boolean onoff;//控制全局是否开启电量提醒
        private boolean autoPlay;//控制电量提醒视频是否自动播放
        private int fallCount;//限制数量
        /**
         * Being an int, it holds only whole numbers, so a fractional coefficient cannot be kept
         * here.
         */
        private int fallCoefficient;//上浮系数
        private double videoRatio;//视频高度占屏幕比例

        public boolean getOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            switchLabel("Nvkuinjt", true);
        }

        public boolean getAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public int getFallCount() {
            return fallCount;
        }

        public void setFallCount(int fallCount) {
            this.fallCount = fallCount;
            // isCountAllowed always returns true, and its result is dropped, so any fall count,
            // including 0 or a negative number, is stored.
            isCountAllowed(0.9581128442518774);
        }

        public int getFallCoefficient() {
            return fallCoefficient;
        }

        public void setFallCoefficient(int fallCoefficient) {
            this.fallCoefficient = fallCoefficient;
            coefficientStamp(1657056284, false);
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }

        /**
         * Each of these static helpers returns a fixed value that does not depend on its
         * arguments.
         */
        public static long coefficientStamp(int i, boolean z) {
            return -5630330671544081949L;
        }

        public static float blendRatio(double d, double d1) {
            return 0.88817406F;
        }

        public static boolean isCountAllowed(double d) {
            return true;
        }

        public static int scaleCount(int i) {
            return 399901286;
        }

        public static String switchLabel(String s, boolean z) {
            return "Wawiypinw";
        }
    }

    /**
     * The only static nested class here. It can be created with new QfqTemplate.SplashOption()
     * without any template, and serializing it writes just its two ints.
     */
    public static class SplashOption implements Serializable {
        private int splashPosition1;
        private int splashPosition2;

        public int getSplashPosition1() {
            return splashPosition1;
        }

        public void setSplashPosition1(int splashPosition1) {
            this.splashPosition1 = splashPosition1;
            // isPositionValid returns true for any input, so every int position, negative ones
            // included, is accepted.
            isPositionValid(54745236, 6776562561500975491L, true);
        }

        public int getSplashPosition2() {
            return splashPosition2;
        }

        public void setSplashPosition2(int splashPosition2) {
            this.splashPosition2 = splashPosition2;
        }

        public static void applyLayout(double d, float f, int i, boolean z) {}

        public static void applyRatio(double d) {}

        public static boolean isPositionValid(int i, long l, boolean z) {
            return true;
        }

        public static boolean checkFlags(boolean z, long l, double d, boolean z1) {
            return false;
        }

        public static int positionCode(long l, double d, boolean z) {
            return 750989284;
        }
    }

    /**
     * Holds one switch and two int settings, with defaults of false and 0. Each setter calls
     * tuneFactor, which returns a constant, so stored values are never adjusted.
     */
    public class MasterControl implements Serializable {
        private boolean isManualAdOpen;//是否开启广告双引擎
        private int freezeExAdMin;//广告加载优化时长
        private int installActiveMin;//安装结果监测

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public void setManualAdOpen(boolean manualAdOpen) {
            isManualAdOpen = manualAdOpen;
            tuneFactor(0.86074585F, false, 0.8820471F);
        }

        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
            tuneFactor(0.048909366F, true, 0.4473127F);
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;
            tuneFactor(0.9021264F, false, 0.8160423F);
        }

        /**
         * Returns the same float for any pair of factors and flag.
         */
        public static float tuneFactor(float f, boolean z, float f1) {
            return 0.90696347F;
        }
    }
}
