/*
 * Runs a seven-day check-in popup as an activity: it paints the day map, buttons and countdown
 * from the home-setting model, and sends the user down one of two check-in paths. onCreate builds
 * the views, starts a rotating reward ticker and subscribes to the home settings. Each accepted
 * settings value is stored in `value` and drives fillData, which paints everything and may
 * schedule an automatic packet open. The normal path posts a check-in, shows a reward popup and
 * can lead through a rewarded video to multipleDo for a multiplied reward. The red-packet path
 * hands off to QfqCheckInPacketDialog. One Handler runs both the ticker and the auto-open
 * runnable, and onDestroy clears it along with the countdown timer.
 */
package ran8.fr4.chxyvqqwgp.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import lib.ui.kit.tool.view.round.widget.GeneralRoundFrameLayout;

import app.module.checkin.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.user.UserViewModel;
import app.user.ApiUrls;
import app.ad.util.StatusBarUtils;
import app.ad.util.TimeFormatter;
import app.ads.DensityUtil;
import app.helper.system.SpStorage;
import app.helper.system.ToastUtils;
import adsdk.lib.core.listener.PopWindowParam;
import adsdk.lib.core.listener.AdAdapterBase;

import app.actions.ApiService;
import app.actions.ServiceLocator;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * A single activity instance owns all state here, and every click, timer and network callback ends
 * in finish() except the ticker and the countdown.
 */
public  class QfqCheckInDialog extends AppCompatActivity {
    private ImageButton iv_close;
    private  ImageView[] dayIvArr;
    private  LottieAnimationView[] dayLvArr;
    private  TextView[] dayBottomTvArr;
    private TextView nextCheckInInfoTv;
    /**
     * 是否开启了红包领取功能
     */
    private boolean mRedPackageCheckEnable;
    private ImageButton btn_red_packet;
    private Button btn_normal;
    /**
     * Latest accepted home-setting model; null until onSettingsChanged accepts one, and every
     * method that reads it without a null check is reached only after that.
     */
    private QfqHomeSettingModel value;
    /**
     * Pending auto-open task posted by fillData; kept so a click or a later fillData can cancel it
     * before it fires.
     */
    private Runnable mClickRunnable;
    private TextView broastTv;
    /**
     * Pending ticker refresh; kept so randomBroast can drop the previous post and never run two
     * loops at once.
     */
    private Runnable mRunnable;
    private  int mNextDelay=0;
    private Handler handler = new Handler();
    private CountDownTimer countDownTimer;
    /**
     * True when the caller says the cached settings are already current; otherwise it starts false
     * and is flipped by the first observed value, which is then ignored.
     */
    private   boolean isLatestData = false;
    private  GeneralRoundFrameLayout ad_container;


    /**
     * Ad code for the rewarded video that multiplies the normal check-in reward.
     */
    private final String videoCode="checkin_multiple_reward";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this,Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        initView();

        // Starts the self-rescheduling ticker, which keeps running until onCloseClick or onDestroy
        // clears the handler.
        randomBroast();

        //根据参数判断是否需要请求数据
        Intent intent = getIntent();
        if (intent != null) {
            isLatestData = intent.getBooleanExtra("isLatestData", isLatestData);
        }
        // Only a caller that did not pass isLatestData=true triggers a settings refresh, and in
        // that case onSettingsChanged skips the first value it receives.
        if (!isLatestData) {
            UserViewModel.getInstance().refreshHomeSetting(null, 0);
        }
        //注册观察者
        UserViewModel.getInstance().getHomeSetting().observe(this, value -> onSettingsChanged(value));

    }

    /**
     * Clears the ticker and auto-open posts and cancels the countdown, so no callback can fill
     * views or start activities after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }

    }

    //初始化控件
    private void initView() {
        broastTv = findViewById(R.id.broastTv);
        iv_close = findViewById(R.id.iv_close);
        // Each of these arrays is indexed by day minus one (index 0 is day 1, index 6 is day 7),
        // and updateCheckInStateWithDay relies on that order.
        ImageView[] imageViews= new ImageView[]{
                findViewById(R.id.iv_day1_bg),
                findViewById(R.id.iv_day2_bg),
                findViewById(R.id.iv_day3_bg),
                findViewById(R.id.iv_day4_bg),
                findViewById(R.id.iv_day5_bg),
                findViewById(R.id.iv_day6_bg),
                findViewById(R.id.iv_day7_bg)};

        dayIvArr=imageViews;
        LottieAnimationView[] lottieViews = new LottieAnimationView[]{
                findViewById(R.id.lv_day1),
                findViewById(R.id.lv_day2),
                findViewById(R.id.lv_day3),
                findViewById(R.id.lv_day4),
                findViewById(R.id.lv_day5),
                findViewById(R.id.lv_day6),
                findViewById(R.id.lv_day7)};

        dayLvArr=lottieViews;
        TextView[] txViews = new TextView[]{findViewById(R.id.tv_day1_state),
                findViewById(R.id.tv_day2_state),
                findViewById(R.id.tv_day3_state),
                findViewById(R.id.tv_day4_state),
                findViewById(R.id.tv_day5_state),
                findViewById(R.id.tv_day6_state),
                findViewById(R.id.tv_day7_state)};
        dayBottomTvArr=txViews;
        nextCheckInInfoTv = findViewById(R.id.tv_check_in_info);
        nextCheckInInfoTv.setVisibility(View.GONE);
        btn_red_packet = findViewById(R.id.btn_red_packet);
        btn_normal = findViewById(R.id.btn_normal);

        ad_container = findViewById(R.id.ad_container);
    }

    /**
     * Builds one ticker line from random values, shows it, then posts itself again after a random
     * delay, so the text changes every 2 to 5 seconds.
     */
    private void randomBroast() {
        Random random =new Random();
        String userName="";
        // Six random lowercase letters, 97 to 122 in ASCII, form the name part.
        for (int i = 0; i < 6; i++) {
            int choice = (int) (Math.random() * 26 + 97);
            userName+=(char)choice;
        }

        // nextInt(899)+100 gives 100..998, so the number part is always three digits.
        int userNum =random.nextInt(899)+100;
        // mutiCate is 0..99, and int-versus-fraction comparisons behave like integer cut points.
        // For example, 0–15 gives "6", 16–23 gives "5.25", 24–32 gives "4.12", 71–80 gives "1.88"
        // and 81–99 gives "1".
        int mutiCate=random.nextInt(100);
        String moneyStr="1";

        if (mutiCate<=15) {
            moneyStr="6";
        } else if (mutiCate<=23.75) {
            moneyStr="5.25";
        } else if (mutiCate<=32.5) {
            moneyStr="4.12";
        } else if (mutiCate<=41.25) {
            moneyStr="3.88";
        } else if (mutiCate<=61.25) {
            moneyStr="2.16";
        } else if (mutiCate<=70) {
            moneyStr="2.24";
        } else if (mutiCate<=80) {
            moneyStr="1.88";
        } else {
            moneyStr="1";
        }

        String show="趣友" + userName + userNum + " 获得" + moneyStr + "元红包";
        SpannableStringBuilder builder = new SpannableStringBuilder(show);
        // The amount starts at index 14: "趣友" (2 chars) + 6 letters + 3 digits + " 获得" (3 chars) =
        // 14. So with "5.25" the span covers 14..18 and colors only the amount.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB821")), 14, 14+moneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        broastTv.setText(builder);

        // nextInt(4)+2 yields 2..5, multiplied by 1000 below to milliseconds.
        mNextDelay = random.nextInt(4)+2;
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        QfqCheckInDialog self= this;
        handler.postDelayed(
                mRunnable = ()->{
                    self.randomBroast();
                }, mNextDelay * 1000
        );
    }

    private void onSettingsChanged(QfqHomeSettingModel newValue) {
        //顺序触发观察者
        if (!isLatestData) {
            isLatestData = true;
            return;
        }
        // A null value is ignored and keeps the previous state. When check-in is closed the popup
        // closes itself.
        if (newValue != null) {
            value = newValue;
            if (value.isCheckinIsOpen()){
                mRedPackageCheckEnable=value.isDisplayRPBtn();
                fillData();
            }else {
                finish();
            }
        }
    }

    /**
     * Can run more than once, both from the observer and when the countdown ends, so each
     * repeatable step either cancels its earlier post or re-sets a listener.
     */
    private void fillData() {
        if (value == null) {
            return;
        }

        QfqAdLoaderUtil.loadFeedSimple(this, ad_container, "checkin_feed",null);

        // The close button shows only when getCheckinCloseAble() is exactly 1.
        iv_close.setVisibility(value.getCheckinCloseAble() == 1 ? View.VISIBLE : View.GONE);

        iv_close.setOnClickListener(v->onCloseClick(v));

                //更新签到地图
        updateCoinState(value.getCheckinKeepDays());
        //更新红包按钮
        updatePacketBtn();
        //更新签到等待提示
        updateWaitingState();
        //更新普通按钮
        updateNormalBtn();

        // For auto check-in, openPacketIfReady runs five seconds after the latest fill unless a
        // click cancels it first. A previous post is removed so refills never stack timers.
        if (value.isIsautocheckin()) {
            if (mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            handler.postDelayed(
                    mClickRunnable = () -> {
                        openPacketIfReady();
                    }, 5 * 1000
            );
        }
        sendStatistics(0,"签到弹窗展示");

        // Pre-caches the feed ad used by the reward popup, only once per cache state.
        if (!SpStorage.isFeedCached(this,"checkin_direct_feed")){
            SpStorage.cacheFeed(this,"checkin_direct_feed");
        }
    }

    /**
     * Starts a looping pulse on the view, scaling between 1.0x and 1.1x around its center and
     * fading between full and 0.9 alpha, every 500 ms in reverse. A null view is skipped.
     */
    public static void animScaleIn(View view) {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f,
                1.1f,
                1.0f,
                1.1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
        );
        scaleAnim.setDuration(500);
        scaleAnim.setFillAfter(true);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.9f);
        alphaAnim.setDuration(500);
        alphaAnim.setRepeatCount(1);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        alphaAnim.setFillAfter(true);

        // Passing true makes both animations share one interpolator so they stay in step.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(alphaAnim);

        if (view != null) {
            view.startAnimation(animSet);
        }
    }


    /**
     * Sets up the normal check-in button in one of two modes, decided by whether the red-packet
     * button is enabled.
     */
    private void updateNormalBtn() {
        if (!value.isIscheckin()) {
            btn_normal.setVisibility(View.GONE);
            return;
        }
        // When the red-packet button is shown, this button becomes a plain text link under it (2dp
        // margin). For example, getCheckinFromGeneral() of 20 shows "普通签到(20金币)".
        if (mRedPackageCheckEnable) {
            if (!isCheckEnable()) {
                btn_normal.setVisibility(View.GONE);
            } else {
                btn_normal.setBackground(null);
                if (value.getCheckinFromGeneral() > 0) {
                    btn_normal.setText("普通签到(" + value.getCheckinFromGeneral() + "金币)");
                } else {
                    btn_normal.setText("普通签到");
                }
                btn_normal.setVisibility(View.VISIBLE);
                // The cast assumes the button's parent is a RelativeLayout, and it would throw
                // otherwise.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_normal.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dpToPx(this, 2);
                btn_normal.setLayoutParams(layoutParams);
            }
        } else {

            if (!isCheckEnable()) {
                btn_normal.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(btn_normal);
                btn_normal.setBackgroundResource(R.drawable.normal_btn);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn_normal.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dpToPx(this, 18);
            btn_normal.setLayoutParams(layoutParams);
            btn_normal.setVisibility(View.VISIBLE);
            btn_normal.setText(null);
        }
        QfqFunctionUtil.setClickEvent(btn_normal, ()->{
            onNormalClick();
        });
    }

    private void updateCoinState(int checkinKeepDays) {
        if (value == null) return;
        updateCoin();
        updateCheckInStateWithDay(checkinKeepDays);
    }

    private void updateCoin() {
        // Writes coin labels only when the list has exactly seven entries, one per day. Only days
        // 1, 2, 4, 5 and 6 are set here, from indices 0, 1, 3, 4 and 5.
        if (value.getCheckinCoinList() != null && value.getCheckinCoinList().size() == 7) {
            setTextView(R.id.tv_day1_coin, String.valueOf(value.getCheckinCoinList().get(0)));
            setTextView(R.id.tv_day2_coin, String.valueOf(value.getCheckinCoinList().get(1)));
            setTextView(R.id.tv_day4_coin, String.valueOf(value.getCheckinCoinList().get(3)));
            setTextView(R.id.tv_day5_coin, String.valueOf(value.getCheckinCoinList().get(4)));
            setTextView(R.id.tv_day6_coin, String.valueOf(value.getCheckinCoinList().get(5)));
        }
    }

    /**
     * Looks up the view by id on each call and throws if the id is not in the current layout.
     */
    private TextView setTextView(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        return textView;
    }


    /**
     * Marks days 1..day. Only the current day is highlighted, and only while claims remain. Days
     * after `day` are left untouched, and a day of zero or less changes nothing.
     */
    private void updateCheckInStateWithDay(int day) {
        boolean isSuccessCheckIn = (value.getCheckinRemain() == 0);

        // Caps the count at seven so a streak longer than a week never indexes past the arrays.
        int length = day > dayBottomTvArr.length ? dayBottomTvArr.length : day;

        for (int i = 0; i < length; i++) {
            int checkDay = i + 1;
            boolean isTen = (checkDay == 7);
            TextView textView = dayBottomTvArr[i];

            // For example, day=3 and remain=2 gives days 1–2 gray with "已领取" and day 3 green with
            // "可领2次" and a looping animation. With remain=0, all three days are gray.
            if (checkDay == day && !isSuccessCheckIn) {
                textView.setBackgroundResource(isTen ? R.drawable.ten_green_big : R.drawable.tian_green_bottom);
                textView.setText("可领" + value.getCheckinRemain() + "次");

                LottieAnimationView lv = dayLvArr[i];
                lv.setVisibility(View.VISIBLE);
                lv.playAnimation();
                lv.setRepeatCount(Animation.INFINITE);
            } else {
                // Day 7 and day 3 use their own gray artwork, and the other days share tian_dark.
                int resId = R.drawable.tian_dark;
                if (isTen) {
                    resId = R.drawable.ten_gray;
                } else if (checkDay == 3) {
                    resId = R.drawable.five_gray;
                }
                dayIvArr[i].setBackgroundResource(resId);

                textView.setBackgroundResource(isTen ? R.drawable.ten_gray_big : R.drawable.tian_gray_bottom);
                textView.setText("已领取");
            }
        }
    }

    //更新签到等待提示
    private void updateWaitingState() {
        // Shows the hint only while check-in is not possible. Zero remaining claims means come
        // back tomorrow, and otherwise a live countdown runs.
        if (!isCheckEnable()) {
            nextCheckInInfoTv.setVisibility(View.VISIBLE);
            if (value.getCheckinRemain() == 0) {
                nextCheckInInfoTv.setText("明日再来吧");
            } else {
                nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).formatTime(value.getCheckinCountdown()));
                // Cancels any earlier timer, since fillData can re-enter here and two timers would
                // both write the label and refill.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The server countdown is in seconds and is converted to milliseconds, ticking
                // once per second. For example, 90 shows about 90, 89, ... down to 1.
                countDownTimer = new CountDownTimer(value.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long time) {
                        nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).formatTime(((int) time / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        // Zeroing the countdown before refilling makes isCheckEnable true when
                        // claims remain, so the refill re-enables the buttons and hides this hint.
                        value.setCheckinCountdown(0);
                        fillData();
                    }
                };

                countDownTimer.start();
            }
        } else {
            nextCheckInInfoTv.setVisibility(View.GONE);
        }

    }

    //更新红包按钮
    private void updatePacketBtn() {
        // The red-packet button shows only when the settings enable it, pulsing when check-in is
        // possible and otherwise showing the "more" image. Its click listener is attached in every
        // case.
        if (mRedPackageCheckEnable) {
            if (!isCheckEnable()) {
                btn_red_packet.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(btn_red_packet);
                btn_red_packet.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            btn_red_packet.setVisibility(View.GONE);
        }
        btn_red_packet.setOnClickListener(v->onPacketClick(v));
    }


    private void onCloseClick(View v) {
        // Removes every pending post, including the ticker and auto-open, so nothing fires between
        // the click and the actual finish.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        sendStatistics(0, "关闭按钮点击");
        finish();
    }

    private void onNormalClick() {
        // In image-button mode with check-in unavailable, this button only closes the popup.
        if (!mRedPackageCheckEnable && !isCheckEnable()) {
            finish();
            return;
        }
        // A manual check-in cancels the pending auto-open so the packet dialog cannot also open.
        if (mClickRunnable != null) {
            handler.removeCallbacks(mClickRunnable);
        }
        QfqPreferencesUtil.putBoolean(this, "normal_red_package", true);
        sendStatistics(0, "普通签到点击");

        if (!SpStorage.isVideoCached(this,"checkin_multiple_reward")){
            SpStorage.cacheVideo(this,"checkin_multiple_reward");
        }

        // Check-in type 0 is the normal check-in. Each result path either shows a popup whose
        // outcome decides the next step or finishes the activity.
        QfqHttpUtil util = QfqHttpUtil.create(ApiUrls.getApiBaseUrl(), "Home/Checkin");
        util.addParam("checkinType", 0);
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                // Reads the earned coins plus a nested multiplier object, whose key is later sent
                // to multipleDo to claim the multiplied reward.
                if (data != null) {
                    int coin = data.optInt("coin");
                    JSONObject mutiple = data.optJSONObject("mutiple");
                    int mutipleInt = mutiple.optInt("mutiple");
                    String mutiplekey = mutiple.optString("key");
                    sendStatistics(coin, "签到成功");
                    PopWindowParam trackHelper = new PopWindowParam();
                    trackHelper.setTitle("获得奖励");
                    trackHelper.setCoin(coin);
                    trackHelper.setAdCode("checkin_direct_feed");
                    // The description shows the user's total coins and cash to two decimals. For
                    // example, 1234 and 0.1234 give "1234≈0.12元".
                    trackHelper.setDesc(String.format("%d≈%.2f元", UserViewModel.getInstance().getCoin(), UserViewModel.getInstance().getCash()));
                    trackHelper.setButtonText("奖励翻倍");
                    trackHelper.setMultiple(mutipleInt);
                    trackHelper.setButtonAction("double");
                    trackHelper.setShowButton(true);
                    trackHelper.setShowAd(true);
                    QfqAdLoaderUtil.loadPopWindowWithParam(QfqCheckInDialog.this, qfqNotificationName(), trackHelper,
                            rst -> {
                                // "double" starts the rewarded video, and any other popup result
                                // closes the check-in.
                                if ("double".equals(rst)) {
                                    showVideo(mutiplekey, videoCode, "checkin_direct_feed");
                                    sendStatistics(coin, "普通签到-翻倍奖励点击");
                                } else {
                                    finish();
                                }
                            });

                    MMKV.defaultMMKV().encode("need_cache_checkin_feed",false);
                } else {
                    ToastUtils.showShort(getApplicationContext(), "签到失败，请稍后再试");
                    finish();
                }
            }

            // Shows the server message when present, or a default failure text, and then closes.
            @Override
            public void onError(String message) {
                ToastUtils.showShort(getApplicationContext(), TextUtils.isEmpty(message) ? "签到失败，请稍后再试" : message);
                finish();
            }
        });
    }

    private void onPacketClick(View v) {
        // Unavailable check-in simply closes. Otherwise it opens the packet dialog without an
        // animation and closes itself, so this popup does not stay under it.
        if (!isCheckEnable()) {
            finish();
            return;
        }
        if (mClickRunnable != null) {
            handler.removeCallbacks(mClickRunnable);
        }
        if (isCheckEnable()) {
            sendStatistics(0, "红包签到点击");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, QfqCheckInPacketDialog.class);
            this.startActivity(intent);
        } else {
            sendStatistics(0, "赚取更多金币点击");
        }
        finish();
    }

    /**
     * Fired by the auto-check-in timer. It checks only that the countdown is zero, and when it is
     * not, it records a statistic and leaves the popup open.
     */
    private void openPacketIfReady() {
        if (value.getCheckinCountdown() == 0) {
            sendStatistics(0, "红包签到点击");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this, QfqCheckInPacketDialog.class);
            this.startActivity(intent);
            finish();
        } else {
            sendStatistics(0, "赚取更多金币点击");
        }
    }

    /**
     * True only when settings are loaded, the countdown is zero and at least one claim remains.
     * For example, countdown 0 with remain 0 is false.
     */
    public boolean isCheckEnable() {
        return value != null && (value.getCheckinCountdown() == 0 && value.getCheckinRemain() > 0);
    }

    /**
     * Returns "QfqCheckInDialog", used as the popup's name when loading reward popups.
     */
    private String qfqNotificationName() {
        return getClass().getSimpleName();
    }

    private final String feedAdCode="checkin_direct_feed";

    /**
     * Plays the rewarded video, and only a positive result claims the multiplied reward. Closing
     * the ad tops up the feed-ad cache for the follow-up popup.
     */
    private void showVideo( String mutipleKey, String rewardCode, String recoderFeedAdCode) {
        QfqAdLoaderUtil.loadRewardedVideoSimple(QfqCheckInDialog.this, rewardCode, true, false,new AdAdapterBase() {
            @Override
            public void onResult(boolean b, String s) {
                if (b) {
                    multipleDo(mutipleKey, recoderFeedAdCode);
                }
            }

            @Override
            public void onAdClosed() {
                if (!SpStorage.isFeedCached(QfqCheckInDialog.this,recoderFeedAdCode)){
                    SpStorage.cacheFeed(QfqCheckInDialog.this,recoderFeedAdCode);
                }
            }
        });
    }

    /**
     * Sends the multiplier key to Charge/MultipleDo and ends the activity on every path, either
     * directly or when the resulting popup closes.
     */
    private void multipleDo(String mutipleKey, String recoderFeedAdCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", mutipleKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getApiService().requestSensorsEvent(ApiUrls.getApiBaseUrl(), "Charge/MultipleDo", json,
                new ApiService.Callback() {
                    @Override
                    public void onResponse(JSONObject rst) {
                        if (rst == null) {
                            finish();
                            return;
                        }

                        int status = rst.optInt("status");
                        JSONObject model = rst.optJSONObject("model");
                        int mutiple = 0;
                        if (model != null) {
                            mutiple = model.optInt("coin");
                        }
                        // A popup appears only for status 0 with a model whose coin is above zero.
                        // Any other response just closes.
                        if (status == 0 && model != null&&mutiple>0) {
                            try {
                                JSONObject ext = rst.optJSONObject("ext");
                                PopWindowParam trackHelper = new PopWindowParam();
                                trackHelper.setTitle("获得奖励");
                                trackHelper.setCoin(mutiple);
                                trackHelper.setAdCode(recoderFeedAdCode);
                                // getInt on ext throws when ext or its coin is missing, and the
                                // catch below then closes the activity.
                                trackHelper.setDesc(String.format("%d≈%.2f元", ext.getInt("coin"), ext.optDouble("cash")));
                                trackHelper.setSimpleStyle(true);
                                trackHelper.setShowAd(true);
                                QfqAdLoaderUtil.loadPopWindowWithParam(QfqCheckInDialog.this, qfqNotificationName(), trackHelper
                                        , rst1 -> {
                                            finish();
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                                finish();
                            }

                        } else {
                            finish();
                        }

                    }

                    @Override
                    public void onErrorResponse(String errCode) {
                        finish();
                    }
                }
        );
    }

    /**
     * Reports one popup event with check-in counters and account coins. It reads `value`, so it
     * needs the settings to be loaded, which holds for all callers since they are all reached
     * through fillData.
     */
    private void sendStatistics(int coin, String event) {
        QfqStatistics statistics = QfqStatistics.create("checkinWindows")
                .params("checkin_times", value.getCheckinTimes())
                .params("continuous_checkin_days", value.getCheckinKeepDays())
                .params("account_coins", UserViewModel.getInstance().getCoin())
                .params("windows_type", value.getCheckinCountdown() != 0 ? "不可签到" : "可签到");
        // A coin of zero and an empty event name are left out of the report rather than sent as
        // empty values.
        if (coin != 0) {
            statistics.params("checkin_goldearned_number", coin);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }
        statistics.send();
    }


    /**
     * Lets other screens pre-cache the "checkin_feed" ad before this popup opens, skipping it when
     * already cached.
     */
    public static void cacheCheckinFeed(Activity activity) {
        if (!SpStorage.isFeedCached(activity,"checkin_feed")){
            SpStorage.cacheFeed(activity,"checkin_feed");
        }
    }

    /**
     * Every exit path calls this, so the popup always closes without a transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}
