package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adkit.client.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBasePopAdWindowActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.pop.QfqPopSpeModel;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPopWindowModel;

import ad.video.cache.AdSelector;
import ad.video.cache.DensityUtils;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.ImageLoader;
import ad.video.cache.RewardVideoAd;
import app.actions.AdDispatcher;

/**
 * 弹窗广告: title, reward and balance text, an optional button, and the feed ad of model.adCode
 * at the bottom. The opener waits under md5(model.fromUrl): the button's and the close button's
 * data are sent there, and a "close" sent back there closes the window.
 */
public class QfqPopAdWindowActivity extends QfqBasePopAdWindowActivity {

    //底部广告容器
    private RelativeLayout bottomWindow;
    //关闭按钮是否已可见
    private boolean closeShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        try {
            model = (QfqPopWindowModel) getIntent().getSerializableExtra("ext_popwindow_model");
        } catch (Exception e) {
            model = null;
        }
        // Without a model there is nothing to show and nobody to answer.
        if (model == null) {
            finish();
            return;
        }
        setContentView(R.layout.qfq_activity_pop_ad_window);
        mNotificationName = RewardVideoAd.md5(model.fromUrl);
        registerListener();
        initView();
        bindData();

        if (DeviceInfoUtil.isEmpty(model.adCode)) {
            initCloseBtn();
            showAnimation();
            return;
        }
        // The feed ad fills the card's width.
        int width = DensityUtils.px2dp(this, DensityUtils.getScreenWidth(this)) - 60;
        adSlot = new QfqAdSlot.Builder()
                .adCode(model.adCode)
                .adViewAcceptedSize(width, 0)
                .userId(AdDispatcher.getUserId())
                .actionId(model.actionId)
                .taskId(model.taskId)
                .build();
        adInfo = AdSelector.loadAd(model.adCode, 0);
        if (adInfo != null && !DeviceInfoUtil.isEmpty(adInfo.getChannel())) {
            originalityStyle = AdSelector.getOriginalityStyle(model.adCode, adInfo.getChannel());
        }
        // A bounce delay holds the rendered ad back for that many seconds.
        if (model.bounceAdInfo != null && model.bounceAdInfo.delay > 0) {
            QfqPopSpeModel speModel = new QfqPopSpeModel();
            speModel.delay = model.bounceAdInfo.delay;
            bottomWindow.setTag(speModel);
        }
        loadFeedAd(bottomWindow);
    }

    private void initView() {
        closeBtnRl = findViewById(R.id.qfq_pop_close_rl);
        topCloseBtn = findViewById(R.id.qfq_pop_top_close_iv);
        countTv = findViewById(R.id.qfq_pop_count_tv);
        countIv = findViewById(R.id.qfq_pop_count_iv);
        bgLightIv = findViewById(R.id.qfq_pop_bg_light_iv);
        topIconIv = findViewById(R.id.qfq_pop_top_icon_iv);
        bottomWindow = findViewById(R.id.qfq_pop_ad_container_rl);
    }

    private void bindData() {
        setTextOrHide(findViewById(R.id.qfq_pop_title_tv), model.title);
        // The reward reads like "+100金币"; without a count the line is hidden.
        if (!DeviceInfoUtil.isEmpty(model.rewardCount)) {
            setTextOrHide(findViewById(R.id.qfq_pop_reward_tv),
                    "+" + model.rewardCount + (model.rewardUnit == null ? "" : model.rewardUnit));
        }
        setTextOrHide(findViewById(R.id.qfq_pop_desc_tv),
                DeviceInfoUtil.isEmpty(model.desc) ? model.coinDesc : model.desc);
        if (!DeviceInfoUtil.isEmpty(model.iconUrl)) {
            try {
                ImageLoader.loadImage(this, topIconIv, model.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView topBtn = findViewById(R.id.qfq_pop_top_btn);
        if (model.topButtonInfo != null && !DeviceInfoUtil.isEmpty(model.topButtonInfo.text)) {
            topBtn.setText(model.topButtonInfo.text);
            topBtn.setVisibility(View.VISIBLE);
            topBtn.setOnClickListener(v -> sendAndClose(model.topButtonInfo.data));
        }
    }

    private void setTextOrHide(TextView textView, String text) {
        if (DeviceInfoUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends data (an empty one as "close") to the opener; the window closes whatever it was.
     */
    private void sendAndClose(String data) {
        sendMessage(DeviceInfoUtil.isEmpty(data) ? "close" : data);
        if (!isFinishing()) {
            finishAction();
        }
    }

    private void onCloseClick() {
        String data = null;
        if (model.closeButton != null) {
            data = model.closeButton.data;
        } else if (model.topCloseButton != null) {
            data = model.topCloseButton.data;
        }
        sendAndClose(data);
    }

    /**
     * Seconds before the close button shows; 0 shows it at once.
     */
    private int getCloseTime() {
        if (model.closeButton != null) {
            return model.closeButton.time;
        }
        return model.topCloseButton != null ? model.topCloseButton.time : 0;
    }

    /**
     * Starts the close countdown once; the close button shows when it ends.
     */
    private void startCountDown() {
        if (countDownTimer != null || closeShown) {
            return;
        }
        int time = getCloseTime();
        if (time <= 0) {
            showTopClose();
            return;
        }
        countIv.setVisibility(View.VISIBLE);
        countTv.setVisibility(View.VISIBLE);
        countTv.setText(String.valueOf(time));
        countDownTimer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                countTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                showTopClose();
            }
        }.start();
    }

    private void showTopClose() {
        closeShown = true;
        countIv.setVisibility(View.GONE);
        countTv.setVisibility(View.GONE);
        topCloseBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(3500);
        rotate.setRepeatCount(Animation.INFINITE);
        bgLightIv.startAnimation(rotate);
    }

    /**
     * Called when the ad has shown or failed, or when there is none: the close button answers
     * from now on.
     */
    @Override
    public void initCloseBtn() {
        closeBtnRl.setVisibility(View.VISIBLE);
        topCloseBtn.setOnClickListener(v -> onCloseClick());
        startCountDown();
    }

    /**
     * Called before the ad loads: the countdown runs while the ad comes.
     */
    @Override
    public void showCloseBtn() {
        closeBtnRl.setVisibility(View.VISIBLE);
        startCountDown();
    }

    @Override
    public void stopAnimation() {
        if (bgLightIv != null) {
            bgLightIv.clearAnimation();
        }
    }

    /**
     * Back works as the close button once that shows and answers.
     */
    @Override
    public void onBackPressed() {
        if (closeShown && topCloseBtn.hasOnClickListeners()) {
            onCloseClick();
        }
    }
}
