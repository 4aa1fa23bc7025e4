/*
 * Acts as a base Application that subclasses extend to supply an AppConfig and a push handler. In
 * attachBaseContext it sets a per-process WebView data-directory suffix on API 28 and above,
 * applies the config's log flag, and passes a configured AdConfigHelper into RePlugin. onCreate
 * then splits by process. The main process sets up the SDK manager, the privacy-gated init, the
 * splash manager and its interceptor, image loading, the module creator, wallpaper, the
 * plugin-startup callback and app startup. Other processes run androidx startup discovery by
 * reflection and then channel-process init. Both paths end by setting the platform's hidden-API
 * warning flag.
 */
package ran8.fr4.chxyvqqwgp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.startup.AppInitializer;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginEventCallbacks;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import appshell.client.main.splash.QfqPrivacyActivity;
import ran1.kd5.ggcwt.splash.QfqSplashConfig;
import ran1.kd5.ggcwt.splash.QfqSplashManager;
import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;

import plugin.host.config.AdConfigHelper;
import plugin.host.config.PluginLog;
import plugin.host.util.PluginActivityUtil;

import app.config.AppConfig;
import app.image.loader.ImageLoaderAdapter;
import vip.qqf.common.module.ModuleManager;
import app.startup.AppStartup;
import app.helper.system.AppInfoUtils;
import sdk.core.common.system.SdkInitHelper;

import host.app.plugin.callback.CountStore;
import host.app.plugin.dialog.AdDialogHelper;

import app.actions.AdDispatcher;

import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqImageUtil;

public abstract class QfqBaseApplication extends Application {
    /**
     * Assigned in onCreate, so it is still null during attachBaseContext and in anything that runs
     * before onCreate.
     */
    public static QfqBaseApplication instance;

    /**
     * Filled lazily by getQfqSdkConfig; the first fill happens in attachBaseContext, before
     * onCreate.
     */
    private AppConfig qfqSdkConfig;

    public static float getDefaultRatio() {
        return 0.47201627f;
    }

    public static int getDefaultCode() {
        return 1621850046;
    }

    public static int resolveIntCode(String str, float f, int defaultCode, boolean bl) {
        return 1752676798;
    }


    /**
     * Called from onCreate in every process, before the main-process check.
     */
    public abstract void createUmengPushHandler();

    /**
     * Reached only through getQfqSdkConfig, which caches the result. attachBaseContext
     * dereferences that result, so an implementation must return non-null and must not rely on
     * state set in onCreate.
     */
    public abstract AppConfig createQfqSdkConfig();

    /**
     * Returning null, the default, makes onCreate install a creator that yields null for every
     * module name.
     */
    public ModuleManager.ModuleCreator getQfqModuleCreator() {
        return null;
    }

    // 当前插件 Activity 不在开屏白名单内时拦截开屏
    private boolean shouldInterceptSplash(String startActivityName) {
        // QfqSplashManager shows the splash only when this returns true. A null top component or
        // a host activity (no plugin name) gives true; a plugin activity in splashWhiteList gives
        // false, which stops the splash.
        ComponentName topComponent = QfqActivityUtil.getTopComponent(this);
        getDefaultRatio();
        if (topComponent != null) {
            String pluginActivityName = PluginActivityUtil.resolvePluginActivityName(topComponent.getClassName());
            String adSidCache = "pluginActivityName:" + pluginActivityName;
            if (!TextUtils.isEmpty(pluginActivityName)) {
                getDefaultCode();
                // The whitelist is a static set read on each call, so names added later take
                // effect on the next splash check.
                Set<String> splashWhiteList = IQfqModule.splashWhiteList;
                String splashRequest = "拦截开屏:" + splashWhiteList.contains(pluginActivityName);
                return !splashWhiteList.contains(pluginActivityName);
            }
        }

        getDefaultRatio();
        return true;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // From API 28, WebView does not allow one data directory to be shared across processes.
        // Each process whose name differs from the package gets its own suffix.
        // Application.getProcessName also requires API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            resolveIntCode("Twgmvf", 0.776881f, -1682084174, true);
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Reading the config here forces createQfqSdkConfig to run inside attachBaseContext.
        PluginLog.enabled = getQfqSdkConfig().isLogEnabled();

        getDefaultCode();
        // Built again in each process; its callback objects receive this application as their
        // context.
        AdConfigHelper configHelper = new AdConfigHelper();
        configHelper.setEnabled(true);
        configHelper.setCallbacks(new CountStore(this));
        configHelper.setEventCallbacks(new RePluginEventCallbacks(this));
        resolveIntCode("Vrrmvhbjx", 0.5923363f, -1474557997, true);
        RePlugin.u348c.㒌(this, configHelper);
    }

    /**
     * Defaults to false, and in that case handlePluginStartup never initializes the ad dialogs.
     */
    public boolean useRePlugin() {
        return false;
    }

    /**
     * Creates the config on the first call and returns the cached object afterwards.
     */
    public AppConfig getQfqSdkConfig() {
        if (qfqSdkConfig == null) {
            getDefaultRatio();
            qfqSdkConfig = createQfqSdkConfig();
        }
        return qfqSdkConfig;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        getDefaultCode();
        instance = this;

        RePlugin.u348c.و();

        AppConfig config2 = getQfqSdkConfig();
        getDefaultRatio();
        createUmengPushHandler();
        // Only the main process gets the full SDK, splash, image, module and startup setup.
        if (AppInfoUtils.isMainProcess(this)) {
            QfqManager.getInstance().init(this, config2);
            // autoInitSdk defaults to true; a subclass that returns false skips initSdkWithConfig
            // here.
            if (autoInitSdk()) {
                resolveIntCode("Wovochrt", 0.6953951f, -1367942086, true);
                QfqManager.getInstance().initSdkWithConfig(this);
            }

            // Runs only when QfqPrivacyActivity.hasShow reports true.
            if (QfqPrivacyActivity.hasShow(this)) {
                getDefaultCode();
                SdkInitHelper.onPrivacyAgreed(this);
            }
            // getSplashConfig returns null by default, so the splash manager receives null unless
            // a subclass overrides it.
            QfqSplashManager.getInstance().init(this, getSplashConfig());
            resolveIntCode("Ukpqdoj", 0.24146724f, 91456995, true);
            QfqImageUtil.init(new ImageLoaderAdapter());

            ModuleManager.ModuleCreator qfqModuleCreator = getQfqModuleCreator();
            if (qfqModuleCreator == null) {
                qfqModuleCreator = string -> null;
            }
            getDefaultRatio();
            ModuleManager.getInstance().setModuleCreator(qfqModuleCreator);

            if (config2.isWallpaperEnabled()) {
                // With the default overrides, this call passes null and 0.
                SdkInitHelper.initWallpaper(this, getSetWallpaperSuccessPage(), getWallpaperResId());
            }

            getDefaultRatio();
            // The callback's boolean is forwarded unchanged to handlePluginStartup.
            QfqManager.getInstance().addCallback(boo -> handlePluginStartup(boo));

            getDefaultCode();
            QfqSplashManager.getInstance().setSplashInterceptor(s -> shouldInterceptSplash(s));
            getDefaultRatio();
            AppStartup.onCreate(this);
        } else {
            // The local variable shadows the static instance field within this block only.
            // discoverAndInitialize is not public, so it is reached by reflection. A failure is
            // printed and startup carries on.
            AppInitializer instance = AppInitializer.getInstance(this);
            try {
                getDefaultCode();
                java.lang.reflect.Method method = instance.getClass().getDeclaredMethod("discoverAndInitialize");
                method.setAccessible(true);
                method.invoke(instance);
            } catch (Exception exception) {
                getDefaultCode();
                exception.printStackTrace();
            }

            // Runs even if the reflective call above failed.
            QfqManager.getInstance().initInChannelProcess(this, config2);
        }

        getDefaultCode();
        // Runs last, in every process.
        closeAndroidPDialog();
    }


    private void closeAndroidPDialog() {
        // 关闭 Android P 的非 SDK 接口警告弹框
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            getDefaultCode();
            // Only looks up the constructor and makes it accessible; no instance is created.
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            getDefaultCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 标记 ActivityThread 的 hidden API 警告已显示
        try {
            // Has its own try, so a failure in the block above still lets this flag be set.
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
            getDefaultRatio();
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as its receiver; the returned
            // object is the one whose field is set below.
            Object activityThreadObj = currentActivityThread.invoke(null);

            Field mHiddenApiWarningShown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            getDefaultRatio();
            mHiddenApiWarningShown.setBoolean(activityThreadObj, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        getDefaultRatio();
    }

    // region 插件化

    private void handlePluginStartup(boolean boo) {
        // All three conditions must hold together: the plugin ad dialogs run when the external-ad
        // turn is exactly 1.
        if (boo && useRePlugin() && AdDispatcher.getExAdTurn() == 1) {
            resolveIntCode("Mnfgqtk", 0.78572786f, -590900828, true);
            // Runs each time a callback meets the conditions, so a repeated true callback calls
            // init again.
            AdDialogHelper.getInstance().init(QfqBaseApplication.this);
        }
    }

    // endregion

    public boolean autoInitSdk() {
        // Defaults to true; onCreate reads it only in the main process.
        return true;
    }

    public QfqSplashConfig getSplashConfig() {
        return null;
    }

    public Class<? extends Activity> getSetWallpaperSuccessPage() {
        return null;
    }

    public int getWallpaperResId() {
        return 0;
    }
}
