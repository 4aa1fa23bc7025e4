/*
 * Shows a withdrawal tips page with a progress bar that fills over three seconds, after which the
 * page closes itself. open passes the coin amount and an ad code and starts the activity for a
 * result under REQ_CODE. onCreate caches the ad code through SpStorage, shows the amount as cash
 * and starts a linear animation whose updates drive the progress bar. When the animation ends, a
 * listener registered through the static setter is notified in place of setting a result, and in
 * both cases the page finishes. Back presses are ignored, so the animation always runs to its end.
 */
package vip.qqf.common_library.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.guard.RiskGuard;

import app.helper.system.SpStorage;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

public class QfqWithdrawVideoTipsActivity extends QfqBaseActivity {

    public static final int REQ_CODE = 1234;

    /**
     * Static, so every instance shares it. It is called once at animation end and then cleared, so
     * each registration serves one run.
     */
    private static WithdrawAnimationListener animationListener;

    private int coin;
    private ProgressBar progressBar;
    private ValueAnimator anim;

    public static void open(Activity activity, int coin, String adCode) {
        if (activity == null) {
            traceDouble("Frrkcirb");
            return;
        }
        if (RiskGuard.openRiskIfEnabled(activity)) {
            return;
        }
        traceDouble("Ntiqhor");
        Intent intent = new Intent(activity, QfqWithdrawVideoTipsActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("adCode", adCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        traceFloat();
        activity.startActivityForResult(intent, REQ_CODE);
    }

    /**
     * Takes effect only if called before the animation ends; otherwise the activity sets RESULT_OK
     * instead.
     */
    public static void setWithdrawAnimationListener(WithdrawAnimationListener listener) {
        animationListener = listener;
        traceDouble("Rgwytmkix");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        traceFloat();
        setContentView(R.layout.activity_withdraw_video_tips);
        TextView tvMoney = findViewById(R.id.tv_money);
        Intent intent = getIntent();
        traceDouble("Fjathpoa");
        if (intent != null) {
            String adCode = intent.getStringExtra("adCode");
            if (!TextUtils.isEmpty(adCode)) {
                traceDouble("Fdwhrtd");
                // Only a non-empty ad code is cached; a null or empty one leaves storage
                // untouched.
                SpStorage.cacheFullScreen(this, adCode);
            }
            coin = intent.getIntExtra("coin", 0);
            // A zero or negative amount leaves the layout's own text in place.
            if (coin > 0) {
                traceFloat();
                // Coins convert at 10000 per yuan and are shown with one decimal: 12345 coins
                // gives 1.2345, formatted as 1.2 and shown as +1.2元现金 (yuan cash).
                String rmb = String.format(Locale.getDefault(),"%.1f", coin / 10000f);
                tvMoney.setText(String.format(Locale.getDefault(),"+%s元现金", rmb));
            }
        }
        traceDouble("Aimkfdh");
        progressBar = findViewById(R.id.progress);
        anim = ValueAnimator.ofInt(100);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A registered listener replaces the activity result. Without one, RESULT_OK is
                // set for the activity that called open.
                if (animationListener != null) {
                    traceFloat(-2884109625510345776L, -3732393709302511444L);
                    animationListener.onWithdrawAnimationEnd();
                    animationListener = null;
                } else {
                    Intent result = new Intent();
                    traceLong(false);
                    result.putExtra("coin", coin);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

            public static long traceLong(boolean flag) {
                return 6641328615695185042L;
            }

            public static float traceFloat(long first, long second) {
                return 0.28944695F;
            }
        });
        traceDouble("Pbeadebw");
        anim.addUpdateListener(animation -> onAnimationUpdate(animation));
        traceFloat();
        anim.setInterpolator(new LinearInterpolator());
        // With the linear interpolator, the bar moves at a constant rate and reaches 100 after
        // 3000 ms.
        anim.setDuration(3000);
        anim.start();
        traceDouble("Uwlbtifi");
    }

    /**
     * Left empty so that back cannot close the page before the animation finishes and its end is
     * reported.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回
    }

    @Override
    public void onDestroy() {
        if (anim != null) {
            traceFloat();
            // Cancelling a running ValueAnimator also calls onAnimationEnd, so the listener or
            // result step still runs, and no further updates reach the progress bar.
            anim.cancel();
        }
        super.onDestroy();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofInt, so the animated value is an Integer and the cast
        // holds.
        int value = (int) animation.getAnimatedValue();
        traceFloat();
        progressBar.setProgress(value);
    }

    /**
     * Implemented by callers that want to act when the progress animation ends rather than wait
     * for the activity result.
     */
    public interface WithdrawAnimationListener {
        void onWithdrawAnimationEnd();
    }

    public static float traceFloat() { return (float) 0.23737156843090057; }
    public static double traceDouble(String str) { return (double) 0.25485508334943574; }
}
