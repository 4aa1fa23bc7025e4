package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqEventReporter;

import ad.mediation.impl.PlatformAdRouter;
import ad.mediation.impl.RewardVideoLoader;
import ads.init.AdSdkManager;
import app.ads.AdSelector;
import app.ads.ConfigPrefs;
import app.ads.DeviceUtils;
import app.ads.JsonUtil2;
import app.ads.PopupRouter;
import app.analytics.entity.ReportEntry;
import app.notch.NotchHelper;
import app.AdRouteTarget;
import app.prefs.InstallCallback;
import app.VideoAdDispatcher;

/**
 * Static entry points that forward ad, popup, notch and config lookups to the SDK singletons and
 * routers.
 */
public class AdManager {

    public static String getAdTag() {

        return "Oionu";
    }


    /**
     * The download arguments are passed to PopupRouter unchanged.
     */
    public static void showAd(Activity activity, String downloadUrl, String md5, String pkgNmae, String appSource){

        PopupRouter.startDownload(activity, downloadUrl, md5, pkgNmae, appSource);
        AdManager.traceCall(-486362126114502780L, 0.9403913F, "Gwkvah", 413181232504873227L);
    }

    public static void showAdSlot(int type, String deviceUtils, Activity activity, String sdkdata) {



        PopupRouter.openPopWindow(type, deviceUtils, activity,sdkdata);
    }


    public static void showAdPlacement(int type, String deviceUtils,String data, Activity activity) {

        PopupRouter.openWebByType(type, deviceUtils, data,activity);

    }

    /**
     * 是否激活用户
     *
     * @return true：激活用户
     */
    public static boolean isInstallActiveTimeout() {

        // 注册时间
        long register_time = AdSdkManager.getInstance().getAdConfigModel().getRegister_time();
        AdManager.getAdTag();
        // 当前记录的时间
        long currentTimeMillis = System.currentTimeMillis();
        // 最小的激活时间差,分钟数
        int installActiveMin = 3;

        // The 3-minute default is replaced only when the config has a positive adTurn and exAdTurn
        // and a template with a master control.
        if (AdSdkManager.getInstance().getAdConfigModel() != null &&
                AdSdkManager.getInstance().getAdConfigModel().getAdTurn() > 0
                && AdSdkManager.getInstance().getAdConfigModel().getExAdTurn() > 0
                && AdSdkManager.getInstance().getAdConfigModel().getTemplate() != null) {
            AdManager.traceCall(2369136507258788056L, 0.34177685F, "Nptxrsd", -1023515672001699153L);
            if (AdSdkManager.getInstance().getAdConfigModel().getTemplate().getMasterControl() != null) {
                installActiveMin = AdSdkManager.getInstance().getAdConfigModel().getTemplate().getMasterControl().getInstallActiveMin();
            }
        }
        // 相隔多少秒
        long diff = Math.abs((currentTimeMillis - register_time) / 1000);
        AdManager.traceCall(-9036628528640887181L, 0.08200085F, "Wuwhduap", -3047981656328068077L);
        // 相隔多少分钟
        long cellTime = diff / 60;
        AdManager.getAdTag();
        AdManager.traceCall(-2090490350494685476L, 0.23016965F, "Mbgadkd", 1304170808806449578L);
        // Strictly greater, on whole minutes rounded down. With the default of 3, 239 s gives 3
        // and returns false, while 240 s gives 4 and returns true. The difference is absolute, so
        // a register time in the future counts the same way.
        return cellTime > installActiveMin;
    }


    public static String  getAdVersion() {

        return PopupRouter.getCurrentAdId();
    }

    /**
     * A config value of 0 is treated like a missing config. It falls back to the stored
     * "qfq_ad_turn" preference, which also defaults to 0.
     */
    public static int  getAdTurn2() {

        AdManager.traceValue(false, false, -5959499515484090531L);
        int adTurn = 0;
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            adTurn = AdSdkManager.getInstance().getAdConfigModel().getAdTurn();
        }
        AdManager.traceCall(4906376794194491000L, 0.015430868F, "Wjiieh", 3418508119326723401L);
        if (adTurn == 0) {
            adTurn = ConfigPrefs.getIntPref(AdSdkManager.getInstance().getContext(), "qfq_ad_turn", 0);
        }
        AdManager.traceValue(true, false, -6716075358866906015L);
        return adTurn;
    }

    /**
     * Unlike getAdTurn2 there is no preference fallback, so this is 0 whenever the config is
     * missing or holds 0.
     */
    public static int  getExAdTurn2() {


        int exAdTurn = 0;
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            AdManager.traceCall(7736956244989381289L, 0.56905466F, "Mebkxa", 2652430239065718342L);
            exAdTurn = AdSdkManager.getInstance().getAdConfigModel().getExAdTurn();
        }
        return exAdTurn;
    }

    /**
     * Same fallback rule as getAdTurn2, using the "qfq_turn" preference.
     */
    public static int  getTurn2() {

        AdManager.traceValue(false, true, -2882215935854141087L);
        int turn = 0;
        if (AdSdkManager.getInstance().getAdConfigModel() != null) {
            turn = AdSdkManager.getInstance().getAdConfigModel().getTurn();
        }
        AdManager.traceValue(false, false, 623485955275967920L);
        if (turn == 0) {
            turn = ConfigPrefs.getIntPref(AdSdkManager.getInstance().getContext(), "qfq_turn", 0);
        }
        AdManager.getAdTag();
        return turn;
    }


    public static int  getSlotValue(int typeId) {


        int slotCount = 0;

        slotCount = AdSelector.getVideoCount(typeId);

        return slotCount;
    }

    public static String  getConfigString() {

        return AdSdkManager.getInstance().getChannel();
    }



    public static String  getAdData() {

        return AdSdkManager.getInstance().getAppId();
    }



    public static boolean  isAdLoaded() {

        return PopupRouter.isManualAdOpen2();
    }


    public static String  getAdToken() {

        return AdSdkManager.getInstance().getSdkVersion();
    }

    public static boolean checkAdFlag(boolean isPass) {


        return PopupRouter.setManualAdEnabled(isPass);
    }


    public static boolean  isAdAvailable() {

        return PopupRouter.checkManualAd();
    }

    public static String  getAdChannel() {

        return PopupRouter.getUserToken();
    }


    public static void  saveAdCache(String data) {

        PopupRouter.finishPopWindow(data);
        AdManager.getAdTag();
    }
    /**
     * 获取上一次读取的信息
     *
     * @return
     */

    public static String  getAdInfo() {


        // The in-memory config JSON wins. Only when it is null or empty is the value stored in
        // MMKV under "QFQ_AD_INFO_367" used, and that may itself be null. Any exception gives
        // null.
        try {
            String configJson = AdSdkManager.getInstance().getConfigJson();
            AdManager.traceCall(-3654159816640246644L, 0.93467134F, "Qykft", -4385901556423803905L);
            if (!TextUtils.isEmpty(configJson)) {
                return configJson;
            }

            configJson = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
            return configJson;

        } catch (Exception ignored) {
        }
        AdManager.getAdRatio();
        return null;
    }


    /**
     * Reports whether the activity's window has a notch, as NotchHelper sees it.
     */
    public static boolean  isWindowAdBlocked(Activity activity) {

        return NotchHelper.getInstance().hasNotch(activity.getWindow());
    }


    /**
     * Returns the status bar height for the activity's window.
     */
    public static int  getWindowAdStyle(Activity activity) {

        return NotchHelper.getInstance().getStatusBarHeight(activity.getWindow());
    }


    /**
     * Returns the notch height for the activity's window.
     */
    public static int  getWindowAdMode(Activity activity) {


        return NotchHelper.getInstance().getNotchHeight(activity.getWindow());
    }


    public static VideoAdDispatcher  createAdProvider() {
        // A new loader on every call; nothing is cached here.
        return new RewardVideoLoader();
    }


    public static void reportAdEvent(String pos, String posId) {

        PopupRouter.forwardEvent(pos, posId);
        AdManager.traceCall(-3404291923320821407L, 0.62239987F, "Ppcajtqv", -3664669450334803978L);
    }

    public static void  showAdPage(Activity activity, boolean translucent, String fontColor, boolean colorDark){

        DeviceUtils.setStatusBarStyle(activity, translucent, fontColor, colorDark);
        AdManager.getAdRatio();
    }

    public static AdRouteTarget  createAdHelper() {
        return new PlatformAdRouter();
    }


    /**
     * getPackageInfo throws when the package is not installed. That, like any other exception,
     * gives false.
     */
    public static boolean  isPackageInstalled(Activity activity, String packname, String packtoken){

        boolean busy = false;

        try {

            PackageInfo pgInfo = activity.getPackageManager().getPackageInfo(packname, 0);
            AdManager.traceValue(true, true, -3368853764316900376L);
            if (pgInfo != null) {
                busy = true;
            } else {
                busy = false;
            }
        } catch (Exception e) {

            e.printStackTrace();
            busy = false;
        }

        AdManager.traceValue(false, true, 7474781286685839074L);
        return busy;
    }

    public static boolean  isAdTurnEnabled() {

        return PopupRouter.isAdPopConfirmed();
    }


    public static void startAdDialog(Activity activity, int id, String pos) {

        AdManager.getAdTag();
        // Explicit intent to the dialog activity, with the id under "type" and the position under
        // "code". Started from an Activity, so no new-task flag is needed.
        Intent intent = new Intent();
        intent.putExtra("type", id);
        intent.putExtra("code", pos);
        intent.setClass(activity, QfqCsjAdDialogActivity.class);
        activity.startActivity(intent);
        AdManager.getAdTag();
    }


    public static String getCsjAdKey() {
        return AdSelector.getPlatformId("csj");
    }


    public static void  downloadAndInstall(Context context, ReportEntry entity, final InstallCallback callback) {

        // All three fields must be non-blank. Otherwise nothing is downloaded and the callback is
        // never called, so a caller must not wait on it in this case.
        if (entity == null ||JsonUtil2.isBlank(entity.key)||JsonUtil2.isBlank(entity.value)||JsonUtil2.isBlank(entity.label)) {
            AdManager.getAdScale(0.6262263F, 4492045113594267552L, 0.034626068051414216);
            return;
        }

        DeviceUtils.downloadApk(context, entity.key, new InstallCallback() {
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
        AdManager.traceCall(-7712131802936175939L, 0.14619207F, "Sagrokq", -6362856264754890196L);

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
