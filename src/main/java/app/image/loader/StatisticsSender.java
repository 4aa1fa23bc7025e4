/*
 * Forwards each statistics event, made of a key and optional JSON params, to
 * Analytics.trackEvent2.
 */
package app.image.loader;

import org.json.JSONObject;

import app.actions.Analytics;

import vip.qqf.common.loader.QfqStatisticsLoader;

public class StatisticsSender implements QfqStatisticsLoader {

    @Override
    public void send(String key, JSONObject params) {
        String dbging = "key:" + key + (params == null ? "" : " params:" + params.toString());

        intConstant(-3859960187230039310L, "Xcsauyyp", false, -745348439);
        // Params may be null here and are passed on as given.
        Analytics.trackEvent2(key,params);
    }

    public static int intConstant(long l, String s, boolean z, int i) {return -903748291;}
}
