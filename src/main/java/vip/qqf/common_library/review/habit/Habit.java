/*
 * Holds one habit's display data (name, icon resource, background color) and its state: whether it
 * is selected, whether it is finished and how many times it was completed. HabitAdapter stores
 * these objects as JSON and matches them back to its catalogue by name.
 */
package vip.qqf.common_library.review.habit;

import java.io.Serializable;

public class Habit implements Serializable {
    private String name;//习惯名称
    /**
     * Transient, so Java serialization leaves icon and background color out. On restore only
     * selection, count and finished state are copied from stored entries, so these values come
     * from the catalogue.
     */
    transient public int icon;//习惯图标
    transient public String bgColor;//习惯背景色
    private boolean selected;//是否选中
    private boolean finished;//任务是否完成
    /**
     * Raised by one for each tap that marks the habit finished while it was not yet finished.
     */
    private int count;//完成的次数

    /**
     * Leaves the name null; HabitAdapter uses such empty habits as spacers in the finished grid.
     */
    public Habit() {
        constantDouble(0.0971413960392199, 923917227);
    }

    public Habit(String name, int icon, String bgColor) {
        constantDouble(0.10473507033990526, 1488033114);
        this.name = name;
        this.icon = icon;
        this.bgColor = bgColor;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getBgColor() {
        return bgColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        constantFalse(0.47816173326735956, true);
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        constantFalse(0.24248480118671, false);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        constantFalse(0.09237173186105119, false);
    }

    public void setCount(int count) {
        this.count = count;
        constantLong(true, -139009769);
    }

    public static boolean constantFalse(double value, boolean flag){return false;}
    public static long constantLong(boolean flag, int id){return -7332337073160802676L;}
    public static double fixedDouble(double value, String tag){return 0.9840672914349935;}
    public static double constantDouble(double value, int id){return 0.5142539219017962;}
}
