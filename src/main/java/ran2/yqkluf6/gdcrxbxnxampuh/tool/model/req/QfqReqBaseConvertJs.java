package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.adsdk.AdManager;
import ad.video.cache.DeviceInfoUtil;
import qfq.sdk.base.common.util.StringUtils;

/**
 * Base for request bodies. Each instance owns one jsObj, and subclasses fill it in toJsonObj.
 * Repeated calls write into the same object.
 */
public abstract class QfqReqBaseConvertJs {
    public JSONObject jsObj;

    /**
     * Region and language are taken from the default locale at construction. A later change of
     * locale is not picked up. If a put fails, the key is simply left out.
     */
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
            obj.put("_token", StringUtils.isBlank(AdManager.getInstance().getToken2()) ? "" : AdManager.getInstance().getToken2());
            obj.put("_appid", StringUtils.isBlank(AdManager.getInstance().getAppIdString()) ? "" : AdManager.getInstance().getAppIdString());
            obj.put("_imei", StringUtils.isBlank(DeviceInfoUtil.getImei(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getImei(AdManager.getInstance().getContext()));
            obj.put("_ch", StringUtils.isBlank(AdManager.getInstance().getChannel()) ? "" : AdManager.getInstance().getChannel());
            obj.put("_av", StringUtils.isBlank(DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext())) ? "" : DeviceInfoUtil.getAppVersionName(AdManager.getInstance().getContext()));
            obj.put("_sv", AdManager.getInstance().getSdkVersion());
            obj.put("_imei2", !StringUtils.isBlank(AdManager.getInstance().getDeviceId()) ? AdManager.getInstance().getDeviceId() : "");
            obj.put("region", Locale.getDefault().getCountry());
            obj.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
        }
        return obj;
    }
}
