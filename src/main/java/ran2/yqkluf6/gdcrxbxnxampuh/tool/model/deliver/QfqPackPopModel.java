/*
 * Holds the data for a pop-up: its title, three lines of text, an ad code, a top button and a
 * close button. jsonToObject fills it from a JSONObject. The model and both nested button types
 * are Serializable, so the whole model can be passed on as one object. fromUrl is never read from
 * the JSON, so callers must set it themselves.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqPackPopModel implements Serializable {
    public String title;
    public String text1;
    public String text2;
    public String text3;

    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public String adCode;
    public String fromUrl;

    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;
    }

    public static class TopButtonInfo implements Serializable {
        public String data;
        public String text; //按钮文字
        public int able;
        public int isVideo;
    }

    /**
     * Sets a field only when its key is present. Absent keys leave the current value, so calling
     * this on a filled instance merges the new data into it. optInt gives 0 for a value that is
     * not numeric.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("title")) {
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("text1")) {
            text1 = jsonObject.optString("text1");
        }
        if (jsonObject.has("text2")) {
            text2 = jsonObject.optString("text2");
        }
        if (jsonObject.has("text3")) {
            text3 = jsonObject.optString("text3");
        }
        if (jsonObject.has("adCode")) {
            adCode = jsonObject.optString("adCode");
        }
        // If topButtonInfo is present but is not an object, for example a string, optJSONObject
        // returns null and the existing topButtonInfo stays. When it is an object, a new
        // TopButtonInfo replaces the old one, and any sub-key it lacks stays at 0 or null.
        if (jsonObject.has("topButtonInfo")) {
            JSONObject button = jsonObject.optJSONObject("topButtonInfo");
            if (button != null) {
                topButtonInfo = new TopButtonInfo();

                if (button.has("data")) {
                    topButtonInfo.data = button.optString("data");
                }
                if (button.has("text")) {
                    topButtonInfo.text = button.optString("text");
                }
                if (button.has("able")) {
                    topButtonInfo.able = button.optInt("able");
                }
                if (button.has("isVideo")) {
                    topButtonInfo.isVideo = button.optInt("isVideo");
                }
            }
        }

        // Follows the same rules as the top button: the close button is replaced only when an
        // object is present, and missing sub-keys such as time stay 0.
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
    }
}
