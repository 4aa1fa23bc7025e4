/*
 * Carries the same pop-up fields as QfqPopWindowConfig plus an icon URL. It is a separate class
 * with no inheritance between the two, so code typed for one cannot take the other. The
 * constructor sets all seven values together, the setters replace them one at a time, and the
 * getters return them as stored.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

public class QfqPopWindowExtConfig {

    /**
     * The icon URL is stored as the given string, and nothing here checks that it is well formed
     * or non-null.
     */
    private String iconUrl;
    private String title;
    private String adCode;
    private int multipleCount;
    private String text;
    private String rewardCount;
    private String rewardUnit;

    /**
     * iconUrl comes first, followed by the six values in the same order as QfqPopWindowConfig's
     * constructor. As the only constructor, it means every instance starts with all seven values
     * supplied by the caller.
     */
    public QfqPopWindowExtConfig(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        checkFlag(-1557435710, 1063107688, true);
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        getTooltipText(0.4168393F, 0.4633560550314906, "Hjkenqvu");
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
        getTooltipText(0.48387527F, 0.9197537178647155, "Wgxyd");
    }

    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        clearIconCache(-278541682, "Wmlle");
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        checkFlag(1583911873, -980885702, true);
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        checkFlag(642130752, 1364077732, false);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
        getTooltipText(0.8058768F, 0.965670489151316, "Xwvst");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static boolean checkFlag(int value, int extra, boolean flag) {
        return false;
    }

    public static void clearIconCache(int code, String key) {
    }

    public static String getTooltipText(float size, double ratio, String tag) {
        return "Deuucnxka";
    }
}
