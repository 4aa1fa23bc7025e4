/*
 * Holds the data for a reward or ad pop-up window: text and icon, reward details, identifiers for
 * the ad, channel, task and action, and up to six optional nested parts for buttons and a bounce
 * ad. jsonToObject fills the model from a JSONObject, key by key. The model and every nested type
 * are Serializable, so the whole window description can be passed on as one object. All fields are
 * public and can still be changed after parsing.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqPopWindowModel implements Serializable {
    public String iconUrl;
    public int noIntercept;
    public String fromUrl;
    public String title;
    public int hasReward;
    public String desc;
    public String rewardUnit;//币种名字
    public String rewardCount;//领取的数量
    public String adCode;
    public String channel;
    public String taskId;
    public String actionId;
    public int adType;
    public String coinDesc;//奖励描述
    public int noCache;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public TopCloseButton topCloseButton;
    public ExtraButton extraButton;
    public BottomButtonInfo bottomButtonInfo;
    public BounceAdInfo bounceAdInfo;

    /**
     * Sets noIntercept to 0, the same value an int field starts with. It stays 0 unless the JSON
     * supplies a noIntercept key.
     */
    public QfqPopWindowModel() {
        noIntercept = 0;
    }

    /**
     * Not static, so each BounceAdInfo is tied to the QfqPopWindowModel that created it, as in
     * jsonToObject. Serializing one also writes that enclosing model. BottomButtonInfo works the
     * same way.
     */
    public class BounceAdInfo implements Serializable {
        public int noCode;
        public int delay;
    }

    public static class TopButtonInfo implements Serializable {
        public int multipleCount; //奖励翻倍倍数
        public String text; //按钮文字
        public String data;
        public int isVideo;
    }

    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;
    }

    public static class TopCloseButton implements Serializable {
        public int time;
        public String data;
    }

    public static class ExtraButton implements Serializable {
        public String text;
        public String data;
    }

    public class BottomButtonInfo implements Serializable {
        public String text;
        public String data;
        public String text1;
        public String text2;
        public int hasTimer;
        public int time;
    }

    /**
     * Each top-level field is assigned only when its key exists, so keys missing from the JSON
     * keep their current values; on a new instance these are null for strings and 0 for ints,
     * except noIntercept. optInt gives 0 when a present value is not numeric, and a numeric string
     * such as "2" gives 2.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("iconUrl")){
            iconUrl = jsonObject.optString("iconUrl");
        }

        if (jsonObject.has("noIntercept")){
            noIntercept = jsonObject.optInt("noIntercept");
        }
        if (jsonObject.has("fromUrl")){
            fromUrl = jsonObject.optString("fromUrl");
        }
        if (jsonObject.has("title")){
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("hasReward")){
            hasReward = jsonObject.optInt("hasReward");
        }
        if (jsonObject.has("desc")){
            desc = jsonObject.optString("desc");
        }
        if (jsonObject.has("rewardUnit")){
            rewardUnit = jsonObject.optString("rewardUnit");
        }
        // Read as a string, not a number, so the count is kept exactly as the JSON gives it.
        if (jsonObject.has("rewardCount")){
            rewardCount = jsonObject.optString("rewardCount");
        }
        if (jsonObject.has("adCode")){
            adCode = jsonObject.optString("adCode");
        }
        if (jsonObject.has("channel")){
            channel = jsonObject.optString("channel");
        }
        if (jsonObject.has("taskId")){
            taskId = jsonObject.optString("taskId");
        }
        if (jsonObject.has("actionId")){
            actionId = jsonObject.optString("actionId");
        }
        if (jsonObject.has("adType")){
            adType = jsonObject.optInt("adType");
        }
        if (jsonObject.has("coinDesc")){
            coinDesc = jsonObject.optString("coinDesc");
        }
        if (jsonObject.has("noCache")){
            noCache = jsonObject.optInt("noCache");
        }
        // Each nested part follows one pattern. If the key holds a JSON object, a new instance
        // replaces the old one and only the sub-keys present are copied. If the key holds a value
        // that is not an object, optJSONObject returns null and the previous nested instance is
        // kept.
        if (jsonObject.has("topButtonInfo")) {
            JSONObject button = jsonObject.optJSONObject("topButtonInfo");
            if (button != null) {
                topButtonInfo = new TopButtonInfo();

                if (button.has("multipleCount")) {
                    topButtonInfo.multipleCount = button.optInt("multipleCount");
                }
                if (button.has("text")) {
                    topButtonInfo.text = button.optString("text");
                }

                if (button.has("data")) {
                    topButtonInfo.data = button.optString("data");
                }

                if (button.has("isVideo")) {
                    topButtonInfo.isVideo = button.optInt("isVideo");
                }
            }
        }
        if (jsonObject.has("closeButton")) {
            JSONObject button = jsonObject.optJSONObject("closeButton");
            if (button != null) {
                closeButton = new CloseButton();
                if (button.has("visible")) {
                    closeButton.visible = button.optInt("visible");
                }
                if (button.has("time")) {
                    closeButton.time = button.optInt("time");
                }
                if (button.has("data")) {
                    closeButton.data = button.optString("data");
                }
            }
        }

        // Copies only time and data. topCloseButton has no visible setting, unlike closeButton.
        if (jsonObject.has("topCloseButton")) {
            JSONObject button = jsonObject.optJSONObject("topCloseButton");
            if (button != null) {
                topCloseButton = new TopCloseButton();
                if (button.has("time")) {
                    topCloseButton.time = button.optInt("time");
                }
                if (button.has("data")) {
                    topCloseButton.data = button.optString("data");
                }
            }
        }

        // The order of data and text here does not matter, since each reads a separate key.
        if (jsonObject.has("extraButton")){
            JSONObject button = jsonObject.optJSONObject("extraButton");
            if (button != null){
                extraButton = new ExtraButton();
                if (button.has("data")){
                    extraButton.data = button.optString("data");
                }
                if (button.has("text")){
                    extraButton.text = button.optString("text");
                }

            }
        }

        // hasTimer and time are read separately, so a time value is stored even when hasTimer is 0
        // or missing.
        if (jsonObject.has("bottomButtonInfo")) {
            JSONObject button = jsonObject.optJSONObject("bottomButtonInfo");
            if (button != null){
                bottomButtonInfo = new BottomButtonInfo();
                if (button.has("text")){
                    bottomButtonInfo.text = button.optString("text");
                }
                if (button.has("data")){
                    bottomButtonInfo.data = button.optString("data");
                }
                if (button.has("hasTimer")){
                    bottomButtonInfo.hasTimer = button.optInt("hasTimer");
                }
                if (button.has("time")){
                    bottomButtonInfo.time = button.optInt("time");
                }
                if (button.has("text1")){
                    bottomButtonInfo.text1 = button.optString("text1");
                }
                if (button.has("text2")){
                    bottomButtonInfo.text2 = button.optString("text2");
                }
            }
        }

        // Created through the enclosing model because BounceAdInfo is an inner class. noCode and
        // delay stay 0 when their keys are missing.
        if (jsonObject.has("bounceAdInfo")){
            JSONObject object = jsonObject.optJSONObject("bounceAdInfo");
            if (object != null){
                bounceAdInfo = new BounceAdInfo();
                if (object.has("noCode")){
                    bounceAdInfo.noCode = object.optInt("noCode");
                }
                if (object.has("delay")){
                    bounceAdInfo.delay = object.optInt("delay");
                }
            }
        }
    }
}
