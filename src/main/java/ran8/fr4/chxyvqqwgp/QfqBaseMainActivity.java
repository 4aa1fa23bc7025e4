/*
 * Base main screen that hides its content until the splash ad reports back, then builds the tabbed
 * pager and starts the home screen's background work. onCreate lays out the subclass layout, picks
 * the content container, keeps it invisible, launches the splash and registers the exit receiver.
 * onAdShow and onAdFinished reveal the container and create the pager, whose modules load once
 * QfqManager reports ready. onPagerShow then marks the home page shown, and that gates a
 * one-minute home-settings refresh loop whose timing survives pauses through refreshSettingTime
 * and passTime. A settings result arriving in onActivityResult starts the newcomer reward video,
 * server call and popup; subclasses opt into install prompts, risk init and capture blocking
 * through boolean hooks.
 */
package ran8.fr4.chxyvqqwgp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.component.base.ab.ABTestConfig;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.splash.QfqSplashManager;
import ran8.fr4.chxyvqqwgp.splash.base_abstract.QfqBaseSplashActivity;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran8.fr4.chxyvqqwgp.storage.app.ThreeDayNoInstallListItemModel;
import ran8.fr4.chxyvqqwgp.storage.app.ThreeDayNoInstallListModel;
import ran8.fr4.chxyvqqwgp.user.QfqCheckInDialog;
import ran8.fr4.chxyvqqwgp.user.VideoRewardTempActivity;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;
import ran8.fr4.chxyvqqwgp.view.QfqPager;

import app.user.UserViewModel;
import app.user.ApiUrls;
import app.helper.system.PageNavigator;
import app.helper.system.ScreenStatusHelper;
import app.helper.system.ToastUtils;
import app.helper.system.PackageUtils;
import app.helper.system.AppInfoUtils;
import app.config2.AppConfigLoader;
import app.ad.callback.AdCallback;
import app.image.UpdateManager;
import adsdk.lib.core.listener.PopWindowParam;
import app.webpage.config.WebPageConfig;

import app.analytics.entity.ReportEntry;
import app.actions.AdDispatcher;
import app.actions.ApiService;
import app.AdBase;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * app主页面
 */
public abstract class QfqBaseMainActivity extends AppCompatActivity implements AdCallback {
    private static final String TAG = QfqBaseMainActivity.class.getSimpleName();
    /**
     * Request code passed to refreshHomeSetting; onActivityResult matches it to start the newcomer
     * reward flow.
     */
    private static final int REQ_HOME_SETTINGS = 70;
    /**
     * isAdOnShow lets onAdFinished skip a second onAdLoaded after onAdShow already built the
     * pager; isPagerShow makes onPagerShow act once and gates the refresh loop in onResume.
     */
    private boolean isAdOnShow, isPagerShow;
    /**
     * 广告拉取是否完毕
     */
    private boolean isAdFinished;
    /**
     * First ViewGroup child of the content view, or the content view itself; stays invisible until
     * an ad callback calls onAdLoaded.
     */
    private ViewGroup container;

    public QfqPager qfqPager;
    private FinishBroadcast finishBroadcast;
    /**
     * Time of the last back press that showed the toast, used for the one-second double-press
     * window.
     */
    private long exitTime;
    /**
     * Bound to the main looper in the constructor, so every posted runnable runs on the UI thread
     * and may touch views.
     */
    private final Handler mHandler;
    /**
     * Lets onResume skip relaunching the splash on the first resume, since onCreate already
     * started it.
     */
    private boolean firstOnResume = true;
    private Runnable refreshSettingRunnable, installAppRunnable;
    /**
     * refreshSettingTime is the wall-clock time of the last refresh tick, or 0 before the first
     * tick and after a newcomer reward completes, which makes the next schedule run at once;
     * passTime sums the milliseconds spent resumed since that tick.
     */
    private long refreshSettingTime, passTime;
    private int clickTabTimes = 0;
    /**
     * Queue of uninstalled app entries consumed by installAppRunnable; replaced whenever a fresh
     * list arrives.
     */
    private List<ThreeDayNoInstallListItemModel> notInstallAppList;

    /**
     * Updated through the ScreenStatusHelper callback; when false, onWindowAttributesChanged
     * forces FLAG_SECURE.
     */
    private boolean isScreenShot = true;

    private boolean autoRefreshSettings = true;

    public QfqBaseMainActivity() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removes only the pending post and keeps the runnable object, so startRefreshRunnable can
     * repost the same instance.
     */
    private void clearRefreshRunnable() {
        if (refreshSettingRunnable != null) {
            mHandler.removeCallbacks(refreshSettingRunnable);
        }
    }

    /**
     * Creates a new pager on each call and removes any earlier pager from the container before
     * adding it full size; its modules load only after the QfqManager callback reports success.
     */
    private void initPager() {
        qfqPager = new QfqPager(this);
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = container.getChildAt(i);
                if (view instanceof QfqPager) {
                    container.removeViewAt(i);
                }
            }
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qfqPager.setLayoutParams(lp);
        container.addView(qfqPager);
        QfqManager.getInstance().addCallback(this::onPagerReady);
    }

    /**
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    private void registerFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter("EXIT_APP");
        finishBroadcast = new FinishBroadcast(this);
        registerReceiver(finishBroadcast, intentFilter);
    }

    /**
     * 刷新用户配置
     */
    private void startRefreshRunnable() {
        clearRefreshRunnable();
        if (refreshSettingRunnable == null) {
            refreshSettingRunnable = this::onRefreshTick;
        }
        // A zero stamp means no tick yet, so the refresh runs at once; otherwise it waits for the
        // rest of the minute, e.g. passTime 45000 gives a 15000 ms delay, and a passTime above
        // 60000 clamps to 0.
        long deltaTime = refreshSettingTime == 0 ? 0 : Math.max(0L, 1000 * 60 - passTime);
        mHandler.postDelayed(refreshSettingRunnable, deltaTime);
    }

    private void unregisterFinishReceiver() {
        if (finishBroadcast != null) {
            unregisterReceiver(finishBroadcast);
        }
    }

    /**
     * Hides the keyboard, then, when turning is enabled, fetches the config asynchronously so
     * onTabClickConfig can count the click.
     */
    private void onTabTapped(int position) {
        KeyboardUtils.hideSoftInput(this);
        if (ApiService.getInstance().isTurnEnabled()) {
            AppConfigLoader.requestConfig(this::onTabClickConfig);
        }
    }

    /**
     * A watched video sends the reward to the server; a skipped or failed one only flags the user
     * data for refresh. The member-flag post sends an empty string for a null scene, and its
     * callback is empty, so the response is ignored.
     */
    private void handleRewardVideoResult(float count, String unit, boolean watchAd, String scene) {
        if (watchAd) {
            postNewcomerReward(count, unit);
        } else {
            UserViewModel.getInstance().needRefresh.setValue(true);
        }
        if (needSetMemberFlagAfterNewcomerWatchVideo()) {
            QfqHttpUtil httpUtil = QfqHttpUtil.forPost(ApiUrls.getWebServiceUrl(), "Home/SetMemberFlag");
            httpUtil.addParam("type", 1);
            httpUtil.addParam("value", TextUtils.isEmpty(scene) ? "" : scene);
            httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            });
        }
    }

    /**
     * Stamps the tick and zeroes passTime before rescheduling, so the next delay is the full 60000
     * ms and the loop repeats each minute until cleared.
     */
    private void onRefreshTick() {
        UserViewModel.getInstance().refreshHomeSetting(this, REQ_HOME_SETTINGS);
        passTime = 0L;
        refreshSettingTime = System.currentTimeMillis();
        startRefreshRunnable();
    }

    private void onTabClickConfig(@Nullable ABTestConfig config) {
        if (config != null) {
            int tabTimes = config.getTabClickInterval();
            // Interval 3: the first two clicks raise the counter to 1 and 2, the third reaches 3,
            // resets it to 0 and loads the ad; an interval of 0 or less never counts.
            if (tabTimes > 0 && ++clickTabTimes >= tabTimes) {
                clickTabTimes = 0;
                loadTabInteractionAd();
            }
        }
    }

    /**
     * Hook called every tabClickInterval taps; does nothing unless a subclass overrides it.
     */
    public void loadTabInteractionAd() {
        // 默认空实现
    }

    /**
     * Builds the menu before loading the modules; onPagerShow does nothing here until isAdFinished
     * is set.
     */
    private void onPagerReady(boolean success) {
        if (success) {
            UserViewModel.getInstance().buildMenu(this);
            qfqPager.loadModules(this);
            onPagerShow();
        }
    }

    /**
     * Posted through container.post from onAdLoaded, so the window turns transparent only after
     * the now-visible container has been queued for layout.
     */
    private void makeWindowTransparent() {
        Window window = getWindow();
        if (window != null) {
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
    }

    private void setScreenShot(boolean screenShot) {
        isScreenShot = screenShot;
    }

    /**
     * Layout the subclass supplies; onMainActivityCreate inflates it before looking up the
     * container.
     */
    public abstract int getLayoutId();

    public void loadingSplash() {
        QfqSplashManager.getInstance().prepare(this);
        QfqSplashManager.start(this);
    }

    /**
     * 展示新人奖励视频，或直接发放新人奖励
     */
    private void showNewcomerRewardAd(float count, String unit) {
        // The settings may still be null; then the no-video branch is skipped and fullVideo is
        // false, so a reward video with code np_reward is shown.
        QfqHomeSettingModel model = UserViewModel.getInstance().getHomeSetting().getValue();
        if (model != null && model.isNoVideo4NewCommer()) {
            postNewcomerReward(count, unit);
        } else {
            boolean fullVideo = model != null && model.isShowFullScreenVideo();
            QfqAdLoaderUtil.loadVideoByType(this, fullVideo, fullVideo ? "np_fullscreen" : "np_reward", false, (success, scene) -> handleRewardVideoResult(count, unit, success, scene));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful home-settings result carrying data starts the reward; other results
        // fall through to the superclass only.
        if (requestCode == REQ_HOME_SETTINGS && resultCode == RESULT_OK && data != null) {
            float count = data.getFloatExtra("count", 0);
            String unit = data.getStringExtra("unit");
            // The video waits 2 s while VideoRewardTempActivity shows the amount, e.g. count 2.5
            // with unit "g" is displayed as "+2.5g".
            mHandler.postDelayed(() -> showNewcomerRewardAd(count, unit), 2 * 1000);

            Intent intent = new Intent(this, VideoRewardTempActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("data", String.format(Locale.ENGLISH, "+%.1f%s", count, unit));
            startActivity(intent);
            QfqCheckInDialog.cacheCheckinFeed(this);
        }
    }

    /**
     * If onAdShow already ran, the pager exists; otherwise it is built here. The pager is shown
     * now if its modules already loaded, else the later onPagerReady call shows it because
     * isAdFinished is now true; tab taps are counted only from this point.
     */
    @Override
    public void onAdFinished(int adCount) {
        if (!isAdOnShow) {
            onAdLoaded();
        }
        isAdOnShow = false;
        isAdFinished = true;
        if (qfqPager != null) {
            if (qfqPager.getPageSize() > 0) {
                onPagerShow();
            }
            qfqPager.setOnTabSelectedListener(this::onTabTapped);
        }
        if (needLoadThreeDayNoInstallList()) {
            getThreeDayNoInstallList();
        }
        // Share-code binding runs 200 ms after the ad finishes, off this callback.
        mHandler.postDelayed(this::releaseManager, 200);
        if (shouldCheckRisk()) {
            AdBase.getInstance().initRisk(this.getApplicationContext(), "YOUR_RISK_APP_KEY");
        }
        if (supportPreventScreenCapture()) {
            ScreenStatusHelper.checkScreenOn(getWindow().getAttributes(), this::setScreenShot);
        }
    }

    /**
     * Reveals the home screen; reached from onAdShow or, when no ad was shown, from onAdFinished,
     * and runs the update check without forcing.
     */
    public void onAdLoaded() {
        initPager();
        container.setVisibility(View.VISIBLE);
        container.post(this::makeWindowTransparent);
        UpdateManager.getChecker().checkUpdate(this, false);
    }

    @Override
    public void onAdShow(String ad) {
        isAdOnShow = true;
        onAdLoaded();
    }

    /**
     * A first press, or one more than 1000 ms after the last, shows a toast and stamps the time; a
     * second press within 1000 ms moves the task back instead of finishing, so the activity stays
     * alive.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            ToastUtils.showShort(this, "再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When another activity already roots the task, this instance finishes before
        // onMainActivityCreate, so no container or receiver is set up; onDestroy copes because
        // finishBroadcast stays null.
        if (!isTaskRoot()) { // 不是在最外层activity
            finish(); // 结束掉activity
            return;
        }
        onMainActivityCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterFinishReceiver();
        if (installAppRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(installAppRunnable);
        }
        super.onDestroy();
    }

    /**
     * Container lookup depends on setContentView running first; hiding the container and
     * registering the receiver follow the splash start, and only an ad callback makes it visible
     * again.
     */
    public void onMainActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutId());
        ViewGroup contentContainer = findViewById(android.R.id.content);
        int childCount = contentContainer.getChildCount();
        if (childCount > 0) {
            View childView = contentContainer.getChildAt(0);
            if (childView instanceof ViewGroup) {
                container = (ViewGroup) childView;
            }
        }
        if (container == null) {
            container = contentContainer;
        }
        loadingSplash();
        container.setVisibility(View.INVISIBLE);
        registerFinishReceiver();
    }

    /**
     * Called from both onPagerReady and onAdFinished; only the first call after the ad finished
     * clears the app_first_show flag and sends the home-shown event.
     */
    public void onPagerShow() {
        if (isAdFinished && !isPagerShow) {
            isPagerShow = true;
            QfqPreferencesUtil.putBoolean(getApplicationContext(), "app_first_show", false);
            QfqStatistics.create("app_init_w")
                    .params("init_state_w", "进入主页展示")
                    .send();
        }
    }

    /**
     * Hook; returning true makes handleRewardVideoResult post the member flag after every newcomer
     * video.
     */
    public boolean needSetMemberFlagAfterNewcomerWatchVideo() {
        return false;
    }

    /**
     * Hook; returning false turns off both the screen-state check and the FLAG_SECURE enforcement.
     */
    public boolean supportPreventScreenCapture() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        clearRefreshRunnable();
        // Adds the time since the last tick, e.g. a tick 20000 ms before pausing leaves 40000 ms
        // to wait on the next resume.
        passTime = passTime + (System.currentTimeMillis() - refreshSettingTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the content is still hidden on a later resume, the splash restarts unless the splash
        // activity is already in its onCreate.
        if (!firstOnResume && container != null && container.getVisibility() != View.VISIBLE) {
            if (!QfqBaseSplashActivity.isOnCreate) {
                loadingSplash();
            }
        }
        firstOnResume = false;
        // The refresh loop and the wallet refresh start only after the home page has been shown.
        if (isPagerShow) {
            if (autoRefreshSettings) {
                startRefreshRunnable();
            }
            UserViewModel.getInstance()
                    .refreshWallet();
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // 禁止截屏时补上 FLAG_SECURE
        if (supportPreventScreenCapture() && !isScreenShot && (params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
    }

    /**
     * Calls Home/DoFirst; an error only flags user data for refresh, completion zeroes
     * refreshSettingTime so the next startRefreshRunnable posts at once, and success reports the
     * coins and shows the reward popup.
     */
    public void postNewcomerReward(float count, String unit) {
        QfqHttpUtil httpUtil = QfqHttpUtil.create();
        httpUtil.setBaseUrl(ApiUrls.getWebServiceUrl());
        httpUtil.setPath("Home/DoFirst");
        httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                UserViewModel.getInstance().needRefresh.setValue(true);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                refreshSettingTime = 0L;
            }

            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                int coin;
                try {
                    coin = response.getInt("coin");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response without an integer coin field is reported as 0 coins instead of
                    // aborting the popup.
                    coin = 0;
                }
                QfqStatistics.create("npWindows")
                        .params("gold_number", coin)
                        .params("first_time", QfqPreferencesUtil.getBoolean(QfqBaseMainActivity.this, "is_first_show_newcomer_reward_dialog", true))
                        .params("np_event", "新人礼完成")
                        .send();
                PopWindowParam feedConfig = new PopWindowParam();
                feedConfig.setTitle("新人奖励");
                feedConfig.setAdCode("np_feed");
                feedConfig.setType(3);
                feedConfig.setStyle("inherit");
                feedConfig.setShowReward(true);
                // Shown with one decimal, e.g. 2 becomes "2.0".
                feedConfig.setRewardAmount(String.format(Locale.ENGLISH, "%.1f", count));
                feedConfig.setRewardUnit(unit);
                feedConfig.setAutoClose(true);
                QfqAdLoaderUtil.loadPopWindowWithParam(QfqBaseMainActivity.this, "newcomer", feedConfig,
                        result -> UserViewModel.getInstance().needRefresh.setValue(true));
                // Clears the MMKV key need_cache_newcommer_feed once the popup has been requested.
                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
            }
        });
    }

    /**
     * Hook; returning true makes onAdFinished start polling the uninstalled-app list.
     */
    public boolean needLoadThreeDayNoInstallList() {
        return false;
    }

    /**
     * Fetches the list, keeps entries not yet installed and schedules installAppRunnable to offer
     * them one at a time; when nothing remains it polls the list again after the same delay. Any
     * parse or runtime failure is swallowed by the catch.
     */
    public void getThreeDayNoInstallList() {
        if (isDestroyed() || isFinishing()) return;
        ApiService.getInstance().requestSensorsProfile(null, "GetThreeDayNoInstallList", null, new ApiService.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result;
                    if (response != null) {
                        result = response.toString();
                    } else {
                        result = null;
                    }
                    QfqBaseDataModel<ThreeDayNoInstallListModel> baseDataModel = (QfqBaseDataModel<ThreeDayNoInstallListModel>) QfqStringUtil.fromJson(result,
                            new TypeToken<QfqBaseDataModel<ThreeDayNoInstallListModel>>() {
                            }.getType());
                    if (baseDataModel != null && baseDataModel.status == 0
                            && baseDataModel.model != null) {
                        List<ThreeDayNoInstallListItemModel> list = baseDataModel.model.list;
                        // A missing or zero delay defaults to 180 s, i.e. 180000 ms between
                        // attempts.
                        if (baseDataModel.model.awakenSeconds == 0) {
                            baseDataModel.model.awakenSeconds = 180;
                        }
                        int awakenSeconds = baseDataModel.model.awakenSeconds * 1000;
                        if (list != null && !list.isEmpty()) {
                            // 删除已安装应用
                            for (int i = list.size() - 1; i >= 0; i--) {
                                // Walking from the end keeps the indices of unvisited entries
                                // valid while installed ones are removed.
                                if (PackageUtils.isPackageInstalled(getApplicationContext(), list.get(i).Package)) {
                                    list.remove(i);
                                }
                            }
                            if (list.size() > 0) {
                                if (notInstallAppList == null) {
                                    notInstallAppList = new ArrayList<>();
                                }
                                // Clearing first makes each fetch replace the queue instead of
                                // appending to it.
                                notInstallAppList.clear();
                                notInstallAppList.addAll(list);
                                // Created once and reused, so removeCallbacks in the install
                                // result and in onDestroy match the posted instance.
                                if (installAppRunnable == null) {
                                    installAppRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isDestroyed() || isFinishing()) return;
                                            if (AppInfoUtils.isAppForeground(getApplicationContext())) {
                                                boolean isShowDialog = false;
                                                try {
                                                    Iterator<ThreeDayNoInstallListItemModel> iterator = notInstallAppList.iterator();
                                                    // Takes entries from the head and removes each one
                                                    // checked, stopping after the first
                                                    // still-uninstalled one is offered; for [A
                                                    // installed, B not, C], A and B are removed, B's
                                                    // dialog shows, C stays.
                                                    while (iterator.hasNext() && !isShowDialog) {
                                                        ThreeDayNoInstallListItemModel model = iterator.next();
                                                        if (!PackageUtils.isPackageInstalled(getApplicationContext(), model.Package)) {
                                                            isShowDialog = true;
                                                            ReportEntry download = new ReportEntry();
                                                            download.label = model.Name;
                                                            download.key = model.File_Address;
                                                            download.value = model.Package;
                                                            // An OK result drops the pending run and reposts at
                                                            // once, so the next entry is offered without
                                                            // waiting.
                                                            AdDispatcher.showInstallDialog(QfqBaseMainActivity.this, download, resultCode -> {
                                                                if (resultCode == Activity.RESULT_OK) {
                                                                    mHandler.removeCallbacks(installAppRunnable);
                                                                    mHandler.post(installAppRunnable);
                                                                }
                                                            });
                                                        }
                                                        iterator.remove();
                                                    }
                                                    // With no dialog shown and the queue empty, the list
                                                    // is fetched again after the delay; otherwise this
                                                    // runnable runs again, and an empty queue on that
                                                    // run then triggers the refetch.
                                                    if (!isShowDialog && notInstallAppList.isEmpty()) {
                                                        mHandler.postDelayed(() -> getThreeDayNoInstallList(), awakenSeconds);
                                                    } else {
                                                        mHandler.postDelayed(installAppRunnable, awakenSeconds);
                                                    }
                                                } catch (Exception e) {
                                                    // ignore
                                                }
                                            } else {
                                                // While the app is in the background, nothing is
                                                // shown and the check is retried after the delay.
                                                mHandler.postDelayed(installAppRunnable, awakenSeconds);
                                            }
                                        }
                                    };
                                }
                                mHandler.postDelayed(installAppRunnable, awakenSeconds);
                            }
                        }
                        // Keeps polling when the fetched list was empty or fully installed.
                        if (notInstallAppList == null || notInstallAppList.isEmpty()) {
                            mHandler.postDelayed(() -> getThreeDayNoInstallList(), awakenSeconds);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }

            // Errors schedule nothing, so polling stops after a failed request.
            @Override
            public void onErrorResponse(String msg) {
            }
        });
    }

    /**
     * @param autoRefreshSettings 是否自动刷新用户配置信息，动态更新（1分钟）
     */
    public void setAutoRefreshSettings(boolean autoRefreshSettings) {
        // Enabling schedules the next tick by the current stamp and passTime, which is immediate
        // if no tick has happened; disabling only removes the pending post.
        this.autoRefreshSettings = autoRefreshSettings;
        if (this.autoRefreshSettings) {
            startRefreshRunnable();
        } else {
            clearRefreshRunnable();
        }
    }

    public boolean shouldCheckRisk() {
        return false;
    }

    /**
     * Null before the pager exists.
     */
    public IQfqModule getCurModule() {
        if (qfqPager != null) {
            return qfqPager.getModule(qfqPager.getCurPageIndex());
        }
        return null;
    }

    /**
     * Prefers a pager tab; otherwise it opens one of three known web games in a page, and returns
     * false for any other name because the URL stays empty. The turntable page sets no title.
     */
    public boolean switchTab(String tab) {
        if (qfqPager != null) {
            int tabIndex = qfqPager.findTabPosition(tab);
            if (tabIndex >= 0 && tabIndex < qfqPager.getPageSize()) {
                qfqPager.setCurPage(tabIndex);
                return true;
            }
        }
        WebPageConfig param = new WebPageConfig();
        if ("qfq_web_idiom".equals(tab)) {
            param.setTitle("猜成语");
            param.setUrl(ApiUrls.getWeb3Url() + "game/idiom");
            param.setStatusbarColor("#4e01d3");
            param.setHasRefresh(false);
        } else if ("qfq_web_scrapcard".equals(tab)) {
            param.setTitle("刮刮卡");
            param.setUrl(ApiUrls.getWeb3Url() + "game/scratchcard");
            param.setStatusbarColor("#f76a1a");
            param.setHasRefresh(false);
        } else if ("qfq_web_lucky_turntable".equals(tab)) {
            param.setUrl(ApiUrls.getWeb3Url() + "game/turntable");
            param.setStatusbarColor("#ffffff");
            param.setHasRefresh(false);
        }
        if (TextUtils.isEmpty(param.getUrl())) {
            return false;
        }
        PageNavigator.openPageConfig(this, param);
        return true;
    }

    /**
     * Only turns the settings refresh loop on.
     */
    public void showQfqWelcomeAndSignIn() {
        setAutoRefreshSettings(true);
    }

    /**
     * Holds the activity weakly so the registered receiver does not keep it alive; on EXIT_APP it
     * finishes it with no transition animation.
     */
    public static class FinishBroadcast extends BroadcastReceiver {
        public final WeakReference<Activity> activityRef;

        public FinishBroadcast(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "EXIT_APP".equals(intent.getAction())) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * Binds the share code with the application context so no activity reference is passed on.
     */
    private void releaseManager() {
        QfqManager.getInstance().bindShareCode(this.getApplicationContext());
    }
}
