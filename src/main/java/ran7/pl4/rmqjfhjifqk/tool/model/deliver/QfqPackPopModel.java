/*
 * Fills a pop-up's title, texts, adCode and two optional button blocks from a JSONObject and keeps
 * them in public fields that Java serialization can copy. jsonToObject sets a field only when its
 * key is present, so keys missing from the JSON keep their current value, and a second call merges
 * into the first result instead of starting over. TopButtonInfo and CloseButton are Serializable
 * static nested classes, created only when their key maps to a JSON object.
 */
package ran7.pl4.rmqjfhjifqk.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 包弹窗
 */
public class QfqPackPopModel implements Serializable {
    /**
     * title
     */
    public String title;
    /**
     * text1
     */
    public String text1;
    /**
     * text2
     */
    public String text2;
    /**
     * adCode
     */
    public String adCode;
    /**
     * text3
     */
    public String text3;
    /**
     * fromUrl
     */
    public String fromUrl;

    /**
     * topButtonInfo
     */
    public TopButtonInfo topButtonInfo;
    /**
     * closeButton
     */
    public CloseButton closeButton;

    /**
     * able and isVideo are plain ints read with optInt. Their notes give 1/0 as the expected
     * values, but any int is stored as received.
     */
    public static class TopButtonInfo implements Serializable{
        /**
         * data
         */
        public String data;
        /**
         * text
         */
        public String text;
        /**
         * 1/0 是否能领取
         */
        public int able;
        /**
         * 1/是视频广告还是非广告
         */
        public int isVideo;

        public static String placeholderString() {
            return "Ueyrlxoo";
        }

        public static String placeholderStringFromDoubles(double x, double y) {
            return "Doytpoaei";
        }
    }

    /**
     * Holds visible, time and data for the close button; visible and time stay 0 when their keys
     * are absent.
     */
    public static class CloseButton implements Serializable {
        /**
         * visible
         */
        public int visible;
        /**
         * time
         */
        public int time;
        /**
         * data
         */
        public String data;

        public static String placeholderStringFromInt(int x, long y) {
            return "Cbfwhbf";
        }

        public static float placeholderFloat(double x, float y, long z) {
            return 0.31873935F;
        }

        public static boolean placeholderBoolean() {
            return false;
        }
    }

    /**
     * jsonObject must not be null, or the first has call throws NullPointerException. optString
     * stores the value's text form, and optInt converts numbers and numeric strings: "able": "1"
     * gives 1, and a non-numeric value gives 0.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("title")) {
            placeholderString(-3464745091095120644L, "Srtjoc", "Plphu", true);
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("text1")) {
            placeholderLong("Imomdcr", 0.7899309970359227);
            text1 = jsonObject.optString("text1");
        }
        if (jsonObject.has("text2")) {
            placeholderBoolean(541341312, 0.7756309F, 0.9103476F, 0.99679416F);
            text2 = jsonObject.optString("text2");
        }
        if (jsonObject.has("text3")) {
            placeholderString(-1932088073453170677L, "Hgtxr", "Uxwhv", false);
            text3 = jsonObject.optString("text3");
        }
        if (jsonObject.has("adCode")) {
            placeholderLong("Glebrlms", 0.2875536958059872);
            adCode = jsonObject.optString("adCode");
        }
        // A new TopButtonInfo replaces any earlier one only when the key holds a JSON object. If
        // the key holds anything else, optJSONObject returns null and the old topButtonInfo, or
        // null, is kept.
        if (jsonObject.has("topButtonInfo")) {
            JSONObject topButtonInfo = jsonObject.optJSONObject("topButtonInfo");
            if (topButtonInfo != null) {
                placeholderBoolean(-1043354535, 0.35680616F, 0.21043158F, 0.7772927F);
                // The fresh object starts with data and text null and able and isVideo 0, and each
                // key is applied only if present. For example, {"topButtonInfo":{"text":"Go"}}
                // gives text "Go", able 0 and isVideo 0.
                this.topButtonInfo = new TopButtonInfo();
                if (topButtonInfo.has("data")) {
                    this.topButtonInfo.data = topButtonInfo.optString("data");
                }
                if (topButtonInfo.has("text")) {
                    placeholderLong("Vybkrs", 0.22462537234610935);
                    this.topButtonInfo.text = topButtonInfo.optString("text");
                }
                if (topButtonInfo.has("able")) {
                    this.topButtonInfo.able = topButtonInfo.optInt("able");
                }
                placeholderBoolean(-1742041592, 0.21015239F, 0.8242689F, 0.7883606F);
                if (topButtonInfo.has("isVideo")) {
                    this.topButtonInfo.isVideo = topButtonInfo.optInt("isVideo");
                }
            }
        }
        placeholderBoolean(-62554549, 0.29176217F, 0.6416099F, 0.98224F);
        // Follows the same rule as topButtonInfo: closeButton is replaced only when the value is a
        // JSON object, and inside it visible, time and data are read only if their keys exist.
        if (jsonObject.has("closeButton")) {
            JSONObject closeButton = jsonObject.optJSONObject("closeButton");
            if (closeButton != null) {
                this.closeButton = new CloseButton();
                placeholderString(-2120288204114049499L, "Iwctdqjgb", "Yxhjsn", false);
                if (closeButton.has("visible")) {
                    this.closeButton.visible = closeButton.optInt("visible");
                }
                if (closeButton.has("time")) {
                    this.closeButton.time = closeButton.optInt("time");
                }
                placeholderString(6463939077372468485L, "Flbwivj", "Ygqiqn", true);
                if (closeButton.has("data")) {
                    this.closeButton.data = closeButton.optString("data");
                }
            }
        }
        placeholderBoolean(1467369233, 0.87394714F, 0.65479684F, 0.4762658F);
    }

    public static long placeholderLong(String x, double y) {
        return -6559808835273882788L;
    }

    public static String placeholderString(long x, String y, String z, boolean w) {
        return "Cbcdmnw";
    }

    public static boolean placeholderBoolean(int x, float y, float z, float w) {
        return true;
    }
}
