/*
 * Builds a signed device information payload on top of the locale fields set by the base
 * constructor. toJsonObj adds hardware, OS, package, screen size and identifier fields, the oaid
 * set beforehand, two stored turn counters and analytics preset properties. It then signs the
 * object with buildSignedJsonAlt.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import app.adsdk.AdManager;
import ad.video.cache.SettingsStore;
import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.RewardVideoAd;
import ad.video.cache.JsonUtils;

public class QfqReqInfo extends QfqReqBaseConvertJs {

    private String oaid;

    public QfqReqInfo() {
        super();
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * If setOaid was never called, putting a null value removes the oaid key, so it is absent. The
     * turn counters default to 0 when nothing is stored.
     */
    @Override
    public JSONObject toJsonObj() {
        try {
            jsObj.put("mac", DeviceInfoUtil.getDeviceMac(AdManager.getInstance().getContext()));
            // OS version and screen sizes are sent as strings; for example, SDK level 30 becomes
            // "30".
            jsObj.put("osversion", "" + Build.VERSION.SDK_INT);
            jsObj.put("packagename", AdManager.getInstance().getContext().getPackageName());
            jsObj.put("screenheight", "" + DensityUtils.getScreenHeight(AdManager.getInstance().getContext()));
            jsObj.put("screenwidth", "" + DensityUtils.getScreenWidth(AdManager.getInstance().getContext()));
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            jsObj.put("androidId", DeviceInfoUtil.getAndroidId(AdManager.getInstance().getContext()));
            //qfq oaid
            jsObj.put("oaid", oaid);
            //qfq 轮次信息
            jsObj.put("turn", SettingsStore.getInt(AdManager.getInstance().getContext(), "qfq_turn", 0));
            //广告轮次信息
            jsObj.put("adTurn", SettingsStore.getInt(AdManager.getInstance().getContext(), "qfq_ad_turn", 0));

            JSONObject senObj = SensorsDataAPI.sharedInstance().getPresetProperties();
            senObj.put("qfq_sv", AdManager.getInstance().getSdkVersion());
            String cv = AdManager.getInstance().sdkConfig.getConfigVersion();
            senObj.put("qfq_cv", !JsonUtils.isBlank(cv) ? cv : "");
            senObj.put("qfq_ev", AdManager.getInstance().getEventCode());
            jsObj.put("sensorData", senObj.toString());
        } catch (JSONException e) {
            // Only JSONException is caught; other exceptions propagate, but the finally block
            // still signs jsObj first.
            e.printStackTrace();
        } finally {
            RewardVideoAd.buildSignedJsonAlt(jsObj);
        }
        return jsObj;
    }
}
