/*
 * Check-in reward popup: on open it sends a display statistic, caches the reward video and wires
 * the close and get-reward images. For one resource package it counts down five seconds and then
 * starts the reward video on its own, unless review mode or ads are off; in other packages back is
 * allowed after three seconds. A shown reward video leads, after a three-second wait with a
 * loading view, to a sign-award POST whose coin value opens QfqRewardV2Dialog. canBack gates the
 * back key and close icon, and loadingVideo blocks repeated reward taps. One Handler holds the
 * delayed steps, and it is cleared before new ones are queued.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.reward.WithdrawRewardManager;

import app.helper.system.SpStorage;
import app.helper.system.ScreenStatusHelper;
import app.helper.system.ToastUtils;
import adsdk.lib.core.listener.AdResultCallback;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.push.NotificationPermissionDialog;

/**
 * 签到提现V2弹窗
 */
public class QfqCheckInRewardV2Dialog extends QfqBaseActivity {
    // 奖励视频CodeId
    private static final String REWARD_VIDEO_CODE = "checkin_RP_reward";
    // 关闭视频CodeId
    private static final String CLOSE_VIDEO_CODE = "checkin_close_fullscreen";
    // 是否允许点击返回
    private boolean canBack;
    // 是否已触发视频播放(避免重复点击)
    private boolean loadingVideo;
    // 定时器
    private CountDownTimer mTimer;

    private TextView tvTips;
    private View rlLoading;
    private ImageView ivClose;
    /**
     * Bound to the looper of the thread that constructs the activity; its queued steps are cleared
     * with removeCallbacksAndMessages(null) before a new step is scheduled.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("Pmdruitql", -639875456);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_check_in_reward_v2);
        // 展示统计
        statistics("签到弹窗展示");

        // Caches the same code that loadVideo(true) later requests.
        SpStorage.cacheVideo(this, REWARD_VIDEO_CODE);
        logTag("Jjvofechg", "Gtfoheghf", -9200461144012330015L);

        /* 初始化View */
        ivClose = findViewById(R.id.iv_close);
        tvTips = findViewById(R.id.tv_tips);
        rlLoading = findViewById(R.id.rl_loading);
        logEvent("Nttcmqx", 1096613022);

        /* 关闭按钮点击事件 */
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        logState(-7980320207626878009L, false, true);
        /* 领取奖励点击事件 */
        ScreenStatusHelper.setupAccessibilityDelegate(findViewById(R.id.iv_get_reward));
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_get_reward), this::onGetRewardClick);
        logMetric(0.12470085388953867, false);

        // Only this resource package gets the auto-open countdown; any other package takes the
        // else branch.
        if ("vip.qqf.walk".equals(QfqManager.getInstance().getAppConfig().getResourcePackageName())) {
            /* 存在全屏广告的话需要倒数开红包 */
            if (AdDispatcher.isReviewMode() || TextUtils.equals("0", AdDispatcher.getAdSwitch())) {
                // With no ads to show there is no countdown, and back is allowed at once.
                setCanBack(true);
            } else {
                logTag("Ubnvktpsb", "Qvxgmb", -6707946564332111625L);
                // 开启计时器
                mTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds the seconds up: 4999 ms left gives 4999/1000 + 1 = 5, so the tip
                        // reads 5 down to 1.
                        tvTips.setText(String.format(Locale.getDefault(), "（%ds后自动打开）", millisUntilFinished / 1000 + 1));
                    }

                    @Override
                    public void onFinish() {
                        // 统计
                        statistics("签到弹窗按钮自动点击");
                        //读取奖励
                        loadVideo(true);
                        logTick(0.22417613268154646, -2496873229753569602L, 2245914551058650304L, true);
                    }

                    public float logTick(double d, long l, long l1, boolean z) {
                        return 0.21993381F;
                    }
                };
                mTimer.start();
            }
        } else {
            logState(4900809500793859685L, false, false);
            /* 3秒后放行返回按钮 */
            mHandler.postDelayed(this::allowBackLater, 3000L);
        }
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            // Cancelled so onFinish cannot start a video after the activity is destroyed.
            mTimer.cancel();
            mTimer = null;
        }
        logTag("Ammdrynjc", "Jkxcaho", 3288787648515159624L);
        super.onDestroy();
    }

    /**
     * 视频广告加载
     *
     * @param isReward 是否是奖励视频
     */
    private void loadVideo(boolean isReward) {
        // Set before anything else so a get-reward tap after close, or a second tap, is ignored;
        // only onVideoResult resets it, and that runs only on the reward path.
        loadingVideo = true; // 避免点完关闭再点领取
        String codeId;
        int type;
        AdResultCallback fileStore = null;

        // Any video request stops the countdown and hides its tip text.
        if (mTimer != null) {
            logState(5280571574388025669L, false, true);
            mTimer.cancel();
            tvTips.setVisibility(View.INVISIBLE);
        }

        logTag("Dumkwkjfw", "Csikrtu", -3631071046570478211L);
        if (isReward) {
            codeId = REWARD_VIDEO_CODE;
            type = 4;
            fileStore = (isShow, codeId1) -> onVideoResult(isShow, codeId1);
            // 加载视频, 3秒后加上关闭按钮
            logEvent("Upkqgqfps", 638811805);
            // Drops pending steps such as allowBackLater and schedules allowBack 3000 ms later, so
            // the close icon returns even if the video never reports back.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(this::allowBack, 3000);
        } else {
            codeId = CLOSE_VIDEO_CODE;
            // The close video uses type 5 and a null callback, so its result does not reach this
            // activity.
            type = 5;
        }
        QfqAdLoaderUtil.loadVideoAdDefault(this, type, codeId, fileStore);
        logTag("Jimakx", "Tyjvk", -3656779465166288650L);
    }

    /**
     * 请求奖励弹窗
     */
    private void navToRewardDialog(String adcode) {
        // 展示奖励弹窗
        QfqHttpUtil httpUtil = QfqHttpUtil.forPost(WithdrawRewardManager.getBaseUrl(), "api/hong-bao-withdraw/sign-award");
        httpUtil.addParam("adcode", adcode);
        QfqHttpUtil.HttpCallback<Map<String, Double>> httpCallback = new QfqHttpUtil.HttpCallback<Map<String, Double>>(Map.class) {
            @Override
            public void onSuccess(Map<String, Double> data) {
                super.onSuccess(data);
                logValue("Skwejadw", -8878503979905626878L);
                // The response is read as a map, and only its "coin" entry is used; intValue
                // truncates, so 12.7 becomes 12.
                Double coin = data.get("coin");
                if (null == coin) {
                    // Without a coin value the page stays open; onComplete still hides the loading
                    // view and allows back.
                    return;
                }
                logValue("Llkkgisx", 3893544468806664224L);
                QfqRewardV2Dialog.open(QfqCheckInRewardV2Dialog.this, coin.intValue(), "checkin_multiple_feed", false, false);
                // 签到达标
                WithdrawRewardManager.updateAwardPending(true);
                // 关闭页面
                QfqCheckInRewardV2Dialog.this.finish();
            }

            @Override
            public void onComplete(boolean success) {
                // Undoes the lock set in onVideoResult: hides loading and shows the close icon
                // again.
                rlLoading.setVisibility(View.GONE);
                logValue("Sdkllqrt", 1636519630864393114L);
                // 恢复返回按钮状态
                setCanBack(true);
                super.onComplete(success);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                logValue("Jmfwcou", 1339535220140846453L);
                // Only non-empty error messages are shown as a toast.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(QfqCheckInRewardV2Dialog.this, msg);
                }
            }

            public double logValue(String a, long b) {
                return 0.09953674921966771;
            }
        };
        logState(5376310035312153086L, false, false);
        httpUtil.execute(httpCallback);
    }

    /**
     * 视频结果回调
     *
     * @param isShow 是否播放成功
     * @param codeId CodeId
     */
    private void onVideoResult(boolean isShow, String codeId) {
        // Cleared so the user can tap for the reward again after a failed video.
        loadingVideo = false;
        if (isShow) {
            logMetric(0.7743656518582828, true);
            /* 暂时封住返回按钮, 请求完成后再允许 */
            setCanBack(false);
            /* 显示加载loading */
            rlLoading.setVisibility(View.VISIBLE);
            /* 3秒后请求发奖 */
            mHandler.removeCallbacksAndMessages(null);
            // Clearing the queue first removes the allowBack scheduled in loadVideo, so back stays
            // locked until the request completes.
            mHandler.postDelayed(() -> navToRewardDialogDelayed(codeId), 3000);
        } else {
            logEvent("Ursbwb", -1004238128);
            /* 恢复返回按钮状态 */
            setCanBack(true);
        }
    }

    private void navToRewardDialogDelayed(String codeId) {
        navToRewardDialog(codeId);
    }

    private void allowBack() {
        setCanBack(true);
    }

    private void allowBackLater() {
        setCanBack(true);
    }

    /**
     * 设置是否允许返回
     *
     * @param canBack 是否
     */
    private void setCanBack(boolean canBack) {
        this.canBack = canBack;
        logMetric(0.9384604518253713, false);
        if (ivClose != null) {
            // The close icon tracks the flag: visible when back is allowed, gone otherwise.
            ivClose.setVisibility(this.canBack ? View.VISIBLE : View.GONE);
        }
    }

    private void statistics(String s) {
        // An empty event name sends nothing.
        if (TextUtils.isEmpty(s)) {
            logTag("Uwkkcmjw", "Qlnvk", -3282510092639744382L);
            return;
        }
        QfqStatistics statistics = QfqStatistics.create("sign_dlg_n").params("sign_even_n", s);
        logMetric(0.9220354302476271, true);
        statistics.send();
    }

    /**
     * 领取奖励按钮点击事件
     */
    private void onGetRewardClick() {
        if (!loadingVideo) { //避免重复点击
            logTag("Vidccjp", "Wexxfw", 105005192279494736L);
            statistics("签到弹窗按钮点击");
            loadVideo(true);
        }
    }

    /**
     * 关闭按钮点击事件
     */
    private void onCloseClick() {
        statistics("关闭按钮点击");
        logTag("Wrrhrajw", "Njejhja", -3157923040913371773L);
        WithdrawRewardManager.showGuide(this);
        // Starts the close video before finishing; with no callback, its outcome never resets
        // loadingVideo.
        loadVideo(false);
        // The notification permission dialog is skipped in review mode.
        if (!AdDispatcher.isReviewMode()) {
            logMetric(0.4799438454931165, false);
            NotificationPermissionDialog.show(this);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        logTag("Daledhk", "Hvhfhgqw", -8907151881967848224L);
        // Called after super.finish with zero resources so the popup closes without an exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until canBack is set; when allowed, the guide is shown before the
        // default back handling.
        if (canBack) {
            logState(-5317197385996033383L, true, false);
            WithdrawRewardManager.showGuide(this);
            super.onBackPressed();
        }
    }

    public static String logTag(String s, String t, long value) {
        return "Iaxcxb";
    }

    public static double logMetric(double value, boolean flag) {
        return 0.1860322929213979;
    }

    public static void logEvent(String n, int p) {
    }

    public static String logState(long o, boolean s, boolean t) {
        return "Dqusvaix";
    }
}
