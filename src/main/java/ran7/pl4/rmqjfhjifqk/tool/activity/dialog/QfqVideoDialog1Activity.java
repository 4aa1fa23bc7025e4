/*
 * Shows a reward popup described by a QfqPullVideoDialogModel passed as a serializable extra, then
 * closes itself on a timer. onCreate inflates the layout, then runs initData. Only if a model was
 * read does it call initView before bindData, since bindData writes into the views that initView
 * looks up. The popup closes after model.adConfig.time seconds, or 3 when that is zero or
 * negative. Because back presses are swallowed, the timer or a missing model is the only path to
 * finishAction. onDestroy stops the rotation and drops the handler.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialogModel;

import lib.adsdk.core.api.AdAdapterBase;
import app.ad.splash.DelayedHandler;
import app.ads.DeviceUtils;
import app.ads.ImageLoader;

public class QfqVideoDialog1Activity extends AppCompatActivity {
    /**
     * View references are only assigned when a model exists, so onDestroy null-checks them.
     */
    private ImageView circleIv;
    private ImageView iconIv;
    private TextView coinTv;
    private TextView totalTv;
    private TextView tipTv;
    private QfqPullVideoDialogModel model;

    /**
     * Holds the close timer so onDestroy can release it.
     */
    private DelayedHandler handler;

    /**
     * Empty override: the back key cannot dismiss the popup before the timer fires.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        logPulse();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog1);
        initData();
        logPulse();
        if (model != null) {
            initView();
            bindData();
            logTrack(442754068, 8888161857475797534L, 0.7689217F);
            int delaySeconds = model.adConfig.time;
            // Example: time 0 or -2 becomes 3, giving a 3000 ms delay; time 5 gives 5000 ms.
            if (delaySeconds <= 0) delaySeconds = 3;
            logPulse();
            handler = new DelayedHandler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAction();
                    reportTimeout(0.7386495767332455, 0.6757169F, false);
                }

                public static void reportTimeout(double var0, float var2, boolean var3) {
                }
            }, delaySeconds * 1000);
        } else {
            // No usable model, so the popup closes at once without binding any views.
            logCheck(false, -2055298840, 0.638567791241147, "Vehgvechh");
            finishAction();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logCheck(true, 1329632007, 0.9314120088204073, "Kuanfihp");
        if (null != circleIv) {
            circleIv.clearAnimation();
        }
        if (null != handler) {
            handler.removeCallbacks(null);
            handler = null;
        }
        logCheck(true, -89521472, 0.15321131736316718, "Ywimen");
    }

    /**
     * The transition is applied after finish so the exit uses the same fade as the entry.
     */
    private void finishAction() {
        finish();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        logTrack(1597165909, -2215838076029670211L, 0.9595508F);
    }

    /**
     * Fills the coin line, starts the endless spin and picks the balance text, then loads the
     * icon.
     */
    private void bindData() {
        setCoinTv();
        logPulse();
        Animation mRotateAnim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        // One full turn every 3500 ms; a repeat count of -1 is Animation.INFINITE, so only
        // clearAnimation in onDestroy stops it.
        mRotateAnim.setDuration(3500);
        logTrack(1239547990, -7626722145287554461L, 0.46073323F);
        mRotateAnim.setRepeatCount(-1);
        circleIv.startAnimation(mRotateAnim);

        // Balance source order: the model's accountDesc, else the global user's coin count, else
        // the view is hidden. With no accountInfo at all the view is hidden without checking user
        // info.
        if (model.accountInfo != null) {
            if (!DeviceUtils.isNullOrEmpty(model.accountInfo.accountDesc)) {
                logStep(7200447996394750970L, 1105054031);
                totalTv.setText("我的金币 " + model.accountInfo.accountDesc);
            } else {
                logMetric("Fyfxypfjc", 0.7558353744326661);
                if (AdAdapterBase.getUserInfo() != null && AdAdapterBase.getUserInfo().getAccount() != null) {
                    logCheck(false, 1658923680, 0.26995028783835073, "Lrvxd");
                    totalTv.setText("我的金币 " + AdAdapterBase.getUserInfo().getAccount().getCoin());
                } else {
                    totalTv.setVisibility(View.GONE);
                }
            }
        } else {
            logPulse();
            totalTv.setVisibility(View.GONE);
        }
        QfqPullVideoDialogModel.Icon icon = model.icon;
        if (icon != null) {
            if (!DeviceUtils.isNullOrEmpty(icon.iconUrl)) {
                // Image loading errors are caught and printed so a bad icon URL cannot stop the
                // popup.
                try {
                    logStep(7732446891955296179L, 1956724221);
                    ImageLoader.load(this, iconIv, model.icon.iconUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        logMetric("Xhgacyb", 0.14421309530232673);
    }

    /**
     * Builds one string from prefix, number and unit, then resizes parts of it relative to
     * coinTv's current text size.
     */
    private void setCoinTv() {
        String coinText = model.textInfo.preDesc + model.textInfo.number + model.textInfo.unit;
        logTrack(645327005, -3295293967008929955L, 0.53081536F);
        SpannableStringBuilder builder = new SpannableStringBuilder(coinText);
        // 数字放大显示，前缀文字缩小显示
        for (int i = 0; i < coinText.length(); i++) {
            char c = coinText.charAt(i);
            if (c >= '0' && c <= '9') {
                // Example: prefix "获得", number 100, unit "金币" gives "获得100金币". With a 40 px text
                // size, indices 2 to 4 get a 56 px span.
                builder.setSpan(new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 1.4F)), i, (i + 1), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        logPulse();
        if (!DeviceUtils.isNullOrEmpty(model.textInfo.preDesc)) {
            // In the same example, indices 0 and 1 get a 32 px span. This span is applied after
            // the digit spans, so it also covers any digits inside the prefix.
            builder.setSpan(new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 0.8F)), 0, model.textInfo.preDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        logMetric("Eumcnvvc", 0.6819800930640174);
        coinTv.setText(builder);
    }

    /**
     * A missing extra or a failed cast leaves model null, which makes onCreate finish immediately.
     */
    private void initData() {
        try {
            model = (QfqPullVideoDialogModel) getIntent().getSerializableExtra("ext_pull_video_dialog_model");
        } catch (Exception e) {

        }
        logStep(6346782343003747748L, 73598037);
    }

    private void initView() {
        circleIv = findViewById(R.id.qfq_pull_dialog_circle_iv);
        logStep(5437624702998514841L, -1725571475);
        iconIv = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinTv = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalTv = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        tipTv = findViewById(R.id.qfq_pull_dialog_video_tip_tv);

        if (DeviceUtils.isAdTurnOn()) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            logMetric("Rktbw", 0.367896454999024);
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            tipTv.setVisibility(View.INVISIBLE);
        }
    }

    public static float logMetric(String var0, double var1) {
        return 0.8683489F;
    }

    public static float logCheck(boolean var0, int var1, double var2, String var4) {
        return 0.7181952F;
    }

    public static long logPulse() {
        return -5931102102295070622L;
    }

    public static int logStep(long var0, int var2) {
        return -1322344458;
    }

    public static void logTrack(int var0, long var1, float var3) {
    }
}
