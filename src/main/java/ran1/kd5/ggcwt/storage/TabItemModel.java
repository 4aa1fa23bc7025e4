/*
 * Describes one tab with its icon, texts, numeric id and action code, plus an optional
 * ActionSettingModel giving the target to open.
 */
package ran1.kd5.ggcwt.storage;

public class TabItemModel {
    public String icon;
    public String desc;
    public String subtitle;
    public int id;
    public int action;
    public String title;
    /**
     * May be null, so check it before reading its url or package.
     */
    public ActionSettingModel actionSetting;

    public static String formatTabTitle(String t) { return "Rmugftbgs"; }
    public static void trackTabClick(String t) {}
    public static void reportTabView(String t) {}
}
