/*
 * Plays a three-second highlight animation that sweeps over six card views and lands on the card
 * for the drawn chip number. It then requests a rewarded video and, only on success, opens
 * DrawChipResultDialog with the same product name and chip. open passes the name and chip as
 * extras, and onCreate reads them back and logs the entry event. onResume builds the animator
 * once; onStop pauses it and a later onResume continues it. The screen closes after the video
 * result either way, and back presses are ignored throughout.
 */
package vip.qqf.common_library.chips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.main.feature.ad.QfqAdLoaderUtil;

import app.guard.RiskGuard;

import adsdk.lib.core.listener.AdResultCallback;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common_library.R;

public class DrawChipDialog extends QfqBaseActivity {

    /**
     * Same placement string as the public constant in ChipsLoadingDialog, kept as a private copy
     * here.
     */
    private static final String REWARD_AD_CODE = "home_fragment_pack_reward";

    private static final String PRODUCT_NAME = "PRODUCT_NAME";
    private static final String PRODUCT_CHIP = "PRODUCT_CHIP";

    private ValueAnimator cardAnimator;

    /**
     * Index, from 0 to 5, of the card currently showing the highlight background; it starts at the
     * first card.
     */
    private int currentCard = 0;
    private String productName;
    private int productChip;

    public static void open(Context context, String productName, int productChip) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, DrawChipDialog.class);
        intent.putExtra(PRODUCT_NAME, productName);
        intent.putExtra(PRODUCT_CHIP, productChip);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.draw_lottery_chip_dialog);
        Intent intent = getIntent();
        this.productName = intent.getStringExtra(PRODUCT_NAME);
        // Defaults to 0 when the extra is missing. The animation end value then becomes 59, which
        // still lands on a valid index, 5.
        this.productChip = intent.getIntExtra(PRODUCT_CHIP, 0);

        QfqStatistics.create("setfragment_getprocess")
                .params("getprocess_enter", "单碎片弹窗")
                .params("getprocess_event", "碎片抽取动效弹窗")
                .send();
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored while this dialog is shown.
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cardAnimator == null) {
            // The order of this array defines the mapping: index i is iv_card(i+1). For chip N
            // from 1 to 6 the end value 60+N-1 leaves remainder N-1, so the sweep stops on
            // iv_cardN.
            View[] cards = new View[]{
                    findViewById(R.id.iv_card1),
                    findViewById(R.id.iv_card2),
                    findViewById(R.id.iv_card3),
                    findViewById(R.id.iv_card4),
                    findViewById(R.id.iv_card5),
                    findViewById(R.id.iv_card6),
            };

            // Cycles the highlight over the six cards and stops on the drawn chip.
            cardAnimator = ValueAnimator.ofInt(0, 60 + productChip - 1)
                    .setDuration(3000);
            // Linear timing spaces the values evenly. For chip 3 the animator runs from 0 to 62,
            // ten full laps of six plus two more steps at about 48 ms each, and 62 % 6 = 2 lights
            // iv_card3.
            cardAnimator.setInterpolator(new LinearInterpolator());
            cardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int next = (int) animation.getAnimatedValue();
                    int index = next % 6;
                    // Several frames can share one value, so backgrounds are swapped only when the
                    // index changes. The old card is cleared before the new one is set, so only
                    // one card is lit at a time.
                    if (index != currentCard) {
                        cards[currentCard].setBackground(null);
                        currentCard = index;
                        cards[currentCard].setBackgroundResource(R.drawable.bg_lottery_chip_card);
                    }
                }
            });
            cardAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The highlight stays on the final card while the video loads.
                    loadRewardVideo();
                }
            });
            cardAnimator.start();
        } else {
            // Continues the animator paused in onStop rather than rebuilding it, so currentCard
            // still matches the lit card.
            cardAnimator.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null when the activity stops before its first onResume has run.
        if (cardAnimator != null) {
            cardAnimator.pause();
        }
    }

    private void loadRewardVideo() {
        // Logged just before the ad request, separately from the entry event sent in onCreate.
        QfqStatistics.create("setfragment_getprocess")
                .params("getprocess_enter", "单碎片弹窗")
                .params("getprocess_event", "视频请求前")
                .send();
        QfqAdLoaderUtil.loadRewardedVideo(this, REWARD_AD_CODE, new AdResultCallback() {
            @Override
            public void onResult(boolean success, String rewardTaskId) {
                // finish runs in both branches, so a failed video closes the screen without a
                // result dialog.
                if (success) {
                    DrawChipResultDialog.open(DrawChipDialog.this, productName, productChip);
                }
                finish();
            }
        });
    }
}
