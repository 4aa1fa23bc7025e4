/*
 * Holds the splash-ad settings: three tip strings, a load timeout, a background-return limit, the
 * activity class to launch, an interceptor and three switches. The manager reads them through
 * getters to decide whether returning from the background relaunches the splash, how long a load
 * may take, whether to cache, and which activity to start. Only getSplashActivity applies a
 * fallback; every other getter returns the stored value as it is.
 */
package ran1.kd5.ggcwt.splash;

import android.app.Activity;

import app.ad.callback.StringMatcher;
import appshell.client.main.splash.QfqSplashActivity;

public class QfqSplashConfig {

    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;

    /**
     * Zero by default; the manager treats zero or less as unset and then waits 15000 ms for a
     * load.
     */
    private long loadSplashTimeout;

    /**
     * Milliseconds the app must stay in the background before coming back relaunches the splash.
     * The manager compares it with the elapsed gap, so with this default an absence of 31 s
     * triggers the splash and one of exactly 30 s does not.
     */
    private long maxTimeout = 30000L;
    //跳转开屏页
    private Class<? extends Activity> splashActivity;
    //开屏广告接口回调
    private StringMatcher intercept;
    //是否允许缓存
    private boolean shouldCache = true;
    //是否强制要求同意隐私协议 默认需要
    private boolean mustAgreeProtocol = true;
    //是否支持超时重新拉去开屏去
    private boolean supportTimeoutStarted = true;

    /**
     * Tips stay null and the load timeout stays zero, while the field initialisers still set
     * maxTimeout and the three switches to their defaults.
     */
    public QfqSplashConfig() {

    }

    public QfqSplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
        this.loadSplashTips = loadSplashTips;
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public StringMatcher getIntercept() {
        return intercept;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    /**
     * Falls back to QfqSplashActivity when none was set, so the manager always has a class to
     * build its intent with.
     */
    public Class<? extends Activity> getSplashActivity() {
        if (splashActivity == null) {
            return QfqSplashActivity.class;
        }
        return splashActivity;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    /**
     * When false, the manager's isTimeout always returns false, so returning from the background
     * never restarts the splash.
     */
    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setIntercept(StringMatcher intercept) {
        this.intercept = intercept;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
    }
}
