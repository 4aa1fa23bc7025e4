/*
 * Fills a serializable dialog model from a JSON props object, copying only the keys that are
 * present, so absent keys leave earlier values in place. Nested adConfig and icon objects become
 * fresh AdConfig and Icon instances that replace any previous ones.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqPullVideoDialog2Model implements Serializable {

    public String text1;
    public Icon icon;
    public String text2;
    public AdConfig adConfig;


    /**
     * propsObj must be non-null. An adConfig that is a JSON object, even an empty one, yields an
     * AdConfig with time 0, adType 0 and a null adCode until its keys appear.
     */
    public void jsonToObject(JSONObject propsObj) {
        if (propsObj.has("text1")) {
            this.text1 = propsObj.optString("text1");
        }
        if (propsObj.has("text2")) {
            this.text2 = propsObj.optString("text2");
        }
        if (propsObj.has("adConfig")) {
            JSONObject adConfig = propsObj.optJSONObject("adConfig");
            if (adConfig != null) {
                this.adConfig = new AdConfig();

                if (adConfig.has("time")) {
                    this.adConfig.time = adConfig.optInt("time");
                }
                if (adConfig.has("adCode")) {
                    this.adConfig.adCode = adConfig.optString("adCode");
                }
                if (adConfig.has("adType")) {
                    this.adConfig.adType = adConfig.optInt("adType");
                }
            }
        }
        if (propsObj.has("icon")) {
            JSONObject icon = propsObj.optJSONObject("icon");
            // Icon is set only when iconUrl exists; an icon object without it leaves this.icon
            // unchanged.
            if (icon != null && icon.has("iconUrl")) {
                this.icon = new Icon();
                this.icon.iconUrl = icon.optString("iconUrl");
            }
        }
    }

    public static class Icon implements Serializable {
        public String iconUrl;
    }

    public static class TextInfo implements Serializable {
        public int number;
        public String unit;
    }


    public static class AdConfig implements Serializable {
        public int time;
        public String adCode;
        public int adType;
    }
}
