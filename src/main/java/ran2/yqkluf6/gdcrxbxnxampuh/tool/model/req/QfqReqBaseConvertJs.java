/*
 * Base for request builders that serialize themselves to JSON. The constructor seeds the shared
 * jsObj with the default locale's country and language, and each subclass's toJsonObj adds its own
 * keys to that same object and returns it. toGenernalJsonObj builds a separate object of common
 * client fields.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.adsdk.AdManager;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;

public abstract class QfqReqBaseConvertJs {
    /**
     * Public and reused: each toJsonObj call writes into this one instance, overwriting earlier
     * keys of the same name.
     */
    public JSONObject jsObj;

    public QfqReqBaseConvertJs() {
        jsObj = new JSONObject();
        try {
            jsObj.put("region", Locale.getDefault().getCountry());
            jsObj.put("language", Locale.getDefault().getLanguage());
        } catch (Exception ignore) {
        }
    }

    public abstract JSONObject toJsonObj();

    private JSONObject toGenernalJsonObj(){
        JSONObject obj = new JSONObject();
        try {
            // Blank values are stored as "" so every key is present; a JSONException stops filling
            // and the partly built object is returned.
            obj.put("_token", JsonUtils.isBlank(AdManager.getInstance().getToken2()) ? "" : AdManager.getInstance().getToken2());
            obj.put("_appid", JsonUtils.isBlank(AdManager.getInstance().getAppIdString()) ? "" : AdManager.getInstance().getAppIdString());
            obj.put("_imei", JsonUtils.isBlank(DeviceInfoUtil.getImei(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getImei(AdManager.getInstance().getContext()));
            obj.put("_ch", JsonUtils.isBlank(AdManager.getInstance().getChannel()) ? "" : AdManager.getInstance().getChannel());
            obj.put("_av", JsonUtils.isBlank(DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext()));
            obj.put("_sv", AdManager.getInstance().getSdkVersion());
            obj.put("_imei2", !JsonUtils.isBlank(AdManager.getInstance().getDeviceId()) ? AdManager.getInstance().getDeviceId() : "");
            obj.put("region", Locale.getDefault().getCountry());
            obj.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
        }
        return obj;
    }
}
