/*
 * Shows a full-screen loading overlay whose progress bar fills over two seconds, then plays a
 * rewarded video and, if the video reports success, asks the lucky-draw server for the big-gift
 * award. The static open method launches the activity with product names and chip numbers as
 * extras, and onCreate copies them into fields. onResume drives the animation, and its end
 * listener starts the ad request. A server success opens ChipsResultDialog with the same arrays,
 * fires and clears the shared chips callback held by LuckyDrawChips, and closes this screen. A
 * failed video or a server error only closes it, the latter after setting the chip state to -1.
 */
package vip.qqf.common_library.chips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.guard.RiskGuard;
import app.reward.RewardTipsToast;
import app.chips.LuckyDrawChips;

import adsdk.lib.core.listener.AdAdapterBase;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common_library.R;

public class ChipsLoadingDialog extends QfqBaseActivity {

    /**
     * Sent both as the placement code for the rewarded video and as the adcode parameter of the
     * award request.
     */
    public static final String REWARD_AD_CODE = "home_fragment_pack_reward";

    /**
     * Extra keys shared by open and onCreate; the arrays are only forwarded unchanged to
     * ChipsResultDialog.
     */
    private static final String PRODUCT_NAMES = "PRODUCT_NAMES";
    private static final String PRODUCT_CHIPS = "PRODUCT_CHIPS";

    private ChipLoadingProgressBar progressBar;
    private ObjectAnimator progressAnim;

    private String[] productNames;
    private int[] productChips;

    /**
     * Does nothing for a null context or when RiskGuard reports that it handled the launch. A
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and NO_ANIMATION
     * suppresses the window transition so the overlay appears in place.
     */
    public static void open(Context context, String[] productNames, int[] productChips) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, ChipsLoadingDialog.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(PRODUCT_NAMES, productNames);
        intent.putExtra(PRODUCT_CHIPS, productChips);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false,
                "#B3000000", true);
        setContentView(R.layout.activity_chips_loading_dialog);

        QfqStatistics.create("setfragmentt_packguide")
                .params("fragment_packguide", "蒙层")
                .send();

        Intent intent = getIntent();
        // Either array is null if its extra was absent; neither is read here, only passed on after
        // a successful award.
        this.productNames = intent.getStringArrayExtra(PRODUCT_NAMES);
        this.productChips = intent.getIntArrayExtra(PRODUCT_CHIPS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animator is built only on the first resume; later resumes continue the one paused in
        // onStop instead of restarting the bar from zero.
        if (progressAnim == null) {
            progressBar = findViewById(R.id.progress_bar);
            // ObjectAnimator drives the named property through a setter, so ChipLoadingProgressBar
            // must expose setProgress taking a float for the 0-to-1 sweep to have any effect.
            progressAnim = ObjectAnimator.ofFloat(progressBar, "progress", 0, 1)
                    .setDuration(2000);
            progressAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs once the two seconds have elapsed, so the video request waits until the
                    // bar is full.
                    loadRewardVideo();
                }
            });
            progressAnim.start();
        } else {
            progressAnim.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored while this dialog is shown.
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null if the activity stops before its first onResume; pausing keeps the elapsed fraction
        // for the resume call.
        if (progressAnim != null) {
            progressAnim.pause();
        }
    }

    private void loadRewardVideo() {
        // A failed video closes the screen without any award request; only success moves on to
        // getReward.
        QfqAdLoaderUtil.loadRewardedVideo(this, REWARD_AD_CODE, new AdAdapterBase() {
            @Override
            public void onResult(boolean success, String rewardTaskId) {
                if (success) {
                    getReward();
                } else {
                    finish();
                }
            }

            @Override
            public void onShow() {
                // Shown when the video starts, telling the user to watch it to the end for the
                // reward.
                RewardTipsToast.showRewardTips(ChipsLoadingDialog.this, "观看完整视频", "奖励马上到账");
            }
        });
    }

    private void getReward() {
        // Posts to api/lucky-draw/award-big-gift under the LuckyDrawChips base URL; the body is
        // parsed as a JSONObject but its contents are never read.
        QfqHttpUtil util = QfqHttpUtil.createPost();
        util.setBaseUrl(LuckyDrawChips.getBaseUrl());
        util.setPath("api/lucky-draw/award-big-gift");
        util.addParam("adcode", REWARD_AD_CODE);
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Records chip state -1 and closes without opening the result screen or touching
                // the chips callback.
                LuckyDrawChips.setChipState(-1);
                finish();
            }

            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                // State 1 is recorded before the result screen opens. ChipsResultDialog.open
                // returns early unless both arrays hold exactly six entries, and in that case only
                // the callback and finish run.
                LuckyDrawChips.setChipState(1);
                ChipsResultDialog.open(ChipsLoadingDialog.this, productNames, productChips);

                // The callback is one-shot: it is invoked and then cleared, so a later award does
                // not notify it again.
                if (LuckyDrawChips.getChipsCallback() != null) {
                    LuckyDrawChips.getChipsCallback().onDismiss();
                    LuckyDrawChips.setChipsCallback(null);
                }
                finish();
            }
        });
    }
}
