/*
 * Shows a full-screen notice about the day's step goal, sliding its content up on open and down
 * before closing. On create it registers with the banner adapter, checks the step count against a
 * 6000-step goal, logs a show event and builds the tip text. The action button logs a click event,
 * launches the main activity as launcher and then runs the slide-out. The close button does the
 * same slide-out, and so does a tap on the root once the slide-in has ended. The end of the
 * slide-out calls finish.
 */
package vip.qqf.video.ex;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.R;

import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;

import app.feature.step.notice.BannerAdapter;
import module.core.sensor.step.AdAdapterBase;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.video.MainActivity;

public class ExWalkCountNoticeActivity extends AppCompatActivity {

    /**
     * Holds whichever slide ran last so onDestroy can cancel it; exit overwrites the enter
     * animation here.
     */
    private TranslateAnimation animation;
    private View dialogContent;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // disable backPress
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerAdapter.getInstance().register(this);
        AdDispatcher.setStatusBarColor(this, false, "#5E000000", true);
        setContentView(cute.tiger.leisuretreasure.R.layout.activity_ex_walk_count_notice);
        // 6000 or more counts as finished, so 5999 yields the unclaimed-reward tip and 6000 the
        // goal-reached tip.
        boolean isFinished = AdAdapterBase.getInstance().getStepCount() >= 6000;
        QfqStatistics.create("countOtDialog")
                .params("ot_state", "展示")
                .params("is_finished", isFinished)
                .send();
        TextView tvTips = findViewById(cute.tiger.leisuretreasure.R.id.tv_tips);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (isFinished) {
            // Only the middle phrase is red; INCLUSIVE_EXCLUSIVE keeps text appended after it,
            // such as the trailing phrase in the other branch, from taking the color.
            builder.append("今日已达成")
                    .append("步数目标", new ForegroundColorSpan(Color.parseColor("#F1221F")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            builder.append("你今天还有")
                    .append("步数奖励", new ForegroundColorSpan(Color.parseColor("#F1221F")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    .append("未领");
        }
        tvTips.setText(builder);
        findViewById(com.bytedance.pangrowthsdk.R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        // The finished flag is captured here so the click event reports the same state as the show
        // event.
        findViewById(cute.tiger.leisuretreasure.R.id.btn_action).setOnClickListener(v -> onActionClick(isFinished, v));
        dialogContent = findViewById(cute.tiger.leisuretreasure.R.id.dialog_container);
        enter();
    }

    @Override
    public void onDestroy() {
        // Clears and cancels the current slide before teardown so no animation keeps driving the
        // view of a destroyed activity.
        if (dialogContent != null) {
            dialogContent.clearAnimation();
        }
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        super.onDestroy();
    }

    private void onActionClick(boolean isFinished, View v) {
        QfqStatistics.create("countOtDialog")
                .params("ot_state", "点击")
                .params("is_finished", isFinished)
                .send();
        QfqActivityUtil.launchAsLauncher(this, MainActivity.class);
        exit();
    }

    private void onCloseClick(View v) {
        exit();
    }

    private void enter() {
        if (dialogContent != null) {
            // Starts one full own height below its resting place (Y fraction 1) and moves up to 0
            // over 500 ms.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Tap-to-dismiss on the root is wired only after the slide-in ends, so taps
                    // during the entrance do nothing.
                    findViewById(R.id.root).setOnClickListener(v -> onRootClick(v));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                private void onRootClick(View v) {
                    exit();
                }
            });
            dialogContent.startAnimation(animation);
        }
    }

    private void exit() {
        if (dialogContent != null) {
            // Moves from the resting place down by its own height; fill-after holds it there so it
            // does not snap back before finish runs.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
            animation.setDuration(500);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The activity closes only when the slide-out ends, so every dismiss path
                    // waits the 500 ms.
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });
            dialogContent.startAnimation(animation);
        }
    }


}
