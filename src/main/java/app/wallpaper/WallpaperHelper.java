/*
 * Lazily created singleton that sends the user to the system live-wallpaper picker, preset to this
 * app's QfqLiveWallpaperService. Each attempt is reported to analytics, and a registered
 * WallpaperListener is notified. openLiveWallpaperPicker tries up to three intents in order and
 * stops at the first one that starts. isWallpaperSetByApp later checks whether the active live
 * wallpaper belongs to this package.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.wallpaper.QfqLiveWallpaperService;

import app.actions.Analytics;

/**
 * @Description: 动态壁纸的管理
 */
public class WallpaperHelper {
    public static WallpaperHelper instance;
    public List<Intent> intents = new ArrayList<>();
    public WallpaperListener listener;
    public WallpaperCallback callback;

    public WallpaperHelper() {
    }

    /**
     * Any exception from the launch, such as no activity handling the intent, yields false so the
     * caller can try the next variant.
     */
    private boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return  true;
        } catch (Exception e){
            // 无法启动该Intent时返回false
        }
        return false;
    }


    /**
     * Returns true only when a live wallpaper is active and its package equals this app's. A
     * static image wallpaper has no WallpaperInfo, so it returns false.
     */
    public static boolean isWallpaperSetByApp(Context context){
        if (context == null) return false;
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        if (info != null) {
            if (info.getPackageName().equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }


    /**
     * The first call creates the instance under the class lock, and later calls return it.
     */
    public static WallpaperHelper getInstance() {
        if (instance == null) {
            synchronized (WallpaperHelper.class) {
                if (instance == null) {
                    instance = new WallpaperHelper();
                }
            }
        }
        return instance;
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }

    public WallpaperCallback getCallback() {
        return callback;
    }

    public void openLiveWallpaperPicker(Activity activity, int requestCode){
        QfqEventReporter.create()
                .className("QFQStat")
                .methodName("wallpaperEnter")
                .returnValue("1")
                .report();
        // onShown and the "opened" analytics state fire before any intent is tried, so they are
        // recorded even when every attempt fails.
        if (listener != null) {
            listener.onShown();
        }

        reportState("打开成功");
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        ComponentName w = new ComponentName(activity, QfqLiveWallpaperService.class);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, w);
        // 依次尝试不同的方式打开动态壁纸选择界面
        intent.setComponent(new ComponentName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange"));
        if (startActivityForResult(activity, intent, requestCode)) return;
        
        // Clearing the component lets the system resolve ACTION_CHANGE_LIVE_WALLPAPER to any
        // handler; the component extra is kept.
        intent.setComponent(null);
        if (startActivityForResult(activity, intent, requestCode)) return;
        
        // The last attempt switches to a chooser action on the same intent, still carrying the
        // extra.
        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        if (startActivityForResult(activity, intent, requestCode)) return;

        WallpaperListener listener1 = getListener();
        // The failure callback and the failure analytics state both happen only when a listener is
        // registered.
        if (listener1 != null) {
            listener1.onFailed();
            reportState("打开失败");
        }
    }

    /**
     * Wraps msg under "wall_state" in a "wallPaper" event; JSON errors are only printed.
     */
    public final void reportState(String msg){
        try {
            JSONObject jb = new JSONObject();
            jb.put("wall_state", msg);
            Analytics.trackEvent2("wallPaper", jb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Intent> getIntents() {
        return intents;
    }

    public WallpaperListener getListener() {
        return listener;
    }
}
