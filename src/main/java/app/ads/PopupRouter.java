/*
 * Routes requests, mostly carrying JSON config strings, to in-app screens: web pages, popup
 * windows, app launch or APK download, and event reports. Config strings are parsed into models or
 * QfqWebViewConfig and handed to activities as intent extras; malformed JSON is swallowed, so no
 * screen opens. The manual-ad switch lives in default MMKV under MANUAL_AD and
 * FREEZE_EX_AD_EXPIRED: setManualAdEnabled writes them and checkManualAd reads them, and both act
 * only when the remote config's manual-ad control is on. Popups are closed through CallbackCache
 * keys derived from an MD5 of a url or key.
 */
package app.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqPopAdWindowActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqPopRedWindowActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqTestActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqX5WebViewActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.pop.QfqPackPop2Activity;
import ran7.pl4.rmqjfhjifqk.tool.activity.pop.QfqPackPopActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.pop.QfqTakePopActivity;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqWebViewConfig;
import ran7.pl4.rmqjfhjifqk.tool.model.deliver.QfqDownloadModel;
import ran7.pl4.rmqjfhjifqk.tool.model.deliver.QfqPackPopModel;
import ran7.pl4.rmqjfhjifqk.tool.model.deliver.QfqPopWindowModel;
import app.client.module.tool.service.QfqDownloadApkService;
import sdk.ads.engine.core.AdAdapterBase;
import app.ad.splash.CallbackCache;
import ads.init.AdSdkManager;

public class PopupRouter {

    /**
     * Starts from builder defaults and overrides only the keys present in config, e.g.
     * {"title":"Help"} sets url and title and leaves the rest; returns null when config is not
     * valid JSON.
     */
    public static QfqWebViewConfig buildWebConfig(String url, String config) {
        try {
            QfqWebViewConfig.Builder configBuilder = new QfqWebViewConfig.Builder();
            JSONObject jsonObject = new JSONObject(config);
            configBuilder.url(url);
            if (jsonObject.has("title")) {
                configBuilder.title(jsonObject.optString("title"));
            }
            if (jsonObject.has("orientation")) {
                configBuilder.orientation(jsonObject.optInt("orientation"));
            }
            if (jsonObject.has("hasRefresh")) {
                configBuilder.hasRefresh(jsonObject.optBoolean("hasRefresh"));
            }
            if (jsonObject.has("hasBack")) {
                configBuilder.hasBack(jsonObject.optBoolean("hasBack"));
            }
            if (jsonObject.has("hasClose")) {
                configBuilder.hasClose(jsonObject.optBoolean("hasClose"));
            }
            if (jsonObject.has("hasInterceptBackBtn")) {
                configBuilder.hasInterceptBackBtn(jsonObject.optBoolean("hasInterceptBackBtn"));
            }
            if (jsonObject.has("toolbarStatus")) {
                configBuilder.toolbarStatus(jsonObject.optInt("toolbarStatus"));
            }
            if (jsonObject.has("statusBarColor")) {
                configBuilder.statusBarColor(jsonObject.optString("statusBarColor"));
            }
            return configBuilder.build();
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Picks the popup activity by type: 0 (ad window) and 1 (red window) use QfqPopWindowModel,
     * while 2 and 3 (pack popups) and 4 or 5 (take popup) use QfqPackPopModel; any other type
     * opens nothing. Each branch records the caller's url as fromUrl.
     */
    public static void openPopWindow(int type, String url, Activity activity, String popWindowConfig) {
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(popWindowConfig);
                QfqPopWindowModel model = new QfqPopWindowModel();
                model.jsonToObject(jsonObject);
                model.fromUrl = url;
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", model);
                intent.setClass(activity, QfqPopAdWindowActivity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(popWindowConfig);
                QfqPopWindowModel model = new QfqPopWindowModel();
                model.jsonToObject(jsonObject);
                model.fromUrl = url;
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", model);
                intent.setClass(activity, QfqPopRedWindowActivity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(popWindowConfig);
                QfqPackPopModel model = new QfqPackPopModel();
                model.jsonToObject(jsonObject);
                model.fromUrl = url;
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", model);
                intent.setClass(activity, QfqPackPopActivity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            try {
                JSONObject jsonObject = new JSONObject(popWindowConfig);
                QfqPackPopModel model = new QfqPackPopModel();
                model.jsonToObject(jsonObject);
                model.fromUrl = url;
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", model);
                intent.setClass(activity, QfqPackPop2Activity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 4 || type == 5) {
            try {
                JSONObject jsonObject = new JSONObject(popWindowConfig);
                QfqPackPopModel model = new QfqPackPopModel();
                model.jsonToObject(jsonObject);
                model.fromUrl = url;
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", model);
                intent.setClass(activity, QfqTakePopActivity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as openWebViewPage, but targets the X5 web view activity.
     */
    public static void openX5WebPage(Activity activity, String url, String tag, String extra) {
        openWebPage(url, tag, extra, activity, QfqX5WebViewActivity.class);


    }


    /**
     * Returns true whenever the manual-ad control is off. When it is on, a stored MANUAL_AD of
     * false stays false until the freeze time passes; then it is reset to true, so later calls
     * skip the time check.
     */
    public static boolean checkManualAd() {
        if (isManualAdOpen2()) {
            // A missing MANUAL_AD key counts as enabled.
            if (MMKV.defaultMMKV().decodeBool("MANUAL_AD", true)) {
                return true;
            } else {
                if (isFreezeExpired()) {
                    MMKV.defaultMMKV().encode("MANUAL_AD", true);
                    return true;
                }

                return false;
            }
        }

        return true;
    }

    public static String getUserToken() {
        return AdSdkManager.getInstance().getToken2();
    }


    /**
     * getPackageInfo throws when the package is absent; that is caught and treated as not
     * installed. The result is reported as hasInstall with 1 or 0.
     */
    public static boolean isAppInstalled(Activity activity, String packageName, String config) {
        boolean isInstalled;
        PackageInfo packageInfo;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        isInstalled = packageInfo != null;
        reportEvent(config, "hasInstall", packageName, isInstalled ? 1 : 0);
        return isInstalled;
    }

    /**
     * Flag -1 opens the test activity and always passes config; flags 0 and 1 pass config only
     * when it is non-empty; any other flag opens nothing.
     */
    public static void openWebByType(int activityFlag, String url, String config, Activity activity) {
        if (activityFlag == -1) {
            // 测试专用
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            intent.putExtra("ext_webView_pageconfig", config);
            intent.setClass(activity, QfqTestActivity.class);
            activity.startActivity(intent);
            return;
        }
        if (activityFlag == 0) {
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            if (!DeviceUtils.isNullOrEmpty(config))
                intent.putExtra("ext_webView_pageconfig", config);
            intent.setClass(activity, QfqWebViewActivity.class);
            activity.startActivity(intent);
        } else if (activityFlag == 1) {
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            if (!DeviceUtils.isNullOrEmpty(config))
                intent.putExtra("ext_webView_pageconfig", config);
            intent.setClass(activity, QfqExtWebActivity.class);
            activity.startActivity(intent);
        }
    }


    public static String encodeParam(String s) {
        return RequestSigner.buildSignedParamsLogged(s);
    }

    /**
     * Returns null when no user or user model is loaded yet, so callers must check.
     */
    public static String getCurrentAdId() {
        String adId = null;
        if (AdSdkManager.getInstance().getUser() != null && AdSdkManager.getInstance().getUser().getModel() != null) {
            adId = AdSdkManager.getInstance().getUser().getModel().getId();
        }

        return adId;
    }

    /**
     * Closing works by dispatching "close" under the fixed prefix plus the MD5 hex of key. The
     * listener must have registered under that same key for anything to close; finishPopWindow
     * builds the identical key.
     */
    public static void dismissPopWindow(String key) {
        CallbackCache.getInstance().dispatchResult("notification_popwindow_finish" + RequestSigner.md5Hex(key), "close");

    }


    /**
     * Versions are compared as integers after the dots are removed, e.g. need "2.1.0" becomes 210
     * and installed "2.3.0" becomes 230, so 210 <= 230 launches the app. If parsing needVersion
     * fails, both stay 0; if only the installed version fails, currentVer stays 0.
     */
    public static void launchAppIfNewer(Activity activity, String packageName, String needVersion, String url, String downloadPkgName, String callback, String config) {
        needVersion = needVersion.replace(".", "");
        String currentVersion = AppVersion.getVersionName(activity, packageName);
        currentVersion = currentVersion.replace(".", "");
        int needVer = 0, currentVer = 0;
        try {
            needVer = Integer.parseInt(needVersion);
            currentVer = Integer.parseInt(currentVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Launching needs both installation and a sufficient version; failing either falls through
        // to the download path.
        if (isAppInstalled(activity, packageName, "") && needVer <= currentVer) {
            //启动应用
            Intent intent = new Intent();
            // The component is packageName plus .activity.MainActivity, so the target app must
            // declare exactly that activity.
            intent.setComponent(new ComponentName(packageName, packageName + ".activity.MainActivity"));
            Uri content_url = Uri.parse(packageName + ".activity.MainActivity");
            intent.setData(content_url);
            activity.startActivity(intent);
        } else {
            //下载应用
            startDownload(activity, url, downloadPkgName, callback, config);

        }
    }

    /**
     * Reports the download before starting the service, then shows a toast. The model carries the
     * url, package name and callback, with null and 0 for its last two fields.
     */
    public static void startDownload(Activity activity, String url, String packageName, String callback, String config) {
        reportEvent(config, "downloadApp", url, -1);
        QfqDownloadApkService.startDownloadService(activity,
                new QfqDownloadModel(url, packageName, callback, null, 0));
        ToastHelper.show(activity, "已开始下载");
    }



    public static void finishPopWindow(String url) {
        CallbackCache.getInstance().dispatchResult("notification_popwindow_finish" + RequestSigner.md5Hex(url), "close");

    }

    /**
     * True only when the ad config is loaded, turn, exAdTurn and adTurn are all above 0, the
     * template and master control exist, and the master control reports manual ads open.
     */
    public static boolean isManualAdOpen2() {
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            if (AdSdkManager.getInstance().getAdConfigModel().getTurn() > 0 &&
                    AdSdkManager.getInstance().getAdConfigModel().getExAdTurn() > 0 &&
                    AdSdkManager.getInstance().getAdConfigModel().getAdTurn() > 0 &&
                    AdSdkManager.getInstance().getAdConfigModel().getTemplate() != null &&
                    AdSdkManager.getInstance().getAdConfigModel().getTemplate().getMasterControl() != null) {
                if (AdSdkManager.getInstance().getAdConfigModel().getTemplate().getMasterControl().isManualAdOpen()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only an adPopConfirm value of exactly 1 counts; a missing config gives false.
     */
    public static boolean isAdPopConfirmed() {
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            return AdSdkManager.getInstance().getAdConfigModel().getAdPopConfirm() == 1;
        }

        return false;

    }

    /**
     * A missing key reads as 0, so when no freeze was ever set this always returns true.
     */
    public static boolean isFreezeExpired() {
        long expired = MMKV.defaultMMKV().decodeLong("FREEZE_EX_AD_EXPIRED", 0);
        return System.currentTimeMillis() > expired;
    }


    /**
     * The openInnerUrl event is reported before the config is built, so it is logged even when
     * extra is invalid JSON and no page opens.
     */
    public static void openWebPage(String url, String tag, String extra, Activity activity, Class<?> cls) {
        reportEvent(tag, "openInnerUrl", url, -1);
        QfqWebViewConfig config = buildWebConfig(url, extra);
        if (config != null) {
            Intent intent = new Intent();
            intent.putExtra("ext_webView_model", config);
            intent.putExtra("ext_webView_from_url", url);
            intent.setClass(activity, cls);
            activity.startActivity(intent);

        }

    }

    public static void openWebViewPage(Activity activity, String url, String tag, String extra) {
        openWebPage(url, tag, extra, activity, QfqWebViewActivity.class);

    }

    /**
     * Acts only when isManualAdOpen2 is true, which has just checked that the template and master
     * control are present. Disabling sets a freeze of freezeExAdMin minutes, e.g. 30 gives now +
     * 1,800,000 ms. The return value is the effective state reported by checkManualAd.
     */
    public static boolean setManualAdEnabled(boolean enabled) {
        if (isManualAdOpen2()) {
            MMKV.defaultMMKV().encode("MANUAL_AD", enabled);
            if (!enabled) {
                int delay = AdSdkManager.getInstance().getAdConfigModel().getTemplate().getMasterControl().getFreezeExAdMin();
                // With a delay of 0 or less no expiry is written; if the stored expiry has already
                // passed, checkManualAd below flips MANUAL_AD straight back to true and returns
                // true.
                if (delay > 0) {
                    MMKV.defaultMMKV().encode("FREEZE_EX_AD_EXPIRED", System.currentTimeMillis() + delay * 60000);
                }
            }

            return checkManualAd();
        }

        return true;
    }

    /**
     * The event is dropped when no reporter is registered on AdAdapterBase.
     */
    public static void forwardEvent(String action, String msg) {
        if (AdAdapterBase.getReporter() != null)
            AdAdapterBase.getReporter().report(action, msg);
    }


    /**
     * Unlike openPopWindow, this does not set fromUrl on the model.
     */
    public static void openAdPopWindow(Activity activity, String config) {
        try {
            JSONObject jsonObject = new JSONObject(config);
            QfqPopWindowModel model = new QfqPopWindowModel();
            model.jsonToObject(jsonObject);
            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", model);
            intent.setClass(activity, QfqPopAdWindowActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Needs a JSON config holding actionId, taskId and code; an empty config reports nothing.
     * returnValue maps negative to "", 0 to "0" and positive to "1", e.g. isAppInstalled sends 1
     * or 0, while download and web events send -1.
     */
    public static void reportEvent(String config, String methodName, String param, int returnValue) {
        if (DeviceUtils.isNullOrEmpty(config)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(config);
            QfqEventReporter reporter = QfqEventReporter.create();
            reporter.actionId(jsonObject.optString("actionId") == null ? "" : jsonObject.optString("actionId"))
                    .taskId(jsonObject.optString("taskId") == null ? "" : jsonObject.optString("taskId"))
                    .code(jsonObject.optString("code") == null ? "" : jsonObject.optString("code"))
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(param)
                    .returnValue(returnValue >= 0 ? (returnValue > 0 ? "1" : "0") : "")
                    .report();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any failure while building or sending the report is only logged.
            e.printStackTrace();
        }


    }



    /**
     * Expects JSON with an int type, a download object (pkgUrl, pkgName, callBack, versionName),
     * an opt object and, for type 1, a pay object. Without a download key nothing happens.
     */
    public static void handleDownloadAction(Activity ctx, String extra) {
        try {
            JSONObject jsonObject = new JSONObject(extra);
            int type = jsonObject.optInt("type");
            if (jsonObject.has("download")) {
                JSONObject downJobj = (JSONObject) jsonObject.opt("download");
                String packageDownloadUrl = downJobj.optString("pkgUrl");
                String packageName = downJobj.optString("pkgName");
                String callBack = downJobj.optString("callBack");
                String appVer = downJobj.optString("versionName");
                JSONObject optJobj = jsonObject.optJSONObject("opt");
                // The clipboard payload carries the type, this app's package and name, and the
                // token, which is empty when blank.
                JSONObject pasteBoardJobj = new JSONObject();
                pasteBoardJobj.put("type", type);
                pasteBoardJobj.put("beginPkg", ctx.getPackageName());
                pasteBoardJobj.put("beginName", DeviceUtils.getAppName(ctx));
                pasteBoardJobj.put("_token", JsonUtil2.isBlank(AdSdkManager.getInstance().getToken2()) ? "" : AdSdkManager.getInstance().getToken2());
                // Type 0 copies the payload as is; type 1 with pay first adds appId, productId,
                // productName and money. Other types copy nothing but still launch or download.
                if (type == 0) {
                    //复制粘贴板
                    DeviceUtils.copyToClipboard(ctx, pasteBoardJobj.toString());
                } else if (type == 1 && jsonObject.has("pay")) {
                    JSONObject pay = (JSONObject) jsonObject.opt("pay");
                    String appid = pay.optString("_appid");
                    String productId = pay.optString("productId");
                    String productName = pay.optString("productName");
                    String money = pay.optString("money");
                    JSONObject payDetail = new JSONObject();
                    payDetail.put("appId", appid);
                    payDetail.put("productId", productId);
                    payDetail.put("productName", productName);
                    payDetail.put("money", money);
                    pasteBoardJobj.put("pay", payDetail);
                    DeviceUtils.copyToClipboard(ctx, pasteBoardJobj.toString());
                }

                // The package to launch is fixed; pkgName from the download object is used only
                // for the download model. The opt object becomes the event config for the download
                // report.
                launchAppIfNewer(ctx, "com.example.targetapp", appVer, packageDownloadUrl, packageName, callBack, optJobj.toString());


            }

        } catch (JSONException e) {

        }


    }
}
