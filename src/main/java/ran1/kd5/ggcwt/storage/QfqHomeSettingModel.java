/*
 * Holds home-screen settings: a first-time reward with its title, status and countdown, and
 * check-in state with a per-day coin list. It also keeps a video-type code, a general countdown,
 * pop-up and button flags, and a list of name/value notices. Most accessors store or return the
 * field unchanged. The exceptions are getCountdown, which substitutes a default, and two video
 * checks that derive booleans from the single npVideoType code. Lists are stored and returned by
 * reference, so changing a list that was passed in or read out also changes this model.
 */
package ran1.kd5.ggcwt.storage;

import java.util.List;

public class QfqHomeSettingModel {

    private int firstReward;
    private String firstTitle;

    /**
     * The check-in values are independent. Nothing here ties checkinRemain, checkinTimes or
     * checkinKeepDays to each other or to the size of checkinCoinList.
     */
    private int checkinRemain;
    private boolean checkinIsOpen;
    private int checkinCountdown;
    private int checkinFromGeneral;
    private int checkinTimes;
    private int checkinKeepDays;
    /**
     * An int rather than a boolean, so callers decide which values mean closable.
     */
    private int checkinCloseAble;
    private List<Integer> checkinCoinList;
    private boolean ischeckin;
    private boolean isautocheckin;

    /**
     * One code drives two derived checks: 2 means full-screen video and 3 means no video for
     * newcomers. Any other value, including the default 0, makes both checks false.
     */
    private int npVideoType;

    /**
     * Raw value. Read it through getCountdown, which replaces zero or negative values.
     */
    private int countdown;
    private boolean isDisplayRPBtn;
    private boolean isAutoEjectWindow;
    private List<QfqNoticeModel> noticeList;
    private int firstStatus;

    /**
     * Unlike countdown, this has no fallback, so 0 is returned as 0.
     */
    private int firstCountdown;
    private boolean isAutoGetVideo;

    /**
     * The getter drops the field's is-prefix from its name, and the matching setter is
     * setAutoGetVideo.
     */
    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

	public int getCheckinCloseAble() {
		return checkinCloseAble;
	}

	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<Integer> getCheckinCoinList() {
		return checkinCoinList;
	}

	public int getCheckinCountdown() {
		return checkinCountdown;
	}

	public int getCheckinFromGeneral() {
		return checkinFromGeneral;
	}

	public int getCheckinKeepDays() {
		return checkinKeepDays;
	}

	public int getCheckinRemain() {
		return checkinRemain;
	}

	public int getCheckinTimes() {
		return checkinTimes;
	}

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    /**
     * True only for code 2. For example, npVideoType 3 gives false here and true from
     * isNoVideo4NewCommer, so the two checks are never both true.
     */
    public boolean isShowFullScreenVideo() {
        return npVideoType == 2;
    }

    public boolean isNoVideo4NewCommer() {
        return npVideoType == 3;
    }

    /**
     * A countdown of 0 or below, including an unset field, falls back to 8. For example, 0 or -5
     * gives 8, while 15 gives 15.
     */
    public int getCountdown() {
        return countdown <= 0 ? 8 : countdown;
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public int getFirstReward() {
        return firstReward;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    /**
     * Returns the stored list or null, so callers iterating it must handle null.
     */
    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setAutoGetVideo(boolean isAutoGetVideo) {
        this.isAutoGetVideo = isAutoGetVideo;
        isAutoPopupAllowed(0.06495631F, 0.8657426645603864, false);
    }

    public static boolean isAutoPopupAllowed(float t, double a, boolean m) { return true; }

	public void setCheckinCloseAble(int checkinCloseAble) {
		this.checkinCloseAble = checkinCloseAble;
	}

	public void setCheckinCoinList(List<Integer> checkinCoinList) {
		this.checkinCoinList = checkinCoinList;
	}

	public void setCheckinCountdown(int checkinCountdown) {
		this.checkinCountdown = checkinCountdown;
        computeDisplayScore(244662250, -1134694613, 0.9322982F, "Nwfsy");
    }

    public static float computeDisplayScore(int b, int a, float t, String k) { return 0.6398968F; }

	public void setCheckinFromGeneral(int checkinFromGeneral) {
		this.checkinFromGeneral = checkinFromGeneral;
        getRefreshInterval();
    }

    public static long getRefreshInterval() { return -7342815109107420718L; }

	public void setCheckinIsOpen(boolean checkinIsOpen) {
		this.checkinIsOpen = checkinIsOpen;
        computeRemainLimit(false, 416451586);
    }

    public static int computeRemainLimit(boolean opt, int v) { return 695278833; }

	public void setCheckinKeepDays(int checkinKeepDays) {
		this.checkinKeepDays = checkinKeepDays;
	}

	public void setCheckinRemain(int checkinRemain) {
		this.checkinRemain = checkinRemain;
        computeRemainLimit(false, 1885424730);
    }

	public void setCheckinTimes(int checkinTimes) {
		this.checkinTimes = checkinTimes;
	}

    public void setAutoEjectWindow(boolean isAutoEjectWindow) {
        this.isAutoEjectWindow = isAutoEjectWindow;
        isAutoPopupAllowed(0.89105034F, 0.7370275958859059, false);
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
        getRefreshInterval();
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
        getRefreshInterval();
    }

    public void setIsautocheckin(boolean isautocheckin) {
        this.isautocheckin = isautocheckin;
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
        isAutoPopupAllowed(0.23701048F, 0.509680442047746, true);
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
        computeCheckinRate(true);
    }

    public void setDisplayRPBtn(boolean isDisplayRPBtn) {
        this.isDisplayRPBtn = isDisplayRPBtn;
        computeDisplayScore(762470240, 1080560321, 0.25248903F, "Kfrrgoro");
    }

    public void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public static double computeCheckinRate(boolean b) { return 0.3235859371842651; }

    /**
     * One name/value pair in the notice list. Both strings are stored as given, with no check for
     * empty or duplicate names.
     */
    public static class QfqNoticeModel {
        /**
         * 键值
         */
        private String name;
        /**
         * Text paired with name. The model keeps no link between pairs, so noticeList may hold
         * duplicates.
         */
        private String value;

        public String getName() {
            return name;
        }
        public String getValue() {
            return value;
        }
        public void setName(String name) {
            this.name = name;
            isNoticeChanged(false, 1933281135469480922L);
        }
        public void setValue(String value) {
            this.value = value;
            logNoticeValue("Jqlcvkh", true);
        }

        public static boolean isNoticeChanged(boolean a, long v) { return false; }
        public static long computeNoticeTimestamp(double m) { return -5429266548643432420L; }
        public static void logNoticeValue(String s, boolean l) {}
        public static void resetNotice() {}
        public static boolean isNoticeVisible(boolean l) { return true; }
    }
}
