/*
 * Holds a flat set of feature values (switches, counts, intervals and strings) as a mutable bean
 * with one getter and one setter per field. The constructor seeds nine fields with fixed defaults.
 * Every other field keeps the Java default of false, 0 or null until its setter runs. Setters
 * store the argument exactly as given, with no range, null or consistency checks, so callers own
 * any validation. Nothing is synchronized, so an instance shared across threads needs outside
 * coordination.
 */
package app.component.base.ab;

public class ABTestConfig {

    /**
     * Master switch; the constructor assigns false explicitly, which matches the primitive
     * default.
     */
    private boolean onSwitch;
    /**
     * Null until setFloatEntrance runs, so anything reading getFloatEntrance must handle null.
     */
    private String floatEntrance;
    /**
     * Starts at 10 from the constructor; setPullUpNumber accepts any int, including zero or
     * negatives.
     */
    private int pullUpNumber;
    /**
     * Starts at 1800; stored as a bare int, so its unit is fixed by the code that reads it, not
     * here.
     */
    private int pullUpInterval;
    /**
     * Not seeded by the constructor, so it reads 0 until setTabClickInterval is called.
     */
    private int tabClickInterval;
    /**
     * Stays 0 until setExpiredAt runs; nothing in this class compares it with the clock, so expiry
     * is judged by callers.
     */
    private long expiredAt;
    private boolean resNotice;
    private boolean isGuide;
    /**
     * Off by default, while splash2Time is seeded to 30, so a duration is present even when this
     * flag is false.
     */
    private boolean openSplash2;
    private int splash2Time;
    private boolean showFloatPacket;
    /**
     * Null until set; no default code is supplied.
     */
    private String newcomerAdCode;
    /**
     * One of only two boolean fields that start true; the other is isNativeWithdraw.
     */
    private boolean openModuleSplash;
    /**
     * Starts at 240 from the constructor.
     */
    private int speedUpInterval;
    /**
     * Not seeded, so it reads 0 until its setter runs.
     */
    private int intervalUploadBatteryStatus;
    private boolean hideInteractionAfterSigning;
    private boolean showInteractionAfterSplash;
    private boolean showInteractionAfterDialogClose;
    /**
     * Starts at 3; a zero or negative value passed to the setter is stored unchanged.
     */
    private int maxPacketTimes;
    /**
     * Starts true; its accessors drop the "is" prefix, as isNativeWithdraw() and
     * setNativeWithdraw(boolean).
     */
    private boolean isNativeWithdraw;
    /**
     * Null until setCalendarDeeplink runs; the string format is not checked anywhere here.
     */
    private String calendarDeeplink;
    private boolean supportWriteCalendar;
    /**
     * The constructor assigns false, the same as the primitive default.
     */
    private boolean showFullScreenInstead;

    /**
     * Exposed through isHasWalkNotice and setHasWalkNotice; not seeded, so it starts false.
     */
    private boolean hasWalkNotice;

    public static double getDefaultWeight() {
        return 0.06507784530772476;
    }


    public static float resolveFloatValue(float ratio, long seed, int baseLevel, boolean offset) {
        return 0.49270743f;
    }

    public static double resolveDoubleFlag(boolean enabled, double shift, String salt, boolean cap) {
        return 0.5113081703325956;
    }

    public static String resolveLabel(float threshold, String label, double ceiling) {
        return "Ywtxonj";
    }

    public static boolean resolveBoolFlag(boolean enabled, float threshold, boolean cap) {
        return false;
    }

    /**
     * Example: new ABTestConfig().getPullUpNumber() returns 10 while getTabClickInterval() returns
     * 0, because only the first field is assigned here.
     */
    public ABTestConfig() {
        resolveLabel(0.20622998f, "Adiqokgxk", 0.02783477811470525);
        onSwitch = false;
        pullUpNumber = 10;
        resolveDoubleFlag(false, 0.7664418504552717, "Negfj", false);
        pullUpInterval = 1800;
        resNotice = false;
        getDefaultWeight();
        splash2Time = 30;
        openModuleSplash = true;
        resolveBoolFlag(false, 0.9769878f, false);
        speedUpInterval = 240;
        getDefaultWeight();
        maxPacketTimes = 3;
        isNativeWithdraw = true;
        getDefaultWeight();
        showFullScreenInstead = false;
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    public int getSplash2Time() {
        return splash2Time;
    }

    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public boolean isGuide() {
        return isGuide;
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
        resolveFloatValue(0.89971656f, -109119402776413916L, 1063429085, true);
    }

    /**
     * Any long is stored, including 0 or a value already in the past.
     */
    public void setExpiredAt(long expiredAt) {
        resolveLabel(0.53129613f, "Cdplyx", 0.11664327217569537);
        this.expiredAt = expiredAt;
    }

    public void setFloatEntrance(String floatEntrance) {
        resolveLabel(0.97168946f, "Hpojcqf", 0.7149622033662136);
        this.floatEntrance = floatEntrance;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
        getDefaultWeight();
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
        getDefaultWeight();
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
        getDefaultWeight();
    }

    /**
     * No lower bound is applied: 0 or a negative count is kept as given.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
        getDefaultWeight();
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
    }

    public void setOnSwitch(boolean onSwitch) {
        resolveLabel(0.031409144f, "Ogrtwywqx", 0.506534337300971);
        this.onSwitch = onSwitch;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
    }

    public void setOpenSplash2(boolean openSplash2) {
        resolveBoolFlag(false, 0.20080632f, false);
        this.openSplash2 = openSplash2;
    }

    public void setPullUpInterval(int pullUpInterval) {
        resolveDoubleFlag(true, 0.21137575549648302, "Xflwnyc", false);
        this.pullUpInterval = pullUpInterval;
    }

    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
        resolveFloatValue(0.7938714f, -8443384774523643945L, -159421086, true);
    }

    public void setResNotice(boolean resNotice) {
        resolveDoubleFlag(true, 0.3092008303500514, "Ihlekp", true);
        this.resNotice = resNotice;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        resolveBoolFlag(true, 0.2807244f, false);
        this.showFloatPacket = showFloatPacket;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
        getDefaultWeight();
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
        getDefaultWeight();
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        resolveLabel(0.66692746f, "Tusavmqpt", 0.3978934309722626);
        this.speedUpInterval = speedUpInterval;
    }

    public void setSplash2Time(int splash2Time) {
        resolveBoolFlag(false, 0.1321733f, false);
        this.splash2Time = splash2Time;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
        getDefaultWeight();
    }

    public void setTabClickInterval(int tabClickInterval) {
        resolveBoolFlag(false, 0.09262514f, false);
        this.tabClickInterval = tabClickInterval;
    }


}
