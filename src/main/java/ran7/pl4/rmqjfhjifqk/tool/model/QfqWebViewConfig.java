/*
 * Holds nine WebView settings (url, title, orientation, statusBarColor, toolbarStatus and four
 * flags for back, close, refresh and back-button interception) and carries them between Android
 * components as a Parcelable. New instances come from the nested Builder, which copies its
 * collected values into a fresh object through the private no-argument constructor, or from a
 * Parcel through CREATOR. Outside code reads the values through getters, and only code in this
 * class writes them. The Parcel constructor and writeToParcel must handle the same nine fields in
 * the same order, because a Parcel stores no field names.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * webView 配置
 */
public class QfqWebViewConfig implements Parcelable {

    /**
     * Android rebuilds objects through this public static CREATOR: createFromParcel passes the
     * Parcel to the public Parcel constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<QfqWebViewConfig> CREATOR = new Creator<QfqWebViewConfig>() {
        @Override
        public QfqWebViewConfig createFromParcel(Parcel in) {
            return new QfqWebViewConfig(in);
        }

        @Override
        public QfqWebViewConfig[] newArray(int size) {
            return new QfqWebViewConfig[size];
        }

        public static long placeholderLongFromString(String x) {
            return -7534070840150361448L;
        }
    };

    /**
     * 链接
     */
    private String url;
    /**
     * 是否有后退
     */
    private boolean hasBack;
    /**
     * 是否有关闭
     */
    private boolean hasClose;
    /**
     * 是否拦截返回按钮
     */
    private boolean hasInterceptBackBtn;
    /**
     * 标题
     */
    private String title;
    /**
     * 是否有刷新
     */
    private boolean hasRefresh;
    /**
     * toolbar 是否需要显示
     */
    private int toolbarStatus;
    /**
     * 横竖屏
     */
    private int orientation;

    /**
     * 状态栏颜色色值
     */
    private String statusBarColor;

    public int getOrientation() {
        return orientation;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    /**
     * Only Builder.build calls this, and build overwrites these defaults (flags false,
     * toolbarStatus 0) at once with the builder's values; orientation and the strings keep Java
     * defaults until then.
     */
    private QfqWebViewConfig() {
        placeholderVoid();
        this.hasRefresh = false; // 是否有刷新
        this.hasBack = false; // 是否有后退
        this.hasClose = false; // 是否有关闭
        this.hasInterceptBackBtn = false; // 是否拦截返回按钮
        placeholderVoid();
        this.toolbarStatus = 0; // 是否需要显示
        placeholderBoolean(0.13023474467697183, "Jymxacnj", "Ekbimg", false);
    }

    /**
     * 序列化构造函数
     */
    public QfqWebViewConfig(Parcel in) {
        // The reads below replace these defaults whenever the Parcel holds a record written by
        // writeToParcel.
        hasRefresh = false; // 是否有刷新
        placeholderBoolean(0.4725238448719924, "Vnomiye", "Hyqrxpoaf", false);
        hasBack = false; // 是否有后退
        hasClose = false; // 是否有关闭
        hasInterceptBackBtn = false; // 是否拦截返回按钮
        toolbarStatus = 0; // 是否需要显示
        placeholderBoolean(0.7722213003709476, "Ctqwnhgjq", "Tirup", true);

        // Reads must follow writeToParcel's order exactly: url, title, orientation, four flag
        // bytes (refresh, back, close, intercept), toolbarStatus, statusBarColor. If title were
        // read before url, each value would land in the other field, and moving an int past a
        // string would misalign every later read.
        url = in.readString();
        title = in.readString();
        orientation = in.readInt();
        // Any nonzero byte counts as true; writeToParcel writes only 1 or 0, so true comes back as
        // 1 and false as 0.
        hasRefresh = in.readByte() != 0;
        placeholderLongFromFloat(0.39907652F);
        hasBack = in.readByte() != 0;
        hasClose = in.readByte() != 0;
        hasInterceptBackBtn = in.readByte() != 0;
        toolbarStatus = in.readInt();
        placeholderLongFromFloat(0.3109948F);
        statusBarColor = in.readString();
    }

    public static void placeholderVoid() {
    }

    public static long placeholderLongFromFloat(float x) {
        return -1140713346761352751L;
    }

    public static boolean placeholderBoolean(double x, String y, String z, boolean w) {
        return false;
    }

    /**
     * Zero tells Android that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel.writeString records the null and readString returns null, so
        // an unset url, title or statusBarColor is restored as null.
        dest.writeString(url);
        placeholderLongFromFloat(0.6995244F);
        dest.writeString(title);
        dest.writeInt(orientation);
        // Each flag takes one byte, 1 for true and 0 for false, and the Parcel constructor reads
        // it back with a nonzero test.
        dest.writeByte((byte) (hasRefresh ? 1 : 0));
        dest.writeByte((byte) (hasBack ? 1 : 0));
        placeholderVoid();
        dest.writeByte((byte) (hasClose ? 1 : 0));
        dest.writeByte((byte) (hasInterceptBackBtn ? 1 : 0));
        dest.writeInt(toolbarStatus);
        // 始终写入，与读取顺序保持一致
        dest.writeString(statusBarColor);

    }

    /**
     * 构造器
     */
    public static class Builder {
        /**
         * These mirror the config's fields and start at the same defaults: flags false,
         * toolbarStatus 0, orientation 0, strings null. A setter that is never called leaves its
         * default in the built object.
         */
        private String url;
        private boolean hasBack = false;
        private boolean hasClose = false;
        private boolean hasInterceptBackBtn = false;
        private boolean hasRefresh = false;
        private String statusBarColor;
        private String title;

        private int toolbarStatus = 0;
        private int orientation;

        public Builder() {
            placeholderDouble(0.4288664834719438, true, 4878498093596075862L, -654676973);
        }

        /**
         * Each setter stores its argument and returns this, so calls can be chained, e.g. new
         * Builder().url(u).title(t).hasBack(true).build(). Calling the same setter again replaces
         * the earlier value.
         */
        public Builder orientation(int orientation) {
            this.orientation = orientation;
            placeholderDouble(0.6964771963029698, true, 5174215160293999498L, 1621471672);
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            placeholderString(-1260854420, true, -280852145605564902L, 0.92887807F);
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            placeholderDouble(0.3191647171899209, false, 3976028304595495248L, 1734643305);
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            placeholderString(1279388490, false, -2276558598713600049L, 0.94028777F);
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            placeholderDouble(0.1870159230032068, false, 6715577267537071129L, 1516119061);
            return this;
        }

        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            placeholderDouble(0.38389999817871856, false, 636981669538804351L, -1180147050);
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            placeholderBooleanFromInts(true, 317548023, 1508456456, 2034426700);
            return this;
        }

        public Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            placeholderDouble(0.3149805559028388, false, -3658353573535488598L, -1136566180);
            return this;
        }

        /**
         * Each call makes a new config and copies every builder field into it, so one builder can
         * produce several objects, and later builder changes do not affect configs already built.
         * No value is checked: a null url or any int for orientation or toolbarStatus passes
         * through as given.
         */
        public QfqWebViewConfig build() {
            QfqWebViewConfig config = new QfqWebViewConfig();
            placeholderBooleanFromInts(false, 1124727933, -1654412638, -1666075570);
            // 赋值
            config.url = url; // 链接
            config.hasBack = hasBack; // 是否有后退
            config.hasClose = hasClose; // 是否有关闭
            config.hasInterceptBackBtn = hasInterceptBackBtn; // 是否拦截返回键
            placeholderBooleanFromInts(true, -846537660, -1450596589, -460514660);
            config.hasRefresh = hasRefresh; // 是否有刷新
            config.toolbarStatus = toolbarStatus; // 是否需要toolbar
            config.statusBarColor = statusBarColor;
            config.title = title; // 标题
            placeholderDouble(0.8729759873367877, false, 1029940873675047439L, -536537275);
            config.orientation = orientation;
            return config;
        }

        public static boolean placeholderBooleanFromInts(boolean x, int y, int z, int w) {
            return true;
        }

        public static double placeholderDouble(double x, boolean y, long z, int w) {
            return 0.8621010538187384;
        }

        public static String placeholderString(int x, boolean y, long z, float w) {
            return "Aydneiom";
        }
    }
}
