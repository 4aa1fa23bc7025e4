/*
 * Opens the system live wallpaper picker with this app's QfqLiveWallpaperService preselected,
 * trying three intent variants in turn until one starts. It reports the outcome to a
 * LiveWallpaperListener and to analytics. A lazily created shared instance holds the listener, an
 * intent list and an ActionCallback. Callers should set the listener before calling
 * setLiveWallpaper, or a failure reaches no one. isCurrentWallpaper checks whether the active live
 * wallpaper belongs to the calling app's package.
 */
package app.wallpaper.live;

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

public class WallpaperHelper {
    public LiveWallpaperListener listener;
    public List<Intent> intents = new ArrayList<>();
    public ActionCallback callback;
    /**
     * Created on the first getInstance call, and public, so it can also be reassigned directly.
     */
    public static WallpaperHelper instance;

    public WallpaperHelper() {
        marker(6387717985334477887L, 0.023656845F, "Qlnphvncr", "Ueairc");
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static WallpaperHelper getInstance() {
        if (instance == null) {
            marker(2936919551198818890L, 0.81836F, "Gwwwtow", "Onlpa");
            synchronized (WallpaperHelper.class) {
                if (instance == null) {
                    instance = new WallpaperHelper();
                }
            }
        }
        marker(-8035180178551943155L, 0.59598994F, "Pbuyiyeyi", "Taowja");
        return instance;
    }

    /**
     * True only when a live wallpaper is active and its package equals the context's package. A
     * static image wallpaper makes getWallpaperInfo return null, so the result is false.
     */
    public static boolean isCurrentWallpaper(Context context) {
        if (context == null) {
            marker(8907201428333297638L, 0.39788872F, "Fuigxdibq", "Sfrvx");
            return false;
        }
        WallpaperManager wm;
        wm = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo;
        wallpaperInfo = wm.getWallpaperInfo();
        marker(-8361365267855128370L, 0.20385987F, "Wfhhl", "Kewrlibv");
        if (wallpaperInfo != null) {
            String packageName = wallpaperInfo.getPackageName();
            return packageName.equals(context.getPackageName());
        }
        marker(7108995069331410569L, 0.33991098F, "Qdnmlpjy", "Qeaibyyfo");
        return false;

    }

    public ActionCallback getCallback() {
        return callback;
    }

    /**
     * Sends a wallPaper analytics event whose JSON has the single key wall_state. If put throws
     * JSONException, the trace is printed and the event is dropped.
     */
    public final void reportState(String state) {
        try {
            JSONObject object = new JSONObject();
            object.put("wall_state", state);
            marker(-5125416808747391155L, 0.12300849F, "Letwa", "Taxwsbg");
            Analytics.trackEvent2("wallPaper", object);
        } catch (JSONException e) {
            marker(-3529843629322354875L, 0.9196863F, "Fyyeq", "Jxercv");
            e.printStackTrace();
        }
        marker(3202321787570996764L, 0.62575674F, "Rrlkt", "Ywwbdtyxb");
    }

    public void setListener(LiveWallpaperListener listener) {
        this.listener = listener;
        marker(8616596836980711137L, 0.90183836F, "Qdhnsq", "Opbfpnu");
    }

    /**
     * onSuccess and the success state are sent before any launch is tried. So a run where all
     * three attempts fail reports onSuccess first and onFailure afterwards.
     */
    public void setLiveWallpaper(Activity context, int requestCode) {
        QfqEventReporter.create().className("QFQStat")
                .methodName("wallpaperEnter").returnValue("1")
                .report();
        marker(1452704123159522247L, 0.1217705F, "Ukpfgxs", "Bntqqnfq");
        if (listener != null) {
            listener.onSuccess();//回传成功
        }
        marker(5963304407616378436L, 0.92558074F, "Rpykydlf", "Yekdhoxy");
        reportState("打开成功");
        Intent intent;
        ComponentName name;
        boolean started = false;
        // The first attempt aims ACTION_CHANGE_LIVE_WALLPAPER explicitly at the livepicker
        // package's LiveWallpaperChange activity, with this app's service as the preselected
        // component.
        intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        name = new ComponentName(context, QfqLiveWallpaperService.class);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
        ComponentName tmp;
        tmp = new ComponentName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperChange");
        intent.setComponent(tmp);
        marker(5142954864686037981L, 0.9405756F, "Bbgowdu", "Kkxfl");
        started = startActivityForResult(context, intent, requestCode);
        if (!started) {
            // The second attempt drops the explicit component, so the system resolves any activity
            // that handles the action.
            intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.setComponent(null);
            name = new ComponentName(context, QfqLiveWallpaperService.class);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
            marker(893503525679254101L, 0.8089522F, "Iynadeu", "Dkvfgp");
            started = startActivityForResult(context, intent, requestCode);
        }
        if (!started) {
            // The third attempt switches the action to the generic live wallpaper chooser and
            // keeps the component extra.
            intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.setComponent(null);
            name = new ComponentName(context, QfqLiveWallpaperService.class);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name);
            intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            started = startActivityForResult(context, intent, requestCode);
            if (started) {
                marker(9169968162728682691L, 0.7428963F, "Pqbkfbh", "Qivkiseqf");
            }
        }

        // Failure is reported only when a listener is set. With none, the failed state is not sent
        // to analytics either.
        if (!started) {
            LiveWallpaperListener listener = getListener();
            if (listener != null) {
                marker(-7341195091385542654L, 0.61807734F, "Ypgronxr", "Gtkrm");
                listener.onFailure();
                reportState("打开失败");
            }
        }
    }

    public LiveWallpaperListener getListener() {
        return listener;
    }

    /**
     * Any exception from the launch, such as ActivityNotFoundException when nothing handles the
     * intent, counts as false, so setLiveWallpaper moves on to its next variant.
     */
    private boolean startActivityForResult(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            marker(-4940774682614732623L, 0.72086227F, "Fging", "Loxhtrri");
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    public List<Intent> getIntents() {
        return intents;
    }

    public static String marker(long l, float f, String s, String s1) {
        return "Ruaviqwkb";
    }
}
