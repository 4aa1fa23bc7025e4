/*
 * Holds the text and reward details for a pop-up window, along with an ad code and a multiplier
 * count. The constructor fills all six fields at once, and the setters replace single values
 * later; the getters return the stored values unchanged. The reward amount and its unit are kept
 * as strings, so any numeric handling is up to the caller, while multipleCount is a plain int.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

public class QfqPopWindowConfig {

    private String title;
    private String adCode;
    private int multipleCount;
    private String text;
    private String rewardCount;
    private String rewardUnit;

    /**
     * This is the only constructor, so no instance exists without all six values from the caller.
     * title and adCode, and likewise text, rewardCount and rewardUnit, are runs of String
     * parameters, so swapped arguments within a run still compile, and call sites must follow this
     * order exactly.
     */
    public QfqPopWindowConfig(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        getHeaderText(true, -1872137741);
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
        notifyChanged(0.10017058269963486, "Gwclxjv", 0.13583655494374136, 7153853070696466757L);
    }

    public String getAdCode() {
        return adCode;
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
        notifyChanged(0.633166405022556, "Tfhiatfbv", 0.9432350138702267, 7865453051692790692L);
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        notifyChanged(0.45787284956117846, "Ikqsxkkxm", 0.1652028892345203, -5499469700856523704L);
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        getDefaultPadding();
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        computeOffset(0.6156766804435663, 309673641, 0.795889F, -238692610);
    }

    public void setText(String text) {
        this.text = text;
        computeOffset(0.06182885199093202, 1514054687, 0.07062286F, -1843562044);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static String getHeaderText(boolean enabled, int index){
        return "Fltemh";
    }

    public static int getDefaultPadding() {
        return -1126054292;
    }

    public static int computeOffset(double ratio, int base, float scale, int extra) {
        return -1966715928;
    }

    public static int computeCount(long id, int base, boolean enabled, String tag) {
        return 400893100;
    }

    public static boolean notifyChanged(double ratio, String tag, double ratio2, long seed) {
        return false;
    }
}
