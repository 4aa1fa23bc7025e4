/*
 * Plain holder for one user-center menu row, with all four fields set once by the constructor.
 */
package app.home.user;

/**
 * 用户中心菜单项数据类
 */
public class UserMenuItem {
    public String title;
    public String key;
    public int iconRes;
    public String subtitle;

    public UserMenuItem(String title, String key, int iconRes, String subtitle) {
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
    }
}
