package app.home.user;

import ran1.kd5.ggcwt.sdk.QfqManager;

/**
 * 服务器 URL 常量类
 * 根据 Beta 开关返回正式/测试环境 URL
 */
public class ServerUrls {

    /**
     * 判断是否为 Beta 环境
     */
    public static boolean isBetaEnvironment() {
        // The beta flag is read on every call and nothing is cached, so a config change affects
        // every later URL.
        return QfqManager.getInstance().getConfig().isBeta();
    }

    /**
     * Web 基础 URL
     */
    public static String getWebBaseUrl() {
        // Beta hosts use http and production hosts use https. Every value ends with "/", so a path
        // such as "Home/GetCheckinSetting" can be appended directly.
        return isBetaEnvironment() ? "http://web.test.example/" : "https://web.prod.example/";
    }

    /**
     * API 基础 URL
     */
    public static String getApiBaseUrl() {
        return isBetaEnvironment() ? "http://app.beta.example/api/" : "https://app.prod.example/api/";
    }

    /**
     * Web3 基础 URL
     */
    public static String getWeb3Url() {
        return isBetaEnvironment() ? "http://page3.beta.example/" : "https://page3.prod.example/";
    }

    /**
     * NB Web URL
     */
    public static String getNbWebUrl() {
        return isBetaEnvironment() ? "http://page.beta.example/" : "https://page.prod.example/";
    }

    /**
     * Web Service URL
     */
    public static String getWebServiceUrl() {
        // In production this is the web base host with a "v2/" path, unlike the other production
        // URLs.
        return isBetaEnvironment() ? "http://service.beta.example/" : "https://web.prod.example/v2/";
    }

    /**
     * Hongbao URL
     */
    public static String getHongbaoUrl() {
        return isBetaEnvironment() ? "http://bonus.beta.example/api/" : "https://bonus.prod.example/api/";
    }
}
