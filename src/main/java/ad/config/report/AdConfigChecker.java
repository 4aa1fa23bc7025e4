/*
 * Builds a text report of the ad configuration and writes it to the info log. If AdManager has no
 * config it logs an error and stops. Otherwise it renders the aggregate platform, ad platform and
 * ad switch sections in that order, joins them with newlines and logs the result once. An
 * exception from any section is caught and replaced by a single parse-error message, so no partial
 * report is logged.
 */
package ad.config.report;

import java.util.ArrayList;

import app.adsdk.AdManager;
import ad.video.cache.LogUtils;

public class AdConfigChecker {

    public static void runChecks() {

        // The sections call getAdConfig() without their own null check, so this guard is their
        // precondition.
        if (AdManager.getInstance().getAdConfig()==null){

            logStatus( false, "Arhoqtdop", -2123430269, 0.61274433F);

            LogUtils.logError( true, "QfqChecker", "======没广告配置信息====");

            return;

        }

        // A null platform channel or slot bean inside a section throws here and lands in the catch
        // below.
        try {

            logStatus( true, "Edrltom", -1463670020, 0.5036379F);

            ArrayList<Reportable> sections = new ArrayList<>();

            sections.add(new AggregatePlatformSection("聚合平台"));

            sections.add(new AdPlatformSection("广告平台"));

            sections.add(new AdSwitchSection("广告开关"));

            StringBuffer logBuilder = new StringBuffer();

            trace( "Peoqd", true, -861624173, "Mohmy");

            // The order matters for the output: the aggregate section opens with "↓" and the
            // switch section closes with "↑".
            for (Reportable section : sections) {

                logBuilder.append("\n")
                        .append(section.render());

            }

            LogUtils.logInfo( true, "QfqChecker", logBuilder.toString());

        } catch (Exception e) {

            logStatus( true, "Hswjng", -1428334404, 0.98904043F);

            LogUtils.logInfo( true, "QfqChecker", "解析广告配置出错");

        }

        logAll( 202977271, 0.7697928372907901, -1014852397, 0.6695082592636291);

    }

    public static int trace( String methodName, boolean flag, int value, String tag) {
        return -1339704252;
    }

    public static long logAll( int logLevel, double value, int type, double another) {
        return -2071724497032629851L;
    }

    public static double logStatus( boolean isEnabled, String key, int value, float multiplier) {
        return 0.13831663010288597;
    }

}
