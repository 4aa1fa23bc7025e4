package ad.video.cache;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqTestActivity;

import app.adsdk.AdManager;

/**
 * Opens the web pages and downloads asked for by pages and config, and answers the ad-config
 * switches (ad popup confirmation and the manual ad switch).
 */
public class PopupRouter {

    /**
     * True when the server config asks to confirm ad popups (adPopConfirm 1).
     */
    public static boolean isAdPopConfirmed() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        return config != null && config.getAdPopConfirm() == 1;
    }

    public static boolean isPopup() {
        return isAdPopConfirmed();
    }

    /**
     * The manual ad switch exists only when all three turns are on and the template's master
     * control enables it.
     */
    public static boolean isManualAdOpen2() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        return config != null && config.getTurn() > 0 && config.getExAdTurn() > 0 && config.getAdTurn() > 0
                && config.getTemplate() != null && config.getTemplate().getMasterControl() != null
                && config.getTemplate().getMasterControl().isManualAdOpen();
    }

    /**
     * Whether ads are on. Without the manual switch they always are. A switch turned off comes back
     * on by itself once its freeze time has passed.
     */
    public static boolean checkManualAd() {
        if (!isManualAdOpen2()) {
            return true;
        }
        if (MMKV.defaultMMKV().decodeBool("MANUAL_AD", true)) {
            return true;
        }
        if (isFreezeExpired()) {
            MMKV.defaultMMKV().encode("MANUAL_AD", true);
            return true;
        }
        return false;
    }

    /**
     * Stores the user's choice. Turning ads off freezes them for the template's freezeExAdMin
     * minutes. Returns the state now in force.
     */
    public static boolean setManualAdEnabled(boolean enabled) {
        if (!isManualAdOpen2()) {
            return true;
        }
        MMKV.defaultMMKV().encode("MANUAL_AD", enabled);
        if (!enabled) {
            int delay = AdManager.getInstance().getAdConfig().getTemplate().getMasterControl().getFreezeExAdMin();
            if (delay > 0) {
                MMKV.defaultMMKV().encode("FREEZE_EX_AD_EXPIRED", System.currentTimeMillis() + delay * 60000L);
            }
        }
        return checkManualAd();
    }

    public static boolean isFreezeExpired() {
        long expired = MMKV.defaultMMKV().decodeLong("FREEZE_EX_AD_EXPIRED", 0);
        return System.currentTimeMillis() > expired;
    }

    /**
     * -1 opens the test page, 0 the app's web page and 1 the plain external web page. Other types
     * open nothing.
     */
    public static void openWebByType(int activityFlag, String url, String config, Activity activity) {
        Class<?> target;
        if (activityFlag == -1) {
            target = QfqTestActivity.class;
        } else if (activityFlag == 0) {
            target = QfqWebViewActivity.class;
        } else if (activityFlag == 1) {
            target = QfqExtWebActivity.class;
        } else {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("ext_webView_from_url", url);
        if (activityFlag == -1 || !DeviceInfoUtil.isEmpty(config)) {
            intent.putExtra("ext_webView_pageconfig", config);
        }
        intent.setClass(activity, target);
        activity.startActivity(intent);
    }

    /**
     * Reports the download and hands the url to the system download manager.
     */
    public static void startDownload(Activity activity, String url, String packageName, String callback, String config) {
        reportEvent(config, "downloadApp", url, -1);
        DownloadHelper.enqueueDownload(activity, url);
        ToastUtils.showToast(activity, "已开始下载");
    }

    /**
     * config is the page's JSON with actionId, taskId and code; an empty config reports nothing.
     * returnValue below 0 is sent empty, otherwise as "1" or "0".
     */
    public static void reportEvent(String config, String methodName, String param, int returnValue) {
        if (DeviceInfoUtil.isEmpty(config)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            QfqEventReporter.create()
                    .actionId(jsonObject.optString("actionId"))
                    .taskId(jsonObject.optString("taskId"))
                    .code(jsonObject.optString("code"))
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(param)
                    .returnValue(returnValue >= 0 ? (returnValue > 0 ? "1" : "0") : "")
                    .report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
