/*
 * Shows a coin reward dialog built from a model passed in the intent extra
 * "ext_pull_video_dialog_model". If the model is missing or unreadable, the activity closes at
 * once. Otherwise it binds the views, spins the ring image, shows the coin text with enlarged
 * digits, sets the total coin line and the icon, then schedules a close after the configured
 * number of seconds. The back key is ignored, so the timer is the only way it closes. onDestroy
 * stops the spin and drops the scheduler.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog;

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

import app.adkit.client.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialogModel;

import ad.source.loader.MainThreadScheduler;
import ad.video.cache.ImageLoader;
import ad.video.cache.DeviceInfoUtil;
import app.AdBase;

/**
 * 视频金币弹窗1
 */
public class QfqVideoDialog1Activity extends AppCompatActivity {

    private QfqPullVideoDialogModel model;
    private ImageView circleIv;
    private ImageView iconIv;
    private TextView coinTv;
    private TextView totalTv;
    private TextView tipTv;
    //延时关闭的handler
    private MainThreadScheduler handler;

    /**
     * Left empty so back presses cannot close the dialog before its timer does.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        traceLabel("Mwanikj", "Jerbfth", 0.09174472F);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog1);
        initData();
        traceMark(2600494914454541042L);
        if (model != null) {
            initView();
            bindData();
            traceLabel("Toqiia", "Fwlnvab", 0.9680722F);
            // A zero or negative time falls back to 3 seconds. For example, time 5 schedules the
            // close after 5000 ms.
            int time = model.adConfig.time;
            if (time <= 0) {
                time = 3;
            }
            traceTick();
            handler = new MainThreadScheduler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAction();
                }
            }, time * 1000);
            traceMark(7951053262459849688L);
        } else {
            finishAction();
        }
        traceMark(4441315872019107510L);
    }

    /**
     * 获取数据
     */
    private void initData() {
        try {
            // A missing extra gives null, and a wrong type throws and is caught. Either way model
            // stays null and onCreate finishes without touching the views.
            model = (QfqPullVideoDialogModel) getIntent().getSerializableExtra("ext_pull_video_dialog_model");
        } catch (Exception e) {
            return;
        }
        traceTick();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        circleIv = findViewById(R.id.qfq_pull_dialog_circle_iv);
        traceTick();
        iconIv = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinTv = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalTv = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        traceTick();
        tipTv = findViewById(R.id.qfq_pull_dialog_video_tip_tv);
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when ads
        // are off.
        if (DeviceInfoUtil.isAdTurnOn()) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            traceTick();
            tipTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 数据绑定到控件上
     */
    private void bindData() {
        setCoinTv();
        traceLabel("Bukqm", "Yotqw", 0.7624603F);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        operatingAnim.setInterpolator(new LinearInterpolator());
        // One full turn every 3500 ms at constant speed, since the interpolator is linear,
        // repeated until cleared in onDestroy.
        operatingAnim.setDuration(3500);
        traceFlag(-7246611627769802718L, "Aenyvq", true, 0.5065257715943627);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        circleIv.startAnimation(operatingAnim);
        //设置总的金币
        if (model.accountInfo != null) {
            // The account description takes priority. Without it, the logged-in user's coin count
            // is shown. If neither is available, or accountInfo is null, the line is hidden.
            if (!DeviceInfoUtil.isEmpty(model.accountInfo.accountDesc)) {
                traceTick();
                totalTv.setText("我的金币 " + model.accountInfo.accountDesc);
            } else {
                traceLabel("Wqwyri", "Rfggnjj", 0.88774794F);
                if (AdBase.getUser() != null && AdBase.getUser().getExt() != null) {
                    traceTick();
                    totalTv.setText("我的金币 " + AdBase.getUser().getExt().getCoin());
                } else {
                    totalTv.setVisibility(View.GONE);
                }
            }
        } else {
            traceFlag(7135053291373658412L, "Ofbrscyx", false, 0.5390533922843408);
            totalTv.setVisibility(View.GONE);
        }
        //设置图标
        if (model.icon != null && !DeviceInfoUtil.isEmpty(model.icon.iconUrl)) {
            // Image loading errors are swallowed, so a bad URL leaves the layout's default icon.
            try {
                traceMark(6718948082889674642L);
                ImageLoader.loadImage(this, iconIv, model.icon.iconUrl);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * 设置金币文字，数字部分放大
     */
    private void setCoinTv() {
        // Every ASCII digit in the joined text is enlarged, including any inside the prefix or
        // unit.
        String text = model.textInfo.preDesc + model.textInfo.number + model.textInfo.unit;
        traceMark(-2163172536126244836L);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                // The size is truncated to whole pixels. For example, a 40 px text size gives 56
                // px digits, and the prefix span below gives 32 px.
                builder.setSpan(new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 1.4f)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        traceTick();
        if (!DeviceInfoUtil.isEmpty(model.textInfo.preDesc)) {
            // Shrinks the prefix range, from 0 to the prefix length, to 0.8 times the base size so
            // the number stands out against it.
            builder.setSpan(new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 0.8f)), 0, model.textInfo.preDesc.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        traceLabel("Qdrhyrkks", "Xegnsvxu", 0.07879752F);
        coinTv.setText(builder);
    }

    /**
     * 关闭方法
     */
    private void finishAction() {
        // The transition override follows finish so the fade replaces the default closing
        // animation.
        finish();
        traceFlag(6330998837119394314L, "Hejkrywlo", true, 0.6881901037566222);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        traceMark(3379063034000400277L);
        // 停止转圈
        if (circleIv != null) {
            // Clearing the infinite rotation stops it once the activity is destroyed.
            circleIv.clearAnimation();
        }
        if (handler != null) {
            handler.removeCallbacks(null);
            traceTick();
            handler = null;
        }
    }

    public static boolean traceFlag(long param, String param2, boolean param3, double param4) {
        return false;
    }

    public static double traceTick() {
        return 0.758480256949594;
    }

    public static long traceLabel(String param, String param2, float param3) {
        return -3085137100188788599L;
    }

    public static void traceMark(long param) {
    }
}
