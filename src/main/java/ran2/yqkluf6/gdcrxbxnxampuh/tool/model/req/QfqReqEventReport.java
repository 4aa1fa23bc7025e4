/*
 * Builds a signed event report payload from setter-filled fields. toJsonObj adds each text field,
 * substitutes "" for blanks, URL-encodes the parameter value and adds ecpm and request id only
 * when set. It then attaches device brand and model, a bounded load time and analytics preset
 * properties, and signs the object. A per-className flag kept in MMKV storage marks whether the
 * ecpm sent on an onAdShow event is the first for that class.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req;

import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.adsdk.AdManager;
import ad.video.cache.RewardVideoAd;
import ad.video.cache.JsonUtils;

public class QfqReqEventReport extends QfqReqBaseConvertJs {
    /**
     * 代码位ID
     */
    private String codeId;
    /**
     * 请求id
     */
    private String requestId;
    /**
     * 用户行为ID
     */
    private String actionId;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * 类名称
     */
    private String className;
    /**
     * 方法名称
     */
    private String methodName;
    /**
     * 入参
     */
    private String paramValue;
    /**
     * 出参
     */
    private String returnValue;
    /**
     * 错误代码
     */
    private String code;
    /**
     * Extra value sent as extValue; blank becomes "".
     */
    private String extValue;
    /**
     * 渠道
     */
    private String platform;
    /**
     * ecpm
     */
    private String ecpm;

    /**
     * 广告加载时长
     */
    private int loadSecond;

    public QfqReqEventReport() {
        super();
    }

    public String getActionId() {
        return actionId;
    }

    public String getClassName() {
        return className;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }

    /**
     * Sent as adLoadingTime only when it is 0 to 999; since the field starts at 0, a report that
     * never calls this still sends 0.
     */
    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            jsObj.put("codeId", JsonUtils.isBlank(codeId) ? "" : codeId);
            jsObj.put("actionId", JsonUtils.isBlank(actionId) ? "" : actionId);
            jsObj.put("taskId", JsonUtils.isBlank(taskId) ? "" : taskId);
            jsObj.put("className", JsonUtils.isBlank(className) ? "" : className);
            jsObj.put("methodName", JsonUtils.isBlank(methodName) ? "" : methodName);
            //编码
            jsObj.put("paramValue", JsonUtils.isBlank(paramValue) ? "" : URLEncoder.encode(paramValue, "utf-8"));
            jsObj.put("returnValue", JsonUtils.isBlank(returnValue) ? "" : returnValue);
            jsObj.put("code", JsonUtils.isBlank(code) ? "" : code);
            jsObj.put("platform", JsonUtils.isBlank(platform) ? "" : platform);
            jsObj.put("extValue", JsonUtils.isBlank(extValue) ? "" : extValue);
            if (!TextUtils.isEmpty(ecpm)) {
                jsObj.put("ecpm", ecpm);
                // firstEcpm is true on the first onAdShow report carrying ecpm for a given
                // className, because the stored flag defaults to true and is written false right
                // after reading. The flag persists, so later reports, even in later runs, send
                // false. Building the payload itself writes the flag, so calling toJsonObj twice
                // on the same report makes the second call send false.
                if ("onAdShow".equals(methodName)) {
                    jsObj.put("firstEcpm", MMKV.defaultMMKV().decodeBool("is_first_report_ecpm_" + className, true));
                    //埋点上报之后存储起来，只报告一次
                    MMKV.defaultMMKV().encode("is_first_report_ecpm_" + className, false);
                }
            }

            // Omitted entirely when requestId is null or empty, rather than sent as "".
            if (!TextUtils.isEmpty(requestId)) {
                jsObj.put("requestId", requestId);
            }
            jsObj.put("brand", Build.MANUFACTURER);
            jsObj.put("model", Build.MODEL);
            // Out-of-range values are dropped: a loadSecond of 1200 or -1 leaves adLoadingTime
            // absent.
            if (loadSecond >= 0 && loadSecond < 1000) {
                //0-999秒
                jsObj.put("adLoadingTime", loadSecond);
            }
            // Analytics preset properties plus SDK version, config version and event code are sent
            // as one JSON string, not a nested object.
            JSONObject senObj = SensorsDataAPI.sharedInstance().getPresetProperties();
            senObj.put("qfq_sv", AdManager.getInstance().getSdkVersion());
            String cv = AdManager.getInstance().sdkConfig.getConfigVersion();
            senObj.put("qfq_cv", !JsonUtils.isBlank(cv) ? cv : "");
            senObj.put("qfq_ev", AdManager.getInstance().getEventCode());
            jsObj.put("sensorData", senObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because signing runs in finally, it happens even after an exception, so a partly
            // filled object is still signed and returned.
            RewardVideoAd.buildSignedJson(jsObj);
        }
        return jsObj;
    }
}
