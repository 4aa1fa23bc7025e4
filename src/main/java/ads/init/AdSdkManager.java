/*
 * Singleton that brings up advertising. init stores the application and config and starts MMKV;
 * when permission is granted, runIdentify starts SensorsReporter, whose identify callback calls
 * fetchConfigWithOaid. A successful config response is kept in memory and in MMKV, then drives
 * checkAndInit and initSdkByConfig to start the ad network SDKs. It also notifies and clears the
 * registered FileStore listeners and starts a repeating 30-minute timer that calls fetchAdConfig.
 * getAdConfigModel falls back to the MMKV copy, so onPermissionResult can finish at once when a
 * cached config exists. The static AtomicBooleans sdkReady and matchRequested publish readiness
 * and the CheckIsMatch outcome to other code.
 */
package ads.init;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import me.weishu.reflection.Reflection;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqMatchInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqUser;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqInfo;
import ad.sdk.core.tool.model.req.QfqReqInit;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import ad.sdk.core.tool.receive.QfqActiveStateReceiver;
import ran7.pl4.rmqjfhjifqk.tool.view.GlobalAdapter;

import app.FileStore;
import app.SdkInitConfig;
import app.ad.splash.AdSlotBase;
import app.ad.splash.SensorsUploader;
import app.ad.splash.ServiceLocator;
import app.ads.AdConfigStore;
import app.ads.AdSelector;
import app.ads.ConfigPrefs;
import app.ads.DelayedTaskRunner;
import app.ads.DeviceInfoReporter;
import app.ads.DeviceUtils;
import app.ads.JsonUtil2;
import app.ads.OaidHelper;
import app.ads2.AdManager;
import app.ads2.BooleanCallback;
import app.ads2.SensorsReporter;
import app.extra.ExtraModule;
import app.net.ApiClient;
import lib.widget.SdkServiceRegistry;
import net.braretro.NetworkResponse;

public class AdSdkManager {


    /**
     * Set by init; the SDK start and preference methods dereference it, so init must run before
     * them.
     */
    public Application application;
    public SdkInitConfig initConfig;
    /**
     * Created once by startRefreshTimer; a non-null value means the refresh loop already exists,
     * which keeps a repeated successful fetch from starting a second loop.
     */
    public DelayedTaskRunner scheduler;
    public QfqUser user;
    /**
     * Filled lazily by getOaid from MMKV; fetchAdConfig reads this field directly rather than
     * calling getOaid.
     */
    public String oaid;
    /**
     * Raw JSON of the last response accepted with status 0; failed responses leave it unchanged.
     */
    public String configJson;
    public Handler handler;


    /**
     * The first run of the refresh task returns without a request, because fetchConfigWithOaid has
     * just loaded the config before it starts the timer.
     */
    public AdSdkManager() {
        // 首次定时刷新时跳过配置请求
        firstLaunch = true;
    }

    public void onPrivacyChanged(boolean isGranted) {
    }

    public void onAgreementChanged(boolean isGranted) {


    }

    /**
     * An OaidHelper is created and fetchOaid started only when getOaid finds no value in memory or
     * MMKV; otherwise prefsHelper stays null.
     */
    public final void initStorage() {
        if (getOaid() == null) {
            prefsHelper = new OaidHelper();
            prefsHelper.fetchOaid(application);
        }
    }


    /**
     * Non-null only when initStorage started an OAID lookup.
     */
    public OaidHelper prefsHelper;

    /**
     * 单例实例 — 使用 synchronized 双重检查锁定模式
     */
    public static volatile AdSdkManager instance = null;
    /**
     * 权限监听器列表 — 用于通知初始化结果
     */
    public final List<FileStore> listeners = new ArrayList<>();
    /**
     * Cached by getEvCode once non-empty; an empty value makes the next call read MMKV again.
     */
    public String evCode;
    /**
     * Filled lazily by getDeviceId, and only after permission has been granted.
     */
    public String deviceId;
    /**
     * 为 true 时下一次定时刷新不请求配置
     */
    public boolean firstLaunch;

    /**
     * SDK 就绪标志 — 使用 AtomicBoolean 保证线程安全
     * true: 身份识别已完成，或已有缓存的广告配置
     * false: 尚未就绪
     */
    public static AtomicBoolean sdkReady = new AtomicBoolean(false);

    /**
     * 匹配结果请求标志 — 使用 AtomicBoolean 保证线程安全
     * true: CheckIsMatch 请求已返回（成功或失败）
     * false: 请求尚未返回
     */
    public static AtomicBoolean matchRequested = new AtomicBoolean(false);

    public Context getContext() {
        return application;
    }


    /**
     * Gate read by getDeviceId; written by init and onPermissionResult.
     */
    public boolean permissionGranted;
    /**
     * Written by both fetch paths on status 0 and by getAdConfigModel from the MMKV cache when
     * still null.
     */
    public QfqAdConfig.AdConfigModel adConfig;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }


    /**
     * 获取单例实例 — 双重检查锁定模式
     */
    public static AdSdkManager getInstance() {
        // The outer check avoids taking the lock on every call, and the inner check stops two
        // threads that both saw null from each creating an instance; the volatile field makes the
        // new instance visible to other threads.
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     *
     * @param application       应用上下文
     * @param initConfig        SDK 初始化配置对象
     * @param permissionGranted 权限是否已通过
     * @param listener          初始化结果监听器
     */

    public void init(Application application, SdkInitConfig initConfig, boolean permissionGranted, FileStore listener) {
        this.application = application;
        this.initConfig = initConfig;
        this.permissionGranted = permissionGranted;

        // MMKV must be initialized before any defaultMMKV call, and initStorage reaches one
        // through getOaid right after this.
        MMKV.initialize(getContext());
        Reflection.unseal(this.application);
        initStorage();

        // The listener is kept only on the granted path; when denied it gets onFailure once and is
        // not stored, so onPermissionResult must be given it again.
        if (permissionGranted) {
            addListener(listener);
            // 权限 已通过，发起 用户自动识别，然后上报数据加载广告配置
            runIdentify();
        } else {
            // 权限未通过，直接通知失败
            if (listener != null) {
                listener.onFailure("尚未执行权限申请");
            }
        }

    }

    /**
     * 权限状态更新
     *
     * @param granted  权限是否已通过
     * @param listener 初始化结果监听器
     */
    public void onPermissionResult(boolean granted, FileStore listener) {
        // Duplicates are skipped so a listener hears each notification once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        permissionGranted = granted;
        if (granted) {
            // 已有缓存的广告配置时直接初始化
            if (getInstance().getAdConfigModel() != null) {
                sdkReady.set(true);
                checkAndInit();
                notifyListeners(true, null);
                return;
            }
            // Ready is cleared until the identify callback sets it again.
            sdkReady.set(false);
            runIdentify();
        } else {
            // notifyListeners removes each listener after calling it, so after this failure the
            // list is empty.
            notifyListeners(false, "尚未执行权限申请");
        }
    }

    public final void runIdentify() {
        // The identify callback sets sdkReady before the config request is sent, so true here
        // means identification finished, not that a config has arrived.
        SensorsReporter.initSensors(
                application,
                initConfig.isDebug(),
                initConfig.getCodeId(),
                new SensorsReporter.IdentifyCallback() {
                    @Override
                    public void identify() {
                        // 身份识别完成
                        getSdkReady().set(true);
                        // 开始获取数据 并且发布
                        fetchConfigWithOaid(getOaid());
                    }
                }
        );
    }

    public String getDeviceId() {

        // Without permission this returns null even when an id was generated earlier.
        if (!isPermissionGranted()) {
            return null;
        }

        if (DeviceUtils.isNullOrEmpty(deviceId)) {
            try {
                if (application != null) {
                    // The lock serialises generation on this instance.
                    synchronized (this) { // 防止多线程重复生成
                        deviceId = DeviceUtils.getOrCreateUniqueId(application);
                    }

                }
            } catch (Exception e) {
                // On an exception the id has not been assigned, so this returns the prior null or
                // empty value.
                return deviceId;
            }
        }
        return deviceId;
    }

    public QfqAdConfig.AdConfigModel getAdConfigModel() {

        // Lazy load from the cached JSON; a parse error is swallowed and leaves adConfig null,
        // which callers treat as having no config.
        if (adConfig == null) {
            synchronized (this) {
                try {
                    // Same key both fetch paths write the raw response under.
                    String evJson = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
                    if (!DeviceUtils.isNullOrEmpty(evJson)) {
                        Gson gson = new Gson();
                        QfqAdConfig qfqAdConfig = gson.fromJson(evJson, QfqAdConfig.class);
                        if (qfqAdConfig != null && qfqAdConfig.getModel() != null) {
                            adConfig = qfqAdConfig.getModel();
                        }
                    }
                } catch (Exception e) {

                }

            }
        }
        return adConfig;
    }

    public String getConfigJson() {
        return configJson;
    }

    public String getCodeId() {
        // Missing config and an empty value both come back as null, so callers test one case.
        if (initConfig != null && !DeviceUtils.isNullOrEmpty(initConfig.getCodeId())) {
            return initConfig.getCodeId();
        } else {
            return null;
        }
    }

    public String getAppName() {
        if (initConfig != null && !DeviceUtils.isNullOrEmpty(initConfig.getAppName())) {
            return initConfig.getAppName();
        } else {
            return null;
        }
    }

    public String getChannelName() {
        if (initConfig != null && !DeviceUtils.isNullOrEmpty(initConfig.getChannel())) {
            return initConfig.getChannel();
        } else {
            return null;
        }
    }

    public String getDeviceKey() {
        if (initConfig != null && !DeviceUtils.isNullOrEmpty(initConfig.getDeviceKey())) {
            return initConfig.getDeviceKey();
        } else {
            return null;
        }
    }

    public String getUserId() {
        // Null when no user is set or the user model has an empty id.
        if (user != null && !DeviceUtils.isNullOrEmpty(user.getModel().getId())) {
            return user.getModel().getId();
        } else {
            return null;
        }
    }

    public String getToken2() {
        if (user != null && user.getExt() != null && !DeviceUtils.isNullOrEmpty(user.getExt().getToken())) {
            return user.getExt().getToken();
        } else {
            return null;
        }
    }

    public String getAppId() {
        // The server appId wins only when positive: appId 1234 returns "1234", while 0 or a
        // missing config falls back to getCodeId.
        if (adConfig != null && adConfig.getAppId() > 0) {

            return adConfig.getAppId() + "";
        } else {
            return getCodeId();
        }
    }

    public String getChannel() {
        // A non-empty server channel overrides the channel from the init config.
        if (adConfig != null && !DeviceUtils.isNullOrEmpty(adConfig.getChannel())) {
            return adConfig.getChannel();
        } else {
            return getChannelName();
        }
    }

    public String getOaid() {
        // Only null triggers the MMKV read, so an empty string, once cached, is returned as is.
        if (oaid == null) {
            oaid = MMKV.defaultMMKV().getString("qfq_oaid", null);
        }
        return oaid;
    }


    /**
     * 获取当前SDK版本号
     *
     * @return SDK版本号 返回当前 SDK 的版本号
     */
    public String getSdkVersion() {
        return "3.7.0.8";
    }

    /**
     * 获取穿山甲SDK管理器
     * 用于创建广告管理器
     *
     * @return TTAdManager 穿山甲广告管理器
     */
    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化穿山甲 SDK
     */
    public final void initCsj() {
        // Nothing is started when no csj id is configured; the init callbacks ignore both success
        // and failure.
        String codeId = AdSelector.getPlatformId("csj");

        if (!DeviceUtils.isNullOrEmpty(codeId)) {
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(codeId);
            builder.appName(initConfig.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(initConfig.isDebug())
                    .useTextureView(true)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(true);
            TTAdConfig config = builder.build();
            TTAdSdk.init(application, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {

                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        }
    }

    /**
     * 在主线程初始化穿山甲 SDK
     * <p>
     * 确保SDK初始化在主线程执行，避免线程相关问题
     */
    public final void initCsjOnMainThread() {
        // Runs directly when already on the main looper, otherwise posts the same call to it.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            initCsj();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initCsj();
                }
            });
        }
    }

    public final void initGdt() {
        String adAppId = AdSelector.getPlatformId("gdt");
        if (!JsonUtil2.isBlank(adAppId)) {
            GDTADManager.getInstance().initWith(application.getApplicationContext(), adAppId);
        }
    }


    public final void initKs() {
        String adAppId = AdSelector.getPlatformId("ks");

        if (!JsonUtil2.isBlank(adAppId)) {
            SdkConfig config = new SdkConfig.Builder()
                    .appId(adAppId) // 接入的APPID，必填
                    .showNotification(true) // 是否展示下载进度通知，选填
                    .build();
            KsAdSDK.init(application.getApplicationContext(), config);
        }
    }

    public final void initSdkByConfig() {
        // 配置了 top_un 时走 TopOn 聚合
        if (getAdConfigModel() != null && getAdConfigModel().getTop_unEnable() != null) {
            // Direct download is the inverse of AdManager.isAdTurnEnabled.
            TTATInitManager.getInstance().setIsOpenDirectDownload(!AdManager.isAdTurnEnabled());
            initAtSdk();
        } else {
            String csjUnId = AdSelector.getPlatformId("csj_un");
            if (!DeviceUtils.isNullOrEmpty(csjUnId)) {
                AdSdkInitializer.initialize(
                        application.getApplicationContext(),
                        initConfig.getAppName(),
                        csjUnId,
                        initConfig.isDebug()
                );
            } else {
                initCsjOnMainThread();
                initGdt();
                initKs();
            }

        }
    }

    public final void initAtSdk() {
        try {
            // Dimension entries with null or empty values are dropped, and initCustomMap runs only
            // when at least one entry remains; any exception here is ignored so ATSDK.init still
            // runs.
            if (getAdConfigModel().getDimension() != null && getAdConfigModel().getDimension().size() > 0) {
                Map<String, Object> customDataMap = new HashMap<>();
                for (Map.Entry<String, String> entry : getAdConfigModel().getDimension().entrySet()) {
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {// 过滤掉null和空串
                        customDataMap.put(entry.getKey(), entry.getValue());
                    }
                }

                if (customDataMap.size() > 0) {
                    ATSDK.initCustomMap(customDataMap);
                }
            }
        } catch (Exception e) {

        }

        // Runs whether or not custom data was set; the id and key both come from AdSelector for
        // top_un.
        ATSDK.integrationChecking(application);
        String appId = AdSelector.getPlatformId("top_un");
        String appKey = AdSelector.findAppKey("top_un");

        ATSDK.init(application, appId, appKey);
    }

    /**
     * 启动上报轮询
     */
    public final void cleanUp() {
        // Starts SensorsUploader polling; an exception is swallowed so the config success path
        // continues.
        try{
            SensorsUploader.startPolling();
        }catch (Exception e){
        }
    }


    public QfqUser getUser() {
        return user;
    }

    public void setUser(QfqUser user) {
        this.user = user;
    }

    public String getEvCode() {

        // Lazy read from MMKV; a non-empty value is kept for later calls.
        if (DeviceUtils.isNullOrEmpty(evCode)) {
            evCode = MMKV.defaultMMKV().decodeString("ev");
        }

        return evCode;

    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }


    /**
     * 上报 SDK 初始化信息
     */
    public final void reportInit() {
        // Sends an empty QfqReqInit with no listeners; fetchConfigWithOaid calls this on success,
        // bad status and network error alike.
        QfqReqInit fakeInfo = new QfqReqInit();
        ApiClient.getInstance().initSdk(fakeInfo, null, null);
    }

    /**
     * Synchronized with notifyListeners, so no listener is added while that method is iterating
     * and removing.
     */
    public final synchronized void addListener(FileStore listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    /**
     * 通知所有注册的权限监听器
     *
     * @param success true 表示成功，false 表示失败
     * @param message 错误信息（失败时有效）
     */
    public final synchronized void notifyListeners(boolean success, String message) {
        // Each listener is called once and then removed, leaving the list empty; a listener added
        // later hears only the next notification.
        if (listeners != null && listeners.size() > 0) {
            Iterator<FileStore> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                FileStore listener = iterator.next();
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(message);
                }
                iterator.remove();
            }
        }
    }


    /**
     * First full config load, reached from the identify callback; success also starts the ad SDKs,
     * notifies listeners and starts the refresh timer.
     */
    public void fetchConfigWithOaid(String oaid) {

        QfqReqInfo fakeInfo = new QfqReqInfo();

        // 将设备特征信息（如 OAID）以额外参数嵌入请求体
        if (!DeviceUtils.isNullOrEmpty(oaid)) {
            fakeInfo.setOaid(oaid);
        }
        ApiClient.getInstance().reportAppInfo(fakeInfo,
                new NetworkResponse.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject value) {


                        Gson gson = new Gson();

                        QfqAdConfig adConfig = gson.fromJson(value.toString(), QfqAdConfig.class);

                        // A response counts only when it parses, carries a model and has status 0;
                        // anything else takes the failure branch.
                        if (adConfig != null && adConfig.getModel() != null && adConfig.getStatus() == 0) { // 服务器认为请求没问题
                            // 把广告配置信息保存 ,如果下次网络连接不了 就直接用配置信息的广告位
                            configJson = value.toString();
                            AdSdkManager.this.adConfig = adConfig.getModel();

                            ConfigPrefs.putIntPref(application, "qfq_turn", adConfig.getModel().getTurn());
                            ConfigPrefs.putIntPref(application, "qfq_ad_turn", adConfig.getModel().getAdTurn());
                            saveAdPopConfirm(adConfig.getModel().getAdPopConfirm());
                            MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", value.toString());
                            AdConfigStore.resetAdCounters(adConfig.getModel());
                            checkAndInit();

                            ServiceLocator.getInstance().attachContext(application);
                            SdkServiceRegistry.setFloatDrawProvider(new GlobalAdapter());
                            SensorsReporter.trackAppInstall2();

                            // Listeners hear success only after the ad SDKs have been started.
                            notifyListeners(true, null);
                            cleanUp();
                            reportInit();

                            QfqActiveStateReceiver.startActiveCheck(application);
                            // The timer starts only on this success path; the scheduler null check
                            // stops a second loop.
                            startRefreshTimer();
                            AdSlotBase.getInstance().attach(application);
                            DeviceInfoReporter.uploadDeviceInfo(application, getCodeId());
                            if (initConfig.isExtraModuleEnabled()) {
                                ExtraModule.start();
                            }


                        } else {
                            // A bad status leaves any earlier adConfig and cached JSON in place.
                            notifyListeners(false, "QfqAdConfig对象实例有错，服务器返回出错");

                            reportInit();
                        }

                    }
                }, new NetworkResponse.ErrorListener() {
                    @Override
                    public void onErrorResponse(QfqVolleyError error) {

                        notifyListeners(false, error.getMessage());
                        reportInit();
                    }
                });
    }


    /**
     * Periodic refresh: on success it updates the stored config, turn values and counters, but
     * does not restart SDKs, save the pop-confirm value or notify listeners; errors are ignored
     * and the old config stays.
     */
    public final void fetchAdConfig() {
        // The first run only clears the flag: run one returns, run two and later send a request.
        if (firstLaunch) {
            firstLaunch = false;
            return;
        }

        QfqReqInfo fakeInfo = new QfqReqInfo();

        // 将设备特征信息（如 OAID）以额外参数嵌入请求体
        if (!DeviceUtils.isNullOrEmpty(oaid)) {
            fakeInfo.setOaid(oaid);
        }

        ApiClient.getInstance().reportAppInfo(fakeInfo,
                new NetworkResponse.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject value) {
                        Gson gson = new Gson();
                        QfqAdConfig adConfig = gson.fromJson(value.toString(), QfqAdConfig.class);
                        if (adConfig != null && adConfig.getModel() != null && adConfig.getStatus() == 0) { // 服务器认为请求没问题
                            configJson = value.toString();
                            AdSdkManager.this.adConfig = adConfig.getModel();
                            ConfigPrefs.putIntPref(application, "qfq_turn", adConfig.getModel().getTurn());
                            ConfigPrefs.putIntPref(application, "qfq_ad_turn", adConfig.getModel().getAdTurn());
                            MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", value.toString());
                            AdConfigStore.resetAdCounters(adConfig.getModel());
                            QfqActiveStateReceiver.startActiveCheck(application);
                        }

                    }
                }, new NetworkResponse.ErrorListener() {

            @Override
            public void onErrorResponse(QfqVolleyError error) {
            }
        });
    }


    public final void startRefreshTimer() {
        // Later calls do nothing once the scheduler exists.
        if (scheduler == null) {
            // 创建Handler和调度器
            Handler handler = new Handler(Looper.getMainLooper());
            scheduler = new DelayedTaskRunner(handler);

            // 定义刷新任务
            Runnable task = new Runnable() {
                @Override
                public void run() {

                    // 每 30 min 刷新一次配置信息
                    fetchAdConfig();
                    // 重置持续累计时
                    QfqActiveStateReceiver.resetActiveTime(application);
                }
            };


            // 启动调度 并启动循环
            scheduler.schedule(task, 30 * 60 * 1000, true);
        }

    }


    /**
     * 获取 SDK 就绪标志（线程安全）
     */
    public static AtomicBoolean getSdkReady() {
        return sdkReady;
    }

    /**
     * 获取匹配请求完成标志（线程安全）
     * 由 CheckIsMatch 请求的成功和失败回调设置为 true
     */
    public static AtomicBoolean getMatchRequested() {
        return matchRequested;
    }

    /**
     * 按广告配置初始化各广告 SDK；
     * Android 7.1 及以下的 vivo 机型在配置关闭 turn 时跳过
     */

    public final void checkAndInit() {

        // Skipped only on API 25 or lower on a vivo ROM with a config whose turn is 0; with turn
        // 1, a null config or API 26, initSdkByConfig runs.
        if (DeviceUtils.getSdkInt() <= 25 && DeviceUtils.isVivoRom()) {

            if (getAdConfigModel() != null && getAdConfigModel().getTurn() == 0) {
                return;
            }

        }

        initSdkByConfig();
    }


    public void verifyMatch(BooleanCallback cb) {
        // Only channels listed in matchChannels reach the server; an empty list or an unlisted
        // channel gives true at once. The lookup uses the init channel, not the server one.
        if (initConfig.getMatchChannels() == null || initConfig.getMatchChannels().size() <= 0) {
            cb.onCheckResult(true);
            return;
        }

        if (!initConfig.getMatchChannels().contains(getChannelName())) {
            cb.onCheckResult(true);
            return;
        }

        checkIsMatch(cb);

    }

    /**
     * 请求后台检查当前设备是否匹配，2 秒未返回时按匹配处理
     *
     * @param callback 回调方法
     */
    public final void checkIsMatch(BooleanCallback callback) {
        ApiClient.getInstance().getWithDeviceParams("CheckIsMatch",
                new NetworkResponse.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject value) {
                        // Set before the callback so the 2000 ms timeout sees that the server
                        // answered.
                        getMatchRequested().set(true);
                        Gson gson = new Gson();
                        QfqMatchInfo qfqMatchInfo = gson.fromJson(value.toString(), QfqMatchInfo.class);

                        if (qfqMatchInfo != null && qfqMatchInfo.getModel() != null) {
                            boolean isMatch = qfqMatchInfo.getModel().isMatch();
                            callback.onCheckResult(isMatch);
                        } else {
                            // A response without a model counts as a match.
                            callback.onCheckResult(true);
                        }
                    }
                },
                new NetworkResponse.ErrorListener() {
                    /**
                     * 请求失败回调
                     * @param error 请求错误
                     */
                    @Override
                    public void onErrorResponse(QfqVolleyError error) {
                        // A network error also counts as a match.
                        getMatchRequested().set(true);

                        // 失败时默认返回允许匹配
                        callback.onCheckResult(true);
                    }
                });

        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the server has not answered within 2000 ms the callback gets true; a later
                // answer then calls it again with the server result.
                if (!getMatchRequested().get()) {
                    callback.onCheckResult(true);

                }
            }
        }, 2000);
    }


    /**
     * 保存广告弹窗确认配置
     */
    public final void saveAdPopConfirm(int value) {

        // Inverts the server flag: value 2 stores 0, while 0 or a negative value stores 1.
        int adPopConfirm = value > 0 ? 0 : 1;

        MMKV.defaultMMKV().encode("dd", adPopConfirm);
    }
}
