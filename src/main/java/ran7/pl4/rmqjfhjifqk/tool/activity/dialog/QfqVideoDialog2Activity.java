/*
 * Shows a second kind of popup, with a title, tip, spinning circle and icon taken from a
 * QfqPullVideoDialog2Model, then closes itself on a timer. onCreate reads the model with initData.
 * Only when it exists are the views looked up and filled, and a MainThreadScheduler finishes the
 * activity after model.adConfig.time seconds, or 3 when that is zero or negative. Back presses are
 * ignored, so the timer or a missing model ends the popup. onDestroy stops the rotation and drops
 * the scheduler.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialog2Model;

import ad.source.loader.MainThreadScheduler;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.ImageLoader;

public class QfqVideoDialog2Activity extends AppCompatActivity {
    /**
     * Assigned only when a model exists, hence the null checks in onDestroy.
     */
    private ImageView circleIv;
    private ImageView iconIv;
    private TextView tipTv;
    private TextView titleTv;

    private QfqPullVideoDialog2Model model;
    /**
     * Holds the delayed close task so onDestroy can release it.
     */
    private MainThreadScheduler handler;

    /**
     * Empty override: the back key cannot close the popup early.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        logCount(0.8446410074517781, -6458730295343838736L, -254760784);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog2);
        initData();
        logTick();
        if (model != null) {
            initView();
            bindData();
            logCount(0.1056439762583099, -4800434245668642536L, 583176969);
            int delaySeconds = model.adConfig.time;
            // Example: time -1 becomes 3, giving a 3000 ms delay; time 4 gives 4000 ms.
            if (delaySeconds <= 0) delaySeconds = 3;
            logLabel(0.3280605714059197, -249040367);
            handler = new MainThreadScheduler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishAction();
                }
            }, delaySeconds * 1000);
            logLabel(0.5367799258284923, 161730044);
        } else {
            // No model was read, so the popup closes without touching the views.
            finishAction();
        }
        logFlag("Cmskfqk", true, 3073408254490577499L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logNotice(-1285325063, "Pevafpg", 0.0342323222812696);
        if (null != circleIv) {
            circleIv.clearAnimation();
        }
        if (null != handler) {
            handler.removeCallbacks(null);
            handler = null;
        }
        logTick();
    }

    /**
     * The fade transition is set after finish so the exit animation matches the entry.
     */
    private void finishAction() {
        finish();
        logNotice(494374990, "Piapcof", 0.7729781013466511);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    private void bindData() {
        // text1 and text2 are set as given; no null check is made here.
        titleTv.setText(model.text1);
        logTick();
        tipTv.setText(model.text2);
        Animation mRotateAnim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setDuration(3500);
        logFlag("Sykwfr", false, -5936401666484122894L);
        // -1 is Animation.INFINITE, so the 3500 ms spin repeats until clearAnimation in onDestroy.
        mRotateAnim.setRepeatCount(-1);
        circleIv.startAnimation(mRotateAnim);
        // The icon is loaded only when a non-empty URL exists; loader errors are printed and the
        // popup carries on.
        if (model.icon != null && !DeviceInfoUtil.isEmpty(model.icon.iconUrl)) {
            try {
                logCount(0.4658072551036395, -5302120765173551851L, 1023957791);
                ImageLoader.loadImage(this, iconIv, model.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        logTick();
    }

    /**
     * On a failed read it returns early and model stays null, which sends onCreate to
     * finishAction.
     */
    private void initData() {
        try {
            model = (QfqPullVideoDialog2Model) getIntent().getSerializableExtra("ext_pull_video_dialog_2_model");
        } catch (Exception e) {
            return;
        }
        logTick();
    }

    private void initView() {
        circleIv = findViewById(R.id.qfq_pull_dialog_circle_iv);
        iconIv = findViewById(R.id.qfq_pull_dialog_gift_Iv);
        titleTv = findViewById(R.id.qfq_pull_dialog_title_tv);
        logTick();
        tipTv = findViewById(R.id.qfq_pull_dialog_tip_tv);
        // INVISIBLE keeps the tip's layout space when the check fails.
        if (DeviceInfoUtil.isAdTurnOn()) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.INVISIBLE);
        }
        logTick();
    }

    /**
     * Each static helper here ignores its arguments and returns a fixed value or nothing.
     */
    public static String logLabel(double var0, int var2) {
        return "Xwjavysgm";
    }

    public static long logFlag(String var0, boolean var1, long var2) {
        return -1187232763840758806L;
    }

    public static int logCount(double var0, long var2, int var4) {
        return -1560344744;
    }

    public static void logNotice(int var0, String var1, double var2) {
    }

    public static void logTick() {
    }
}
