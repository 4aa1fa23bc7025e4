package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqPopAdWindowActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqEventReporter;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPopWindowModel;
import ran8.fr4.chxyvqqwgp.QfqBaseApplication;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import app.ads.mediation.TokenAdLoader;
import app.ads.sdk.core.mediation.InteractionAd;
import app.adsdk.AdManager;
import ad.source.loader.CallbackManager;
import ad.video.cache.AdSelector;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.DownloadHelper;
import ad.video.cache.JsonUtils;
import ad.video.cache.PopupRouter;
import ad.video.cache.RewardVideoAd;
import ad.video.cache.SettingsStore;
import app.analytics.entity.ReportEntry;
import app.helper.system.NotificationSettingsHelper;
import app.notch.NotchHelper;
import app.ads.sdk.core.AdLoader;
import app.ads.sdk.core.RewardLoader;

/**
 * Static entry points that forward ad, popup, notch and config lookups to the SDK singletons and
 * routers.
 */
public class AdDispatcher {

    public static String getAdTag() {

        return "Oionu";
    }


    /**
     * The download arguments are passed to PopupRouter unchanged.
     */
    public static void openDetail(Activity activity, String downloadUrl, String md5, String pkgNmae, String appSource){

        PopupRouter.startDownload(activity, downloadUrl, md5, pkgNmae, appSource);
        AdDispatcher.traceCall(-486362126114502780L, 0.9403913F, "Gwkvah", 413181232504873227L);
    }

    public static void dispatch(int type, String deviceUtils, Activity activity, String sdkdata) {



        openPopWindow(deviceUtils, activity, sdkdata);
    }

    /**
     * Opens the pop window for dispatch: sdkdata is the window's JSON (texts, reward, feed ad code,
     * buttons), and the window answers under md5(token). The built PopupRouter has no pop window
     * opener, and the first commit's opens, for types 1 to 5, windows that exist nowhere, so every
     * type opens the one pop window of this build, the feed ad window.
     */
    private static void openPopWindow(String token, Activity activity, String sdkdata) {
        try {
            QfqPopWindowModel model = new QfqPopWindowModel();
            model.jsonToObject(new JSONObject(sdkdata));
            model.fromUrl = token;
            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", model);
            intent.setClass(activity, QfqPopAdWindowActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void openWebPage(int type, String deviceUtils,String data, Activity activity) {

        PopupRouter.openWebByType(type, deviceUtils, data,activity);

    }

    /**
     * 是否激活用户
     *
     * @return true：激活用户
     */
    public static boolean isInstallExpired() {

        // 注册时间
        long register_time = AdManager.getInstance().getAdConfig().getRegister_time();
        AdDispatcher.getAdTag();
        // 当前记录的时间
        long currentTimeMillis = System.currentTimeMillis();
        // 最小的激活时间差,分钟数
        int installActiveMin = 3;

        // The 3-minute default is replaced only when the config has a positive adTurn and exAdTurn
        // and a template with a master control.
        if (AdManager.getInstance().getAdConfig() != null &&
                AdManager.getInstance().getAdConfig().getAdTurn() > 0
                && AdManager.getInstance().getAdConfig().getExAdTurn() > 0
                && AdManager.getInstance().getAdConfig().getTemplate() != null) {
            AdDispatcher.traceCall(2369136507258788056L, 0.34177685F, "Nptxrsd", -1023515672001699153L);
            if (AdManager.getInstance().getAdConfig().getTemplate().getMasterControl() != null) {
                installActiveMin = AdManager.getInstance().getAdConfig().getTemplate().getMasterControl().getInstallActiveMin();
            }
        }
        // 相隔多少秒
        long diff = Math.abs((currentTimeMillis - register_time) / 1000);
        AdDispatcher.traceCall(-9036628528640887181L, 0.08200085F, "Wuwhduap", -3047981656328068077L);
        // 相隔多少分钟
        long cellTime = diff / 60;
        AdDispatcher.getAdTag();
        AdDispatcher.traceCall(-2090490350494685476L, 0.23016965F, "Mbgadkd", 1304170808806449578L);
        // Strictly greater, on whole minutes rounded down. With the default of 3, 239 s gives 3
        // and returns false, while 240 s gives 4 and returns true. The difference is absolute, so
        // a register time in the future counts the same way.
        return cellTime > installActiveMin;
    }


    public static String  getUserId() {

        return AdManager.getInstance().getUserId();
    }

    /**
     * A config value of 0 is treated like a missing config. It falls back to the stored
     * "qfq_ad_turn" preference, which also defaults to 0.
     */
    public static int  getAdTurn() {

        AdDispatcher.traceValue(false, false, -5959499515484090531L);
        int adTurn = 0;
        if (AdManager.getInstance().getAdConfig() != null) {
            adTurn = AdManager.getInstance().getAdConfig().getAdTurn();
        }
        AdDispatcher.traceCall(4906376794194491000L, 0.015430868F, "Wjiieh", 3418508119326723401L);
        if (adTurn == 0) {
            adTurn = SettingsStore.getInt(AdManager.getInstance().getContext(), "qfq_ad_turn", 0);
        }
        AdDispatcher.traceValue(true, false, -6716075358866906015L);
        return adTurn;
    }

    /**
     * Unlike getAdTurn there is no preference fallback, so this is 0 whenever the config is
     * missing or holds 0.
     */
    public static int  getExAdTurn() {


        int exAdTurn = 0;
        if (AdManager.getInstance().getAdConfig() != null) {
            AdDispatcher.traceCall(7736956244989381289L, 0.56905466F, "Mebkxa", 2652430239065718342L);
            exAdTurn = AdManager.getInstance().getAdConfig().getExAdTurn();
        }
        return exAdTurn;
    }

    /**
     * Same fallback rule as getAdTurn, using the "qfq_turn" preference.
     */
    public static int  getTurn() {

        AdDispatcher.traceValue(false, true, -2882215935854141087L);
        int turn = 0;
        if (AdManager.getInstance().getAdConfig() != null) {
            turn = AdManager.getInstance().getAdConfig().getTurn();
        }
        AdDispatcher.traceValue(false, false, 623485955275967920L);
        if (turn == 0) {
            turn = SettingsStore.getInt(AdManager.getInstance().getContext(), "qfq_turn", 0);
        }
        AdDispatcher.getAdTag();
        return turn;
    }


    public static int  getTadc(int typeId) {


        int slotCount = 0;

        slotCount = AdSelector.getVideoCount(typeId);

        return slotCount;
    }

    /**
     * The channel. The pages also read it as their ad switch: "0" turns their extra ads off.
     */
    public static String  getAdSwitch() {

        return AdManager.getInstance().getChannel();
    }



    public static String  getApiKey() {

        return AdManager.getInstance().getAppIdString();
    }



    public static boolean  isSettingsEnabled() {

        return PopupRouter.isManualAdOpen2();
    }


    public static String  getSdkVersion() {

        return AdManager.getInstance().getSdkVersion();
    }

    public static boolean setSwitchState(boolean isPass) {


        return PopupRouter.setManualAdEnabled(isPass);
    }


    public static boolean  isManualAdOpen() {

        return PopupRouter.checkManualAd();
    }

    public static String  getToken() {

        return AdManager.getInstance().getToken2();
    }


    public static void  saveAdCache(String data) {

        // Tells the pop window opened under this token that its result arrived, so it closes.
        CallbackManager.getInstance().updateCallback("notification_popwindow_finish" + RewardVideoAd.md5(data), "close");
        AdDispatcher.getAdTag();
    }
    /**
     * 获取上一次读取的信息
     *
     * @return
     */

    public static String  getConfig() {


        // The in-memory config JSON wins. Only when it is null or empty is the value stored in
        // MMKV under "QFQ_AD_INFO_367" used, and that may itself be null. Any exception gives
        // null.
        try {
            String configJson = AdManager.getInstance().getAdConfigJson();
            AdDispatcher.traceCall(-3654159816640246644L, 0.93467134F, "Qykft", -4385901556423803905L);
            if (!TextUtils.isEmpty(configJson)) {
                return configJson;
            }

            configJson = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
            return configJson;

        } catch (Exception ignored) {
        }
        AdDispatcher.getAdRatio();
        return null;
    }


    /**
     * Reports whether the activity's window has a notch, as NotchHelper sees it.
     */
    public static boolean  hasNotch(Activity activity) {

        return NotchHelper.getInstance().hasNotch(activity.getWindow());
    }


    /**
     * Returns the status bar height for the activity's window.
     */
    public static int  getStatusBarHeight(Activity activity) {

        return NotchHelper.getInstance().getStatusBarHeight(activity.getWindow());
    }


    /**
     * Returns the notch height for the activity's window.
     */
    public static int  getNotchHeight(Activity activity) {


        return NotchHelper.getInstance().getNotchHeight(activity.getWindow());
    }


    public static RewardLoader  createAdProvider() {
        // A new loader on every call; nothing is cached here.
        return new InteractionAd();
    }


    public static void reportAdEvent(String pos, String posId) {

        // The first commit handed these to PopupRouter.forwardEvent, for the reporter an app could
        // register with the ad SDK; no such reporter exists in either version, so nothing is sent.
        AdDispatcher.traceCall(-3404291923320821407L, 0.62239987F, "Ppcajtqv", -3664669450334803978L);
    }

    public static void  setStatusBarColor(Activity activity, boolean translucent, String fontColor, boolean colorDark){

        DeviceInfoUtil.setStatusBarStyle(activity, translucent, fontColor, colorDark);
        AdDispatcher.getAdRatio();
    }

    public static AdLoader  createAdHelper() {
        return new TokenAdLoader();
    }


    /**
     * getPackageInfo throws when the package is not installed. That, like any other exception,
     * gives false.
     */
    public static boolean  isAppInstalled(Activity activity, String packname, String packtoken){

        boolean busy = false;

        try {

            PackageInfo pgInfo = activity.getPackageManager().getPackageInfo(packname, 0);
            AdDispatcher.traceValue(true, true, -3368853764316900376L);
            if (pgInfo != null) {
                busy = true;
            } else {
                busy = false;
            }
        } catch (Exception e) {

            e.printStackTrace();
            busy = false;
        }

        AdDispatcher.traceValue(false, true, 7474781286685839074L);
        return busy;
    }

    public static boolean  isReviewMode() {

        return PopupRouter.isAdPopConfirmed();
    }


    public static void startAdDialog(Activity activity, int id, String pos) {

        AdDispatcher.getAdTag();
        // Explicit intent to the dialog activity, with the id under "type" and the position under
        // "code". Started from an Activity, so no new-task flag is needed.
        Intent intent = new Intent();
        intent.putExtra("type", id);
        intent.putExtra("code", pos);
        intent.setClass(activity, QfqCsjAdDialogActivity.class);
        activity.startActivity(intent);
        AdDispatcher.getAdTag();
    }


    public static String getCsjId() {
        return AdSelector.getPlatformId("csj");
    }


    public static void  showInstallDialog(Context context, ReportEntry entity, final InstallCallback callback) {

        // All three fields must be non-blank. Otherwise nothing is downloaded and the callback is
        // never called, so a caller must not wait on it in this case.
        if (entity == null ||JsonUtils.isBlank(entity.key)||JsonUtils.isBlank(entity.value)||JsonUtils.isBlank(entity.label)) {
            AdDispatcher.getAdScale(0.6262263F, 4492045113594267552L, 0.034626068051414216);
            return;
        }

        downloadApk(context, entity.label, entity.key, new InstallCallback() {
            @Override
            public void onInstallFinished(int installStatus) {
                // Only status 1 is reported as an install, with key, label and value joined by
                // commas. Every status, 1 included, is then passed on to the callback when one was
                // given.
                if (installStatus == 1) {
                    traceInstall(949043119676692541L, 1562461110, 0.004529814905875562, -6091560838722031590L);
                    QfqEventReporter.create().clone()
                            .className("QFQRewardVideoAd")
                            .methodName("onInstalled")
                            .platform("csj")
                            .paramValue(String.format("%s,%s,%s",
                            entity.key, entity.label, entity.value))
                            .report();

                }
                if (callback != null) {
                    callback.onInstallFinished(installStatus);
                }
            }

            public static int traceInstall(long param1, int param2, double param3, long param4) {
                return 869209861;
            }
        });
        AdDispatcher.traceCall(-7712131802936175939L, 0.14619207F, "Sagrokq", -6362856264754890196L);

    }

    /**
     * Gets the install status: 1 once installed; the offer in downloadApk answers
     * Activity.RESULT_OK when the user takes it (the download starts) and RESULT_CANCELED otherwise.
     */
    public interface InstallCallback {
        void onInstallFinished(int installStatus);
    }

    /**
     * Offers to download and install the app name at url; the first commit's download helper
     * exists nowhere. Shown only over a running activity.
     */
    private static void downloadApk(Context context, String name, String url, InstallCallback callback) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("安装提示")
                .setMessage("是否下载安装「" + name + "」？")
                .setCancelable(false)
                .setPositiveButton("安装", (dialog, which) -> {
                    DownloadHelper.enqueueDownload(context, url);
                    callback.onInstallFinished(Activity.RESULT_OK);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onInstallFinished(Activity.RESULT_CANCELED))
                .show();
    }

    /**
     * True before login, when there is no user id.
     */
    public static boolean isGuest() {
        return TextUtils.isEmpty(getUserId());
    }

    public static boolean hasNotificationPermission() {
        Context context = QfqBaseApplication.instance;
        return context == null || NotificationSettingsHelper.areNotificationsEnabled2(context);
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

    public static float getAdRatio() {

        return 0.22604895f;
    }

    public static void onAdPlaceholder(String param1, String param2) {


    }

    public static float getAdScale(float param1, long param2, double param4) {

        return 0.4354369f;
    }

    public static boolean traceCall(long param1, float param2, String param3, long param4) {

        return true;
    }

    public static int traceValue(boolean param1, boolean param2, long param4) {

        return 773881476;
    }
}
