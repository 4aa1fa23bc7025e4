/*
 * Coordinates splash ads in the main process through one shared instance. init stores the config
 * and watches the process lifecycle: ON_STOP records a nanoTime stamp, and ON_START relaunches the
 * splash activity when the SDK is initialised, the absence exceeded the configured limit and no
 * splash is loading. loadSplash arms a timeout message, requests an ad into the given container
 * and turns the loader's callbacks into dispatchAdShow or dispatchFinished. Registered AdCallbacks
 * hear the show and then the finish, and each is dropped after its finish.
 */
package ran1.kd5.ggcwt.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import qfq.sdk.core.splash.lifecycle.QfqProcessLifecycleOwner;
import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import app.helper.system.AppInfoUtils;
import app.ad.callback.StringMatcher;
import app.ad.callback.AdCallback;

import app.AdBase;
import app.actions.AdDispatcher;
import app.ads.sdk.core.SplashAdLoader;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class QfqSplashManager {

    public static final String TAG = "QfqSplashManager";

    public QfqSplashConfig splashConfig;

    public static final QfqSplashManager INSTANCE = new QfqSplashManager();

    //开屏广告接口回调
    public StringMatcher intercept;
    //最近一次加载的开屏广告code
    public String lastBackgroundSplashCode;
    //广告监听
    public final List<AdCallback> listeners = new ArrayList<>();
    //加载广告开屏广告最近一次，退到后台的时间戳
    public long lastBackgroundTime;
    //开屏页面是否正在显示
    public boolean splashLoading = false;

    /**
     * Message 46 is the load timeout armed in loadSplash. While it is pending, a new first-attempt
     * load is refused; on delivery, listeners are finished with result 4.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //开屏加载超时
            if (msg.what == 46) {
                QfqSplashManager.notifyFinished(QfqSplashManager.this, 4);
            }

        }
    };

    public static QfqSplashManager getInstance() {
        return INSTANCE;
    }

    public QfqSplashManager() {
    }

    public static void delegateLoadSplash(QfqSplashManager manager, AppCompatActivity activity, ViewGroup adContainer, String code, String backupChannel, boolean otherSplash) {
        manager.loadSplash(activity, adContainer, code, backupChannel, otherSplash);
    }

    public static void notifyAdShow(QfqSplashManager manager, String code) {
        manager.dispatchAdShow(code);
    }

    public static void notifyFinished(QfqSplashManager manager, int result) {
        manager.dispatchFinished(result);
    }

    /**
     * Used when the app has no running task. It fires the app's launch intent with the code extra
     * through a PendingIntent. The random request code makes each call create a distinct
     * PendingIntent instead of matching an earlier one.
     */
    public static void sendSplashIntent(Context context, String code) {
        String str = "sendSplashIntent:[code=" + code + "]";
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launchable entry activity, nothing starts and no listener is notified.
        if (launchIntent == null) {
            Log.w(TAG, "获取launchIntent失败");
            return;
        }
        launchIntent.putExtra("code", code);
        PendingIntent pIntent = PendingIntent.getActivity(context, new Random(System.nanoTime()).nextInt(), launchIntent, 0);
        try {
            pIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
            Log.w(TAG, "PendingIntent发送失败:" + e.getMessage());
        }
    }

    /**
     * Outside the main process nothing is set up, so splashConfig stays null there.
     */
    public void init(Application application, QfqSplashConfig qfqSplashConfig) {
        if (!AppInfoUtils.isMainProcess(application)) {
            return;
        }
        loadConfig(application, qfqSplashConfig);
        QfqProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                // isTimeout reads lastBackgroundTime here, so this check must run before the stamp
                // is reset below.
                if (QfqManager.getInstance().isSdkInitialized() && isTimeout() && !isSplashLoading(QfqSplashManager.this)) {
                    QfqSplashManager.startSplashWithCode(application, getBackgroundSplashCode(QfqSplashManager.this));
                }
                // After the reset, isTimeout returns false until the next ON_STOP records a new
                // stamp.
                setLastBackgroundTime(QfqSplashManager.this, 0L);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                setLastBackgroundTime(QfqSplashManager.this, System.nanoTime());
            }
        });
    }

    public static void start(Context context) {
        startSplashWithCode(context, null);
    }

    public static void startSplashWithCode(Context context, String code) {
        String str = "startSplash:" + code;
        // Only the two background-return codes are suppressed when the top activity's class is on
        // the white list. Other codes, including null from start, skip this check.
        if ("splash2".equals(code) || "splash2_backup".equals(code)) {
            ComponentName componentName = QfqActivityUtil.getTopComponent(context);
            if (componentName != null) {
                String baseComponentName = componentName.getClassName();
                String str1 = "baseComponentName:" + baseComponentName;
                for (String s : IQfqModule.splashWhiteList) {
                    if (s.equals(baseComponentName)) {
                        return;
                    }
                }
            }
        }

        StringMatcher intercept = QfqSplashManager.getInstance().getIntercept();
        // Uses the manager's own interceptor, set through setSplashInterceptor. A rejected code
        // finishes pending listeners with 3 and starts nothing. With no interceptor set, every
        // code passes.
        if (intercept != null && !intercept.matches(code)) {
            QfqSplashManager.getInstance().dispatchFinished(3);
            return;
        }
        // With a task running, the configured splash activity is started directly without
        // animation. Otherwise the launch-intent path brings up the app's entry activity.
        if (AppInfoUtils.hasRunningTask(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            Intent it = new Intent(context, getInstance().getSplashConfig().getSplashActivity());
            it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            it.putExtras(bundle);
            QfqActivityUtil.startActivity(context, it);
        } else {
            sendSplashIntent(context, code);
        }
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static Set<String> getSplashWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    /**
     * Ignores null and duplicates, so each callback receives every event once.
     */
    public void setAdCallback(AdCallback listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Registers the screen that start is about to cover, so it hears when the splash is shown and
     * when it ends.
     */
    public void prepare(AdCallback callback) {
        setAdCallback(callback);
    }

    public static String getTag() {
        return TAG;
    }

    public StringMatcher getIntercept() {
        return intercept;
    }

    public static String getBackgroundSplashCode(QfqSplashManager manager) {
        String backgroundSplashCode = manager.nextBackgroundSplashCode();
        return backgroundSplashCode;
    }

    public static boolean isSplashLoading(QfqSplashManager manager) {
        return manager.splashLoading;
    }

    public static String setLastBackgroundSplashCode(QfqSplashManager manager, String string) {
        manager.lastBackgroundSplashCode = string;
        return string;
    }

    public static long setLastBackgroundTime(QfqSplashManager manager, long lastBackgroundTime) {
        manager.lastBackgroundTime = lastBackgroundTime;
        return lastBackgroundTime;
    }

    public final void removeSplashTimeout() {
        if (!handler.hasMessages(46)) {
            return;
        }
        // Clears all pending work on the handler; the timeout message is the only thing this class
        // posts to it.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Result codes in use: 0 skipped, 1 loader timed out, 2 error or no loader, 3 rejected by the
     * interceptor, 4 load timeout. For 4 the timeout message has already been delivered, so there
     * is nothing to remove.
     */
    public final void dispatchFinished(int result) {
        this.splashLoading = false;
        if (result != 4) {
            removeSplashTimeout();
        }
        Iterator<AdCallback> iter = listeners.iterator();
        while (iter.hasNext()) {
            AdCallback listener = iter.next();
            listener.onAdFinished(result);
            // Each listener is removed after its finish call, so it must be registered again
            // through prepare or setAdCallback to hear the next splash.
            iter.remove();
        }
    }

    public boolean isTimeout() {
        if (splashConfig != null && splashConfig.isSupportTimeoutStarted()) {
            // Zero means there is no background stamp: the app was never backgrounded, or the
            // stamp was already reset on foreground.
            if (lastBackgroundTime == 0) {
                return false;
            }
            long now = System.nanoTime();
            // Converts nanoseconds to milliseconds. For example, a 45 s absence gives 45000, which
            // is above the default 30000, so the splash is relaunched.
            long delta = (now - lastBackgroundTime) / 1000000L;
            return delta > splashConfig.getMaxTimeout();
        }
        return false;
    }

    public void setSplashInterceptor(StringMatcher intercept) {
        this.intercept = intercept;
    }

    /**
     * The ad appeared, so the load timeout is cancelled. Listeners stay registered to receive the
     * later finish.
     */
    public final void dispatchAdShow(String code) {
        removeSplashTimeout();

        Iterator<AdCallback> iter = listeners.iterator();
        while (iter.hasNext()) {
            AdCallback listener = iter.next();
            listener.onAdShow(code);
        }
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public final void loadSplash(final AppCompatActivity activity, ViewGroup adContainer, final String code, final String backupChannel, boolean otherSplash) {
        // 此方法用来拉取开屏广告
        final int windowHeight = QfqDensityUtil.getScreenHeight(activity.getApplicationContext());
        final int statusBarHeight = AdDispatcher.getStatusBarHeight(activity);
        // Screen height plus status bar minus the container's bottom padding; for example, 2200 +
        // 80 - 200 gives 2080.
        final int adapterADHeight = windowHeight + statusBarHeight - adContainer.getPaddingBottom();

        String str = String.format("loadSplash:[code=%s, backupChannel=%s, height=%d]", code, backupChannel, adapterADHeight);
        QfqAdSlot adSlot = new QfqAdSlot.Builder()
                .adCode(code)
                .adViewAcceptedSize(QfqDensityUtil.getScreenWidth(activity.getApplicationContext()), adapterADHeight)
                .isOtherSplash(otherSplash)
                .build();
        //定义开屏广告对象实例
        SplashAdLoader splashAdHandler;
        // Only the first attempt, which has no backup channel, checks for a load in progress and
        // arms the timeout. A backup retry runs under the timeout already armed.
        if (TextUtils.isEmpty(backupChannel)) {
            if (handler.hasMessages(46)) {
                Log.w(TAG, "u can't load splash, because the splash is loading");
                return;
            }
            long maxLoadTimeout = 15000L;
            if (splashConfig != null && splashConfig.getLoadSplashTimeout() > 0) {
                maxLoadTimeout = splashConfig.getLoadSplashTimeout();
            }
            handler.sendEmptyMessageDelayed(46, maxLoadTimeout);
            splashAdHandler = AdBase.getInstance().loadSplashAd(adSlot, activity);
        } else {
            splashAdHandler = AdBase.getInstance().loadSplashAdWithBackup(adSlot, backupChannel, activity);
        }
        // No loader means finishing with 2, and dispatchFinished also clears the timeout armed
        // above.
        if (splashAdHandler == null) {
            Log.w(TAG, "loadSplash:无法获取QfqSplashAdLoader");
            dispatchFinished(2);
            return;
        }

        QfqStatistics.create("appSenseVisitor").send();
        boolean shouldCache = true;
        if (splashConfig != null) {
            shouldCache = splashConfig.isShouldCache();
        }
        // Set before the request so the foreground observer won't start a second splash.
        // dispatchFinished clears it.
        this.splashLoading = true;

        // 拉取开屏广告，showSplash，异步获取广告数据并展示
        splashAdHandler.requestAd(adContainer, new SplashAdLoader.SplashAdCallback() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
                String str = "onAdShow:" + code;
                // Only the background-return codes are remembered, so nextBackgroundSplashCode
                // alternates between them.
                if (code.equals("splash2") || code.equals("splash2_backup")) {
                    setLastBackgroundSplashCode(QfqSplashManager.this, code);
                }
                notifyAdShow(QfqSplashManager.this, code);
            }

            @Override
            public void onTimeout() {
                notifyFinished(QfqSplashManager.this, 1);
            }

            @Override
            public void onAdSkip() {
                notifyFinished(QfqSplashManager.this, 0);
            }

            @Override
            public void onError(int errorCode, String s, String nextChannel) {
                Log.e(QfqSplashManager.getTag(), "onError:[code=" + errorCode + ", message=" + s + ", message2=" + nextChannel + "]");
                // Retries once on the channel the error names. An error during that retry, or one
                // with no next channel, finishes with 2.
                if (!TextUtils.isEmpty(backupChannel) || TextUtils.isEmpty(nextChannel)) {
                    notifyFinished(QfqSplashManager.this, 2);
                } else {
                    delegateLoadSplash(QfqSplashManager.this,activity, adContainer, code, nextChannel,otherSplash);
                }
            }
        }, shouldCache);
    }

    /**
     * Null gives splash2, "splash2" gives splash2_backup, and any other value, such as
     * splash2_backup, gives splash2.
     */
    public final String nextBackgroundSplashCode() {
        String str = "getBackgroundSplashCode: lastLoadBackgroundSplashCode =" + this.lastBackgroundSplashCode;
        if (this.lastBackgroundSplashCode == null) {
            return "splash2";
        }
        return this.lastBackgroundSplashCode.equals("splash2") ? "splash2_backup" : "splash2";

    }

    public QfqSplashConfig getSplashConfig() {
        return splashConfig;
    }

    public void loadSplash(AppCompatActivity activity, ViewGroup adContainer, String code, boolean otherSplash) {
        loadSplash(activity, adContainer, code, null, otherSplash);
    }

    /**
     * A config saved in preferences under qfq_splash_config wins over the passed one. If neither
     * exists, a default config is used, so splashConfig is non-null after init in the main
     * process.
     */
    public final void loadConfig(Context context, QfqSplashConfig qfqSplashConfig) {
        String strConfig = QfqPreferencesUtil.getString(context, "qfq_splash_config");
        QfqSplashConfig splashConfig = QfqStringUtil.fromJson(strConfig, QfqSplashConfig.class);
        if (splashConfig != null) {
            qfqSplashConfig = splashConfig;
        }
        if (qfqSplashConfig == null) {
            qfqSplashConfig = new QfqSplashConfig();
        }
        this.splashConfig = qfqSplashConfig;
    }
}
