package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

import ad.video.cache.RewardVideoAd;

/**
 * Body with only the common fields: region, language and the signed app, device and user fields.
 */
public class QfqReqOnlyCommon extends QfqReqBaseConvertJs {

    public QfqReqOnlyCommon() {
        super();
    }

    @Override
    public JSONObject toJsonObj() {
        RewardVideoAd.buildSignedJson(jsObj);
        return jsObj;
    }

    /**
     * The signed fields as a URL-encoded query string without the leading "?", for example
     * "region=CN&language=zh&_ts=...". Empty values are left out.
     */
    public String toParamString() {
        JSONObject json = toJsonObj();
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key);
            if (key.isEmpty() || value.isEmpty()) {
                continue;
            }
            try {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=").append(URLEncoder.encode(value, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
