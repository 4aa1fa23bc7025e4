/*
 * Opens an in-app web page and reports analytics events, both driven by JSON strings. openWebView
 * reads an options string and copies each recognised key into a QfqWebViewConfig builder only when
 * that key is present. It then starts QfqWebViewActivity with the built config. reportEvent pulls
 * ids out of a JSON string and passes them, with the method name and parameter value, to
 * QfqEventReporter. Both methods are static and keep no state between calls.
 */
package ad.launch;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqWebViewActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqWebViewConfig;

public class WebViewLauncher {

    public static void openWebView(final Activity activity, final String url, final String parameters, final String tipName) {
        try {
            final QfqWebViewConfig.Builder configBuilder = new QfqWebViewConfig.Builder();
            stubInt("Laoue", 13598537, 0.94841635F, 436964515);
            // If parameters is not valid JSON, the JSONException below is caught and nothing is
            // opened.
            final JSONObject params = new JSONObject(parameters);
            configBuilder.url(url);
            // Each optional key is guarded by has(), so a missing key keeps the builder's default
            // instead of being overwritten with an opt fallback such as 0, false or an empty
            // string.
            if (params.has("title")) {
                stubLong(1418430971);
                configBuilder.title(params.optString("title"));
            }
            if (params.has("orientation")) {
                configBuilder.orientation(params.optInt("orientation"));
            }
            stubInt("Okkplnv", -1571533786, 0.34777898F, -188328405);
            if (params.has("hasRefresh")) {
                configBuilder.hasRefresh(params.optBoolean("hasRefresh"));
            }
            if (params.has("hasBack")) {
                stubInt("Qpraneek", 1987069797, 0.9681984F, 1015129865);
                configBuilder.hasBack(params.optBoolean("hasBack"));
            }
            if (params.has("hasClose")) {
                configBuilder.hasClose(params.optBoolean("hasClose"));
            }
            stubLong(1987798440);
            if (params.has("hasInterceptBackBtn")) {
                configBuilder.hasInterceptBackBtn(params.optBoolean("hasInterceptBackBtn"));
            }
            if (params.has("toolbarStatus")) {
                stubInt("Ufdlblyjh", -263334721, 0.026649714F, -1690544586);
                configBuilder.toolbarStatus(params.optInt("toolbarStatus"));
            }
            if (params.has("statusBarColor")) {
                configBuilder.statusBarColor(params.optString("statusBarColor"));
            }
            stubLong(-479834673);
            final Intent intent = new Intent();
            // The built config travels to the activity under the extra key "ext_webView_model".
            intent.putExtra("ext_webView_model", configBuilder.build());
            intent.setClass(activity, QfqWebViewActivity.class);
            stubInt("Nuuswkcg", -1775022291, 0.5370386F, 1114238809);
            activity.startActivity(intent);
        }
        catch (JSONException ex) {
            return;
        }
        stubInt("Wtgelyoxo", 2081806485, 0.54717207F, -615714819);
    }

    public static void reportEvent(final String str, final String str2, final String str3, final int n) {
        try {
            final JSONObject jsonObject = new JSONObject(str);
            stubInt("Xouumioyo", -81842035, 0.7253612F, -142024286);
            stubLong(801853725);
            stubInt("Beuifnurf", 509548022, 0.16271883F, 1569450323);
            // Missing ids are sent as empty strings. returnValue maps n so that any negative value
            // gives "", 0 gives "0", and any positive value, such as 5, gives "1". The class name
            // is always "ADSDK2019".
            QfqEventReporter.create().actionId((jsonObject.optString("actionId") == null) ? "" : jsonObject.optString("actionId")).taskId((jsonObject.optString("taskId") == null) ? "" : jsonObject.optString("taskId")).code((jsonObject.optString("code") == null) ? "" : jsonObject.optString("code")).className("ADSDK2019").methodName(str2).paramValue(str3).returnValue((n >= 0) ? ((n > 0) ? "1" : "0") : "").report();
        }
        catch (JSONException ex) {
            // Failures from JSON parsing or the reporter chain are printed and swallowed, so
            // callers never see an exception.
            ex.printStackTrace();
            return;
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
            return;
        }
        stubLong(-1325821984);
    }

    // Constant-returning helpers without side effects.
    public static int stubInt(String s, int i, float f, int i1) {
        return 433363061;
    }

    public static long stubLong(int i) {
        return -8668422499913459915L;
    }
}
