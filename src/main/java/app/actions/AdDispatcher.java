package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran8.fr4.chxyvqqwgp.QfqBaseApplication;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.DownloadHelper;
import ad.video.cache.PopupRouter;
import ad.video.cache.SettingsStore;
import app.adsdk.AdManager;
import app.analytics.entity.ReportEntry;
import app.helper.system.NotificationSettingsHelper;
import app.notch.NotchHelper;
import app.ads.mediation.TokenAdLoader;
import app.ads.sdk.core.AdLoader;
import app.ads.sdk.core.RewardLoader;
import app.ads.sdk.core.mediation.InteractionAd;
import ad.source.loader.CallbackManager;
import ad.video.cache.RewardVideoAd;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqPopAdWindowActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPopWindowModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points the shell and the common library use to read the ad SDK's state and to open
 * its pages. Several names answer the same question; each group reads one source.
 */
public class AdDispatcher {

    /**
     * Gets the choice made in the install dialog: Activity.RESULT_OK or RESULT_CANCELED.
     */
    public interface InstallCallback {
        void onResult(int resultCode);
    }

    // region status bar

    /**
     * translucent draws the page under a transparent status bar; otherwise the bar takes color.
     * dark asks for dark icons.
     */
    public static void setStatusBarColor(Activity activity, boolean translucent, String color, boolean dark) {
        DeviceInfoUtil.setStatusBarStyle(activity, translucent, color, dark);
    }

    public static boolean hasNotch(Activity activity) {
        return NotchHelper.getInstance().hasNotch(activity.getWindow());
    }

    public static int getNotchHeight(Activity activity) {
        return NotchHelper.getInstance().getNotchHeight(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity activity) {
        return NotchHelper.getInstance().getStatusBarHeight(activity.getWindow());
    }

    // endregion

    // region review mode and switches

    /**
     * True when the server config asks to confirm ad popups. The pages then skip their extra ads,
     * countdowns and shake effects.
     */
    public static boolean isReviewMode() {
        return PopupRouter.isAdPopConfirmed();
    }

    /**
     * The pages compare these with "0" next to isReviewMode. All of them read the channel.
     */
    public static String getAdSwitch() {
        return getChannel();
    }

    public static String getTabInteractionPosition() {
        return getChannel();
    }

    /**
     * The manual ad switch the settings page shows; present only when the config enables it.
     */
    public static boolean isSettingsEnabled() {
        return PopupRouter.isManualAdOpen2();
    }

    public static boolean isManualAdOpen() {
        return PopupRouter.checkManualAd();
    }

    public static void setSwitchState(boolean enabled) {
        PopupRouter.setManualAdEnabled(enabled);
    }

    public static boolean hasNotificationPermission() {
        Context context = QfqBaseApplication.instance;
        return context == null || NotificationSettingsHelper.areNotificationsEnabled2(context);
    }

    // endregion

    // region user and app

    /**
     * Null before login.
     */
    public static String getUserId() {
        return AdManager.getInstance().getUserId();
    }

    public static boolean isGuest() {
        return TextUtils.isEmpty(getUserId());
    }

    public static String getToken() {
        return AdManager.getInstance().getToken2();
    }

    public static String getApiKey() {
        return AdManager.getInstance().getAppIdString();
    }

    public static String getChannel() {
        return AdManager.getInstance().getChannel();
    }

    public static String getSdkVersion() {
        return AdManager.getInstance().getSdkVersion();
    }

    /**
     * Opens the release build of the WeChat mini program id at path. Needs the app's WeChat app id;
     * without one nothing opens.
     */
    public static void launchMiniProgram(String id, String path) {
        Context context = QfqBaseApplication.instance;
        if (context == null || QfqManager.getInstance().getAppConfig() == null) {
            return;
        }
        String wechatAppId = QfqManager.getInstance().getWeChatAppId(context);
        if (TextUtils.isEmpty(wechatAppId)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        WXAPIFactory.createWXAPI(context, wechatAppId).sendReq(req);
    }

    // endregion

    // region config

    /**
     * A config value of 0 counts as missing and falls back to the stored "qfq_turn".
     */
    public static int getTurn() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        int turn = config == null ? 0 : config.getTurn();
        return turn != 0 ? turn : getStoredInt("qfq_turn");
    }

    /**
     * Same fallback as getTurn, with "qfq_ad_turn".
     */
    public static int getAdTurn() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        int adTurn = config == null ? 0 : config.getAdTurn();
        return adTurn != 0 ? adTurn : getStoredInt("qfq_ad_turn");
    }

    public static int getExAdTurn() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        return config == null ? 0 : config.getExAdTurn();
    }

    private static int getStoredInt(String key) {
        Context context = AdManager.getInstance().getContext();
        return context == null ? 0 : SettingsStore.getInt(context, key, 0);
    }

    public static String getCsjId() {
        return AdSelector.getPlatformId("csj");
    }

    /**
     * The local count of video ads (types 4 and 5) played; -1 for other types.
     */
    public static int getTadc(int type) {
        return AdSelector.getVideoCount(type);
    }

    /**
     * The config JSON in memory or, before it loads, the copy cached in MMKV; may be null.
     */
    public static String getConfig() {
        try {
            String configJson = AdManager.getInstance().getAdConfigJson();
            if (!TextUtils.isEmpty(configJson)) {
                return configJson;
            }
            return MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * True once more whole minutes than installActiveMin (3 unless the template's master control
     * sets it) have passed since registration. False without a config.
     */
    public static boolean isInstallExpired() {
        QfqAdConfig.AdConfigModel config = AdManager.getInstance().getAdConfig();
        if (config == null) {
            return false;
        }
        int installActiveMin = 3;
        if (config.getAdTurn() > 0 && config.getExAdTurn() > 0 && config.getTemplate() != null
                && config.getTemplate().getMasterControl() != null) {
            installActiveMin = config.getTemplate().getMasterControl().getInstallActiveMin();
        }
        long minutes = Math.abs((System.currentTimeMillis() - config.getRegister_time()) / 1000) / 60;
        return minutes > installActiveMin;
    }

    // endregion

    // region pages and apps

    public static boolean isAppInstalled(Context context, String packageName, String config) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * type 0 opens the app's web page, 1 the plain external page, -1 the test page.
     */
    public static void openWebPage(int type, String url, String config, Activity activity) {
        PopupRouter.openWebByType(type, url, config, activity);
    }

    /**
     * Starts downloading the app behind url.
     */
    public static void openDetail(Activity activity, String url, String name, String callback, String config) {
        PopupRouter.startDownload(activity, url, name, callback, config);
    }

    /**
     * Offers to install the app in download (key: file url, label: name, value: package). Nothing
     * is shown, and the callback is not called, unless all three are set.
     */
    public static void showInstallDialog(Activity activity, ReportEntry download, InstallCallback callback) {
        if (activity == null || activity.isFinishing() || download == null
                || TextUtils.isEmpty(download.key) || TextUtils.isEmpty(download.label) || TextUtils.isEmpty(download.value)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("安装提示")
                .setMessage("是否下载安装「" + download.label + "」？")
                .setCancelable(false)
                .setPositiveButton("安装", (dialog, which) -> {
                    DownloadHelper.enqueueDownload(activity, download.key);
                    if (callback != null) {
                        callback.onResult(Activity.RESULT_OK);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.onResult(Activity.RESULT_CANCELED);
                    }
                })
                .show();
    }

    // endregion

    // region ad windows

    /**
     * A new loader for one pop window request and its result.
     */
    public static AdLoader createAdHelper() {
        return new TokenAdLoader();
    }

    /**
     * A new "watch a video" dialog flow.
     */
    public static RewardLoader createAdProvider() {
        return new InteractionAd();
    }

    /**
     * Opens the pop window a TokenAdLoader asks for. config is the window's JSON (texts, reward,
     * feed ad code, buttons); the window answers under md5(token). Every type opens the one pop
     * window of this build, the feed ad window.
     */
    public static void dispatch(int type, String token, Activity activity, String config) {
        try {
            QfqPopWindowModel model = new QfqPopWindowModel();
            model.jsonToObject(new JSONObject(config));
            model.fromUrl = token;
            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", model);
            intent.setClass(activity, QfqPopAdWindowActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the pop window opened under token that its result arrived, so it closes.
     */
    public static void saveAdCache(String token) {
        CallbackManager.getInstance()
                .updateCallback("notification_popwindow_finish" + RewardVideoAd.md5(token), "close");
    }

    /**
     * Opens the interaction ad dialog for the position; type is the slot's interaction type.
     */
    public static void startAdDialog(Activity activity, int type, String code) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("code", code);
        intent.setClass(activity, QfqCsjAdDialogActivity.class);
        activity.startActivity(intent);
    }

    // endregion
}
