/*
 * Central singleton that drives startup of the app's ad and statistics SDK in the main process.
 * init() fills an AppConfig from manifest metadata and the channel, builds the FileStore callback
 * and calls SdkBootstrap.prepare; initLibrary() then starts AdAdapterBase.initSdk with that
 * callback, and onPermissionGranted() can resume it. On SDK success the callback launches channel
 * setup on a background thread, logs in through AdAdapterBase, binds saved WeChat profile data and
 * refreshes the cached user. Each init outcome ends in notifyInitResult, which records a tri-state
 * result and passes it to registered AdSlotBase callbacks. init must run before initLibrary or
 * onPermissionGranted, or they throw.
 */
package ran1.kd5.ggcwt.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import host.app.main.R;
import ran1.kd5.ggcwt.loader.QfqAdLoaderImpl;
import ran1.kd5.ggcwt.loader.QfqDataLoaderImpl;
import ran1.kd5.ggcwt.loader.QfqNetworkLoaderImpl;
import appshell.client.main.splash.QfqPrivacyActivity;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import host.app.main.util.QfqHttpUtil;

import ran7.pl4.rmqjfhjifqk.tool.model.QfqTemplate;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqUserInfo;

import app.ad.util.AppUtils;
import app.ad.util.ToastUtil;
import app.sdk.common.statistics.StatisticsInfo;
import app.sdk.common.config.AdSlotBase;
import app.sdk.common.config.AppConfig;
import app.common.callback.IntentCallback;
import app.home.user.UserInfo;
import app.home.user.WithdrawRepository;
import app.home.user.ServerUrls;
import app.sdk.common.ad.AdLoader;
import app.sdk.common.template.TemplateRepository;
import app.sdk.common.bootstrap.SdkBootstrap;

import ads.sdk.core.api.AdAdapterBase;
import ads.sdk.core.api.FeedAdFactory;
import ads.sdk.core.api.InitRequest;
import ads.sdk.core.api.FileStore;
import app.ads2.AdManager;
import app.ads2.SensorsReporter;
import app.ads2.UpdateRegistry;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.QfqStatistics;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class QfqManager {

    public static final String TAG = QfqManager.class.getSimpleName();

    public final static QfqManager INSTANCE;

    static {
        // Created eagerly in the static initializer, so getInstance never returns null.
        INSTANCE = new QfqManager();
    }

    public static QfqManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set by init; initLibrary, sendSdkInfo, getWeChatAppId and bindShareCode dereference it, so
     * they need init to have run first.
     */
    public AppConfig appConfig;
    /**
     * Listeners waiting for the init result; kept across failures so a later attempt notifies them
     * again, cleared only after a success or by reset.
     */
    public final List<AdSlotBase> callbacks = new ArrayList<>();
    /**
     * Tri-state init result: null while unknown or while an attempt is in flight (initLibrary and
     * onPermissionGranted clear it), then true or false from notifyInitResult.
     */
    public Boolean initResult = null;
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler notificationClickHandler;
    /**
     * SDK init and login callback built in init; initLibrary and onPermissionGranted throw
     * IllegalArgumentException while it is null.
     */
    public FileStore initCallback;
    /**
     * Holds one of the LOGIN_STATE_* codes below, stored as a byte.
     */
    public byte loginState = 0;
    /**
     * Whether storage permission counts as requested; chooses the boolean passed to
     * AdAdapterBase.initSdk and blocks a second resume in onPermissionGranted.
     */
    public boolean permissionGranted;
    private static final int LOGIN_STATE_WECHAT = 1;
    /**
     * Alias of the WeChat code 1; restoreLogin sets it when no stored openid exists.
     */
    private static final int LOGIN_STATE_DEFAULT = LOGIN_STATE_WECHAT;
    private static final int LOGIN_STATE_INVALID = 0;
    private static final int LOGIN_STATE_WX_INFO = 2;
    private static final int LOGIN_STATE_FAILURE = 3;
    private static final int LOGIN_STATE_REFRESH = 4;
    /**
     * Counts bind retries in bindWeChatInfo; only reset() zeroes it, so one retry is allowed per
     * init rather than per bind call.
     */
    public int loginAttempts = 0;
    public IntentCallback session;
    /**
     * Driven by the process lifecycle observer: true after ON_START, false after ON_STOP, null
     * until the first event.
     */
    public static final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();
    // 是否已获取存储权限
    private static final String PERMISSION_FLAG_KEY = "hasRequestPermission";

    public QfqManager() {
    }

    public static LiveData<Boolean> getLoginLiveData() {
        return loginStatus;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Before the privacy screen has been shown this always returns false. A stored true
     * short-circuits; otherwise the live permission check is stored and returned, so a false
     * result is re-checked on the next call while a true result becomes sticky.
     */
    public static boolean checkPermissionRequested(Context context) {
        if (!QfqPrivacyActivity.hasShow(context)) {
            // 隐私协议展示前不进行回显
            return false;
        }
        boolean isRequested = QfqPreferencesUtil.getBoolean(context, PERMISSION_FLAG_KEY, false);
        if (isRequested) {
            return true;
        }
        isRequested = hasStoragePermission(context);
        QfqPreferencesUtil.putBoolean(context, PERMISSION_FLAG_KEY, isRequested);
        return isRequested;
    }

    public static boolean hasStoragePermission(Context context) {
        // Runtime permissions exist from API 23; below that they are granted at install, so true
        // is returned. From 23 on, both read and write must be granted.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") ==
                    PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
                    "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Returns the manager to its pre-init state; appConfig, initCallback and the push handlers are
     * kept and overwritten by the next init.
     */
    public final void reset() {
        callbacks.clear();
        initResult = null;
        loginState = LOGIN_STATE_INVALID;
        loginAttempts = 0;
        permissionGranted = false;
        session = null;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /**
     * Main-process entry point; other processes only get statistics set up here. Throws on a null
     * config. Fills a missing app name from resources, always overwrites the channel, and lets
     * QFQ_APP_ID and QFQ_APP_MD5 manifest metadata override the config only when non-empty. It
     * does not start the SDK; initLibrary must follow.
     */
    public void init(final Application application, AppConfig config) {
        // Runs before the process check, so statistics are set up in every process.
        QfqStatistics.init(new StatisticsInfo());
        if (!AppUtils.isMainProcess(application)) {
            return;
        }
        if (config == null) {
            throw new IllegalArgumentException();
        }
        // Clears callbacks and state from any earlier init before the new config is applied.
        reset();
        registerLifecycleObserver();
        appConfig = config;
        if (TextUtils.isEmpty(appConfig.getAppName())) {
            appConfig.setAppName(application.getString(R.string.app_name));
        }
        appConfig.setAppChannel(getChannel(application));
        String appId = AppUtils.getMetaData(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(appId)) {
            appConfig.setAppId(appId);
        }
        String appMd5 = AppUtils.getMetaData(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(appMd5)) {
            appConfig.setAppMd5(appMd5);
        }

        // 注册SDK接口回调：初始化/登录
        initCallback = new FileStore() {
            // The push handlers are read when the background thread runs, so they must be set
            // before the SDK reports success.
            private void startChannelInit(Application application,
                                          AppConfig config) {
                SdkBootstrap.launch(application, config, QfqManager.getMessageHandler(QfqManager.this),
                        QfqManager.getNotificationClickHandler(QfqManager.this));
            }

            @Override
            public void onInitSuccess() {
                // 开启后台线程
                new Thread(() -> {
                    startChannelInit(application, config);
                }).start();
                // 首先微信登录，根据登录结果进行一下步操作
                if (QfqManager.getAppConfig(QfqManager.this).isNewUser()) {
                    QfqManager.this.restoreLogin(application);
                } else {
                    QfqManager.assignLoginState(QfqManager.this, (byte) LOGIN_STATE_REFRESH);
                    startLogin(QfqManager.this, application, null);
                }
                setupWeChat(application);
            }

            @Override
            public void onInitFailed(String errorMsg) {
                // A failed SDK init invalidates the login state and notifies waiting callbacks
                // with false; they stay registered for a later attempt.
                QfqManager.assignLoginState(QfqManager.this, (byte) LOGIN_STATE_INVALID);
                Log.e(QfqManager.getTag(), "onQfqInitFailed:[errorMsg=" + errorMsg + "]");
                notifyInitResultOf(QfqManager.this, false);
            }
        };

        // 保存权限申请标识
        permissionGranted = checkPermissionRequested(application);
        Log.d(TAG, "init:[permissionFlag=" + permissionGranted + "]");

        // 准备初始化
        SdkBootstrap.prepare(application, appConfig);
    }

    public static void setupWeChat(Context context) {
        initWeChat(context);
    }

    /**
     * True only while the process lifecycle is started; null, before any event, counts as false.
     */
    public static boolean isLoggedIn() {
        Boolean loggedIn = loginStatus.getValue();
        return loggedIn != null && loggedIn;
    }

    public AppConfig getConfig(){
        return appConfig;
    }

    public boolean isInitialized() {
        return initResult != null && initResult;
    }

    /**
     * Stores the result, then notifies every registered callback on the caller's thread. On
     * success the list is emptied because addCallback answers late registrants directly; on
     * failure they stay to hear the next attempt.
     */
    public final void notifyInitResult(boolean success) {
        initResult = success;
        Log.d(TAG, "notifySdkInitResult:[success=" + success + "]" + "-" + Thread.currentThread()
                .getName());
        for (AdSlotBase callback : callbacks) {
            callback.notifyResult(success);
        }
        if (success) {
            Log.d(TAG, "clear Callback:" + Thread.currentThread().getName());
            callbacks.clear();
        }
    }

    /**
     * Skipped outside the main process and once a success is recorded; a recorded failure does not
     * stop a new attempt. initResult is cleared so isInitialized and addCallback treat the result
     * as pending until the callback reports.
     */
    public void initLibrary(Application context) {
        if (!AppUtils.isMainProcess(context)) {
            return;
        }
        if (isInitialized()) {
            return;
        }
        // 参数检测
        if (appConfig == null || initCallback == null) {
            throw new IllegalArgumentException();
        }
        InitRequest.Builder builder = new InitRequest.Builder();
        builder.setAppId(appConfig.getAppId());
        builder.setAppName(appConfig.getAppName());
        builder.setChannel(appConfig.getAppChannel());
        builder.setSdkVersion("4.3.6");
        builder.setPackageName(context.getPackageName());
        builder.setAppKey(appConfig.getAppKey());
        builder.setDebug(appConfig.isDebug());
        builder.setChannelId(appConfig.getChannelId());
        // Double-brace initialization creates an anonymous HashSet subclass holding one excluded
        // id.
        builder.setExcludes(new HashSet<String>() {{
            add("20002");
        }});
        InitRequest request = builder.build();
        initResult = null;
        // The permission flag only decides the third initSdk argument; both branches share the
        // same callback.
        if (!permissionGranted) {
            AdAdapterBase.initSdk(context, request, false, initCallback);
        } else {
            AdAdapterBase.initSdk(context, request, true, initCallback);
        }
    }

    /**
     * Resumes a pending init after storage permission is granted. Ignored outside the main
     * process, when the flag is already set, or once UpdateRegistry's default report has started;
     * throws if init has not run. Otherwise the flag is persisted so checkPermissionRequested
     * returns true on later launches.
     */
    public void onPermissionGranted(Context context) {
        if (!AppUtils.isMainProcess(context)) {
            return;
        }
        if (permissionGranted) {
            return;
        }
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        if (UpdateRegistry.getDefaultReport().isStarted()) {
            return;
        }
        permissionGranted = true;
        QfqPreferencesUtil.putBoolean(context, PERMISSION_FLAG_KEY, true);
        initResult = null;
        AdAdapterBase.resumeInit(true, initCallback);
    }

    /**
     * The code is passed on as the openId, which is null for the returning-user path in
     * onInitSuccess.
     */
    public static void startLogin(QfqManager manager, Context context,
                                  String code) {
        manager.loginByOpenId(context, code);
    }

    /**
     * Packs config values, AdManager turn flags and fresh loader implementations into a
     * QfqSdkInfo, hands it to QfqBaseInitializer, and persists its JSON in the default MMKV
     * instance under QfqSdkInfo. Needs appConfig set.
     */
    public final void sendSdkInfo() {
        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        sdkInfo.setDebug(appConfig.isDebug());
        sdkInfo.setAppId(appConfig.getAppId());
        sdkInfo.setAppName(appConfig.getAppName());
        sdkInfo.setAppChannel(appConfig.getAppChannel());
        sdkInfo.setTurn(AdManager.getTurn2());
        sdkInfo.setAdTurn(AdManager.getAdTurn2());
        sdkInfo.setExAdTurn(AdManager.getExAdTurn2());
        sdkInfo.setAppOpen(UpdateRegistry.getDefaultReport().getAppOpen());
        sdkInfo.setMemberId(AdManager.getAdVersion());
        sdkInfo.setCsjId(AdManager.getCsjAdKey());
        sdkInfo.setQfqAdLoader(new QfqAdLoaderImpl());
        sdkInfo.setQfqDataLoader(new QfqDataLoaderImpl());
        sdkInfo.setQfqNetworkLoader(new QfqNetworkLoaderImpl());
        sdkInfo.setAdPopConfirm(AdManager.isAdTurnEnabled());
        QfqBaseInitializer.notifySdkInitSuccess(sdkInfo);
        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(sdkInfo));
    }

    /**
     * Returns the config's CSJ ad key when non-empty. Otherwise it falls back to the cached
     * template's WeChat app id and copies that into the config; with no template cached the empty
     * key is returned as-is.
     */
    public String getWeChatAppId(Context context) {
        String csjKey = appConfig.getCsjAdKey();
        if (TextUtils.isEmpty(csjKey)) {
            QfqTemplate template = TemplateRepository.getInstance().getTemplate();
            if (template != null) {
                csjKey = template.getWeChatAppID();
                appConfig.setWeChatAppId(csjKey);
            }
        }
        return csjKey;
    }

    /**
     * Registers a mini-program launcher on the ad factory only when an app id is found. Each
     * launch creates a fresh IWXAPI and opens the release build of the given mini program at the
     * given path.
     */
    public static void initWeChat(Context context) {
        final FeedAdFactory factory = AdAdapterBase.getInstance();
        String wechat = QfqManager.getInstance().getWeChatAppId(context);
        Log.d(TAG, "initWeChat:" + wechat);
        if (!TextUtils.isEmpty(wechat)) {
            factory.setLauncher((userName, path) -> {
                IWXAPI api = WXAPIFactory.createWXAPI(context, wechat);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                req.path = path;   // 拉起小程序页面的可带参路径,不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            });
        }
    }

    /**
     * 微信登录
     */
    public final void loginByOpenId(Context context, String openId) {
        // Sent as an empty JSON object; identity comes only from openId.
        JSONObject json = new JSONObject();
        AdAdapterBase.getInstance().login(openId, json, new FeedAdFactory.UserCallback() {
            @Override
            public void onSuccess(QfqUserInfo qfqUserInfo, String accountInfo) {
                // Sensors reporting is turned off before the follow-up steps: WeChat profile
                // binding for new users, a user refresh, storing the account model, publishing SDK
                // info and finally reporting success.
                SensorsReporter.setReportEnabled(false);

                if (QfqManager.getAppConfig(QfqManager.this).isNewUser()) {
                    QfqManager.this.bindWeChatInfo(context);
                }
                QfqManager.this.refreshUser(context);

                // accountInfo is parsed as an envelope whose model field holds the UserInfo; a
                // null result or null model skips this update, while refreshUser above may still
                // set the cached user when its request returns.
                QfqBaseDataModel<UserInfo> dataModel = QfqStringUtil.fromJson(accountInfo,
                        new com.google.gson.reflect.TypeToken<QfqBaseDataModel<UserInfo>>() {
                        }.getType());
                if (dataModel != null && dataModel.model != null) {
                    WithdrawRepository.getInstance().setUserInfo(dataModel.model);
                }
                reportSdkInfo(QfqManager.this);
                // Success is reported only after sendSdkInfo, so callbacks run after
                // QfqBaseInitializer has been notified.
                notifyInitResultOf(QfqManager.this, true);
            }

            @Override
            public void onError(String errorMsg) {
                // A login error leaves loginState unchanged and reports failure to waiting
                // callbacks.
                Log.e(QfqManager.getTag(), "loginFailed:[errorMsg=" + errorMsg + "]");
                notifyInitResultOf(QfqManager.this, false);
            }
        });

    }

    public static int getLoginAttempts(QfqManager manager) {
        return manager.loginAttempts;
    }

    public static void reportSdkInfo(QfqManager manager) {
        manager.sendSdkInfo();
    }

    public static int nextLoginAttempt(QfqManager manager) {
        // Post-increment: returns the count before increasing it, e.g. returns 0 while the counter
        // becomes 1.
        return manager.loginAttempts++;
    }

    public static void notifyInitResultOf(QfqManager manager, boolean success) {
        manager.notifyInitResult(success);
    }

    /**
     * Example: no stored login_wx_openid gives state 1 and an immediate false result; a stored id
     * gives state 4 and a login with that id.
     */
    public void restoreLogin(Context context) {
        String wxOpenId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(wxOpenId)) {
            loginState = LOGIN_STATE_DEFAULT;
            notifyInitResult(false);
        } else {
            loginState = LOGIN_STATE_REFRESH;
            QfqManager.startLogin(this, context, wxOpenId);
        }
    }

    // 清除当前微信登录信息
    public void clearWeChatLoginInfo(Context context) {
        //  微信 openID
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        //  微信userInfo
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        //  微信userInfo状态
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }

    public void setLoginState(byte loginState) {
        this.loginState = loginState;
    }

    public byte getLoginState() {
        return loginState;
    }

    /**
     * Marks state 3 and reports failure to waiting callbacks.
     */
    public void markLoginFailed() {
        loginState = LOGIN_STATE_FAILURE;
        notifyInitResult(false);
    }

    /**
     * True for codes 1, 2 and 3; false for 0 (invalid), 4 (refresh) and any other byte set through
     * setLoginState.
     */
    public boolean isLoginStateValid() {
        return (loginState == LOGIN_STATE_WX_INFO || loginState == LOGIN_STATE_FAILURE || loginState == LOGIN_STATE_WECHAT);
    }

    public static void saveShareInfo(QfqManager manager, String headImgUrl, String nickname) {
        manager.applyWechatInfo(headImgUrl, nickname);
    }

    /**
     * Edits the cached UserInfo in place, marking it WeChat-bound; does nothing when no user is
     * cached yet.
     */
    public final void applyWechatInfo(String headImgUrl, String nickname) {
        if (WithdrawRepository.getInstance().getUserInfo() != null) {
            WithdrawRepository.getInstance().getUserInfo().wechat = 1;
            WithdrawRepository.getInstance().getUserInfo().icon = headImgUrl;
            WithdrawRepository.getInstance().getUserInfo().nickname = nickname;
        }
    }

    /**
     * Returns the state so callers can assign and use it in one expression.
     */
    public static byte assignLoginState(QfqManager manager, byte state) {
        manager.loginState = state;
        return state;
    }

    /**
     * Binds the saved WeChat profile to the server account; the bind_success flag set after a
     * confirmed bind stops later calls from sending again. Every exit ends in AdLoader.setLoading:
     * true after a confirmed bind, false when there is nothing to bind, the stored JSON is
     * unreadable, or the retry also failed.
     */
    public void bindWeChatInfo(Context context) {
        // 获取本地保存的微信用户信息
        String detail = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        boolean isBindWeChatInfo =
                QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success",
                        false);
        // 未绑定 并且 有userInfo
        if (!isBindWeChatInfo && !TextUtils.isEmpty(detail)) {
            JSONObject jsonDetail = null;
            try {
                jsonDetail = new JSONObject(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException leaves jsonDetail null, which is handled as nothing to bind.
            if (jsonDetail == null) {
                AdLoader.getInstance().setLoading(false);
                return;
            }
            // Kept final for the callback, which copies them into the cached user.
            final String headImgUrl = jsonDetail.optString("headimgurl");
            final String nickname = jsonDetail.optString("nickname");
            QfqHttpUtil request = QfqHttpUtil.post(ServerUrls.getWebBaseUrl(),
                    "share/bindwechat");
            // wechatId comes from getWeChatAppId, so it follows the same key and template
            // fallback.
            request.put("wechatId", getWeChatAppId(context));
            request.put("openId", jsonDetail.optString("openid"));
            request.put("unionId", jsonDetail.optString("unionid"));
            request.put("nickname", jsonDetail.optString("nickname"));
            request.put("sex", jsonDetail.optInt("sex"));
            request.put("province", jsonDetail.optString("province"));
            request.put("city", jsonDetail.optString("city"));
            request.put("headImgUrl", jsonDetail.optString("headimgurl"));
            request.put("country", jsonDetail.optString("country"));
            request.put("language", jsonDetail.optString("language"));
            request.execute(new QfqHttpUtil.Callback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject data) {
                    super.onSuccess(data);
                    // The flag is set first so a repeated call does not rebind; then the cached
                    // user is updated locally and the server copy fetched.
                    QfqPreferencesUtil.putBoolean(context,
                            "login_wx_info_detail_bind_success", true);
                    saveShareInfo(QfqManager.this, headImgUrl, nickname);
                    QfqManager.this.refreshUser(context);
                    AdLoader.getInstance().setLoading(true);
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    // The server's already-bound message is treated as success, except that no
                    // user refresh is requested.
                    if ("该微信号已绑定，无需重复绑定".equals(message)) {
                        QfqPreferencesUtil.putBoolean(context,
                                "login_wx_info_detail_bind_success", true);
                        saveShareInfo(QfqManager.this, headImgUrl, nickname);
                        AdLoader.getInstance().setLoading(true);
                    } else {
                        // 重试绑定一次
                        if (QfqManager.getLoginAttempts(QfqManager.this) == 0) {
                            nextLoginAttempt(QfqManager.this);
                            QfqManager.this.bindWeChatInfo(context);
                        } else {
                            ToastUtil.showShort(context, message);
                            AdLoader.getInstance().setLoading(false);
                        }
                    }

                    // Every failure, including the already-bound case, is logged and sent as a
                    // wechatLogin statistics event with the ad version.
                    Log.d(QfqManager.getTag(), "bindWechatInfoError memberId:" + AdManager.getAdVersion() + " error:" + message);
                    QfqStatistics.create("wechatLogin").params("login_state", "memberId:" + AdManager.getAdVersion() + " error:" + message).send();
                }
            });
        } else {
            AdLoader.getInstance().setLoading(false);
        }
    }

    /**
     * Fetches the current user and replaces the cached copy; a null body leaves the cache
     * unchanged.
     */
    public void refreshUser(Context context) {
        QfqHttpUtil.get(ServerUrls.getWebBaseUrl(), "v1/getuser").execute(
                new QfqHttpUtil.Callback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        super.onSuccess(data);
                        if (data != null) {
                            WithdrawRepository.getInstance().setUserInfo(data);
                        }
                    }
                });
    }

    /**
     * Only for a new member with sharing enabled and no share code yet, and only when the
     * clipboard holds a code. On success the code is written into the UserInfo cached when the
     * response arrives.
     */
    public void bindShareCode(Context context) {
        final UserInfo userInfo = WithdrawRepository.getInstance().getUserInfo();
        if (appConfig.isShareEnabled() && userInfo != null && userInfo.newMember && TextUtils.isEmpty(userInfo.shareCode)) {
            final String shareCode = AppUtils.getClipboardCode(context);
            if (!TextUtils.isEmpty(shareCode)) {
                QfqHttpUtil request = QfqHttpUtil.post(ServerUrls.getWebBaseUrl(),
                        "v1/bindsharecode");
                request.put("shareCode", shareCode);
                request.execute(new QfqHttpUtil.Callback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        WithdrawRepository.getInstance().getUserInfo().shareCode = shareCode;
                    }
                });
            }
        }
    }

    /**
     * ProcessLifecycleOwner delivers these events on the main thread, which setValue requires.
     * Called from init, so each init call adds another observer.
     */
    public final void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle()
                .addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    public void onForeground() {
                        getLoginStatus().setValue(true);
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    public void onBackground() {
                        getLoginStatus().setValue(false);
                    }
                });
    }

    public static UmengMessageHandler getMessageHandler(QfqManager manager) {
        return manager.messageHandler;
    }

    public static UmengNotificationClickHandler getNotificationClickHandler(QfqManager manager) {
        return manager.notificationClickHandler;
    }

    public static MutableLiveData<Boolean> getLoginStatus() {
        return loginStatus;
    }

    public static AppConfig getAppConfig(QfqManager manager) {
        return manager.appConfig;
    }

    public IntentCallback getSession() {
        return session;
    }

    /**
     * A missing UMENG_CHANNEL key yields the string "null" through String.valueOf; absent metadata
     * or a lookup error is caught and yields null.
     */
    public static String getUmengChannel(Context context) {
        String umengChannel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            umengChannel = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            Log.w(TAG, "获取友盟渠道失败:" + e.getMessage());
        }
        return umengChannel;
    }

    /**
     * 优先取友盟预埋渠道，为 "0" 时取 HumeSDK 渠道号作为备选渠道号
     */
    public static String getChannel(Context context) {
        String channel = getUmengChannel(context);
        if ("0".equals(channel)) {
            String qfqChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(qfqChannel)) {
                channel = qfqChannel;
            }
        }
        return channel;
    }

    /**
     * Late registrants get a known result at once. After success they are not stored; after a
     * failure or while pending they are added once, matched by equals, to hear the next
     * notifyInitResult.
     */
    public void addCallback(AdSlotBase callback) {
        if (initResult != null) {
            callback.notifyResult(isInitialized());
            // 初始化成功则终止后续回调
            if (isInitialized()) {
                return;
            }
        }
        if (!callbacks.contains(callback)) {
            Log.d(TAG, "addCallback:" + Thread.currentThread().getName());
            callbacks.add(callback);
        }
    }

    /**
     * Counterpart of init for the process whose name ends in :channel: repeats the same config
     * fill-in, then prepares and launches the SDK on the caller's thread with the push handlers
     * already set on this instance. It leaves init state, callbacks and login untouched.
     */
    public void initChannelProcess(Application application, AppConfig appConfig) {
        String processName = AppUtils.getCurrentProcessName(application);
        if (!processName.endsWith(":channel")) {
            return;
        }
        if (appConfig == null) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(appConfig.getAppName())) {
            appConfig.setAppName(application.getString(R.string.app_name));
        }
        appConfig.setAppChannel(getChannel(application));
        String appId = AppUtils.getMetaData(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(appId)) {
            appConfig.setAppId(appId);
        }

        String appMd5 = AppUtils.getMetaData(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(appMd5)) {
            appConfig.setAppMd5(appMd5);
        }

        SdkBootstrap.prepare(application, appConfig);
        SdkBootstrap.launch(application, appConfig, messageHandler, notificationClickHandler);
    }
}
