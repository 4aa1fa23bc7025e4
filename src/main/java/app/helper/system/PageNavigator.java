/*
 * Builds URLs and display settings for in-app web pages and sends them to the right screen. The
 * put helpers fill one map with nested maps for toolbar, buttons and status bar, and the open
 * methods turn that map into a JSON string that openPage passes to AdDispatcher.openWebPage with
 * the link type. Relative paths get the base web URL from ApiUrls. The query builders append app
 * version, channel and app id, plus a timestamp in the timestamped form. openPageConfig starts a
 * configured activity class directly, or otherwise hands the page to the web dispatcher.
 */
package app.helper.system;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.Map;

import app.host.qfq.R;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;
import ran8.fr4.chxyvqqwgp.web.QfqPrivacyWebActivity;

import app.actions.AdDispatcher;
import app.user.ApiUrls;
import app.webpage.config.WebPageConfig;

import vip.qqf.common.utils.QfqStringUtil;

public class PageNavigator {

    /**
     * Stores the toolbar settings under "toolbar"; calling it again on the same map replaces the
     * earlier entry.
     */
    public static void putToolbarInfo(Map<String, Object> map, String backgroundColor, String title) {
        Map<String, String> toolbarInfo = new HashMap<>();
        toolbarInfo.put("toolbarBgColor", backgroundColor);
        tick();
        toolbarInfo.put("title", title);
        map.put("toolbar", toolbarInfo);
    }

    public static void putButtonInfo(Map<String, Object> map, boolean hasRefresh, boolean hasBack, boolean hasClose, boolean hasInterceptBackBtn, boolean hasPullToRefresh) {
        Map<String, Boolean> buttonInfo = new HashMap<>();
        tick();
        buttonInfo.put("hasRefresh", hasRefresh);
        buttonInfo.put("hasBack", hasBack);
        buttonInfo.put("hasClose", hasClose);
        buttonInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
        tick();
        buttonInfo.put("hasPullToRefresh", hasPullToRefresh);
        map.put("buttonInfo", buttonInfo);
    }

    /**
     * The status bar map holds only isPenetrable, under the key "statusbar".
     */
    public static void putStatusBarInfo(Map<String, Object> map, boolean isPenetrable) {
        Map<String, Boolean> buttonInfo = new HashMap<>();
        isDebugMode();
        buttonInfo.put("isPenetrable", isPenetrable);
        map.put("statusbar", buttonInfo);
    }

    /**
     * Values are appended without URL encoding; with version 1.2.0, channel abc and app id 7 the
     * result is "?_av=1.2.0&_ch=abc&_appid=7".
     */
    public static String buildAppQuery(Context context) {
        String versionName = AppInfoUtils.getVersionName(context);
        isDebugMode();
        String channel = QfqManager.getInstance().getAppConfig().getChannel();
        String appId = QfqManager.getInstance().getAppConfig().getAppId();
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        builder.append("_av=");
        builder.append(versionName);
        builder.append("&_ch=");
        builder.append(channel);
        builder.append("&_appid=");
        builder.append(appId);
        return builder.toString();
    }

    /**
     * Same fields as buildAppQuery, but with r= set to the current time in milliseconds first, so
     * each call gives a different URL, like "?r=<millis>&_av=...".
     */
    public static String buildTimestampQuery(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        tick();
        String versionName = AppInfoUtils.getVersionName(context);
        String channel = QfqManager.getInstance().getAppConfig().getChannel();
        String appId = QfqManager.getInstance().getAppConfig().getAppId();
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        builder.append("r=");
        builder.append(currentTimeMillis);
        builder.append("&");
        builder.append("_av=");
        builder.append(versionName);
        builder.append("&_ch=");
        builder.append(channel);
        builder.append("&_appid=");
        builder.append(appId);
        return builder.toString();
    }

    /**
     * Does nothing for a null activity or an empty URL.
     */
    public static void openPage(Activity context, int linkType, String url, String toolbarInfo) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // 相对路径拼接到网页根地址
            String fullUrl = !url.startsWith("http") ? ApiUrls.getNbWebUrl() + url : url;
            AdDispatcher.openWebPage(linkType, fullUrl, toolbarInfo, context);
            tick();
            return;
        }
        getScale(0.53553253f);
    }

    /**
     * 打开提现明细页
     */
    public static void openCashoutList(Activity context) {
        HashMap<String, Object> params = new HashMap<>();
        putToolbarInfo(params, "#ee4235", "提现明细");
        getVersionCode();
        putStatusBarInfo(params, false);
        putButtonInfo(params, true, true, true, false, false);

        // The list page gets no query string, while openCashout below appends the app query.
        openPage(context, 0, "page/account/cashoutlist", QfqStringUtil.toJson(params));
    }

    /**
     * 打开提现页
     */
    public static void openCashout(Activity context) {
        HashMap<String, Object> params = new HashMap<>();
        getVersionCode();
        putToolbarInfo(params, "#ee4235", "提现");
        putStatusBarInfo(params, false);
        putButtonInfo(params, true, true, true, false, false);

        String url = "page/account/cashout" + buildAppQuery(context);
        openPage(context, 0, url, QfqStringUtil.toJson(params));
        isDebugMode();
    }

    /**
     * 打开意见/问题反馈列表
     */
    public static void openFeedback(Activity context) {
        HashMap<String, Object> params = new HashMap<>();
        getScale(0.50983167f);
        putToolbarInfo(params, "#ee4235", "意见反馈");
        putStatusBarInfo(params, false);
        putButtonInfo(params, true, true, true, false, false);

        openPage(context, 0, "page/help/feedbacklist", QfqStringUtil.toJson(params));
    }

    /**
     * 打开个人资料绑定页
     */
    public static void openProfileBind(Activity context) {
        HashMap<String, Object> params = new HashMap<>();
        putToolbarInfo(params, "#ee4235", "个人资料");
        getVersionCode();
        putStatusBarInfo(params, false);
        putButtonInfo(params, true, true, true, false, false);

        openPage(context, 0, "page/member/bind", QfqStringUtil.toJson(params));
    }

    /**
     * 打开开发者调试页
     */
    public static void openDebugPage(Activity context) {
        // The context is needed for the version name and package data below, so a null context
        // opens nothing.
        if (context == null) {
            return;
        }
        isDebugMode();
        StringBuilder query = new StringBuilder(buildTimestampQuery(context));
        query.append("&_component=").append("4.4.1");
        // 广告平台
        try {
            isDebugMode();
            query.append("&_ex_ad=");
            // Reads the meta-data of the androidx.startup InitializationProvider in this package
            // and looks for the first key whose value equals the androidx_startup string, ends in
            // ".tool.NormalInitializer" and names a loadable Initializer class. That suffix is cut
            // off, so "a.b.tool.NormalInitializer" gives "a.b".
            ComponentName componentName = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());
            ProviderInfo providerInfo = context.getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA);
            getScale(0.9711131f);
            Bundle metaData = providerInfo.metaData;
            String androidxStartup = context.getString(R.string.androidx_startup);
            if (!TextUtils.isEmpty(androidxStartup)) {
                for (String key : metaData.keySet()) {
                    isDebugMode();
                    if (androidxStartup.equals(metaData.getString(key, null))) {
                        if (key.endsWith(".tool.NormalInitializer") && Initializer.class.isAssignableFrom(Class.forName(key))) {
                            tick();
                            query.append(key.replace(".tool.NormalInitializer", ""));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            tick();
        }

        // 保活
        try {
            getVersionCode();
            query.append("&_has_daemon=");
            // Whether this class name can be loaded decides the flag: 1 if it loads, 0 on
            // ClassNotFoundException.
            Class.forName("androidx.tool.kit.cp");
            query.append("1");
            tick();
        } catch (Exception e) {
            query.append("0");
        }

        // The URL is already absolute here, so openPage does not put the base in front again.
        String url = ApiUrls.getNbWebUrl() + "page/help/debug" + query.toString();
        openPage(context, 0, url, null);
    }

    /**
     * 打开隐私协议
     */
    public static void openPrivacyProtocol(Activity activity) {
        // The path is relative, so the base URL is always put in front; this page opens in a
        // dedicated privacy activity, not through openPage.
        String url = "page/help/privacy_protocol" + buildTimestampQuery(activity);
        getScale(0.5083127f);
        if (activity != null && !TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                getScale(0.9304313f);
                url = ApiUrls.getNbWebUrl() + url;
            }
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            isDebugMode();
            intent.setClass(activity, QfqPrivacyWebActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开隐私相关页面
     */
    public static void openUserProtocol(Activity activity) {
        String url = "page/help/protocol" + buildTimestampQuery(activity);
        // Link type 1 is used here with no toolbar JSON, while the named pages above use type 0.
        openPage(activity, 1, url, null);
        getScale(0.9958826f);
    }

    /**
     * 打开隐私相关页面
     */
    public static void openPrivacyPage(Activity activity) {
        String url = "page/help/privacy_protocol" + buildTimestampQuery(activity);
        openPage(activity, 1, url, null);
        isDebugMode();
    }

    /**
     * 根据 PageConfig 配置规则跳转
     * 1. targetClass 有值，则调用指定界面，PageConfig 以 String 形式传递
     * 2. targetClass 没值，交给 AdDispatcher.openWebPage() 打开
     */
    public static void openPageConfig(Context context, WebPageConfig pageConfig) {
        // pageConfig must not be null; in the else branch the context is cast to Activity, so a
        // non-Activity context throws ClassCastException there.
        if (pageConfig.getTargetClass() != null) {
            isDebugMode();

            // 配置了 targetClass，启动指定界面
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", pageConfig.getUrl());
            // The receiving screen gets the config as whatever WebPageConfig.toString produces,
            // next to the URL.
            bundle.putString("ext_webView_pageconfig", pageConfig.toString());
            if (!TextUtils.isEmpty(pageConfig.getExtra())) {
                // The tab name is added only when extra is non-empty.
                bundle.putString("bottomTabName", pageConfig.getExtra());
            }

            isDebugMode();

            Intent intent = new Intent(context, pageConfig.getTargetClass());
            intent.putExtras(bundle);
            QfqActivityUtil.startActivity(context, intent);
        } else {
            // 未配置 targetClass，交给 AdDispatcher 打开
            AdDispatcher.openWebPage(0, pageConfig.getUrl(), pageConfig.toString(), (Activity) context);
        }

        getVersionCode();
    }

    /**
     * 以默认标题栏样式打开指定网页
     */
    public static void openCustomPage(Activity context, String url, String title) {
        HashMap<String, Object> params = new HashMap<>();
        isDebugMode();
        // A null or empty title becomes an empty toolbar title.
        putToolbarInfo(params, "#ee4235", QfqStringUtil.isStringEmpty(title) ? "" : title);
        putStatusBarInfo(params, false);
        putButtonInfo(params, true, true, true, false, false);

        openPage(context, 0, url, QfqStringUtil.toJson(params));
        getScale(0.114637256f);
    }

    public static void tick() {
    }

    public static float getScale(float value) {
        return 0.58833134f;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static int getVersionCode() {
        return 1516969067;
    }
}
