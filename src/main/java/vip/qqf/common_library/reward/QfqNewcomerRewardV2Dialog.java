/*
 * Shows the newcomer red-packet activity, which plays an ad and then asks the server for the first
 * reward. onCreate reads forceNewcomerReward and pre-caches the ad chosen from the A/B config. In
 * forced mode, back is allowed right away and there is no countdown; otherwise a 5-second
 * countdown starts playback itself. loadVideo cancels the countdown, turns on back after 3 seconds
 * and plays the ad. A finished ad leads to navToRewardDialog, which posts to first-award, opens
 * QfqRewardV2Dialog with the coin and finishes. The loadingVideo flag blocks repeat clicks and the
 * sign-in redirect while an ad is loading.
 */
package vip.qqf.common_library.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.component.base.ab.ABTestConfig;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.reward.WithdrawRewardManager;

import app.helper.system.SpStorage;
import app.helper.system.ScreenStatusHelper;
import app.helper.system.ToastUtils;
import adsdk.lib.core.listener.AdResultCallback;
import app.config2.AppConfigLoader;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

// 新人福利-开启红包
public class QfqNewcomerRewardV2Dialog extends QfqBaseActivity {
    /**
     * Runs on the creating thread's looper, which loadVideo uses to turn on back after a delay.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());

    private CountDownTimer mTimer;
    private TextView tvTips;
    private ImageView ivClose;
    private View rlLoading;
    /**
     * setCanBack changes this flag and the close icon's visibility together. Until it is set,
     * onBackPressed ignores back presses.
     */
    private boolean canBack; // 是否可以返回
    /**
     * True from the start of loadVideo until onVideoFinished runs.
     */
    private boolean loadingVideo;
    /**
     * 是否强制领取激励红包
     */
    public boolean forceNewcomerReward = false;

    private static final String FULLSCREEN_VIDEO_CODE = "np_fullscreen";
    private static final String REWARD_VIDEO_CODE = "np_reward";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            forceNewcomerReward = intent.getBooleanExtra("forceNewcomerReward", false);
        }
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_newcomer_reward_v2);

        // With cache=true, only the chosen position is pre-cached, so no callback is needed.
        loadOrCacheVideo(true, null);
        // 新人弹窗展示
        statistics("新人弹窗展示");

        tvTips = findViewById(R.id.tv_tips);
        ivClose = findViewById(R.id.iv_close);
        rlLoading = findViewById(R.id.rl_loading);

        QfqFunctionUtil.setClickEvent(ivClose, () -> onCloseClicked());

        int viewId = R.id.tv_get_reward;
        ScreenStatusHelper.setupAccessibilityDelegate(findViewById(viewId));
        QfqFunctionUtil.setClickEvent(findViewById(viewId), () -> onGetRewardClicked());

        if (forceNewcomerReward) {
            setCanBack(true);
            tvTips.setVisibility(View.INVISIBLE);
        } else {
            // The tip shows the remaining seconds rounded up: at 4999 ms, 4999/1000+1 = 5, and at
            // 999 ms it shows 1.
            mTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTips.setText(String.format(Locale.getDefault(),
                            "（%ds后自动打开）", millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    // 新人弹窗按钮自动点
                    statistics("新人弹窗按钮自动点");
                    loadVideo();
                }
            };
            mTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void statistics(String event) {
        if (TextUtils.isEmpty(event)) return;
        QfqStatistics.create("np_dlg_n")
                .params("np_even_n", event)
                .send();
    }

    private void onGetRewardClicked() {
        // Ignores repeat taps while an ad is loading or playing.
        if (loadingVideo) return;
        statistics("新人弹窗按钮点击");
        loadVideo();
    }

    private void onCloseClicked() {
        // 关闭按钮点击
        statistics("关闭按钮点击");
        // The sign-in dialog can open only when no ad is loading, but the dialog finishes either
        // way.
        if (!loadingVideo) {
            if (needOpenSignInDialog()) {
                WithdrawRewardManager.startDialog(
                        this,
                        new Intent(this, QfqCheckInRewardV2Dialog.class)
                );
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            // Back presses are ignored until setCanBack(true) has run.
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0); // 关闭activity时禁用动画
    }

    // 是否需要打开签到弹窗
    private boolean needOpenSignInDialog() {
        // If the extras are missing, both values default to true and the method returns false. It
        // returns true only when hasSignAward is false and isSupportSign is true.
        boolean hasSignAward = true;
        boolean isSupportSign = true;
        Intent intent = getIntent();
        if (intent != null) {
            hasSignAward = intent.getBooleanExtra("hasSignAward", true);
            isSupportSign = intent.getBooleanExtra("isSupportSign", true);
        }
        return !hasSignAward && isSupportSign;
    }

    private void setCanBack(boolean canBack) {
        this.canBack = canBack;
        if (ivClose != null) {
            ivClose.setVisibility(this.canBack ? View.VISIBLE : View.GONE);
        }
    }

    private void loadVideo() {
        this.loadingVideo = true;

        // Cancelling the timer stops onFinish from starting a second load after a manual tap.
        if (mTimer != null) {
            mTimer.cancel();
            tvTips.setVisibility(View.INVISIBLE);
        }

        // Turns on back after 3 seconds even if the ad never calls back, so the user is not held
        // on this screen.
        mHandler.postDelayed(() -> {
            setCanBack(true);
        }, 3000);

        loadOrCacheVideo(false, this::onVideoFinished);
    }

    private void loadOrCacheVideo(final boolean cache,
                                  final AdResultCallback callback) {
        // 请求获取ab测试的广告id
        AppConfigLoader.requestConfig(config -> {
            showAdOrReward(cache, callback, config);
        });
    }

    /**
     * By default it uses type 5 and "np_fullscreen". A config code of "4,abc" gives type 4 and
     * position "abc". A type that is not a number keeps 5 but still takes the position. A code
     * that does not split into exactly two parts is ignored. Forced mode always uses type 4 and
     * "np_reward". When caching, type 4 caches a video and any other type caches a feed.
     */
    private void showAdOrReward(boolean cache, AdResultCallback callback, ABTestConfig config) {
        int adType = 5;
        String positionId = FULLSCREEN_VIDEO_CODE;
        if (config != null) {
            String adCode = config.getNewcomerAdCode();
            if (!TextUtils.isEmpty(adCode)) {
                String[] codes = adCode.split(",");
                if (codes.length == 2) {
                    try {
                        adType = Integer.parseInt(codes[0]);
                    } catch (Exception ignore) {
                    }
                    positionId = codes[1];
                }
            }
        }
        if (forceNewcomerReward) {
            adType = 4;
            positionId = REWARD_VIDEO_CODE;
        }
        if (cache) {
            if (adType == 4) {
                SpStorage.cacheVideo(this, positionId);
            } else {
                SpStorage.cacheFeed(this, positionId);
            }
        } else {
            QfqAdLoaderUtil.loadVideoAdDefault(this, adType, positionId, callback);
        }
    }

    // 视频播放结束回调
    private void onVideoFinished(boolean isFinished, String positionId) {
        // While the reward request runs, back is blocked and the loading overlay is shown. A play
        // that did not finish only turns back on again.
        if (isFinished) {
            this.setCanBack(false);
            this.rlLoading.setVisibility(View.VISIBLE);
            navToRewardDialog();
        } else {
            this.setCanBack(true);
        }
        this.loadingVideo = false;
    }

    // 请求奖励打开激励弹窗
    private void navToRewardDialog() {
        // onComplete hides the overlay and turns back on again. On success, a missing "coin"
        // leaves the dialog open. Otherwise the coin is cut to an int (12.7 becomes 12),
        // IS_FIRST_AWARD is saved in MMKV, and the dialog finishes.
        QfqHttpUtil util = QfqHttpUtil.forPost(WithdrawRewardManager.getBaseUrl(),
                "api/hong-bao-withdraw/first-award");
        util.execute(new QfqHttpUtil.HttpCallback<Map<String, Double>>((Type) Map.class) {
            @Override
            public void onError(String message) {
                super.onError(message);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(QfqNewcomerRewardV2Dialog.this, message);
                }
            }

            @Override
            public void onComplete(boolean success) {
                rlLoading.setVisibility(View.GONE);
                setCanBack(true);
                super.onComplete(success);
            }

            @Override
            public void onSuccess(Map<String, Double> model) {
                super.onSuccess(model);
                Double coin = model.get("coin");
                if (coin == null) return;
                final boolean openSignInDialog = needOpenSignInDialog();
                QfqRewardV2Dialog.open(
                        QfqNewcomerRewardV2Dialog.this,
                        coin.intValue(),
                        "np_award_feed",
                        openSignInDialog,
                        true
                );
                MMKV.defaultMMKV().encode("IS_FIRST_AWARD", true);
                finish();
            }
        });
    }
}
