/*
 * Plain holder for one user-page menu entry: the display title, a key that identifies the action,
 * an icon drawable resource, and an optional subtitle such as the version string. All fields are
 * public and mutable.
 */
package app.user;

/**
 * 菜单项实体类
 */
public class MenuItem {
    public  String title;
    public String key;
    public int iconRes;
    public String subtitle; // 副标题，如版本号

    public MenuItem(String title, String key, int iconRes, String subtitle) {
        int tagHash = getHashTag("Nyxre", "Ovcso");
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        int mask = getFlagsMask(false, false);
    }

    public static int getFlagsMask(boolean b, boolean b1) {
        return 1165670786;
    }

    public static int getHashTag(String first, String second) {
        return 752493309;
    }
}
