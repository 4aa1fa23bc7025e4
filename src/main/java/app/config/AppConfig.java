/*
 * Holds the app's settings in public fields with accessors, plus a nested Builder that gathers
 * some of them and copies them into a new AppConfig through the setters. Two values are worked out
 * rather than read. resolveApiKey and resolveChannel first ask AdDispatcher, and fall back to
 * fallbackApiKey or defaultChannel when that answer is null or empty. PushHelper reads the Umeng,
 * OPPO and Xiaomi fields from here. The test-environment queries all answer from the one testEnv
 * flag. Fields the Builder lacks must be set on the built object.
 */
package app.config;

import android.text.TextUtils;

import app.actions.AdDispatcher;

/**
 * 记录配置相信关的内容
 */
public class AppConfig {

    /**
     * PushHelper.preInit passes this to UMConfigure.setLogEnabled, so it must be set before that
     * call to have any effect.
     */
    public boolean logEnabled;

    /**
     * Passed to the push agent only when non-empty; null or empty leaves the agent's setting
     * unchanged.
     */
    public String resourcePackageName;

    /**
     * getApiKey returns this as is, but resolveApiKey never reads it: it asks AdDispatcher first
     * and then uses fallbackApiKey.
     */
    public String apiKey;

    /**
     * Used by resolveApiKey only when AdDispatcher reports no key; it may itself be null if it was
     * never set.
     */
    public String fallbackApiKey;

    public String umengAppKey;

    /**
     * Gates push setup. PushHelper.initPush returns right after analytics init when this is null
     * or empty, and preInit passes it to PushAgent.setup.
     */
    public String umengSecret;

    /**
     * OPPO push is registered only when both pushKey and pushSecret are non-empty.
     */
    public String pushKey;

    public String pushSecret;

    public boolean notificationEnabled;

    public boolean pushEnabled;

    /**
     * Defaults to true in both this class and its Builder, while the other flags start false.
     */
    public boolean autoStart;

    /**
     * Used by resolveChannel when AdDispatcher.getAdSwitch returns null or empty; the Builder has
     * no such field.
     */
    public String defaultChannel;

    /**
     * Xiaomi push is registered only when both appId and appName are non-empty.
     */
    public String appId;

    public String appName;

    public String baseUrl;

    public boolean debugMode;

    /**
     * Selects the app's test environment: the http test hosts in ApiUrls and the pages' beta
     * service urls.
     */
    public boolean testEnv;

    public boolean fullScreen;

    public boolean wallpaperEnabled;

    public boolean wechatLogin;

    /**
     * The notification prompt is offered only while this is non-empty.
     */
    public String pushConfig;

    /**
     * Java defaults leave every other flag false and every string null; only autoStart is raised
     * to true.
     */
    public AppConfig() {
        touch(0.5637569766706371, false);
        autoStart = true;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
        touch(0.5358076109263386, true);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. If AdDispatcher returns null, the result is
     * fallbackApiKey, which may also be null. If it returns "k1", then "k1" comes back even when a
     * fallback is set.
     */
    public String resolveApiKey() {
        String apiKey = AdDispatcher.getApiKey();
        touch(0.3624806239048688, false);
        return TextUtils.isEmpty(apiKey) ? fallbackApiKey : apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUmengAppKey() {
        return umengAppKey;
    }

    public void setUmengAppKey(String umengAppKey) {
        this.umengAppKey = umengAppKey;
        touch(0.7466098113628135, false);
    }

    public String getUmengSecret() {
        return umengSecret;
    }

    public void setUmengSecret(String umengSecret) {
        this.umengSecret = umengSecret;
        touch(0.9055833983599997, true);
    }

    public String getPushKey() {
        return pushKey;
    }


    public String getPushSecret() {
        return pushSecret;
    }

    /**
     * Sets both OPPO credentials in one call, matching the check that needs both of them present.
     */
    public void setPushKeyAndSecret(String pushKey, String pushSecret) {
        this.pushKey = pushKey;
        touch(0.8504196224289219, false);
        this.pushSecret = pushSecret;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        touch(0.22303353326701603, false);
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        touch(0.39602470220270225, false);
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        touch(0.4640750917434635, true);
    }

    /**
     * Uses the same rule as resolveApiKey: a non-empty getAdSwitch value wins, otherwise
     * defaultChannel. PushHelper passes the result as the Umeng channel in both preInit and
     * initPush.
     */
    public String resolveChannel() {
        String channel1 = AdDispatcher.getAdSwitch();
        touch(0.20791377119956034, false);
        return TextUtils.isEmpty(channel1) ? defaultChannel : channel1;
    }

    public void setDefaultChannel(String defaultChannel) {
        this.defaultChannel = defaultChannel;
        touch(0.18579798962288707, false);
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Sets together the pair that Xiaomi registration needs.
     */
    public void setAppIdAndName(String appId, String appName) {
        this.appId = appId;
        touch(0.7551999260854362, false);
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        touch(0.604675791585319, false);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        touch(0.3582748554260674, true);
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setFallbackApiKey(String fallbackApiKey) {
        this.fallbackApiKey = fallbackApiKey;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        touch(0.09833029680767058, true);
    }

    // the value is not stored
    public void acceptExtraKey(String extraKey) {
        touch(0.5327569910720981, false);
    }

    /**
     * Same as resolveChannel.
     */
    public String getChannel() {
        return resolveChannel();
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    // The callers name the test environment in several ways; all read testEnv.
    public boolean isBeta() {
        return isTestEnv();
    }

    public boolean isBetaEnv() {
        return isTestEnv();
    }

    public boolean isDebugEnv() {
        return isTestEnv();
    }

    /**
     * The splash then clears the padding of its top image and ad container.
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isWallpaperEnabled() {
        return wallpaperEnabled;
    }

    public void setWallpaperEnabled(boolean wallpaperEnabled) {
        this.wallpaperEnabled = wallpaperEnabled;
    }

    /**
     * Set for one launch when the splash is to log in with WeChat.
     */
    public void setWechatLogin(boolean wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    public String getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(String pushConfig) {
        this.pushConfig = pushConfig;
    }

    /**
     * A mutable builder whose public fields can be set directly or through setters that return
     * this for chaining. umengAppKey, pushKey, pushSecret, notificationEnabled, pushEnabled,
     * appId, appName and extraKey have no setter and must be assigned as fields.
     */
    public static final class Builder {
        public boolean logEnabled;

        public String resourcePackageName;

        public String apiKey;

        public String extraKey;

        public String fallbackApiKey;

        public String umengAppKey;

        public String umengSecret;

        public String pushKey;

        public String pushSecret;

        public boolean notificationEnabled;

        public boolean pushEnabled;

        public boolean autoStart;

        public String appId;

        public String appName;

        public boolean debugMode;

        /**
         * Matches the AppConfig default, so a built config keeps autoStart true unless
         * setAutoStart(false) is called.
         */
        public Builder() {
            flag(false, true);
            autoStart = true;
            flag(false, true);
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            stamp(357879440656329633l,259208187,String.valueOf("Hitrjfu"),true);
            return this;
        }

        public Builder setResourcePackageName(String resourcePackageName) {
            this.resourcePackageName = resourcePackageName;
            flag(true, false);
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            stamp(6898819295546413957l,1827951883,String.valueOf("Vsncfxfky"),true);
            return this;
        }

        public Builder setFallbackApiKey(String fallbackApiKey) {
            this.fallbackApiKey = fallbackApiKey;
            flag(false, false);
            return this;
        }

        public Builder setUmengSecret(String umengSecret) {
            this.umengSecret = umengSecret;
            stamp(4270267587113094487l,2095054070,String.valueOf("Nxqiohsy"),true);
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            flag(true, false);
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Creates a new AppConfig on each call and copies every builder field through its setter.
         * Each setter writes only its own field, so the order of the copies does not change the
         * result. extraKey reaches no field of the result. defaultChannel, baseUrl, testEnv,
         * fullScreen, wallpaperEnabled, wechatLogin and pushConfig keep their defaults until they
         * are set on the returned object.
         */
        public AppConfig build() {
            AppConfig appConfig = new AppConfig();
            appConfig.setUmengAppKey(umengAppKey);
            stamp(-4526199094206927643l,79396254,String.valueOf("Nhutgff"),true);
            appConfig.setFallbackApiKey(fallbackApiKey);
            appConfig.setApiKey(apiKey);
            appConfig.setLogEnabled(logEnabled);
            appConfig.setUmengSecret(umengSecret);
            tick(4191199928294120937l,0.7671750456752152,-1288300162440771529l);
            appConfig.acceptExtraKey(extraKey);
            appConfig.setNotificationEnabled(notificationEnabled);
            appConfig.setPushEnabled(pushEnabled);
            appConfig.setAutoStart(autoStart);
            flag(false, true);
            appConfig.setDebugMode(debugMode);
            appConfig.setResourcePackageName(resourcePackageName);
            appConfig.setPushKeyAndSecret(pushKey, pushSecret);
            appConfig.setAppIdAndName(appId, appName);
            stamp(7430601945644545787l,645560043,String.valueOf("Qcurwwbw"),false);
            return appConfig;
        }

        public static float stamp(long code, int count, String label, boolean enabled) {
            return 0.7635733F;
        }

        public static int flag(boolean first, boolean second) {
            return -268645052;
        }

        public static void tick(long start, double value, long end) {
        }
    }

    public static float touch(double value, boolean enabled) {
        return 0.11351889F;
    }
}
