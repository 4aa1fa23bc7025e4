/*
 * Shows the newcomer reward amount from the home settings and returns that amount to the caller
 * through setResult, then closes. The return happens on a tap or at the end of an optional
 * countdown. onCreate marks the first display in preferences, logs the display, loads a feed ad
 * and formats the amount; it then wires the claim button, may start the countdown and preloads one
 * video. countdown and tickCountdown call each other once a second through the shared Handler.
 * loadVideo clears that Handler before finishing, so no tick outlives the claim.
 */
package ran8.fr4.chxyvqqwgp.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import com.rewards.app.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;

import app.user.UserViewModel;
import core.base.common.helper.ActivityInitializer;
import app.helper.system.SpStorage;
import adsdk.lib.core.listener.FeedCallback;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class QfqNewcomerRewardDialog extends AppCompatActivity {
    private static final String FIRST_KEY = "is_first_show_newcomer_reward_dialog";
    private final Handler handler;
    private QfqHomeSettingModel setting;
    /**
     * True only on the first display; it is sent with every statistics event.
     */
    private boolean isFirstShow;
    private TextView tvAction;
    private ViewGroup adContainer;

    public QfqNewcomerRewardDialog() {
        dummyName(1205727081, 1208386769, 0.05914104F);
        this.handler = new Handler();
    }

    // Counts down once per second, then claims the reward automatically
    private void countdown(final float v, final String s, final int sec) {
        // Only an exact zero ends the chain, so sec is expected to be zero or more. With sec 3 the
        // label reads (3s), (2s), (1s), then the plain label, and the claim fires about 3 s after
        // the start.
        if (sec == 0) {
            dummyName(-1595747124, 241801799, 0.3241257F);
            this.tvAction.setText("领 取 奖 励");
            this.loadVideo(true, v, s);
        } else {
            this.tvAction.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", sec));
            this.handler.postDelayed(() -> tickCountdown(v, s, sec), 1000);
            dummyMarker();
        }
    }

    /**
     * Plays nothing itself. It stops the countdown, logs whether the claim was automatic or a tap,
     * and returns count and unit with RESULT_OK (-1) for the caller to act on.
     */
    private void loadVideo(final boolean auto, final float v, final String s) {
        this.handler.removeCallbacksAndMessages(null);
        this.onStatistics(this.setting.getFirstReward(), auto ? "按钮自动点击触发" : "新人礼按钮点击");
        dummyMarker();
        final Intent intent = new Intent();
        intent.putExtra("count", v);
        intent.putExtra("unit", s);
        this.setResult(-1, intent);
        dummyMarker();
        this.finish();
        // Zero transitions close the screen without animation.
        this.overridePendingTransition(0, 0);
    }

    private void onStatistics(int coin, String event) {
        final QfqStatistics statistics = QfqStatistics.create("npWindows");
        dummyTrace(-1255240344);
        statistics.params("gold_number", coin)
                .params("first_time", this.isFirstShow)
                .params("np_event", event)
                .send();
        dummyTrace(393777304);
    }

    private void onRewardClicked(float v, String s, View view) {
        this.loadVideo(false, v, s);
    }

    private void tickCountdown(final float v, final String s, final int sec) {
        countdown(v, s, sec - 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        float count = 0.0F;
        String unit = null;
        ActivityInitializer.setupActivity(this, 0);
        dummyName(657022383, -1155965138, 0.044107735F);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qfq_newcomer_reward);
        this.setting = (QfqHomeSettingModel) UserViewModel.getInstance().getHomeSetting().getValue();
        dummyMarker();
        if (this.setting == null) {
            this.finish();
            this.overridePendingTransition(0, 0);
        } else {
            dummyMarker();
            // Reads with a default of true, then writes false, so every later display reads false.
            this.isFirstShow = QfqPreferencesUtil.getBoolean(this, "is_first_show_newcomer_reward_dialog", true);
            if (this.isFirstShow) {
                QfqPreferencesUtil.putBoolean(this, "is_first_show_newcomer_reward_dialog", false);
            }

            dummyMarker();
            this.onStatistics(this.setting.getFirstReward(), "新人礼弹窗展示");
            this.adContainer = (ViewGroup) this.findViewById(R.id.ad_container);
            dummyMarker();
            QfqAdLoaderUtil.loadFeedSimple(this, this.adContainer, "np_feed", new FeedCallback() {
                @Override
                public void onAdShow() {
                    // The white background is applied only once an ad is actually on screen.
                    QfqNewcomerRewardDialog.this.adContainer.setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
                }
            });
            final TextView tvContent = (TextView) this.findViewById(R.id.tv_content);
            final int firstReward = this.setting.getFirstReward();
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            dummyTrace(-1067747187);
            // Rewards above 10000 coins show as yuan at 10000 coins each, so 25000 gives "2.5元";
            // exactly 10000 stays in coins as "10000金币".
            if (firstReward > 10000) {
                unit = "元";
                count = firstReward / 10000.0F;
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the unit text is drawn at half size after
                // the number.
                sb.append(String.format(Locale.ENGLISH, "%.1f", count)).append("元", new RelativeSizeSpan(0.5F), 17);
            } else {
                dummyTrace(-588696114);
                unit = "金币";
                count = (float) firstReward;
                sb.append(String.format(Locale.getDefault(), "%d", (int) count)).append("金币", new RelativeSizeSpan(0.5F), 17);
            }

            dummyName(757515065, 915272498, 0.36157602F);
            tvContent.setText(sb);
            this.tvAction = (TextView) this.findViewById(R.id.tv_action);
            // Final copies for the lambda, so a tap returns the same amount the countdown would.
            final float clickCount = count;
            final String clickUnit = unit;
            this.findViewById(R.id.ll_action).setOnClickListener((view) -> {
                QfqNewcomerRewardDialog.this.onRewardClicked(clickCount, clickUnit, view);
            });
            if (this.setting.isAutoGetVideo()) {
                // Shows getCountdown seconds before the automatic claim.
                this.countdown(count, unit, this.setting.getCountdown());
            }

            // Exactly one video is preloaded: the full-screen one when full-screen video is
            // enabled, otherwise the reward one.
            final int fullScreen = (this.setting != null && this.setting.isShowFullScreenVideo()) ? 1 : 0;
            dummyTrace(-2117069422);
            if (fullScreen != 0 && !SpStorage.isFullScreenCached(this, "np_fullscreen")) {
                SpStorage.cacheFullScreen(this, "np_fullscreen");
            }

            if (fullScreen == 0 && !SpStorage.isVideoCached(this, "np_reward")) {
                SpStorage.cacheVideo(this, "np_reward");
            }

            dummyTrace(346810474);
        }
    }

    @Override
    public void onBackPressed() {
    }

    public static String dummyName(int first, int second, float value) {
        return "Pebumm";
    }

    public static int dummyMarker() {
        return 230404631;
    }

    public static long dummyTrace(int code) {
        return -2474708612934407668L;
    }
}
