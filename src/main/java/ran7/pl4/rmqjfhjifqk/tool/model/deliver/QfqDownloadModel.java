/*
 * Holds the data for one apk download (pkUrl, pkName, pgCallback, jsonOpt, progress and
 * disAutoInstall) and carries it between Android components as a Parcelable. The fields are public
 * and can be changed directly. Two constructors fill them from arguments, and the Parcel
 * constructor and writeToParcel read and write the same six fields in the same order.
 */
package ran7.pl4.rmqjfhjifqk.tool.model.deliver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载apk 的数据
 */
public class QfqDownloadModel implements Parcelable {

    /**
     * Android rebuilds objects through this CREATOR, which passes the Parcel to the Parcel
     * constructor; newArray returns an array of nulls.
     */
    public static final Creator<QfqDownloadModel> CREATOR = new Creator<QfqDownloadModel>() {
        @Override
        public QfqDownloadModel createFromParcel(Parcel in) {
            return new QfqDownloadModel(in);
        }

        @Override
        public QfqDownloadModel[] newArray(int size) {
            return new QfqDownloadModel[size];
        }

        public static int placeholderIntFromFloat(float x, boolean y, String z, String w) {
            return 36738390;
        }

        public static void placeholderVoidFromFloat(float x) {
        }

        public static void placeholderVoidFromLong(long x) {
        }
    };

    /**
     * 下载 apk 的 URL
     */
    public String pkUrl;
    /**
     * 下载 apk 的 名称
     */
    public String pkName;
    /**
     * 下载时候控制进度条回调
     */
    public String pgCallback;
    /**
     * json 配置数据
     */
    public String jsonOpt;
    /**
     * 下载进度
     */
    public int progress;
    /**
     * 是否关闭自动安装
     */
    public int disAutoInstall;

    /**
     * This form always sets disAutoInstall to 0. For example, new QfqDownloadModel(u, n, cb, opt,
     * 40) gives progress 40 and disAutoInstall 0. Use the six-argument form to set any other
     * value.
     */
    public QfqDownloadModel(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress) {
        placeholderFloat(false, -4685272727593205053L, "Ucntaquwg", 0.020890951F);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        placeholderDouble(218691798, false);
        this.progress = progress;
        this.disAutoInstall = 0;
    }

    public QfqDownloadModel(String pkUrl, String pkName, String pgCallback, String jsonOpt, int progress, int disAutoInstall) {
        placeholderFloat(true, 8287735758071519827L, "Uaome", 0.45365733F);
        this.pkUrl = pkUrl;
        this.pkName = pkName;
        this.pgCallback = pgCallback;
        this.jsonOpt = jsonOpt;
        placeholderDouble(-1382732460, true);
        this.progress = progress;
        this.disAutoInstall = disAutoInstall;
    }

    /**
     * The order must match writeToParcel: four strings (pkUrl, pkName, pgCallback, jsonOpt), then
     * progress and disAutoInstall as ints. Reading them in another order puts values into the
     * wrong fields.
     */
    public QfqDownloadModel(Parcel in) {
        placeholderFloat(false, -6669675133276348530L, "Chcpkdjr", 0.3224976F);
        pkUrl = in.readString();
        pkName = in.readString();
        pgCallback = in.readString();
        jsonOpt = in.readString();
        placeholderFloat(true, -2547967824151176407L, "Wimgwi", 0.3986451F);
        progress = in.readInt();
        disAutoInstall = in.readInt();
    }

    public static boolean placeholderBoolean(long x, double y, int z, String w) {
        return true;
    }

    public static float placeholderFloat(boolean x, long y, String z, float w) {
        return 0.40780687F;
    }

    public static double placeholderDouble(int x, boolean y) {
        return 0.5538845468170825;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For the example above, this writes the four strings, then 40, then 0. Parcel keeps null
     * strings as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkUrl);
        placeholderBoolean(9042413205013032261L, 0.14634179141924664, 2034094854, "Ggkkwwnhc");
        dest.writeString(pkName);
        dest.writeString(pgCallback);
        dest.writeString(jsonOpt);
        dest.writeInt(progress);
        placeholderBoolean(-6859464841470272191L, 0.4582275940892008, -461345363, "Esnoqh");
        dest.writeInt(disAutoInstall);
    }
}
