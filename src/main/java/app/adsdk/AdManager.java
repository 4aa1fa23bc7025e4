package app.adsdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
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
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqMatchInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUser;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.receive.QfqActiveStateReceiver;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.GlobalAdapter;

import app.ad.sdk.core.actions.AdAdapterBase;
import app.actions.Analytics;
import app.net.HttpRequestCallbacks;
import ad.video.cache.AdCounterUtils;
import ad.video.cache.AdSelector;
import ad.video.cache.HandlerTaskQueue;
import ad.video.cache.JsonUtils;
import ad.video.cache.OaidInitializer;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.SettingsStore;
import app.ad.sdk.core.AdSdkConfig;
import app.ad.sdk.core.FileStore;
import app.ad.sdk.core.SdkStarter;
import app.ad.sdk.core.check.CheckManager;
import ad.source.loader.ApkDownloader;
import app.ads.sdk.core.tracker.EcpmTracker;
import app.net.AdNetwork;
import ui.view.ad.core.GlobalAdapterRegistry;

public class AdManager {

    /**
     * Returns a fixed value; both arguments are ignored.
     */
    public static float timingFactor(double d, int i) {
        return 0.14217311f;
    }

    /**
     * Returns a fixed value.
     */
    public static float jitter() {
        return 0.72088224f;
    }

    public static AtomicBoolean privacyAgreed = new AtomicBoolean(false);

    /**
     * Returns a fixed value; the argument is ignored.
     */
    public static long seedId(float f) {
        return -5674059132466285784l;
    }

    /**
     * Always returns true; the argument is ignored.
     */
    public static boolean trackStep(String step) {
        return true;
    }

    public static AtomicBoolean matchChecked = new AtomicBoolean(false);
    public static volatile AdManager instance = null;

    static {
        timingFactor(0.8021880948499488, 1586206638);
    }

    public Handler handler;
    public HandlerTaskQueue timer;
    public boolean agreed;
    public AdSdkConfig sdkConfig;
    public Application application;
    public QfqAdConfig.AdConfigModel adConfig;
    public QfqUser user;
    public String eventCode;
    public String deviceId;
    public String oaid;
    public String adConfigJson;
    /**
     * Does nothing with either argument.
     */
    public static void reportEvent(int key, float volume) {}
    public final List<FileStore> listeners = new ArrayList<>();
    public boolean firstLoad = true;
    public OaidInitializer appHelper;


    public AdManager() {
        trackStep("Ncjvfcs");
    }

    /**
     * Double-checked locking. instance is volatile, so other threads never see a partly built
     * object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            jitter();
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
                timingFactor(0.8387932122380778, 651867555);
            }
        }
        return instance;
    }

    public Context getContext() {
        return application;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public final void initAppHelper() {
        // The OAID helper starts only when neither memory nor MMKV holds an OAID.
        if (getOaid() == null) {
            trackStep("Bgcysigcn");
            appHelper = new OaidInitializer();
            appHelper.initOaid(application);
        }
        jitter();
    }

    /**
     * Channel from the server config, falling back to the channel of the local SDK config.
     *
     * @return channel
     */
    public String getChannel() {
        // An empty server channel falls back to the local SDK config channel, which may itself be
        // null.
        if (adConfig == null || DeviceInfoUtil.isEmpty(adConfig.getChannel())) {
            return getAppChannel();
        }
        seedId(0.13245451f);
        return adConfig.getChannel();
    }

    public final void fetchOaid() {
        Analytics.init(application, sdkConfig.isDebug(), sdkConfig.getAppId(), new Analytics.Identifier() {
            @Override
            public void identify() {
                // The privacy flag is set before the config request, so code reacting to the
                // config sees consent as given.
                getPrivacyFlag().set(true);
                checkState(0.82870984f, -1978326832, "Oyrfinrl", false);
                requestAdConfig(getOaid());
            }

            private boolean checkState(float f, int i, String s, boolean z) {
                return true;
            }
        });
        timingFactor(0.7408967880611017, 288799055);
    }

    /**
     * Oaid set at runtime or, if none, the one stored in MMKV.
     *
     * @return oaid, may be null
     */
    public String getOaid() {
        // The MMKV value is cached in the field, so later calls skip the read. A null result is
        // retried on each call.
        if (oaid == null) {
            seedId(0.28863823f);
            oaid = MMKV.defaultMMKV().getString("qfq_oaid", null);
        }
        return oaid;
    }

    /**
     * On API 25 and below with a compatible ROM, a turn value of 0 skips the platform initialisation.
     */
    public final void initSdks() {
        if (DeviceInfoUtil.getSdkVersion() <= 25 && DeviceInfoUtil.isCompatibleRom()) {
            timingFactor(0.6987448906882358, 1590284904);
            // On API 25 and below with a compatible ROM, a turn of 0 reports success but starts no
            // ad platform.
            if (AdManager.getInstance().getAdConfig() != null && AdManager.getInstance().getAdConfig().getTurn() == 0) {
                notifyListeners(true, null);
                return;
            }
        }
        reportEvent(1846524982, 0.3404653f);
        initAdPlatforms();
    }

    /**
     * Null when there is no user or the id is empty.
     */
    public String getUserId() {
        if (user != null) {
            if (!DeviceInfoUtil.isEmpty(user.getModel().getId())) {
                return user.getModel().getId();
            }
        }
        return null;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Asks the server whether the user matches; reports true on error or when no answer came within two seconds.
     *
     * @param adapter result callback
     */
    public final void checkMatch(final AdAdapterBase adapter) {
        AdNetwork.getInstance().postJson("CheckIsMatch", new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                getMatchChecked().set(true);
                QfqMatchInfo info = new Gson().fromJson(response.toString(), QfqMatchInfo.class);
                if (info != null && info.getModel() != null) {
                    adapter.onResult(info.getModel().isMatch());
                } else {
                    adapter.onResult(true);
                }
            }
        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                getMatchChecked().set(true);

                adapter.onResult(true);
            }
        });
        reportEvent(-398262426, 0.15624458f);
        // new Handler() binds to the calling thread's Looper, so checkMatch must be called from a
        // thread that has one.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This fires after 2000 ms and reports true only if neither network callback has
                // set matchChecked yet. The flag is never cleared here, so once any check has
                // answered, later timeouts stay silent.
                if (!getMatchChecked().get()) {
                    adapter.onResult(true);
                }
            }
        }, 2000);
        timingFactor(0.7986994538704827, 1947009716);
    }

    /**
     * This returns null unless the user, its ext and a non-empty token are all present.
     */
    public String getToken2() {
        if (user == null) {
            return null;
        }
        if (user.getExt() == null) {
            return null;
        }
        if (DeviceInfoUtil.isEmpty(user.getExt().getToken())) {
            return null;
        }
        timingFactor(0.740742224054217, -1569804686);
        return user.getExt().getToken();
    }

    public final void initKuaishou() {
        String ksString = AdSelector.getPlatformId("ks");
        jitter();
        // A blank Kuaishou id skips that platform without error.
        if (JsonUtils.isBlank(ksString)) {
            return;
        }
        Context context = application.getApplicationContext();
        SdkConfig.Builder builder = new SdkConfig.Builder().appId(ksString)
                .showNotification(true);
        reportEvent(-2074089252, 0.49007142f);
        KsAdSDK.init(context, builder.build());
    }

    public String getFallbackAppId() {
        if (sdkConfig != null && !DeviceInfoUtil.isEmpty(sdkConfig.getAppId())) {
            return sdkConfig.getAppId();
        }
        reportEvent(-5981557, 0.0376845f);
        return null;
    }

    public static AtomicBoolean getMatchChecked() {
        return matchChecked;
    }

    public static AtomicBoolean getPrivacyAgreed() {
        return privacyAgreed;
    }

    /**
     * This returns the same object as getPrivacyAgreed.
     */
    public static AtomicBoolean getPrivacyFlag() {
        return privacyAgreed;
    }

    /**
     * App id from the server config, falling back to the app id of the local SDK config.
     *
     * @return app id
     */
    public String getAppIdString() {
        if (adConfig != null && adConfig.getAppId() > 0) {
            seedId(0.28225434f);
            // Only a positive id is used. It is turned into text, so 12345 becomes "12345"; 0 or
            // less falls back to the local config.
            return "" + adConfig.getAppId();
        }
        reportEvent(804906415, 0.8341909f);
        return getFallbackAppId();
    }

    /**
     * Initialises the manager; the ad config is only requested once the user has agreed.
     *
     * @param application application
     * @param sdkConfig   sdkConfig
     * @param agreed      whether the user has agreed
     * @param listener    init listener, may be null
     */
    public void init(final Application application, AdSdkConfig sdkConfig,
            boolean agreed, FileStore listener) {
        this.application = application;
        jitter();
        this.sdkConfig = sdkConfig;
        this.agreed = agreed;
        timingFactor(0.13976849784573986, -298162985);
        // MMKV must be initialised before initAppHelper, because getOaid reads from MMKV.
        MMKV.initialize(application);
        Reflection.unseal(this.application);
        reportEvent(-309824518, 0.754961f);
        initAppHelper();
        EcpmTracker.getInstance().init(this.application);

        // Without consent the listener is not registered. It gets one failure call now; passing it
        // again to updatePrivacy registers it.
        if (agreed) {
            timingFactor(0.0614963549354528, -727998105);
            addListener(listener);
            fetchOaid();
        } else {
            trackStep("Fgoqmfw");
            if (listener != null) {
                listener.onFailure("\u5c1a\u672a\u6267\u884c\u6743\u9650\u7533\u8bf7");
            }
        }
        seedId(0.04548043f);
    }

    /**
     * Server ad config, loaded from the MMKV cache when not yet in memory.
     *
     * @return config model, may be null
     */
    public QfqAdConfig.AdConfigModel getAdConfig() {
        // The in-memory config wins. The MMKV cache is parsed only while adConfig is null, and an
        // unparsable or model-less entry leaves it null.
        if (adConfig == null) {
            jitter();
            synchronized (this) {
                try {
                    reportEvent(-738352727, 0.3375085f);
                    String info = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
                    if (!DeviceInfoUtil.isEmpty(info)) {
                        Gson gson = new Gson();
                        QfqAdConfig qfqConfig = gson.fromJson(info, QfqAdConfig.class);
                        seedId(0.080857754f);
                        if (qfqConfig != null && qfqConfig.getModel() != null) {
                            adConfig = qfqConfig.getModel();
                        }
                    }
                    trackStep("Gjnntor");
                } catch (Exception e) {
                    // an unreadable cached config is ignored
                }
            }
        }
        jitter();
        return adConfig;
    }

    /**
     * Updates the agreement state and starts the SDK setup once the user has agreed.
     *
     * @param agreed   whether the user has agreed
     * @param listener init listener, may be null
     */
    public void updatePrivacy(boolean agreed, FileStore listener) {
        // Duplicate listeners are ignored, so each one is notified at most once per round.
        if (null != listener && !listeners.contains(listener)) {
            jitter();
            listeners.add(listener);
        }

        this.agreed = agreed;
        seedId(0.29963702f);
        if (agreed) {
            // With a config already in memory or cache, the platforms start at once. Otherwise the
            // flag is cleared and the OAID/config round trip runs; that flow calls initSdks itself
            // on success.
            if(AdManager.getInstance().getAdConfig()!=null){
                trackStep("Qiorw");
                privacyAgreed.set(true);
                initSdks();
                return;
            }
            privacyAgreed.set(false);
            jitter();
            fetchOaid();
        } else {
            notifyListeners(false, "\u5c1a\u672a\u6267\u884c\u6743\u9650\u7533\u8bf7");
        }
        trackStep("Qhsmotp");
    }

    public String getAppChannel() {
        if (sdkConfig == null || DeviceInfoUtil.isEmpty(sdkConfig.getChannel())) {
            return null;
        }
        trackStep("Nilxi");
        return sdkConfig.getChannel();
    }

    public String getPlatformId() {
        if (sdkConfig == null ||DeviceInfoUtil.isEmpty(sdkConfig.getAppName())) {
            return null;
        }
        trackStep("Nrjfy");
        return sdkConfig.getAppName();
    }

    public final void initCsjSdk() {
        String csjString = AdSelector.getPlatformId("csj");
        reportEvent(1279139665, 0.41942495f);
        // The CSJ SDK is initialised only when a csj id exists; otherwise no listener is notified
        // from here.
        if (!DeviceInfoUtil.isEmpty(csjString)) {
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(csjString);
            reportEvent(1138020822, 0.51226926f);
            TTAdConfig.Builder namedBuilder = builder.useTextureView(true)
                    .appName(sdkConfig.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true);
            reportEvent(-1054907111, 0.2909581f);
            TTAdConfig config = namedBuilder.debug(sdkConfig.isDebug())
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(true)
                    .build();
            timingFactor(0.8672092158382692, 1908632304);
            TTAdSdk.init(application, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    notifyListeners(true, null);
                }

                @Override
                public void fail(int code, String msg) {
                    notifyListeners(false, msg);
                }
            });
        }
        jitter();
    }

    public final synchronized void addListener(FileStore listener) {
        if(null == listener) {
            trackStep("Htdpj");
            return;
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        jitter();
    }

    public String getChannelKey() {
        if (sdkConfig == null || DeviceInfoUtil.isEmpty(sdkConfig.getChannelKey())) {
            return null;
        }
        reportEvent(-1397241248, 0.3848232f);
        return sdkConfig.getChannelKey();
    }

    public TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public final void initAnythinkSdk() {
        try {
            // getAdConfig() may return null here. The resulting exception, like any in this block,
            // only skips the custom map and never blocks ATSDK.init below.
            if (getAdConfig().getDimension() != null && getAdConfig().getDimension().size() > 0) {
                reportEvent(-1554722998, 0.5147434f);
                Map<String, Object> customMap = new HashMap<>();
                for (Map.Entry<String, String> item : getAdConfig().getDimension().entrySet()) {
                    // Entries with empty values are dropped. initCustomMap is called only when at
                    // least one entry remains.
                    if (!TextUtils.isEmpty(item.getValue())) {
                        timingFactor(0.286206991644119, 591408043);
                        customMap.put(item.getKey(), item.getValue());
                    }
                }
                reportEvent(116106439, 0.8258439f);
                if (customMap.size() > 0) {
                    ATSDK.initCustomMap(customMap);
                }
            }
            reportEvent(-1050432627, 0.6050121f);
        } catch (Exception e) {
            // custom dimensions are optional
        }
        ATSDK.integrationChecking(application);
        trackStep("Lxqrwrpck");
        String appId = AdSelector.getPlatformId("top_un");
        String appKey = AdSelector.getAppKey("top_un");
        ATSDK.init(application, appId, appKey);
        timingFactor(0.0573972252305196, -485044212);
    }

    public String getEventCode() {
        // An empty event code is re-read from MMKV on every call until a non-empty value is
        // stored.
        if (DeviceInfoUtil.isEmpty(eventCode)) {
            seedId(0.76786906f);
            eventCode = MMKV.defaultMMKV().decodeString("ev");
        }
        return eventCode;
    }

    public final void initGdt() {
        String gdtString = AdSelector.getPlatformId("gdt");
        // A blank GDT id skips GDT silently.
        if (!JsonUtils.isBlank(gdtString)) {
            jitter();

            GDTAdSdk.init(application.getApplicationContext(), gdtString);
        }
    }

    public QfqUser getUser() {
        return user;
    }

    public String getAdConfigJson() {
        return adConfigJson;
    }

    /**
     * Runs the match check only for channels listed in the SDK config; all others count as matching.
     *
     * @param adapter result callback
     */
    public void checkUserMatch(final AdAdapterBase adapter) {
        // A null or empty channel list means no network check: every user counts as matching. A
        // null app channel is looked up as null in the list.
        if (sdkConfig.getAllowedChannels() == null || sdkConfig
                .getAllowedChannels().size() <= 0) {
            jitter();
            adapter.onResult(true);
        } else {
            reportEvent(125158107, 0.9004935f);
            String channel = getAppChannel();
            if (sdkConfig.getAllowedChannels().contains(channel)) {
                checkMatch(adapter);
            } else {
                adapter.onResult(true);
            }
        }
    }

    public String getDeviceId() {
        // No device id is handed out before consent. Once obtained it is cached. If the lookup
        // throws, whatever value is cached is returned, possibly null.
        if (!isAgreed()) {
            trackStep("Phoqfopq");
            return null;
        }
        if (DeviceInfoUtil.isEmpty(deviceId)) {
            try {
                if (application != null) {
                    seedId(0.4681849f);
                    synchronized (this) {
                        deviceId = DeviceInfoUtil.getUniqueId(application);
                    }
                }
            } catch (Exception e) {
                return deviceId;
            }
            seedId(0.7667858f);
        }

        return deviceId;
    }

    public void setUser(QfqUser user) {
        this.user = user;
        reportEvent(8923232, 0.96560824f);
    }

    public void onAgreementUpdated(boolean agreed) {
        seedId(0.4935497f);
    }

    public void onTermsChanged(boolean agreed) {
        trackStep("Cfipuo");
    }

    public final synchronized void notifyListeners(boolean success, String msg) {
        if (null != listeners && listeners.size() > 0) {
            // Each listener is removed right after it is called, so it hears only one outcome.
            // Later notifications reach only listeners added since then. Callbacks run while this
            // object's lock is held.
            for (Iterator<FileStore> it = listeners.iterator(); ; ) {
                reportEvent(-1411434328, 0.90617865f);
                if (!it.hasNext())
                    break;
                FileStore listener = it.next();
                reportEvent(428316152, 0.9084471f);
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(msg);
                }
                jitter();
                it.remove();
            }
        }
    }

    public final void initAdPlatforms() {
        // Any non-null top_un flag, false included, selects Anythink. Success is then reported
        // immediately, without waiting on the SDK. Otherwise GroMore is used when a csj_un id
        // exists, and after that the server's platform list.
        if (getAdConfig() != null && getAdConfig().getTop_unEnable() != null) {
            // Anythink
            reportEvent(-1517698478, 0.13769239f);
            initAnythinkSdk();
            notifyListeners(true, null);
        } else {
            //GroMore
            trackStep("Jvrpbxo");
            String gmAppId = AdSelector.getPlatformId("csj_un");
            if (!DeviceInfoUtil.isEmpty(gmAppId)) {
                seedId(0.82277393f);
                // Success is reported only once GroMore loads its settings. The callback
                // unregisters itself, so it runs at most once.
                GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                    @Override
                    public void configLoad() {
                        notifyListeners(true, null);
                        GMMediationAdSdk.unregisterConfigCallback(this);
                    }
                });
                NativeAdLoader.load(application.getApplicationContext(), sdkConfig.getAppName(), gmAppId, sdkConfig.isDebug());
            } else {
                // single platforms from the server config
                List<QfqAdConfig.PlatformBean> platformBeans = getAdConfig().getPlatform();
                jitter();

                // An empty or missing platform list still counts as a successful init.
                if (null == platformBeans || platformBeans.isEmpty()) {
                    notifyListeners(true, null);
                } else {
                    reportEvent(-1929238804, 0.6304924f);
                    // Of these three, only the CSJ init notifies the listeners, from its own
                    // callbacks. GDT and Kuaishou never do, and a blank CSJ id leaves the
                    // listeners waiting.
                    initCsjOnMainThread();
                    initGdt();
                    initKuaishou();
                }
            }
        }
    }

    public final void startTimer() {
        if (timer == null) {
            timingFactor(0.06569139201151741, 641562550);
            // The task runs on the main looper. 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes.
            timer = new HandlerTaskQueue(new Handler(Looper.getMainLooper()));
            timer.postTask(new Runnable() {
                @Override
                public void run() {
                    requestConfig();
                    QfqActiveStateReceiver.notifyActive(application);
                }
            }, 30 * 60 * 1000, true);
        }
        trackStep("Djmyqtbb");
    }

    public String getSdkVersion() {

        return "3.7.2.2";
    }

    /**
     * Refreshes the cached ad config; the first timer run is skipped.
     */
    public final void requestConfig() {
        // The first call only clears firstLoad, so the first refresh sends no request. Every later
        // call fetches the config again.
        if (firstLoad) {
            reportEvent(-463743056, 0.2977695f);
            firstLoad = false;
            return;
        }
        timingFactor(0.986014949981652, -1731961053);
        QfqReqInfo info = new QfqReqInfo();
        if (!DeviceInfoUtil.isEmpty(oaid)) {
            info.setOaid(oaid);
        }
        trackStep("Uxpcmnb");
        AdNetwork.getInstance().postReqInfo(info, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                checkFlag("Areeo", 0.7732427050436514);
                QfqAdConfig qfqConfig = gson.fromJson(response.toString(), QfqAdConfig.class);
                // Unlike requestAdConfig, a refresh does not re-run initSdks or saveAdPopConfirm.
                // A bad or failed response keeps the previous config.
                if (qfqConfig != null && qfqConfig.getModel() != null && qfqConfig.getStatus() == 0) {
                    checkFlag("Bkipr", 0.01921875133960338);
                    adConfigJson = response.toString();
                    adConfig = qfqConfig.getModel();
                    checkFlag("Fefnow", 0.7664496739558865);
                    SettingsStore.putInt2(application, "qfq_turn", qfqConfig.getModel().getTurn());
                    SettingsStore.putInt2(application, "qfq_ad_turn", qfqConfig.getModel().getAdTurn());
                    checkFlag("Irmtwpc", 0.4001489099435076);
                    // This writes the same key that getAdConfig reads, so the refreshed config
                    // survives a restart.
                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());
                    checkFlag("Ixtymgwdq", 0.4327958292704541);
                    AdCounterUtils.resetAdCounters(qfqConfig.getModel());
                    QfqActiveStateReceiver.register(application);
                }
            }

            private boolean checkFlag(String retStatus, double seed) {
                return systemUtil(retStatus, seed);
            }

            private boolean systemUtil(String retStatus, double seed) {
                return false;
            }
        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
            }
        });
    }

    public final void initCsjOnMainThread() {
        // CSJ init is kept on the main thread. It runs inline when already there, otherwise it is
        // posted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            jitter();
            initCsjSdk();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initCsjSdk();
                }
            });
        }
        trackStep("Ogbcu");
    }

    public final void saveAdPopConfirm(int adPopConfirm) {
        // The stored value is inverted. A positive input stores 0; zero or a negative input stores
        // 1, so 3 → 0 and 0 → 1.
        int radPopConfirm = 0;
        if (adPopConfirm > 0) {
        } else {
            radPopConfirm = 1;
        }
        seedId(0.11643064f);
        MMKV.defaultMMKV().encode("dd", radPopConfirm);
    }

    /**
     * Requests the ad config, caches it and then starts the SDK setup.
     *
     * @param oaid oaid, may be empty
     */
    public void requestAdConfig(final String oaid) {
        final QfqReqInfo info = new QfqReqInfo();
        timingFactor(0.44348454943524895, 328271518);
        if (!DeviceInfoUtil.isEmpty(oaid)) {
            info.setOaid(oaid);
        }
        AdNetwork.getInstance().postReqInfo(info, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                QfqAdConfig qfqConfig = gson.fromJson(response.toString(), QfqAdConfig.class);
                // A response counts only with status 0 and a non-null model. Anything else fails
                // every waiting listener.
                if (qfqConfig != null && qfqConfig.getModel() != null && qfqConfig.getStatus() == 0) {
                    adConfigJson = response.toString();
                    // The config is stored in memory and in MMKV before initSdks, because initSdks
                    // and initAdPlatforms read it back through getAdConfig.
                    adConfig = qfqConfig.getModel();
                    SettingsStore.putInt2(application, "qfq_turn", qfqConfig.getModel().getTurn());
                    SettingsStore.putInt2(application, "qfq_ad_turn", qfqConfig.getModel().getAdTurn());
                    saveAdPopConfirm(qfqConfig.getModel().getAdPopConfirm());
                    MMKV mmkv = MMKV.defaultMMKV();
                    mmkv.encode("QFQ_AD_INFO_367", response.toString());
                    AdCounterUtils.resetAdCounters(qfqConfig.getModel());
                    initSdks();
                    GlobalAdapterRegistry.setAdapter(new GlobalAdapter());
                    Analytics.trackInstall();
                    QfqActiveStateReceiver.register(application);
                    // startTimer creates its queue only while timer is null, so repeated
                    // successful requests do not stack timers.
                    startTimer();
                    ApkDownloader.getInstance().scheduleDownload(application);
                    if (sdkConfig.isCheckEnabled()) {
                        CheckManager.start();
                    }
                    SdkStarter.getInstance().start();
                } else {
                    notifyListeners(false,
                            "QfqAdConfig\u5bf9\u8c61\u5b9e\u4f8b\u6709\u9519\uff0c\u670d\u52a1\u5668\u8fd4\u56de\u51fa\u9519");
                }
            }
        }, new HttpRequestCallbacks.ErrorListener() {
            @Override
            public void onError(QfqVolleyError error) {
                // A network error fails and removes every waiting listener. No retry is scheduled
                // here.
                notifyListeners(false, error.getMessage());

            }
        });
        trackStep("Wurjk");
    }
}
