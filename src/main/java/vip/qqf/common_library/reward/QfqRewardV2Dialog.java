/*
 * Shows a full-screen reward popup. A progress bar fills over five seconds while a feed ad is
 * shown and the reward figure cycles through random numbers before it settles on the real count.
 * When the bar ends, back and the OK button close the popup. Closing either opens the check-in
 * dialog or shows the withdraw guide, and then finish() may offer notification permission. Only in
 * the newcomer flow, the code fetches config and may ask for calendar access, then adds seven
 * daily reminder events.
 */
package vip.qqf.common_library.reward;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.component.base.ab.ABTestConfig;
import ran8.fr4.chxyvqqwgp.view.QfqFeedAdView;

import app.guard.RiskGuard;
import app.reward.WithdrawRewardManager;

import app.helper.system.CalendarHelper;
import app.config2.AppConfigLoader;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.push.NotificationPermissionDialog;

public class QfqRewardV2Dialog extends QfqBaseActivity {

    /**
     * Intent extra keys that open() writes and onCreate, showReward and onClose read back.
     */
    private static final String REWARD_COUNT = "REWARD_COUNT";
    private static final String FEED_CODE = "FEED_CODE";
    private static final String NEED_OPEN_SIGN_IN_DIALOG = "NEED_OPEN_SIGN_IN_DIALOG";
    private static final String IS_FROM_NEWCOMER = "IS_FROM_NEWCOMER";

    private ProgressBar progressBar;
    private ImageView ivClose;
    private TextView tvOk;
    /**
     * Drives the progress bar. animator below drives the scrambling reward number, and onDestroy
     * cancels both.
     */
    private ValueAnimator progressAnim;
    /**
     * Stays false until the progress animation ends, and onBackPressed ignores back until then.
     */
    private boolean canBack;
    private View llRewardContent;
    private TextView tvReward;
    /**
     * Exclusive upper limit for the random numbers, 10 to the power of the reward's digit count.
     * For a reward of 250 it is 1000, so values run from 0 to 999.
     */
    private int bound;
    private final Random random = new Random();
    private ValueAnimator animator;
    private boolean isFromNewcomer = false;

    /**
     * Both branches finish the activity, so the finish() override below also runs after every
     * close.
     */
    private void onClose() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra(NEED_OPEN_SIGN_IN_DIALOG, false)) {
            WithdrawRewardManager.startDialog(this, new Intent(this, QfqCheckInRewardV2Dialog.class));
            finish();
        } else {
            WithdrawRewardManager.showGuide(this);
            finish();
        }
    }

    /**
     * Launches nothing if the context is null, the count is zero or less, or RiskGuard reports
     * that it handled the call. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity.
     */
    public static void open(Context context, int rewardCount, String feedCode, boolean needOpenSignInDialog, boolean isFromNewcomer) {
        if (context == null || rewardCount <= 0) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, QfqRewardV2Dialog.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(REWARD_COUNT, rewardCount);
        intent.putExtra(FEED_CODE, feedCode);
        intent.putExtra(NEED_OPEN_SIGN_IN_DIALOG, needOpenSignInDialog);
        intent.putExtra(IS_FROM_NEWCOMER, isFromNewcomer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    private void showReward() {
        // The visibility check makes the animation start at most once. The container is made
        // visible before the extras are checked, so it still appears when the count is missing.
        if (llRewardContent.getVisibility() == View.VISIBLE) {
            return;
        }
        llRewardContent.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        int rewardCount = intent.getIntExtra(REWARD_COUNT, 0);
        if (rewardCount <= 0) {
            return;
        }
        String targetNumber = String.valueOf(rewardCount);
        int len = targetNumber.length();
        bound = 1;
        for (int i = 0; i < len; i++) {
            bound *= 10;
        }
        // Fixes the width to the measured final number plus 10 pixels, so shorter random values do
        // not resize the view.
        tvReward.setWidth((int) (tvReward.getPaint().measureText(targetNumber) + 10));
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.addUpdateListener(animation -> {
            int randomInt = random.nextInt(bound);
            tvReward.setText(String.valueOf(randomInt));
            // On the last frame, where the fraction is exactly 1, the random value is replaced
            // with the real count. Without this the text would stop on a random number.
            if (Float.compare(animation.getAnimatedFraction(), 1f) == 0) {
                tvReward.setText(targetNumber);
            }
        });
        animator.start();
    }

    private void startProgress() {
        // Animates from 0 to 100 over 5000 ms.
        progressAnim = ValueAnimator.ofInt(100);
        progressAnim.setDuration(5000);
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnim.addUpdateListener(this::updateProgress);
        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                canBack = true;
                ivClose.setVisibility(View.VISIBLE);
                tvOk.setText("领红包奖励");
                tvOk.setTextSize(20);
                QfqFunctionUtil.setClickEvent(tvOk, QfqRewardV2Dialog.this::onClose);
            }
        });
        progressAnim.start();
    }

    private void updateProgress(ValueAnimator valueAnimator) {
        // The cast holds because the animator was built with ofInt.
        int currentValue = (int) valueAnimator.getAnimatedValue();
        progressBar.setProgress(currentValue);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_reward_v2);
        // Reset before the extras are read, so the flag stays false when the intent is null.
        isFromNewcomer = false;

        Intent intent = getIntent();
        String feedCode = null;
        if (intent != null) {
            isFromNewcomer = intent.getBooleanExtra(IS_FROM_NEWCOMER, false);
            feedCode = intent.getStringExtra(FEED_CODE);
        }

        statistics(isFromNewcomer);

        ivClose = findViewById(R.id.iv_close);
        QfqFunctionUtil.setClickEvent(ivClose, this::onClose);

        progressBar = findViewById(R.id.progress);
        tvOk = findViewById(R.id.tv_ok);

        llRewardContent = findViewById(R.id.ll_reward_content);
        tvReward = findViewById(R.id.tv_reward);

        QfqFeedAdView feedAdView = findViewById(R.id.feed_view);
        feedAdView.setAdCode(feedCode);

        // The 500 ms delay is posted on the view, so it runs on the main thread while the progress
        // animation is already running.
        llRewardContent.postDelayed(this::showReward, 500);
        startProgress();

        if (isFromNewcomer) {
            // Calendar work is considered only for newcomer rewards, once the config request
            // answers.
            AppConfigLoader.requestConfig(this::checkCalendarPermission);
        }
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            onClose();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels running animations so their listeners stop updating views after the activity is
        // destroyed.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(). The permission dialog appears only outside the newcomer flow
        // and only when notifications are not yet allowed.
        if (!isFromNewcomer && !AdDispatcher.hasNotificationPermission()) {
            NotificationPermissionDialog.show(this);
        }
    }

    private void statistics(boolean isFromNewcomer) {
        String key, value, root;
        // The event name and its parameter depend on whether the popup came from the newcomer flow
        // or from check-in.
        if (isFromNewcomer) {
            key = "np_dlg_n";
            value = "np_even_n";
            root = "新人奖励弹窗展示";
        } else {
            key = "sign_dlg_n";
            value = "sign_even_n";
            root = "签到成功弹窗展示";
        }
        QfqStatistics.create(key).params(value, root).send();
    }

    private void checkCalendarPermission(ABTestConfig config) {
        // A null config or one with calendar writing turned off does nothing.
        if (config != null && config.isSupportWriteCalendar()) {
            // 只有新人奖励逻辑才能走到这里
            if (CalendarHelper.hasCalendarPermission(this)) {
                writeCalendar();
            } else {
                QfqStatistics.create("calendar").params("calendar_per", "请求").send();
                requestPermissions(
                        new String[]{
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                        }
                        , 123);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Rechecks through CalendarHelper instead of reading grantResults. On denial nothing
            // is logged or written.
            if (CalendarHelper.hasCalendarPermission(this)) {
                QfqStatistics.create("calendar").params("calendar_per", "允许").send();
                writeCalendar();
            }
        }
    }

    private void writeCalendar() {
        // The new thread only issues the config request. The reminders are added in that request's
        // callback.
        Thread thread = new Thread(this::requestCalendarConfig);
        thread.start();
    }

    private void requestCalendarConfig() {
        AppConfigLoader.requestConfig(this::addCalendarReminders);
    }

    // Adds a reminder at about 21:00 (plus or minus 10 minutes) on each of the next 7 days
    private void addCalendarReminders(ABTestConfig model) {
        // One template per day, each taking the app name through %s. It is indexed by the loop
        // counter, so it needs at least seven entries.
        String[] strings = {
                "紧急：【%s】今天记得提现1元，别浪费哦",
                "提醒：【%s】今天还有步数红包可领，别浪费哦",
                "紧急：【%s】你的今天步数奖励可领，别浪费哦",
                "提醒：【%s】今天签到可领现金红包",
                "提醒：【%s】今天还有步数红包可领，别浪费哦",
                "紧急：【%s】你的今天步数奖励可领，别浪费哦",
                "紧急：【%s】今天签到可领现金红包"
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Zeroes the seconds and milliseconds so each event starts on a whole minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Random random = new Random();
        String appName = getString(R.string.app_name);
        // The link line is added only to the description, and only when the config gives a
        // non-empty link.
        String deeplink = QfqStringUtil.isStringEmpty(model.getCalendarDeeplink()) ? "" : ("\n点击链接：" + model.getCalendarDeeplink());
        for (int i = 0; i < 7; i++) {
            // Hour and minute are reset on each pass, so the random offsets do not add up from day
            // to day.
            calendar.set(Calendar.HOUR_OF_DAY, 21);
            calendar.set(Calendar.MINUTE, 0);
            // Offset ranges from -10 to +10 minutes. For example, -7 gives 20:53.
            int offset = random.nextInt(21) - 10;
            calendar.add(Calendar.MINUTE, offset);
            // The calendar is never rewound, so the days add up: the first event falls tomorrow
            // and the seventh falls seven days from now.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String format = String.format(Locale.getDefault(), strings[i], appName);
            // The formatted text serves as the title, and the description adds the link. Each
            // event lasts 59 minutes from its start.
            CalendarHelper.addCalendarEvent(this, format, format + deeplink,
                    calendar.getTimeInMillis(), calendar.getTimeInMillis() + 59 * 60 * 1000L, appName);
        }
    }
}
