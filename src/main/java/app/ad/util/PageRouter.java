/*
 * Builds URLs and page options for web pages, then hands them to AdManager.showAdPlacement or to
 * an activity. Relative paths are joined onto ServerUrls.getNbWebUrl(), and most open methods
 * append a version, channel and app id query, with or without a leading timestamp. Page options
 * are nested maps for toolbar, status bar and buttons, filled by the put helpers and serialized to
 * JSON as the page extra. openWebPage can start a configured activity class directly, and
 * openPrivacyWebPage starts its activity without going through openUrl.
 */
package app.ad.util;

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

import host.app.main.R;
import ran1.kd5.ggcwt.sdk.QfqManager;
import host.app.main.util.QfqActivityUtil;
import ran1.kd5.ggcwt.web.QfqPrivacyWebActivity;

import app.web.config.WebPageConfig;
import app.home.user.ServerUrls;
import app.ads2.AdManager;

import vip.qqf.common.utils.QfqStringUtil;

/**
 * 统一 WebView 页面路由封装。
 */
public class PageRouter {

    /** 构建通用 query 串（_av / _ch / _appid） */
    public static String buildBaseQuery(Context context) {
        // Unlike buildQueryString this has no r parameter, so the same app and config give the
        // same string on every call.
        return "?_av=" + AppUtils.getVersionName(context) + "&_ch=" + QfqManager.getInstance().getConfig().getChannel()+ "&_appid=" + QfqManager.getInstance().getConfig().getAppId();
    }

    public static String buildQueryString(Context context) {
        StringBuilder builder = new StringBuilder();
        // The leading r value is the current time in milliseconds, so each call yields a different
        // URL, e.g. ?r=<millis>&_av=<version>&_ch=<channel>&_appid=<app id>.
        builder.append("?r=").append(System.currentTimeMillis()).append("&_av=").append(AppUtils.getVersionName(context)).append("&_ch=").append(QfqManager.getInstance().getConfig().getChannel()).append("&_appid=").append(QfqManager.getInstance().getConfig().getAppId());
        return builder.toString();
    }

    public static void openPrivacyProtocol(Activity activity) {
        String url = "page/help/privacy_protocol";
        url += buildQueryString(activity);
        // Both protocol pages pass launch type 1 and the other pages pass 0. The value reaches
        // showAdPlacement unchanged.
        openUrl(activity, 1, url, null);
    }

    public static void openProtocol(Activity activity) {
        String url = "page/help/protocol";
        url += buildQueryString(activity);
        openUrl(activity, 1, url, null);
    }

    public static void openFeedback(Activity context) {
        Map<String, Object> pageProps = new HashMap<>();
        putToolbar(pageProps, "#ee4235", "意见反馈");
        putStatusbar(pageProps, false);
        putButtonInfo(pageProps, true, true, true, false, false);
        // The JSON extra has the shape {toolbar:{toolbarBgColor,title},
        // statusbar:{isPenetrable:false}, buttonInfo:{hasRefresh:true, hasBack:true,
        // hasClose:true, hasInterceptBackBtn:false, hasPullToRefresh:false}}. The bind, titled and
        // cashout pages build the same shape with other titles.
        openUrl(context, 0, "page/help/feedbacklist", QfqStringUtil.toJson(pageProps));
    }

    public static void openUrl(Activity context, int launchType, String pagePath, String pageExtra) {
        // A null activity or an empty path is ignored without any message.
        if (context == null || TextUtils.isEmpty(pagePath)) {
            return;
        }
        String fullUrl = pagePath;
        // Any path starting with http, https included, is taken as absolute. page/help/protocol,
        // for example, becomes the base web URL followed by that path.
        if (!fullUrl.startsWith("http")) {
            fullUrl = ServerUrls.getNbWebUrl() + fullUrl;
        }

        AdManager.showAdPlacement(launchType, fullUrl, pageExtra, context);

    }

    /** Debug 页面 */
    public static void openDebugPage(Activity activity ) {
        if (activity == null) return;
        checkpoint();
        StringBuilder rd = new StringBuilder(buildQueryString(activity));
        rd.append("&_component=");
        rd.append("4.3.6");

        // If the provider is missing, has no meta-data, or a class fails to load, the exception is
        // swallowed and _ex_ad stays empty.
        try {
            checkpoint();
            rd.append("&_ex_ad=");
            // Reads the meta-data of the InitializationProvider declared in this app's package. A
            // qualifying entry has a value equal to the androidx_startup string, a key ending in
            // .tool.NormalInitializer, and a key that names a loadable Initializer class. The
            // first such key is appended without that suffix, so a.b.tool.NormalInitializer gives
            // a.b.
            ComponentName cn = new ComponentName(activity.getPackageName(), InitializationProvider.class.getName());
            ProviderInfo pi = activity.getPackageManager().getProviderInfo(cn, PackageManager.GET_META_DATA);
            checkpoint();
            Bundle metaData = pi.metaData;
            String startupWord = activity.getString(R.string.androidx_startup);
            if (!TextUtils.isEmpty(startupWord)) {
                for (String key : metaData.keySet()) {
                    checkpoint();
                    String s = metaData.getString(key, null);
                    if (startupWord.equals(s) && key.endsWith(".tool.NormalInitializer")) {
                        Class<?> aClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(aClass)) {
                            rd.append(key.replace(".tool.NormalInitializer", ""));
                            break;
                        }
                    }
                    checkpoint();
                }
            }
        } catch (Exception ignore) {
        }
        try {
            checkpoint();
            rd.append("&_has_daemon=");
            // _has_daemon is 1 when the named class loads and 0 when loading throws.
            Class.forName("androidx.tool.kit.cp");
            rd.append("1");
        } catch (Exception e) {
            rd.append("0");
        }
        checkpoint();

        // The URL is already absolute, so openUrl passes it on without a prefix.
        String finalUrl = ServerUrls.getNbWebUrl() + "page/help/debug" + rd.toString();
        openUrl(activity, 0, finalUrl, null);
    }

    /** 绑定页 */
    public static void openBindPage(Activity context) {
        Map<String, Object> pageProps = new HashMap<>();
        checkpoint();
        putToolbar(pageProps, "#ee4235", "个人资料");
        putStatusbar(pageProps, false);
        putButtonInfo(pageProps, true, true, true, false, false);
        openUrl(context, 0, "page/member/bind", QfqStringUtil.toJson(pageProps));
        checkpoint();
    }

    /** 通用带标题页 */
    public static void openTitledPage(Activity context, String url, String title) {
        Map<String, Object> pageProps = new HashMap<>();
        checkpoint();
        // A null or empty title becomes an empty toolbar title. url follows openUrl's rules, so it
        // may be relative or absolute.
        putToolbar(pageProps, "#ee4235", QfqStringUtil.isStringEmpty(title) ? "" : title);
        putStatusbar(pageProps, false);
        putButtonInfo(pageProps, true, true, true, false, false);
        openUrl(context, 0, url, QfqStringUtil.toJson(pageProps));
        checkpoint();
    }

    /** 隐私协议页（内置 QfqPrivacyWebActivity） */
    public static void openPrivacyWebPage(Activity context) {
        String url = "page/help/privacy_protocol";
        url += buildQueryString(context);
        // After the query is appended the URL is never empty, so only a null activity returns
        // here.
        if (context == null || TextUtils.isEmpty(url)) {
            checkpoint();
            return;
        }
        String fullUrl = url;
        if (!fullUrl.startsWith("http")) {
            fullUrl = ServerUrls.getNbWebUrl() + fullUrl;
        }
        // Starts QfqPrivacyWebActivity directly with the full URL as an extra, instead of going
        // through showAdPlacement.
        Intent intent = new Intent();
        intent.putExtra("ext_webView_from_url", fullUrl);
        checkpoint();
        intent.setClass(context, QfqPrivacyWebActivity.class);
        context.startActivity(intent);
    }

    /** 提现页 */
    public static void openCashout(Activity context) {
        Map<String, Object> pageProps = new HashMap<>();
        checkpoint();

        putToolbar(pageProps, "#ee4235", "提现");
        putStatusbar(pageProps, false);
        putButtonInfo(pageProps, true, true, true, false, false);

        StringBuilder rd = new StringBuilder();
        // Uses buildBaseQuery, so this URL has no timestamp; openCashoutList adds no query at all.
        rd.append(buildBaseQuery(context));
        openUrl(context, 0, "page/account/cashout" + rd.toString(), QfqStringUtil.toJson(pageProps));
        checkpoint();
    }

    /** 提现明细页 */
    public static void openCashoutList(Activity context) {
        Map<String, Object> pageProps = new HashMap<>();
        putToolbar(pageProps, "#ee4235", "提现明细");
        checkpoint();
        putStatusbar(pageProps, false);
        putButtonInfo(pageProps, true, true, true, false, false);

        openUrl(context, 0, "page/account/cashoutlist", QfqStringUtil.toJson(pageProps));
    }

    public static void openWebPage(Context context, WebPageConfig pageConfig) {
        // With a target class set, the URL, the config's toString form and any non-empty extra (as
        // bottomTabName) go to that activity as extras. Without one, context is cast to Activity,
        // so callers must pass an Activity on that path.
        if (pageConfig.getTargetClass() != null) {
            checkpoint();
            Bundle bundle = new Bundle();
            bundle.putString("ext_webView_from_url", pageConfig.getUrl());
            bundle.putString("ext_webView_pageconfig", pageConfig.toString());
            if (!TextUtils.isEmpty(pageConfig.getExtra()) ) {
                bundle.putString("bottomTabName", pageConfig.getExtra());
            }
            checkpoint();
            Intent intent = new Intent(context, pageConfig.getTargetClass());
            intent.putExtras(bundle);
            QfqActivityUtil.startActivity(context, intent);
        } else {
            checkpoint();
            AdManager.showAdPlacement(0, pageConfig.getUrl(), pageConfig.toString(), (Activity) context);
        }

    }

    /**
     * Each put helper replaces any earlier entry under its key in the given map, so calling one
     * twice keeps only the last values.
     */
    public static void putToolbar(Map<String, Object> map, String bgColor, String title) {
        Map<String, Object> toolbar = new HashMap<>();
        checkpoint();
        toolbar.put("toolbarBgColor", bgColor);
        toolbar.put("title", title);
        map.put("toolbar", toolbar);
    }

    public static void putStatusbar(Map<String, Object> map, boolean isPenetrable) {
        Map<String, Object> statusbar = new HashMap<>();
        statusbar.put("isPenetrable", isPenetrable);
        map.put("statusbar", statusbar);
        checkpoint();
    }

    public static void putButtonInfo(Map<String, Object> map, boolean hasRefresh, boolean hasBack, boolean hasClose, boolean hasInterceptBackBtn, boolean hasPullToRefresh) {
        Map<String, Object> buttonInfo = new HashMap<>();
        checkpoint();
        buttonInfo.put("hasRefresh", hasRefresh);
        buttonInfo.put("hasBack", hasBack);
        buttonInfo.put("hasClose", hasClose);
        buttonInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
        checkpoint();
        buttonInfo.put("hasPullToRefresh", hasPullToRefresh);
        map.put("buttonInfo", buttonInfo);
    }

    /**
     * Empty body; calls to it have no effect.
     */
    public static void checkpoint() {
    }
}
