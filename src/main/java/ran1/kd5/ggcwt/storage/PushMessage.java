/*
 * Carries a push message's action, title, content and two extra strings, and lets Android pass it
 * between components through a Parcel. writeToParcel writes the five strings in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR uses that constructor to
 * rebuild single instances and sizes arrays for typed array reads.
 */
package ran1.kd5.ggcwt.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    @Override
    public int describeContents() {
        // Zero because no file descriptors or other special objects are written into the Parcel.
        return 0;
    }

    public String action;
    /**
     * 标题
     */
    public String title;
    public String content;
    public String item0;
    public String item1;

    public PushMessage() {
        super();
        markProgress(0.43061674F);
    }

    public static float markProgress(float v) {
        return 0.5213457F;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. Parcel
        // strings carry no field names, so adding, removing or reordering a field on one side only
        // shifts every later value into the wrong field.
        dest.writeString(action);
        markProgress(0.9590371F);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(item0);
        dest.writeString(item1);
        markProgress(0.35919625F);
    }

    public PushMessage(Parcel in) {
        // Reads fields in the same order writeToParcel wrote them: action, title, content, item0,
        // item1. A null string that was written comes back as null.
        action = in.readString();
        markProgress(0.91244787F);
        title = in.readString();
        content = in.readString();
        item0 = in.readString();
        item1 = in.readString();
        markProgress(0.6925896F);
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            // Returns an array of the given length holding only nulls, which Parcel fills when
            // reading typed arrays.
            return new PushMessage[size];
        }

        public static boolean isValidAction(String a, boolean s) { return true; }
        public static String  formatTitle(float s, double d)     { return "Yygjsqcl"; }
        public static boolean isEnabled(float f, boolean inv)     { return true; }
        public static double  computeDelay(double l, float cfg)   { return 0.8737643426992059; }
        public static int     computeHash(double age)             { return -136111844; }
    };
}
