/*
 * Maps a JSON props object onto four optional nested parts: account info, ad config, text info and
 * icon. Each part is built only when its key holds a JSON object, and inside it only keys that
 * exist are copied, so other fields keep their defaults. A part whose key is missing keeps its
 * previous value across repeated calls, while a present part is replaced by a new instance.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver;

import java.io.Serializable;

import org.json.JSONObject;

public class QfqPullVideoDialogModel implements Serializable {

    public AccountInfo accountInfo;
    public AdConfig adConfig;
    public TextInfo textInfo;
    public Icon icon;
    
    public void jsonToObject(JSONObject propsObj) {
        if (propsObj.has("accountInfo")) {
            JSONObject accountInfo = propsObj.optJSONObject("accountInfo");
            // A non-object value under accountInfo, such as a string, makes optJSONObject return
            // null and the part is skipped.
            if (accountInfo != null) {
                this.accountInfo = new AccountInfo();
                
                if (accountInfo.has("visible")) {
                    this.accountInfo.visible = accountInfo.optInt("visible");
                }
                if (accountInfo.has("accountDesc")) {
                    this.accountInfo.accountDesc = accountInfo.optString("accountDesc");
                }
            }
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
        
        if (propsObj.has("textInfo")) {
            JSONObject textInfo = propsObj.optJSONObject("textInfo");
            if (textInfo != null) {
                this.textInfo = new QfqPullVideoDialogModel.TextInfo();
                
                if (textInfo.has("preDesc")) {
                    this.textInfo.preDesc = textInfo.optString("preDesc");
                }
                if (textInfo.has("number")) {
                    // optInt yields 0 when the value cannot be read as a number.
                    this.textInfo.number = textInfo.optInt("number");
                }
                if (textInfo.has("unit")) {
                    this.textInfo.unit = textInfo.optString("unit");
                }
            }
        }
        
        if (propsObj.has("icon")) {
            JSONObject icon = propsObj.optJSONObject("icon");
            // Unlike the other parts, icon needs iconUrl to exist before an Icon is created.
            if (icon != null && icon.has("iconUrl")) {
                this.icon = new Icon();
                this.icon.iconUrl = icon.optString("iconUrl");
            }
        }
    }

    public static class Icon implements Serializable {
        public String iconUrl;
    }

    /**
     * preDesc and unit start as empty strings, so a textInfo object lacking them gives "" rather
     * than null, unlike adCode or accountDesc.
     */
    public static class TextInfo implements Serializable {
        public String preDesc = "";
        public int number;
        public String unit = "";
    }

    public static class AdConfig implements Serializable {
        public int time;
        public String adCode;
        public int adType;
    }

    public static class AccountInfo implements Serializable{
        public int visible;
        public String accountDesc;
    }
}
