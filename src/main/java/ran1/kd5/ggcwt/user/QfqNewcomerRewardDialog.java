/*
 * Shows the newcomer reward screen, loads a feed ad into it, and returns the reward amount and
 * unit to the caller as an activity result instead of playing anything itself. onCreate reads the
 * cached home settings, formats the reward, and either waits for a tap or runs a per-second
 * countdown that ends in an automatic claim; both routes go through loadVideo. It logs "npWindows"
 * events when shown and when claimed. A preference flag records whether this is the first showing,
 * and the back button is ignored.
 */
package ran1.kd5.ggcwt.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import ran1.kd5.ggcwt.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;

import app.ad.util.AdLoader;
import app.ad.util.StatusBarUtils;
import app.base.core.ad.FeedAdCallback;
import app.home.user.WithdrawRepository;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class QfqNewcomerRewardDialog extends AppCompatActivity {

    /**
     * Preference key that is true until the screen has been shown once.
     */
    private static final String FIRST_KEY = "is_first_show_newcomer_reward_dialog";

    private final Handler handler;
    private TextView tvAction;
    private boolean isFirstShow;
    private ViewGroup adContainer;

    private QfqHomeSettingModel setting;

    public QfqNewcomerRewardDialog() {
        handler = new Handler();
    }

    /**
     * Updates the button label each second through the handler, then claims automatically when
     * seconds reaches 0; a countdown of 3 shows 3s, 2s, 1s and then claims.
     */
    private void countdown(float count, String unit, int seconds) {
        if (seconds == 0) {
            tvAction.setText("领 取 奖 励");
            loadVideo(true, count, unit);
            return;
        }
        tvAction.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", seconds));
        handler.postDelayed(() -> countdown(count, unit, seconds - 1), 1000);
    }

    /**
     * Sends the reward back through setResult with RESULT_OK and closes the screen; the caller
     * must read the "count" float extra and the "unit" string extra.
     */
    private void loadVideo(boolean isAuto, float count, String unit) {
        // The event notes whether the claim came from the countdown or from a tap.
        onStatistics(setting.getFirstReward(), isAuto ? "按钮自动点击触发" : "新人礼按钮点击");

        Intent intent = new Intent();
        intent.putExtra("count", count);
        intent.putExtra("unit", unit);
        setResult(RESULT_OK, intent);
        finish();

        overridePendingTransition(0, 0);
    }

    private void onStatistics(int goldNumber, String values) {
        QfqStatistics.create("npWindows")
                .params("gold_number", goldNumber)
                .params("first_time", isFirstShow)
                .params("np_event", values)
                .send();
    }

    private void onRewardClicked(float count, String unit, View v) {
        loadVideo(false, count, unit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarStyle(this, 0);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qfq_newcomer_reward);

        setting = (QfqHomeSettingModel) WithdrawRepository.getInstance().getHomeSettingsLiveData().getValue();
        if (setting == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }

        // Reads the flag before clearing it, so only the very first showing reports first_time as
        // true.
        isFirstShow = QfqPreferencesUtil.getBoolean(QfqNewcomerRewardDialog.this, FIRST_KEY, true);
        if (isFirstShow) {
            QfqPreferencesUtil.putBoolean(QfqNewcomerRewardDialog.this, FIRST_KEY, false);
        }

        onStatistics(setting.getFirstReward(), "新人礼弹窗展示");

        adContainer = (ViewGroup) findViewById(R.id.ad_container);
        QfqAdLoaderUtil.loadFeedSimple(QfqNewcomerRewardDialog.this, adContainer, "np_feed",
                new FeedAdCallback() {
                    @Override
                    public void onAdShow() {
                        // The white background is applied only when an ad has actually shown, so
                        // an empty container stays bare.
                        adContainer.setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
                    }
                });

        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        int reward = setting.getFirstReward();
        String unit;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        float count;
        // Rewards above 10000 coins are shown in yuan
        if (reward > 10000) {
            // For example, 25000 becomes 2.5 shown as "2.5元"; exactly 10000 is not above the limit
            // and stays "10000金币".
            count = reward / 10000f;
            unit = "元";
            // Locale.ENGLISH keeps the decimal point a dot whatever the device locale, and the
            // unit is drawn at half size.
            builder.append(String.format(Locale.ENGLISH, "%.1f", count)).append("元",
                    new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            count = (float) reward;
            unit = "金币";
            builder.append(String.format(Locale.getDefault(), "%d", reward)).append("金币",
                    new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(builder);

        tvAction = (TextView) findViewById(R.id.tv_action);
        // count and unit are passed along so a tap returns the same values the countdown would.
        findViewById(R.id.ll_action).setOnClickListener(view -> onRewardClicked(count, unit, view));

        if (setting.isAutoGetVideo()) {
            // The countdown only runs when the settings enable the automatic claim; otherwise only
            // a tap closes the screen.
            countdown(count, unit, setting.getCountdown());
        }

        // Exactly one ad record is saved, whichever branch applies: the "np_fullscreen" tag when
        // the full-screen video setting is on, else the "np_reward" key, each only if it is not
        // saved yet.
        boolean isShowFullScreenVideo = setting != null && setting.isShowFullScreenVideo();
        if (isShowFullScreenVideo) {
            if (!AdLoader.hasRecordTag(this, "np_fullscreen")) {
                AdLoader.saveRecordTag(this, "np_fullscreen");
            }
        }
        if (!isShowFullScreenVideo) {
            if (!AdLoader.hasRecordKey(this, "np_reward")) {
                AdLoader.saveRecordKey(this, "np_reward");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored while this dialog is shown
    }
}
