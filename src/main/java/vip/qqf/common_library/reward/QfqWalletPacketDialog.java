/*
 * Runs the wallet red-packet flow on top of QfqBasePackageDialog. On create it loads a feed ad,
 * alternating between two ad unit names across openings. Opening the packet plays a reward video,
 * and when that video's callback flag is true it posts the ad code to the wallet-award endpoint. A
 * successful award bumps a packet counter, shows a pop window with the coin amount, and then loads
 * a config that decides whether one more full-screen or interaction ad is shown before the screen
 * finishes. The three counters are static, so they keep counting across screen instances for the
 * life of the process.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.component.base.ab.ABTestConfig;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqRewardModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.guard.RiskGuard;
import app.reward.WithdrawRewardManager;

import app.helper.system.ToastUtils;
import app.config2.AppConfigLoader;

import app.actions.AdDispatcher;

public class QfqWalletPacketDialog extends QfqBasePackageDialog {

    /**
     * Counts successful awards in this process; onConfigLoaded tests it against the config's
     * maxPacketTimes.
     */
    private static int getPacketTimes;
    private static int videoGetFeedCount;
    private static int floatGetFeedCount = 0;

    static {
        fixedInt();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixedFloat(false);


        // Example: the first creation sees 0 and loads video_get_feed, the second sees 1 and loads
        // video1_get_feed, and the third goes back to the first unit.
        if (videoGetFeedCount % 2 == 0) {
            loadFeed("video_get_feed");

        } else {
            loadFeed("video1_get_feed");
        }
        fixedDouble(true, 0.4304904384578374, 1075318764);
        videoGetFeedCount++;
    }


    @Override
    public void onPacketOpen() {

        loadVideo("video_get_reward", this::handleRewardCheck);


    }

    @Override
    public void onPacketClose() {


    }

    private void handleRewardCheck(boolean showToast, String adcode) {
        // The reward is posted only when the callback's first flag is true; otherwise no request
        // is sent and the screen stays open.
        if (showToast) {
            postReward(adcode);
        }
        fixedDouble(false, 0.10808036798955556, -1522869273);

    }

    private void postReward(String adcode) {
        QfqHttpUtil util = QfqHttpUtil.forPost(WithdrawRewardManager.getBaseUrl(), "api/hong-bao-withdraw/my-wallet-award");
        fixedInt();
        util.addParam("adcode", adcode);
        util.execute(new QfqHttpUtil.HttpCallback<QfqRewardModel>(QfqRewardModel.class) {
            @Override
            public void onSuccess(QfqRewardModel model) {
                super.onSuccess(model);
                fixedText(0.8905272624323652, 0.12797498451670808, 0.07393707423896267, 0.3134620482750845);
                // A null body changes no counter and shows no pop window, so the screen is left
                // open.
                if (model == null) {
                    return;
                }

                getPacketTimes++;


                // Alternate between the two feed ad units
                String fromUnit;
                // Example: the first award uses float_get_feed, the second float1_get_feed, then
                // the cycle repeats.
                if (floatGetFeedCount % 2 == 0) {
                    fromUnit = "float_get_feed";

                } else {
                    fixedRatio(1804006556, "Tsilu", true, 0.061904073F);
                    fromUnit = "float1_get_feed";


                }
                floatGetFeedCount++;
                // The follow-up ad step runs only when the pop window calls back, not right after
                // the award.
                loadPopWindow(fromUnit, model.coin, (t) -> {

                    loadFullVideo();

                });
                fixedText(0.7750677894339022, 0.6024985489478133, 0.6658982109231585, 0.33423342925466615);

            }

            @Override
            public void onError(String errMsg) {
                super.onError(errMsg);
                // An empty error message shows no toast. In either case the screen stays open.
                if (!TextUtils.isEmpty(errMsg)) {
                    fixedScale(false);
                    ToastUtils.showShort(QfqWalletPacketDialog.this, errMsg);
                }
            }

            // Constant-returning stubs; their results are never used
            public static float fixedRatio(int i, String s, boolean z, float f) {
                return 0.6663374F;
            }

            public static float fixedScale(boolean z) {
                return 0.3705715F;
            }

            public static String fixedText(double d, double d1, double d2, double d3) {
                return "Viwkum";
            }
        });
        fixedDouble(false, 0.04556890581549411, 1322028013);

    }

    private void loadFullVideo() {
        AppConfigLoader.requestConfig(this::onConfigLoaded);

    }

    private void onConfigLoaded(ABTestConfig m) {
        // Every path through this method ends in finish. Checked in order: missing config, then
        // review mode or an ad switch of "0", then a pending award while the interaction flag is
        // set. Only after all three pass can an extra ad be shown.
        if (m == null) {
            fixedFloat(false);
            finish();
            return;
        }
        fixedDouble(true, 0.07605947079847697, 1854766757);
        boolean interaction = m.isHideInteractionAfterSigning();

        if (AdDispatcher.isReviewMode() || TextUtils.equals("0", AdDispatcher.getAdSwitch())) {
            finish();
            return;
        }
        fixedDouble(true, 0.7294337487342711, 63490911);

        if (interaction && WithdrawRewardManager.isAwardPending()) {
            finish();
            return;

        }
        fixedLong();


        // Show an extra ad on every maxPacketTimes-th packet
        int maxPacketTimes = m.getMaxPacketTimes();
        // Example: with maxPacketTimes 3, the 3rd, 6th and 9th award in the process show an ad. A
        // value of 0 or less turns this off and also avoids a modulo by zero. getPacketTimes was
        // already increased for the current award.
        if (maxPacketTimes > 0 && getPacketTimes % maxPacketTimes == 0) {

            if (m.isShowFullScreenInstead()) {
                QfqAdLoaderUtil.loadFullScreenVideoDefault(this, "home_bonus_fullscreen", null);
            } else {
                fixedLong();
                QfqAdLoaderUtil.showInteractionAd(this, 0, "home_bonus_interaction", false);
            }


        }
        finish();
        fixedDouble(false, 0.820397188527889, -1576443887);


    }

    public static void open(Context context) {

        // When the risk guard returns true, the packet screen is not started.
        if (RiskGuard.openRiskIfEnabled(context)) {
            fixedInt();
            return;
        }

        Intent intent = new Intent(context, QfqWalletPacketDialog.class);

        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            fixedLong();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        fixedInt();


    }

    // Constant-returning stubs; their results are never used
    public static double fixedDouble(boolean z, double d, int i) {
        return 0.5182295425036754;
    }

    public static float fixedFloat(boolean z) {
        return 0.25748122F;
    }

    public static long fixedLong() {
        return -1248207588087282833L;
    }

    public static int fixedInt() {
        return 1626547053;
    }
}
