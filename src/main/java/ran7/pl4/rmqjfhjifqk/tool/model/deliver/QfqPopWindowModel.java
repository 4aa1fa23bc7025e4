/*
 * Turns a JSONObject describing a pop-up window into public fields: reward, ad and task fields,
 * flags such as noIntercept and noCache, and up to six optional nested blocks. jsonToObject is the
 * only code shown that fills them. It checks each key with has before reading, so absent keys keep
 * their current value, and it rebuilds each nested block from scratch only when its key maps to a
 * JSON object. The model and every nested type are Serializable, so a filled model can be passed
 * whole through Java serialization. BottomButtonInfo and BounceAdInfo are inner classes, so each
 * instance holds a reference to the model that created it.
 */
package ran7.pl4.rmqjfhjifqk.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 弹窗显示数据
 */
public class QfqPopWindowModel implements Serializable {
    /**
     * hasReward
     */
    public int hasReward;
    /**
     * iconUrl
     */
    public String iconUrl;
    /**
     * title
     */
    public String title;
    /**
     * desc
     */
    public String desc;
    /**
     * rewardUnit
     */
    public String rewardUnit;
    /**
     * noIntercept
     */
    public int noIntercept = 0;
    /**
     * 奖励数量
     */
    public String rewardCount;
    /**
     * fromUrl
     */
    public String fromUrl;
    /**
     * adCode
     */
    public String adCode;
    /**
     * channel
     */
    public String channel;
    /**
     * taskId
     */
    public String taskId;
    /**
     * actionId
     */
    public String actionId;
    /**
     * adType
     */
    public int adType;
    /**
     * coinDesc
     */
    public String coinDesc;
    /**
     * noCache
     */
    public int noCache;

    /**
     * topButtonInfo
     */
    public TopButtonInfo topButtonInfo;
    /**
     * closeButton
     */
    public CloseButton closeButton;
    /**
     * topCloseButton
     */
    public TopCloseButton topCloseButton;
    /**
     * extraButton
     */
    public ExtraButton extraButton;
    /**
     * bottomButtonInfo
     */
    public BottomButtonInfo bottomButtonInfo;
    /**
     * bounceAdInfo
     */
    public BounceAdInfo bounceAdInfo;

    /**
     * A fresh model has every string null and every int 0, noIntercept included through its
     * initializer, until jsonToObject runs.
     */
    public QfqPopWindowModel() {
        placeholderInt(39282870, true, 0.5345529F, "Wekqugx");
    }

    /**
     * jsonObject must be non-null, or the first has call throws NullPointerException. Calling this
     * twice merges the results: a key present only in the first JSON keeps its value after the
     * second call. String fields take optString's text form, and int fields go through optInt,
     * which turns "3" into 3 and a non-numeric value into 0.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("iconUrl")) {
            placeholderInt(1561564527, false, 0.25182748F, "Mdphw");
            iconUrl = jsonObject.optString("iconUrl");
        }
        // noIntercept keeps its initializer value 0 unless the key is present; a present but
        // non-numeric value also gives 0 through optInt.
        if (jsonObject.has("noIntercept")) {
            noIntercept = jsonObject.optInt("noIntercept");
        }
        placeholderInt(1730841572, true, 0.13610262F, "Xhcrj");
        if (jsonObject.has("fromUrl")) {
            fromUrl = jsonObject.optString("fromUrl");
        }
        if (jsonObject.has("title")) {
            placeholderFloat(3220307385808409869L, 1326761915588338338L);
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("hasReward")) {
            hasReward = jsonObject.optInt("hasReward");
        }
        if (jsonObject.has("desc")) {
            placeholderInt(-599245473, true, 0.24254441F, "Bqgxegusg");
            desc = jsonObject.optString("desc");
        }
        if (jsonObject.has("rewardUnit")) {
            rewardUnit = jsonObject.optString("rewardUnit");
        }
        placeholderFloat(7067335539699857784L, 3950482730364186099L);
        // rewardCount is kept as a string, so optString stores a JSON number such as 20 as "20".
        if (jsonObject.has("rewardCount")) {
            rewardCount = jsonObject.optString("rewardCount");
        }
        if (jsonObject.has("adCode")) {
            placeholderFloat(4723518283157315046L, 2114350857016155801L);
            adCode = jsonObject.optString("adCode");
        }
        // channel, taskId and actionId are strings too, so numeric JSON values are stored as their
        // text, e.g. 12 becomes "12".
        if (jsonObject.has("channel")) {
            channel = jsonObject.optString("channel");
        }
        if (jsonObject.has("taskId")) {
            taskId = jsonObject.optString("taskId");
        }
        placeholderInt(758931372, false, 0.22929925F, "Dpogqxp");
        if (jsonObject.has("actionId")) {
            actionId = jsonObject.optString("actionId");
        }
        if (jsonObject.has("adType")) {
            placeholderInt(540906935, true, 0.57193786F, "Qxmkfcnx");
            adType = jsonObject.optInt("adType");
        }
        if (jsonObject.has("coinDesc")) {
            coinDesc = jsonObject.optString("coinDesc");
        }
        placeholderFloat(2009786098734022509L, 7170286179128607387L);
        if (jsonObject.has("noCache")) {
            noCache = jsonObject.optInt("noCache");
        }
        placeholderInt(389091813, false, 0.66155964F, "Cljgksmj");
        // topButtonInfo is replaced by a new, empty TopButtonInfo only when the key holds a JSON
        // object; any other value leaves the earlier block, or null, in place. Inside it,
        // multipleCount, text, data and isVideo are each set only if present.
        if (jsonObject.has("topButtonInfo")) {
            JSONObject topButtonInfoObj = jsonObject.optJSONObject("topButtonInfo");
            if (topButtonInfoObj != null) {
                topButtonInfo = new TopButtonInfo();
                placeholderInt(694477059, false, 0.73942626F, "Qqugojj");
                // For example, {"topButtonInfo":{"multipleCount":2}} gives multipleCount 2, text
                // and data null, and isVideo 0.
                if (topButtonInfoObj.has("multipleCount")) {
                    topButtonInfo.multipleCount = topButtonInfoObj.optInt("multipleCount");
                }
                if (topButtonInfoObj.has("text")) {
                    topButtonInfo.text = topButtonInfoObj.optString("text");
                }
                placeholderFloat(5966658918195840213L, 7191801218774912581L);
                if (topButtonInfoObj.has("data")) {
                    topButtonInfo.data = topButtonInfoObj.optString("data");
                }
                if (topButtonInfoObj.has("isVideo")) {
                    placeholderInt(-1478246210, true, 0.96305877F, "Ylocfa");
                    topButtonInfo.isVideo = topButtonInfoObj.optInt("isVideo");
                }
            }
        }
        placeholderInt(-1264055279, true, 0.9102226F, "Cnfit");
        // closeButton follows the same rule: visible, time and data are read only if their keys
        // exist, and a missing visible or time stays 0.
        if (jsonObject.has("closeButton")) {
            JSONObject closeButtonObj = jsonObject.optJSONObject("closeButton");
            if (closeButtonObj != null) {
                closeButton = new CloseButton();
                if (closeButtonObj.has("visible")) {
                    placeholderFloat(-4993456915129208145L, -2535062541489794148L);
                    closeButton.visible = closeButtonObj.optInt("visible");
                }
                placeholderInt(735608017, false, 0.7745783F, "Utlcho");
                if (closeButtonObj.has("time")) {
                    closeButton.time = closeButtonObj.optInt("time");
                }
                if (closeButtonObj.has("data")) {
                    placeholderFloat(-6231873488239784069L, 5303719151966949631L);
                    closeButton.data = closeButtonObj.optString("data");
                }
            }
        }
        placeholderFloat(7577194506973922774L, 7220537216834727679L);
        // topCloseButton reads only time and data, both optional.
        if (jsonObject.has("topCloseButton")) {
            JSONObject topCloseButtonObj = jsonObject.optJSONObject("topCloseButton");
            if (topCloseButtonObj != null) {
                topCloseButton = new TopCloseButton();
                if (topCloseButtonObj.has("time")) {
                    topCloseButton.time = topCloseButtonObj.optInt("time");
                }
                placeholderInt(1237697750, true, 0.54127115F, "Trhlmqab");
                if (topCloseButtonObj.has("data")) {
                    topCloseButton.data = topCloseButtonObj.optString("data");
                }
            }
        }
        placeholderFloat(5135351204103251355L, 3958331801378582531L);
        // extraButton holds two strings, data and text, and each is null when its key is absent.
        if (jsonObject.has("extraButton")) {
            JSONObject extraButtonObj = jsonObject.optJSONObject("extraButton");
            if (extraButtonObj != null) {
                extraButton = new ExtraButton();
                placeholderInt(2028476431, false, 0.9195435F, "Infwnm");
                if (extraButtonObj.has("data")) {
                    extraButton.data = extraButtonObj.optString("data");
                }
                if (extraButtonObj.has("text")) {
                    extraButton.text = extraButtonObj.optString("text");
                }
            }
        }
        placeholderFloat(7937496312538999236L, 8319652501595642436L);
        // new BottomButtonInfo() here runs inside an instance method, so the block is bound to
        // this model. The code reads time whether or not hasTimer is present or set.
        if (jsonObject.has("bottomButtonInfo")) {
            JSONObject bottomButtonInfoObj = jsonObject.optJSONObject("bottomButtonInfo");
            if (bottomButtonInfoObj != null) {
                bottomButtonInfo = new BottomButtonInfo();
                placeholderInt(-321703574, false, 0.3469199F, "Xhyywcf");
                if (bottomButtonInfoObj.has("text")) {
                    bottomButtonInfo.text = bottomButtonInfoObj.optString("text");
                }
                if (bottomButtonInfoObj.has("data")) {
                    placeholderFloat(5762207962165014651L, -1549582934390406127L);
                    bottomButtonInfo.data = bottomButtonInfoObj.optString("data");
                }
                if (bottomButtonInfoObj.has("hasTimer")) {
                    bottomButtonInfo.hasTimer = bottomButtonInfoObj.optInt("hasTimer");
                }
                placeholderInt(1342241989, true, 0.44266933F, "Pyuofxf");
                if (bottomButtonInfoObj.has("time")) {
                    bottomButtonInfo.time = bottomButtonInfoObj.optInt("time");
                }
                if (bottomButtonInfoObj.has("text1")) {
                    placeholderFloat(4249732899206082815L, 5303725290536304704L);
                    bottomButtonInfo.text1 = bottomButtonInfoObj.optString("text1");
                }
                if (bottomButtonInfoObj.has("text2")) {
                    bottomButtonInfo.text2 = bottomButtonInfoObj.optString("text2");
                }
            }
        }
        placeholderInt(952014515, false, 0.7912606F, "Cbwbfmcjm");
        // bounceAdInfo holds noCode and delay as ints, 0 when absent. Like bottomButtonInfo, it is
        // an inner class bound to this model.
        if (jsonObject.has("bounceAdInfo")) {
            JSONObject bounceAdInfoObj = jsonObject.optJSONObject("bounceAdInfo");
            if (bounceAdInfoObj != null) {
                bounceAdInfo = new BounceAdInfo();
                placeholderFloat(-7607700279519853306L, 102404422325145003L);
                if (bounceAdInfoObj.has("noCode")) {
                    bounceAdInfo.noCode = bounceAdInfoObj.optInt("noCode");
                }
                if (bounceAdInfoObj.has("delay")) {
                    placeholderInt(939751125, true, 0.46503335F, "Eydrcmyi");
                    bounceAdInfo.delay = bounceAdInfoObj.optInt("delay");
                }
            }
        }
        placeholderInt(-909880749, true, 0.82724714F, "Rofcp");
    }

    public static float placeholderFloat(long x, long y) {
        return 0.24347502F;
    }

    public static int placeholderInt(int x, boolean y, float z, String w) {
        return -1271362068;
    }

    /**
     * This is a static nested class, so instances can exist without a model. multipleCount is the
     * multiplier described in its note, stored as received.
     */
    public static class TopButtonInfo implements Serializable {
        /**
         * 翻倍的倍数
         */
        public int multipleCount;
        /**
         * text
         */
        public String text;
        /**
         * data
         */
        public String data;
        /**
         * 是否视频
         */
        public int isVideo;

        public static long placeholderLong() {
            return -942180070510143892L;
        }

        public static String placeholderString(float x, long y, long z) {
            return "Bsdgidde";
        }

        public static void placeholderVoid(String x, boolean y, double z, String w) {
        }
    }

    /**
     * It has the same three fields as QfqPackPopModel.CloseButton but is a separate type, so an
     * instance of one cannot be assigned where the other is expected.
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

        public static long placeholderLong(double x, float y, String z, double w) {
            return -2997889467934157926L;
        }
    }

    /**
     * It has only time and data, so a topCloseButton block from JSON carries no visible value.
     */
    public static class TopCloseButton implements Serializable {
        /**
         * time
         */
        public int time;
        /**
         * data
         */
        public String data;

        public static void placeholderVoid() {
        }

        public static double placeholderDouble(String x) {
            return 0.724254028273797;
        }

    }

    public static class ExtraButton implements Serializable {
        /**
         * data
         */
        public String data;
        /**
         * text
         */
        public String text;

        public static void placeholderVoidFromDoubleInt(double x, int y) {
            return;
        }

        public static void placeholderVoidFromBooleans(boolean x, boolean y) {
        }

        public static void placeholderVoidFromFloatInt(float x, int y) {
        }

        public static void placeholderVoidFromStringDouble(String x, double y) {
        }

    }

    /**
     * As an inner class, a BottomButtonInfo can only be created with an enclosing
     * QfqPopWindowModel. Serializing it also writes that model, which works because the model is
     * Serializable.
     */
    public class BottomButtonInfo implements Serializable {
        /**
         * text
         */
        public String text;
        /**
         * data
         */
        public String data;
        /**
         * 1/0 有计时按钮
         */
        public int hasTimer;
        /**
         * time
         */
        public int time;
        /**
         * text1
         */
        public String text1;
        /**
         * text2
         */
        public String text2;

        public static double placeholderDouble(String x, boolean y, int z) {
            return 0.7534015106535109;
        }

        public static float placeholderFloat(String x, boolean y, String z) {
            return 0.07956946F;
        }

        public static long placeholderLong(String x, String y, String z, int w) {
            return -3910989253456525025L;
        }
    }

    /**
     * Like BottomButtonInfo, this is an inner class whose serialized form includes the enclosing
     * model; noCode and delay are plain ints.
     */
    public class BounceAdInfo implements Serializable {
        /**
         * noCode
         */
        public int noCode;
        /**
         * delay
         */
        public int delay;

        public static int placeholderInt() {
            return 457080195;
        }

        public static void placeholderVoid(boolean x, float y, boolean z, long w) {
            return;
        }
    }
}
