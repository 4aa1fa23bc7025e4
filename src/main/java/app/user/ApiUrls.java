/*
 * Maps each backend service to a test or production base URL. The choice is made through isBeta on
 * every call, which reads the QfqManager app config, so switching the test environment flips every
 * URL together without any caching.
 */
package app.user;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

public class ApiUrls {

    /**
     * Base URLs end with a slash, so callers append relative paths such as Home/GetCheckinSetting.
     */
    public static String getApiBaseUrl() {
        return isBeta() ? "http://test-app.example/api/" : "https://api-main.example/api/";
    }

    public static String getWebUrl() {
        return isBeta() ? "http://web-test.example/" : "https://web.example/";
    }

    public static boolean isBeta() {
        return QfqManager.getInstance().getAppConfig().isTestEnv();
    }

    public static String getWebServiceUrl(){
        return isBeta() ? "http://test-service.example/" : "https://web.example/v2/";
    }

    public static String getHongbaoUrl(){
        return isBeta() ? "http://test-bonus.example/api/" : "https://api2.example/api/";
    }

    public static String getWeb3Url(){
        return isBeta() ? "http://test-site3.example/" : "https://site3.example/";
    }

    public static String getNbWebUrl(){
        return isBeta() ? "http://test-site.example/" : "https://site.example/";
    }
}
