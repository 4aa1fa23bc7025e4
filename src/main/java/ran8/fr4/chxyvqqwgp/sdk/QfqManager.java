/*
 * Coordinates one-time startup of the SDK and the user login that follows it, all through the
 * shared singleton INSTANCE. init fills AppConfig from resources and manifest meta-data and builds
 * initCallback. startSdk or initSdkWithConfig then hand that callback to AdBase, and its onSuccess
 * starts push setup, restores or skips WeChat login, and wires mini-program launching. Results
 * land in notifySdkInitResult, which records sdkInitResult and fans it out to listeners registered
 * with addCallback. loginStep tracks login progress, the static loginStatus LiveData follows
 * process foreground and background events, and the stored openid and bind flag live in
 * preferences, so they survive restarts.
 */
package ran8.fr4.chxyvqqwgp.sdk;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import com.google.gson.reflect.TypeToken;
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

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;

import ran8.fr4.chxyvqqwgp.R;
import app.core.client.loader.QfqAdLoaderImpl;
import app.core.client.loader.QfqDataLoaderImpl;
import app.core.client.loader.QfqNetworkLoaderImpl;
import appshell.client.main.splash.QfqPrivacyActivity;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.config.ConfigListener;
import app.config.AppConfig;
import app.user.UserInfo;
import app.user.UserViewModel;
import app.user.ApiUrls;
import app.common.callback.IntentCallback;
import app.helper.system.ToastUtils;
import app.helper.system.AppInfoUtils;
import app.nativead.NativeAdLoader;
import app.image.loader.StatisticsSender;
import app.actions.ApiService;

import app.actions.AdDispatcher;
import app.actions.Analytics;
import app.actions.ServiceLocator;
import app.DrawAdBase;
import app.AdBase;
import app.ad.sdk.core.AdSdkConfig;
import app.ad.sdk.core.FileStore;
import app.push.PushHelper;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.QfqStatistics;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * SDK初始化管理器 负责处理SDK初始化流程、微信登录状态管理
 *
 * <p><b>初始化流程:</b>
 *
 * <ol>
 *   <li>{@link #init} - 预初始化，注册生命周期监听
 *   <li>{@link #startSdk} - 权限确认后真正初始化
 *   <li>通过 {@link #addCallback} 注册的回调接收初始化结果
 * </ol>
 */
public class QfqManager {

    /**
     * Listeners waiting for the init result; notifySdkInitResult empties it after a success but
     * keeps it after a failure, and resetState empties it on each init.
     */
    public final List<ConfigListener> callbacks = new ArrayList<>();
    /**
     * Tri-state result: null while no result is known (set so by init, startSdk and
     * initSdkWithConfig), then true or false from notifySdkInitResult; addCallback and
     * isSdkInitialized read it.
     */
    public Boolean sdkInitResult = null;
    public static final String TAG = QfqManager.class.getSimpleName();
    public static final QfqManager INSTANCE = new QfqManager();
    /**
     * Values stored in loginStep; isLoginInProgress counts 1, 2 and 3 as in progress, while init
     * and init failure set 0 and a restored or skipped login sets 4.
     */
    public static final byte LOGIN_STEP_INITIAL = 0;
    public static final byte LOGIN_STEP_NOT_LOGGED_IN = 1;
    public static final byte LOGIN_STEP_LOGIN_IN_PROGRESS = 2;
    public static final byte LOGIN_STEP_WX_LOGIN_COMPLETED = 3;
    public static final byte LOGIN_STEP_COMPLETED = 4;

    /**
     * Within this class it is written only by observeAppLifecycle: true after the process reaches
     * ON_START, false after ON_STOP, and null until the first event.
     */
    public static final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();

    public static LiveData<Boolean> getLoginStatus() {
        return loginStatus;
    }

    /**
     * 登录流程标识，由 {@code LOGIN_STEP_*} 常量定义： 0-INITIAL, 1-NOT_LOGGED_IN, 2-LOGIN_IN_PROGRESS,
     * 3-WX_LOGIN_COMPLETED, 4-COMPLETED
     */
    public byte loginStep = LOGIN_STEP_INITIAL;

    public static QfqManager getInstance() {
        return INSTANCE;
    }

    /**
     * Exposes the same static LiveData as getLoginStatus, but as a raw mutable type, so callers
     * can also set values.
     */
    public static MutableLiveData getLoginLiveData(){
        return loginStatus;
    }


    public void setLoginStep(byte loginStep) {
        this.loginStep = loginStep;
    }


    /**
     * A null value before the first lifecycle event counts as false.
     */
    public static boolean isLoggedIn(){
        return loginStatus.getValue()!= null&&loginStatus.getValue();
    };

    /** 绑定微信信息的重试次数 */
    public int retryCount = 0;

    public QfqManager() {
    }

    // ==================== 推消息相关 ====================
    public UmengNotificationClickHandler clickHandler;

    /**
     * Read when push init runs (in initCallback's onSuccess or initInChannelProcess), so it must
     * be set before then; a null is handed to PushHelper as is.
     */
    public void setClickHandler(UmengNotificationClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }


    /**
     * Read at the same moments as clickHandler, so set it before init's callback succeeds.
     */
    public UmengMessageHandler messageHandler;
    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    // ==================== 初始化回调定义 ====================

    /** SDK初始化结果回调 */
    public FileStore initCallback;
    /**
     * Set by init or initInChannelProcess; several methods here dereference it without a null
     * check, so one of those must have run first.
     */
    public AppConfig appConfig;
    /**
     * Whether storage consent is settled: seeded by checkPermissionFlag in init, set true by
     * startSdk, cleared by resetState, and passed on to AdBase.showAd by initSdkWithConfig.
     */
    public boolean permissionGranted;
    /**
     * Never given a non-null value in this class; resetState clears it.
     */
    public IntentCallback userSession;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public IntentCallback getUserSession() {
        return userSession;
    }

    public void init(Application application, AppConfig appConfig) {
        // Runs in every process, ahead of the main-process check; the rest of init runs only in
        // the main process.
        QfqStatistics.init(new StatisticsSender());
        if(!AppInfoUtils.isMainProcess(application)){
            return;
        }
        // A null config is rejected only in the main process, since other processes have already
        // returned.
        if (appConfig == null) {
            throw new IllegalArgumentException();
        }
        // Clears listeners, result, login step, retry count and consent, so a repeated init starts
        // from scratch before observeAppLifecycle adds a lifecycle observer.
        resetState();
        observeAppLifecycle();
        this.appConfig = appConfig;
        // An empty Umeng app key falls back to the app_name string resource; the same key is later
        // sent as the app name in AdSdkConfig and QfqSdkInfo.
        if (TextUtils.isEmpty(appConfig.getUmengAppKey())) {
            appConfig.setUmengAppKey(application.getString(R.string.app_name));
        }
        // See getChannel: the manifest UMENG_CHANNEL value, or the HumeSDK channel when that value
        // is "0".
        appConfig.setDefaultChannel(getChannel(application));
        // Manifest meta-data overrides: QFQ_APP_ID becomes the fallback API key and QFQ_APP_MD5
        // the API key, each only when present and non-empty.
        String apiKey = AppInfoUtils.getMetaData(application,"QFQ_APP_ID");
        if (!TextUtils.isEmpty(apiKey)) {
            appConfig.setFallbackApiKey(apiKey);
        }
        String baseUrl = AppInfoUtils.getMetaData(application,"QFQ_APP_MD5");
        if (!TextUtils.isEmpty(baseUrl)) {
            appConfig.setApiKey(baseUrl);
        }
      // Shared result handler passed to AdBase by startSdk and initSdkWithConfig; both throw if
      // init has not created it.
      initCallback = new FileStore() {
          /**
           * 初始化友盟
           */
            private void initPush(Application app, AppConfig config) {
                PushHelper.initPush(app, config, messageHandler, clickHandler);
            }

            @Override
            public void onSuccess() {
                // Push setup runs on its own thread, so the login steps after it proceed on the
                // callback's thread without waiting.
                new Thread(() -> initPush(application, appConfig)).start();
                // With notifications enabled the stored WeChat openid picks the login path;
                // otherwise login starts at once with a null openid and step COMPLETED.
                if(appConfig.isNotificationEnabled()) {
                    restoreWeChatLogin(application);
                }else{
                    setLoginStep(LOGIN_STEP_COMPLETED);
                    loginWithOpenId(application, null);
                }
                // Runs after either login branch; it only needs the WeChat app id.
                initWeChat(application);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure rolls the step back to INITIAL and reports false; listeners stay
                // registered, so a later successful start still reaches them.
                setLoginStep(LOGIN_STEP_INITIAL);
                Log.e(QfqManager.getTag(), "onQfqInitFailed:[errorMsg=" + errorMsg + "]");
                notifySdkInitResult(false);
            }
        };
        // Consent known from an earlier run sets this true, and startSdk then returns at once.
        permissionGranted = checkPermissionFlag(application);
        String permissionLog = "init:[permissionFlag=" + permissionGranted + "]";
        // Only pre-initializes push; full push init waits for initCallback.onSuccess.
        PushHelper.preInit(application, appConfig);
    }

    // ==================== 启动逻辑 ====================

    /**
     * 检查隐私协议是否已展示及是否已拥有存储权限
     *
     * @param context 应用上下文
     * @return true表示已记录过权限请求或已授权
     */
    public static boolean checkPermissionFlag(Context context) {
        // Until the privacy screen has been shown the answer is false and nothing is stored.
        boolean hasShow = QfqPrivacyActivity.hasShow(context);
        if(!hasShow){
            return false;
        }
        // A stored true short-circuits. Example: privacy shown, flag false, both storage
        // permissions granted on API 23+ → true is stored, and later calls return here.
        boolean hasRequestPermission = QfqPreferencesUtil.getBoolean(context, "hasRequestPermission",false);
        if(hasRequestPermission){
            return true;
        }
        boolean hasStoragePermissions = hasStoragePermissions(context);
        // A false result is stored too, leaving the flag false so the permission is checked again
        // next time.
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission",hasStoragePermissions);
        return hasStoragePermissions;
    }
    public static boolean hasStoragePermissions(Context context) {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
    public void startSdk(Context context) {
        if(!AppInfoUtils.isMainProcess(context)){
            return;
        }
        // Acts only while permissionGranted is false; once it has run, the next call returns here.
        if (permissionGranted) {
            return;
        }
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        // A blocked API service stops the start without touching consent or the stored flag.
        if(ServiceLocator.getApiService().isBlocked()){
            return;
        }
        // Consent is recorded in memory and in preferences before launch, so checkPermissionFlag
        // returns true on the next launch once the privacy screen has been shown.
        permissionGranted = true;
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission",true);
        // Clearing the result makes isSdkInitialized false and makes addCallback queue listeners
        // until initCallback reports.
        sdkInitResult = null;
        AdBase.launchInit(true, initCallback);
    }

    /** 初始化SDK */
    public void initSdkWithConfig(Application application) {
        if(!AppInfoUtils.isMainProcess(application)){
            return;
        }
        // A prior success makes this a no-op; with no result yet or after a failure it starts
        // again.
        if(isSdkInitialized()){
            return;
        }
        // Both are created by init, so calling this before init throws.
        if (appConfig == null || initCallback == null) {
            throw new IllegalArgumentException();
        }
        AdSdkConfig.Builder builder = new AdSdkConfig.Builder();
        builder.setAppId(appConfig.resolveApiKey());
        builder.setAppName(appConfig.getUmengAppKey());
        builder.setChannel(appConfig.resolveChannel());
        builder.setVersion("4.4.1");
        builder.setPackageName(application.getPackageName());
        builder.setApiKey(appConfig.getApiKey());
        builder.setLogEnabled(appConfig.isLogEnabled());
        builder.setDebugMode(appConfig.isDebugMode());
        // Double-brace initialization creates an anonymous HashSet subclass holding one fixed tag.
        builder.setTags(new HashSet<String>() {
            {
                add("20002");
            }
        });
        AdSdkConfig adRequest = builder.build();
        sdkInitResult = null;
        // The branches differ only in the boolean, which equals permissionGranted.
        if (!permissionGranted) {
            AdBase.showAd(application,adRequest, false, initCallback);
        } else {
            AdBase.showAd(application, adRequest,true, initCallback);
        }
    }

    /**
     * Static, so it reads the WeChat app id through INSTANCE, which needs appConfig to be set.
     */
    public static void initWeChat(Context context) {
        DrawAdBase adBase = AdBase.getInstance();
        String wechatAppId = INSTANCE.getWeChatAppId(context);
        String tag = "initWeChat:" + wechatAppId;
        // With no app id, no mini-program handler is registered.
        if (!TextUtils.isEmpty(wechatAppId)) {
            // The handler gets a mini-program id and page path; each call builds a new IWXAPI for
            // the captured context and sends a launch request for the release build.
            adBase.openMiniProgram((id, path) -> {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wechatAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = id;
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                iwxapi.sendReq(req);
            });
        }
    }

    public static String getTag() {
        return TAG;
    }

    public void restoreWeChatLogin(Context context) {
        // The openid under login_wx_openid decides: empty → NOT_LOGGED_IN and a false result;
        // present → COMPLETED and a login with that id.
        String weChatOpenId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(weChatOpenId)) {
            loginStep = LOGIN_STEP_NOT_LOGGED_IN;
            notifySdkInitResult(false);
        } else {
            loginStep = LOGIN_STEP_COMPLETED;
            loginWithOpenId(context, weChatOpenId);
        }
    }

    /**
     * openId may be null, as on the path with notifications disabled; both callbacks report to
     * listeners through notifySdkInitResult.
     */
    public final void loginWithOpenId(Context context, String openId) {
        JSONObject params = new JSONObject();
        AdBase.getInstance()
                .loadUserInfo(
                        openId,
                        params,
                        new DrawAdBase.Callback() {
                            @Override
                            public void onSuccess(QfqUserInfo dto, String response) {
                                Analytics.setDeviceProfile(false);
                                // Binding runs only with notifications enabled, the same condition
                                // under which restoreWeChatLogin is used.
                                if(appConfig.isNotificationEnabled()){
                                    bindWeChatInfo(context);
                                }

                                // Starts a separate GET of the user whose callback also writes
                                // UserViewModel, independently of the parse below.
                                fetchUserInfo(context);
                                // 解析返回的用户信息并保存
                                QfqBaseDataModel<UserInfo> result =
                                        (QfqBaseDataModel<UserInfo>) QfqStringUtil.fromJson(
                                                response,
                                                new TypeToken<QfqBaseDataModel<UserInfo>>() {}.getType());
                                // The raw response is parsed again into a wrapped UserInfo; a null
                                // result or model leaves UserViewModel unchanged.
                                if (result != null && result.model != null) {
                                    UserViewModel.getInstance().setUserInfo(result.model);
                                }
                                // SDK info is published first, so listeners hearing success run
                                // after QfqBaseInitializer has received it.
                                reportSdkInfo();
                                notifySdkInitResult(true);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                Log.e(getTag(), "loginFailed:[errorMsg=" + errorMsg + "]");
                                notifySdkInitResult(false);
                            }
                        });
    }

    public void bindWeChatInfo(Context context) {
        // Inputs come from preferences: the stored WeChat profile JSON and a flag set after a
        // successful bind.
        String wechatInfo = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        boolean bindSuccess = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        // Already bound or no stored profile: nothing is sent and false is reported to
        // NativeAdLoader.
        if (bindSuccess || TextUtils.isEmpty(wechatInfo)) {
            NativeAdLoader.getInstance().notifyLoginResult(false);
            return;
        }
        JSONObject object = null;
        // Malformed JSON is only logged; object stays null and the next check reports false.
        try {
            if (!TextUtils.isEmpty(wechatInfo)) {
                object = new JSONObject(wechatInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object == null) {
            NativeAdLoader.getInstance().notifyLoginResult(false);
            return;
        }
        // Image URL and nickname are captured here so both callbacks can write them into the user
        // model.
        String headImgUrl = object.optString("headimgurl");
        String nickName = object.optString("nickname");
        String url = ApiUrls.getWebUrl();
        QfqHttpUtil call = QfqHttpUtil.forPost(url, "share/bindwechat");
        // optString and optInt give an empty string and 0 for missing profile keys.
        call.addParam("wechatId", getWeChatAppId(context));
        call.addParam("openId", object.optString("openid"));
        call.addParam("unionId", object.optString("unionid"));
        call.addParam("nickname", object.optString("nickname"));
        call.addParam("sex", object.optInt("sex"));
        call.addParam("province", object.optString("province"));
        call.addParam("city", object.optString("city"));
        call.addParam(
                "headImgUrl", object.optString("headimgurl"));
        call.addParam("country", object.optString("country"));
        call.addParam("language", object.optString("language"));

        call.execute(
                new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        // Persisting the flag makes later calls return early at the first check.
                        QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        setUserBindInfo(headImgUrl, nickName);
                        fetchUserInfo(context); // 绑定后立即拉取完整用户信息
                        NativeAdLoader.getInstance().notifyLoginResult(true);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // The server's already-bound message is handled like a success, except
                        // that no fresh user fetch follows.
                        if ("该微信号已绑定，无需重复绑定".equals(errorMsg)) {
                            setUserBindInfo(headImgUrl, nickName);
                            NativeAdLoader.getInstance().notifyLoginResult(true);
                            QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        } else {
                            // One retry per reset: only resetState sets retryCount back to 0.
                            // Example: first failure → retryCount 0→1 and a re-run; second failure
                            // → toast and false.
                            if (QfqManager.this.retryCount == 0) {
                                QfqManager.this.retryCount++;
                                bindWeChatInfo(context);
                            } else {
                                ToastUtils.showShort(context, errorMsg);
                                NativeAdLoader.getInstance().notifyLoginResult(false);
                            }
                        }
                        String errorLog =
                                "bindWechatInfoError"
                                        + " memberId:"
                                        + AdDispatcher.getUserId()
                                        + " error:"
                                        + errorMsg;
                        // Every error, the already-bound case included, is sent as a wechatLogin
                        // statistics event with the user id.
                        QfqStatistics.create("wechatLogin")
                                .params(
                                        "login_state",
                                        "memberId:" + AdDispatcher.getUserId() + " error:" + errorMsg)
                                .send();
                    }
                });
    }


    // ==================== 登录状态管理 ====================

    /** 标记登录失败并通知初始化结果 */
    public void markLoginFailed() {
        // WX_LOGIN_COMPLETED serves as the failed state here, and isLoginInProgress still counts
        // it as in progress.
        loginStep = LOGIN_STEP_WX_LOGIN_COMPLETED;
        notifySdkInitResult(false);
    }

    public void bindShareCode(Context context) {
        UserInfo userInfo = UserViewModel.getInstance().getUserInfo();
        // Only for a new member with no share code, and only when push is enabled in the config;
        // appConfig must be set.
        if (appConfig.isPushEnabled() &&userInfo != null
                && userInfo.isNewMember
                && TextUtils.isEmpty(userInfo.shareCode)) {
            // Clipboard text, as filtered by getValidClipboardText, is sent as the share code;
            // empty text sends nothing.
            String clipboardText = AppInfoUtils.getValidClipboardText(context);
            if (!TextUtils.isEmpty(clipboardText)) {
                String requestUrl = ApiUrls.getWebUrl();
                QfqHttpUtil httpcall = QfqHttpUtil.forPost(requestUrl, "v1/bindsharecode");
                httpcall.addParam("shareCode", clipboardText);
                httpcall.execute(
                        new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                            @Override
                            public void onSuccess(JSONObject object) {
                                super.onSuccess(object);
                                // The code is stored on whichever user UserViewModel holds when
                                // the response arrives.
                                UserViewModel.getInstance().getUserInfo().shareCode = clipboardText;
                            }
                        });
            }
        }
    }




    public final void reportSdkInfo() {
        // 通知基础库 SDK 初始化成功并缓存 SDK 信息
        QfqSdkInfo sdkInfo = new QfqSdkInfo();
        // Requires appConfig; the remaining values are read from AdDispatcher and the API service
        // at call time.
        sdkInfo.setDebug(appConfig.isLogEnabled());
        sdkInfo.setAppId(appConfig.resolveApiKey());
        sdkInfo.setAppName(appConfig.getUmengAppKey());
        sdkInfo.setAppChannel(appConfig.resolveChannel());
        sdkInfo.setTurn(AdDispatcher.getTurn());
        sdkInfo.setAdTurn(AdDispatcher.getAdTurn());
        sdkInfo.setExAdTurn(AdDispatcher.getExAdTurn());
        sdkInfo.setAppOpen(ServiceLocator.getApiService().isAppOpen());
        sdkInfo.setMemberId(AdDispatcher.getUserId());
        sdkInfo.setCsjId(AdDispatcher.getCsjId());
        sdkInfo.setQfqAdLoader(new QfqAdLoaderImpl());
        sdkInfo.setQfqDataLoader(new QfqDataLoaderImpl());
        sdkInfo.setQfqNetworkLoader(new QfqNetworkLoaderImpl());
        sdkInfo.setAdPopConfirm(AdDispatcher.isReviewMode());
        QfqBaseInitializer.notifySdkInitSuccess(sdkInfo);
        // Also cached as JSON in the default MMKV store under QfqSdkInfo, replacing the previous
        // copy.
        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(sdkInfo));
    }


    public final void notifySdkInitResult(boolean result) {
        sdkInitResult = result;

        String resultLog = "notifySdkInitResult:[success=" + result + "]-" + Thread.currentThread().getName();
        // Listeners run on the caller's thread, in registration order.
        for (ConfigListener listener : callbacks) {
            listener.onChanged(result);
        }
        // Only success clears the list; after false, listeners stay registered and hear the next
        // result too.
        if (result) {
            String clearLog = "clear Callback:" + Thread.currentThread().getName();
            callbacks.clear();
        }
    }

    public final void setUserBindInfo(String headImgUrl, String nickName) {
        // Without a current user the bind details are dropped; both bind-success paths set
        // wechatStatus to 1.
        if (UserViewModel.getInstance().getUserInfo() != null) {
            UserViewModel.getInstance().getUserInfo().wechatStatus = 1;
            UserViewModel.getInstance().getUserInfo().icon = headImgUrl;
            UserViewModel.getInstance().getUserInfo().nickname = nickName;
        }
    }

    public boolean isSdkInitialized() {
        // Only a recorded true counts; null and false both give false.
        return sdkInitResult != null && sdkInitResult;
    }

    public void clearWeChatLoginInfo(Context context) {
        // Removes the keys read by restoreWeChatLogin and bindWeChatInfo, so the next restore
        // reports NOT_LOGGED_IN and the next bind returns early.
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }

    public boolean isLoginInProgress(){
        // INITIAL and COMPLETED are the only steps not counted.
        return loginStep == LOGIN_STEP_NOT_LOGGED_IN || loginStep == LOGIN_STEP_LOGIN_IN_PROGRESS || loginStep == LOGIN_STEP_WX_LOGIN_COMPLETED;
    }

    public void fetchUserInfo(Context context) {
        String url = ApiUrls.getWebUrl();
        QfqHttpUtil httpCall = QfqHttpUtil.forGet(url, "v1/getuser");
        httpCall.execute(
                new QfqHttpUtil.HttpCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        super.onSuccess(userInfo);
                        // A null body keeps the current user, and with no onError override a
                        // failed request leaves UserViewModel as it was.
                        if (userInfo != null) {
                            UserViewModel.getInstance().setUserInfo(userInfo);
                        }
                    }
                });
    }
    public final void resetState(){
        // appConfig, initCallback, the push handlers and the lifecycle observer are left alone;
        // init replaces the first two right after.
        callbacks.clear();
        sdkInitResult = null;
        loginStep = LOGIN_STEP_INITIAL;
        retryCount = 0;
        permissionGranted = false;
        userSession = null;
    }

    public void initInChannelProcess(Application application, AppConfig appConfig) {
        String processName = AppInfoUtils.getProcessName(application);
        // Only the process whose name ends with :channel continues; it repeats init's config steps
        // but skips resetState, the lifecycle observer and initCallback.
        if(!processName.endsWith(":channel")){
            return;
        }
        if(appConfig==null){
            throw new IllegalArgumentException();
        }
        this.appConfig = appConfig;
        if (TextUtils.isEmpty(appConfig.getUmengAppKey())) {
            appConfig.setUmengAppKey(application.getString(R.string.app_name));
        }
        appConfig.setDefaultChannel(getChannel(application));
        String apiKey = AppInfoUtils.getMetaData(application,"QFQ_APP_ID");
        if (!TextUtils.isEmpty(apiKey)) {
            appConfig.setFallbackApiKey(apiKey);
        }
        String baseUrl = AppInfoUtils.getMetaData(application,"QFQ_APP_MD5");
        if (!TextUtils.isEmpty(baseUrl)) {
            appConfig.setApiKey(baseUrl);
        }
        PushHelper.preInit(application,appConfig);
        // Push is fully initialized at once on the calling thread, unlike the main process, where
        // it waits for SDK success.
        PushHelper.initPush(application,appConfig,messageHandler,clickHandler);
    }

    public static String getChannel(Context context) {
        String umengChannel = getUmengChannel(context);
        // "0" from the manifest asks HumeSDK for a channel. Example: UMENG_CHANNEL is 0 and
        // HumeSDK returns a non-empty channel → that channel is used; an empty answer keeps "0".
        if ("0".equals(umengChannel)) {
           String channel = HumeSDK.getChannel(context);
           if(!TextUtils.isEmpty(channel)){
               umengChannel = channel;
           }
        }
        return umengChannel;
    }
    public  static String getUmengChannel(Context context) {
        String umengChannel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text "null"; a real null comes only from
            // the exception path, such as absent meta-data.
            umengChannel = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            Log.w(TAG, "获取友盟渠道失败:" + e.getMessage());
        }
        return umengChannel;
    }

    public final void observeAppLifecycle() {
        // Observes the whole process rather than one activity, so the LiveData follows app
        // foreground and background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                loginStatus.setValue(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                loginStatus.setValue(false);
            }
        });
    }

    public byte getLoginStep() {
        return loginStep;
    }

    public String getWeChatAppId(Context context) {
        // The WeChat app id is kept in appConfig's baseUrl field; when empty it is taken from the
        // API service template and written back, so later calls skip the template. Without a
        // template the empty value is returned.
        String baseUrl = appConfig.getBaseUrl();
        if(TextUtils.isEmpty(baseUrl)){
            QfqTemplate template = ApiService.getInstance().getTemplate2();
            if (template != null) {
                baseUrl = template.getWeChatAppID();
                appConfig.setBaseUrl(baseUrl);
            }
        }
        return baseUrl;
    }

    public void addCallback(ConfigListener callback) {
        // A known result is delivered at once; after success the listener is not kept, after
        // failure it is also queued. Example: result false → onChanged(false), then added.
        if(sdkInitResult!=null){
            callback.onChanged(isSdkInitialized());
            if(isSdkInitialized()){
                return;
            }
        }
        // contains uses equals, so registering the same listener twice keeps one entry.
        if (!callbacks.contains(callback)) {
            String addLog = "addCallback:"+Thread.currentThread().getName();
            callbacks.add(callback);
        }
    }
}
