/*
 * Activity that presents four gift pictures and leads the user on to ChipsLoadingDialog. open
 * passes picture sources, names and chip counts as intent extras; onCreate loads the pictures and,
 * unless the channel check skips it, starts a five-second countdown whose end opens
 * ChipsLoadingDialog by itself. The receive button, the close icon for signed-in users and the
 * countdown end all open that page with the same names and chips, while the rules link opens a
 * help page; the click paths pause the countdown first, and each path logs a statistics event. The
 * static showing flag and the LuckyDrawChips state read in onResume decide whether the activity
 * may open and when it closes.
 */
package vip.qqf.common_library.chips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import app.guard.RiskGuard;
import app.chips.LuckyDrawChips;

import app.helper.system.SpStorage;
import app.helper.system.PageNavigator;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqImageUtil;
import vip.qqf.common_library.R;

public class ChipsDialog extends QfqBaseActivity {

    private static final String PRODUCT_PICS = "PRODUCT_PICS";
    private static final String PRODUCT_NAMES = "PRODUCT_NAMES";
    private static final String PRODUCT_CHIPS = "PRODUCT_CHIPS";
    /**
     * Process-wide guard set in onCreate and cleared in onDestroy or on the none chip state, so
     * open ignores calls while an instance exists.
     */
    private static boolean showing;
    private ValueAnimator countDownAnimator;
    /**
     * Last countdown value shown, so the text is set only when the whole second changes.
     */
    private int second;
    private TextView tvTips;
    private ImageView mIvGiftReceive;

    public static void open(Context context, String[] pics, String[] names, int[] chips) {
        if (context == null) return;
        // open returns without starting anything when RiskGuard.openRiskIfEnabled returns true.
        if (RiskGuard.openRiskIfEnabled(context)) return;
        if (showing) return;
        Intent intent = new Intent(context, ChipsDialog.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(PRODUCT_PICS, pics);
        intent.putExtra(PRODUCT_NAMES, names);
        intent.putExtra(PRODUCT_CHIPS, chips);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_chips_dialog);

        SpStorage.cacheVideo(this, "home_fragment_pack_reward");

        Intent intent = getIntent();
        String[] pics = intent.getStringArrayExtra(PRODUCT_PICS);
        String[] names = intent.getStringArrayExtra(PRODUCT_NAMES);
        int[] chips = intent.getIntArrayExtra(PRODUCT_CHIPS);

        int[] ivGifts = {R.id.iv_gift1, R.id.iv_gift2, R.id.iv_gift3, R.id.iv_gift4};
        for (int i = 0; i < ivGifts.length; i++) {
            // Exactly four gift views are filled from pics[0] to pics[3], so pics needs at least
            // four entries.
            ImageView giftIv = findViewById(ivGifts[i]);
            QfqImageUtil.load(giftIv, pics[i]);
        }
        tvTips = findViewById(R.id.tv_tips);

        View closeIv = findViewById(R.id.iv_close);
        // names and chips are not read here; the handlers pass them on to ChipsLoadingDialog.
        QfqFunctionUtil.setClickEvent(closeIv, () -> onCloseClicked(names, chips));

        mIvGiftReceive = findViewById(R.id.iv_gift_receive);
        QfqFunctionUtil.setClickEvent(mIvGiftReceive, () -> onReceiveClicked(names, chips));

        TextView tvRules = findViewById(R.id.tv_rules);
        tvRules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        QfqFunctionUtil.setClickEvent(tvRules, this::onRulesClicked);

        String channel = QfqManager.getInstance().getAppConfig().getChannel();
        // For this one channel, guests and users with id "0" get no countdown text and a button
        // image without a timer, so nothing opens by itself; every other case starts the
        // countdown.
        if ("vip.qqf.luck".equals(channel)) {
            if (AdDispatcher.isGuest() || TextUtils.equals("0", AdDispatcher.getUserId())) {
                tvTips.setVisibility(View.GONE);
                mIvGiftReceive.setImageResource(R.mipmap.ic_chips_button_no_countdown);
            } else {
                initCountdownAnim(names, chips);
            }
        } else {
            initCountdownAnim(names, chips);
        }

        QfqStatistics.create("setfragmentt_packguide")
                .params("fragment_packguide", "弹窗展示")
                .send();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Continues a countdown paused in onStop or by a click; resume has effect only on a paused
        // animator.
        resumeCountdownAnim();
        // The chip state is read on every resume, so a change made while another page was in front
        // closes this one on return; the none state is also reset to 0 and frees the showing flag
        // at once.
        if (LuckyDrawChips.isChipStateSingle()) {
            finish();
        } else if (LuckyDrawChips.isChipStateNone()) {
            LuckyDrawChips.setChipState(0);
            showing = false;
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing here keeps the countdown from ending, and opening ChipsLoadingDialog, while this
        // activity is not visible.
        pauseCountdownAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showing = false;
    }

    /**
     * 倒计时动画
     */
    private void initCountdownAnim(String[] names, int[] chips) {
        tvTips.setVisibility(View.VISIBLE);
        mIvGiftReceive.setImageResource(R.mipmap.ic_chips_button);
        //五秒倒计时
        countDownAnimator = ValueAnimator.ofInt(5, 0).setDuration(5000);
        countDownAnimator.setInterpolator(new LinearInterpolator());
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs once the full five seconds have elapsed; pausing does not trigger it.
                super.onAnimationEnd(animation);
                ChipsLoadingDialog.open(ChipsDialog.this, names, chips);
                QfqStatistics.create("setfragmentt_packguide")
                        .params("fragment_packguide", "5s自动领取")
                        .send();
            }
        });
        countDownAnimator.addUpdateListener(animation -> updateCountdownText(animation));
        countDownAnimator.start();
    }

    /**
     * 点击领取
     */
    private void onReceiveClicked(String[] names, int[] chips) {
        // Pausing first keeps the countdown from also ending and opening ChipsLoadingDialog.
        pauseCountdownAnim();
        ChipsLoadingDialog.open(this, names, chips);
        QfqStatistics.create("setfragmentt_packguide")
                .params("fragment_packguide", "全部免费拿走")
                .send();
    }

    /**
     * 更新倒计时文本
     */
    private void updateCountdownText(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (value != second) {
            second = value;
            tvTips.setText(String.format(Locale.getDefault(), "（%ds后自动领取）", second));
        }
    }

    /**
     * 查看中奖规则
     */
    private void onRulesClicked() {
        pauseCountdownAnim();
        String url;
        if (QfqManager.getInstance().getAppConfig().isTestEnv()) {
            url = "https://beta.help-pages.example/raise/help";
        } else {
            url = "https://www.help-pages.example/raise/help";
        }

        PageNavigator.openPage(ChipsDialog.this, -1, url, null);
        QfqStatistics.create("setfragmentt_packguide")
                .params("fragment_packguide", "查看中奖规则")
                .send();
    }

    /**
     * 点击关闭
     */
    private void onCloseClicked(String[] names, int[] chips) {
        pauseCountdownAnim();
        // Guests and users with id "0" leave with chip state 1; signed-in users are sent to
        // ChipsLoadingDialog instead of closing.
        if (AdDispatcher.isGuest() || TextUtils.equals("0", AdDispatcher.getUserId())) {
            LuckyDrawChips.setChipState(1);
            finish();
        } else {
            ChipsLoadingDialog.open(this, names, chips);
        }
        QfqStatistics.create("setfragmentt_packguide")
                .params("fragment_packguide", "关闭图标")
                .send();
    }

    /**
     * 继续倒计时动画
     */
    private void resumeCountdownAnim() {
        if (countDownAnimator != null) countDownAnimator.resume();

    }

    /**
     * 暂停倒计时动画
     */
    private void pauseCountdownAnim() {
        if (countDownAnimator != null) countDownAnimator.pause();
    }


    public interface DismissCallback {
        void onDismiss();
    }

}
