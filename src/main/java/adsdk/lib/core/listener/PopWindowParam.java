package adsdk.lib.core.listener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a pop window shows (reward title, amount and unit, balance text, the feed ad code, an
 * optional button) and its type: 0 ad window, 1 red packet window, 2 and 3 pack windows, 4 and 5
 * take windows. toString gives it as the JSON the pop window reads.
 */
public class PopWindowParam {

    private final JSONObject json = new JSONObject();
    private final JSONObject button = new JSONObject();
    private int type;
    private boolean showButton;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        put(json, "type", type);
    }

    public void setTitle(String title) {
        put(json, "title", title);
    }

    public void setCoin(int coin) {
        put(json, "rewardCount", String.valueOf(coin));
    }

    public void setRewardAmount(String amount) {
        put(json, "rewardCount", amount);
    }

    public void setRewardUnit(String unit) {
        put(json, "rewardUnit", unit);
    }

    /**
     * The feed ad shown in the window.
     */
    public void setAdCode(String adCode) {
        put(json, "adCode", adCode);
    }

    public void setShowAd(boolean showAd) {
        put(json, "showAd", showAd ? 1 : 0);
    }

    /**
     * The text under the reward, such as the balance and its cash value.
     */
    public void setDesc(String desc) {
        put(json, "desc", desc);
    }

    public void setShowReward(boolean showReward) {
        put(json, "hasReward", showReward ? 1 : 0);
    }

    /**
     * The colour theme; "inherit" takes the app's.
     */
    public void setStyle(String style) {
        put(json, "style", style);
    }

    public void setSimpleStyle(boolean simpleStyle) {
        put(json, "simpleStyle", simpleStyle ? 1 : 0);
    }

    public void setAutoClose(boolean autoClose) {
        put(json, "autoClose", autoClose ? 1 : 0);
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public void setButtonText(String text) {
        put(button, "text", text);
    }

    /**
     * The reward multiple the button gives, such as 2 for a doubled reward.
     */
    public void setMultiple(int multiple) {
        put(button, "multipleCount", multiple);
    }

    /**
     * What the button sends back when pressed.
     */
    public void setButtonAction(String action) {
        put(button, "data", action);
    }

    @Override
    public String toString() {
        if (showButton) {
            put(json, "topButtonInfo", button);
        }
        return json.toString();
    }

    private static void put(JSONObject target, String key, Object value) {
        try {
            target.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
