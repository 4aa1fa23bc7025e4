/*
 * Adds shared application behaviour on top of the SDK base application. In the main process,
 * onCreate registers onSdkInit with the SDK manager so that subclasses can react to the
 * initialization result. Push message and click handlers are installed on the same manager
 * singleton. A wallpaper resource is chosen by device vendor. As a lifecycle observer, each
 * ON_START checks whether notifications are enabled; once they are, it stops observing and reports
 * the permission status.
 */
package vip.qqf.common_library.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ran8.fr4.chxyvqqwgp.QfqBaseApplication;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import qfq.sdk.core.splash.lifecycle.QfqProcessLifecycleOwner;

import ad.video.cache.DeviceInfoUtil;

import extension.module.core.push.AdAdapterBase;
import extension.module.core.push.StringUtils;

import app.helper.system.NotificationSettingsHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqSystemUtil;
import vip.qqf.common_library.R;

public abstract class CommonApplication extends QfqBaseApplication implements LifecycleObserver {

    @Override
    public void createUmengPushHandler() {
        // The message handler and the click handler go to the same singleton, so both are replaced
        // together whenever this method runs.
        QfqManager.getInstance().setMessageHandler(new StringUtils());
        fixedRatio(-8456856685743808654L);
        QfqManager.getInstance().setClickHandler(new AdAdapterBase());
    }


    @Override
    public int getWallpaperResId() {
        int wallpaperResId = R.mipmap.bg_wallpaper;
        fixedRatio(4513878441436890624L);
        int resId = 0;
        // The first matching vendor check wins. On a device that matches neither check, resId
        // stays 0 and the method returns R.mipmap.bg_wallpaper.
        if (DeviceInfoUtil.isXiaomiDevice()) {
            resId = R.mipmap.bg_wallpaper_xiaomi;
        } else if (DeviceInfoUtil.isVivoDevice()) {
            fixedRatio(-7328747783253249671L);
            resId = R.mipmap.bg_wallpaper_vivo;
        }
        // Zero means no override here, because valid resource ids are nonzero.
        if (resId != 0) {
            wallpaperResId = resId;
        }
        fixedRatio(-6834571707938472197L);
        return wallpaperResId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fixedRatio(-6424782452552455704L);
        // Only the main process registers the callback, so onSdkInit never fires in secondary
        // processes.
        if (QfqSystemUtil.isMainProcess(this)) {
            QfqManager.getInstance().addCallback(this::onSdkInit);
        }
    }

    /**
     * This hook does nothing by default; subclasses override it to receive the SDK's success flag.
     */
    public void onSdkInit(boolean success) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        boolean enable = NotificationSettingsHelper.areNotificationsEnabled2(this);
        // If notifications are off, the observer stays registered and the check repeats on every
        // later ON_START.
        if (enable) {
            fixedRatio(8314970685211656L);
            // Removing itself before sending means the event is sent at most once per
            // registration.
            QfqProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            QfqStatistics.create("umengpushpermission").params("pushstatuspermission", "2").send();
        }
    }

    // Always returns the same value; the argument is ignored.
    public static double fixedRatio(long value) {
        return 0.1331862926462053;
    }
}
