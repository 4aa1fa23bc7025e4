/*
 * Holds the display settings for a web page screen (address, title, orientation, toolbar and
 * status-bar options, and which back, close, refresh and back-intercept controls apply) so they
 * can be passed between Android components as a Parcelable. Instances are made either by the
 * nested Builder, which copies its fields into a new object in build, or by the Parcel
 * constructor, which restores them. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because a Parcel holds values only by position. There are no setters,
 * so a built or unparcelled config is not changed through this class.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QfqWebViewConfig implements Parcelable {

    private String url;
    private boolean hasBack = false;
    private boolean hasClose = false;
    private boolean hasInterceptBackBtn = false;
    private boolean hasRefresh = false;
    private int toolbarStatus = 0;
    private String statusBarColor;
    private String title;
    private int orientation;

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    /**
     * Private, so callers outside this class cannot create a config directly: they must use
     * Builder.build, which calls this, or the Parcel constructor.
     */
    private QfqWebViewConfig() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: url, title, orientation, four
     * flag bytes, toolbarStatus, statusBarColor. Any change to one side must be copied to the
     * other. A flag is true for any non-zero byte, so a written 1 comes back as true and 0 as
     * false.
     */
    public QfqWebViewConfig(Parcel in) {
        url = in.readString();
        title = in.readString();
        orientation = in.readInt();
        hasRefresh = in.readByte() != 0;
        hasBack = in.readByte() != 0;
        hasClose = in.readByte() != 0;
        hasInterceptBackBtn = in.readByte() != 0;
        toolbarStatus = in.readInt();
        statusBarColor = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild configs from a Parcel. newArray returns an array of the
     * requested size with every slot null.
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
    };

    /**
     * Starts with the same defaults as the config: all flags false, toolbarStatus 0, orientation
     * 0, and the text fields null until set. Each setter returns this, so calls can be chained.
     */
    public static class Builder {
        private String url;
        private boolean hasBack = false;
        private boolean hasClose = false;
        private boolean hasInterceptBackBtn = false;
        private boolean hasRefresh = false;
        private String title;
        private int toolbarStatus = 0;
        private String statusBarColor;
        private int orientation;


        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            return this;
        }


        public Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public Builder toolbarStatus(int status) {
            this.toolbarStatus = status;
            return this;
        }

        public Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        /**
         * Copies every builder field into a new instance. Later changes to the builder therefore
         * do not touch configs it has already built, and the same builder can build again.
         */
        public QfqWebViewConfig build() {
            QfqWebViewConfig qfqWebViewConfig = new QfqWebViewConfig();
            qfqWebViewConfig.url = this.url;
            qfqWebViewConfig.hasBack = this.hasBack;
            qfqWebViewConfig.hasClose = this.hasClose;
            qfqWebViewConfig.hasInterceptBackBtn = this.hasInterceptBackBtn;
            qfqWebViewConfig.hasRefresh = this.hasRefresh;
            qfqWebViewConfig.toolbarStatus = this.toolbarStatus;
            qfqWebViewConfig.statusBarColor = this.statusBarColor;
            qfqWebViewConfig.title = this.title;
            qfqWebViewConfig.orientation = this.orientation;
            return qfqWebViewConfig;
        }
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings, ints and bytes and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(orientation);
        // Each flag takes one byte, 1 for true and 0 for false. For example, hasRefresh true with
        // the other three false writes 1, 0, 0, 0.
        dest.writeByte((byte) (hasRefresh ? 1 : 0));
        dest.writeByte((byte) (hasBack ? 1 : 0));
        dest.writeByte((byte) (hasClose ? 1 : 0));
        dest.writeByte((byte) (hasInterceptBackBtn ? 1 : 0));
        dest.writeInt(toolbarStatus);
        // always written, since the Parcel constructor always reads it
        dest.writeString(statusBarColor);
    }

}
