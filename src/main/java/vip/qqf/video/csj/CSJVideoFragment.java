/*
 * Video-earning page that hosts an ad-SDK draw-video feed with a timed red-packet ring on top of
 * it. A linear ring animation fills once per round, and each round lasts five seconds longer than
 * the one before. When a round ends it adds a packet, up to three, and at three the claim dialog
 * opens; that dialog's success callback removes one packet and restarts the ring. The round number
 * goes to MMKV as each round ends, the packet count goes there on pause, and a server status call
 * on every resume decides whether the ring and packet are shown at all. The SDK adapter singleton
 * loads the feed once it is ready and otherwise shows the empty layout, and play and completion
 * counts are reported when the fragment is destroyed.
 */
package vip.qqf.video.csj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.tencent.mmkv.MMKV;

import cute.tiger.leisuretreasure.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import adsdk.app.core.draw.AdAdapterBase;

import app.reward.WithdrawRewardManager;

import app.user.UserViewModel;

import ad.video.cache.DensityUtils;
import ad.video.cache.ToastUtils;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.coins.EarnCoinDialog;
import vip.qqf.common_library.coins.EarnCoinSuccessDialog;
import vip.qqf.common_library.reward.QfqWalletDialog;
import vip.qqf.common_library.reward.QfqWithdrawTipsDialog;
import vip.qqf.video.view.PacketRingView;

public class CSJVideoFragment extends Fragment implements EarnCoinSuccessDialog.CoinSuccessListener {
    private static final String RING_COUNT_NUM = "RING_COUNT_NUM";
    private static final String RING_COUNT_DATE = "RING_COUNT_DATE";
    private static final String PACKET_COUNT_NUM = "PACKET_COUNT_NUM";
    private static final String SHOW_WITHDRAW_TIP = "SHOW_WITHDRAW_TIP";
    /**
     * Current round, which starts at 1 each day; the ring's duration is ringCount × 5 s, so round
     * 1 fills in 5 s and round 4 in 20 s.
     */
    private int ringCount = 1;
    /**
     * Unclaimed packets, kept in 0..3 by addPacketCount and minusPacketCount; saved in onPause and
     * read back in onCreateView.
     */
    private int packetCount;
    private TextView tvMoney;
    private PacketRingView ringView;
    private TextView tvTryLoad;
    private ImageView ivPacket;
    private ImageView ivHand;
    private ViewGroup layoutTip;
    private TextView tvPacketCount;
    private ViewGroup layoutEmpty;
    /**
     * Set when a third packet arrives while the fragment is not resumed, so that onResume opens
     * the dialog instead.
     */
    private boolean showEarnCoinDialog;
    /**
     * Refreshed from the wallet dialog's listener and consumed once in onResume.
     */
    private boolean showGuide;
    private ObjectAnimator progressAnimator;
    private AnimatorSet packetAnimator;
    private ObjectAnimator handAnimator;

    /**
     * These live on the fragment rather than the view, so they keep counting across view
     * recreations until onDestroy sends them.
     */
    private int dpVideoPlayCount = 0;
    private int dpVideoCompletionCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_csj_video, container, false);
        tvMoney = root.findViewById(R.id.tv_money);

        ringView = root.findViewById(R.id.ring_view);
        ivPacket = root.findViewById(R.id.iv_packet_center);
        ivHand = root.findViewById(R.id.iv_hand);
        layoutTip = root.findViewById(R.id.layout_packet_tip);
        tvPacketCount = root.findViewById(R.id.tv_packet_count);
        layoutEmpty = root.findViewById(R.id.layout_empty);

        tvTryLoad = root.findViewById(R.id.tv_try_load);
        QfqFunctionUtil.setClickEvent(tvTryLoad, this::onTryLoadClick);


        // The feed is built only once the adapter reports ready; an empty report reveals the retry
        // layout, whose button asks the adapter to load again.
        AdAdapterBase.getInstance().setOnReadyListener(this::loadDrawVideo);
        AdAdapterBase.getInstance().setOnEmptyListener(this::showEmptyLayout);
        QfqFunctionUtil.setClickEvent(root.findViewById(R.id.iv_withdraw), this::onWithdrawClick);
        QfqFunctionUtil.setClickEvent(ringView, this::onRingClick);
        UserViewModel.getInstance().getWithdrawLiveData().observe(getViewLifecycleOwner(), this::updateBalance);
        //每日重置轮盘
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        MMKV defaultMMKV = MMKV.defaultMMKV();
        String dateKey = defaultMMKV.decodeString(RING_COUNT_DATE, "");
        // On the first view of a new day, or on first launch when nothing is stored, the round
        // goes back to 1; the packet count is not reset here.
        if (!date.equals(dateKey)) {
            defaultMMKV.encode(RING_COUNT_DATE, date);
            defaultMMKV.encode(RING_COUNT_NUM, 1);
        }
        //当前轮次
        ringCount = defaultMMKV.decodeInt(RING_COUNT_NUM, 1);
        //已有红包数量
        packetCount = MMKV.defaultMMKV().decodeInt(PACKET_COUNT_NUM, 0);
        if (packetCount > 0) {
            tvPacketCount.setText(String.format(Locale.getDefault(), "(%d/3)", packetCount));
            layoutTip.setVisibility(View.VISIBLE);
            ivHand.setVisibility(View.VISIBLE);
            // A full set of three is drawn as a complete ring, because startProgressAnimation will
            // not run again until one packet is claimed.
            if (packetCount >= 3) {
                ringView.setProgress(1);
            }

        }
        QfqWalletDialog.setListener(this::refreshShowGuide);
        //页面展示
        QfqStatistics.create("video_earning_page").params("video_earning_page_event", "页面展示").send();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is a singleton and the animators hold this view's children: both are let go
        // with the view, and onCreateView sets new ones up for the next view.
        AdAdapterBase.getInstance().setOnReadyListener(null);
        AdAdapterBase.getInstance().setOnEmptyListener(null);
        progressAnimator = null;
        packetAnimator = null;
        handAnimator = null;
    }

    /**
     * Both counters are sent once, at fragment destruction, covering every view the fragment had.
     */
    @Override
    public void onDestroy() {
        //页面截止时触发 number_of_video_plays
        QfqStatistics.create("video_earning_page").params("number_of_video_plays", dpVideoPlayCount).send();
        //页面截止时触发 number_of_video_plays_completed
        QfqStatistics.create("video_earning_page").params("number_of_video_plays_completed", dpVideoCompletionCount).send();
        super.onDestroy();
    }

    private void onTryLoadClick() {
        AdAdapterBase.getInstance().loadAd(getContext());
    }

    private void showEmptyLayout() {
        layoutEmpty.setVisibility(View.VISIBLE);
    }

    private void refreshShowGuide() {
        this.showGuide = CSJVideoGuideActivity.shouldShowGuide();
    }

    @Override
    public void onGetCoinSuccess() {
        this.minusPacketCount();
    }

    /**
     * Called when a ring round ends. It raises the count and label, starts the hand hint on the
     * first packet, and then either launches the next round or offers the claim dialog at three;
     * for example, going from 2 to 3 opens the dialog at once if resumed and otherwise defers it
     * to onResume.
     */
    private void addPacketCount() {
        if (packetCount == 3) {
            return;
        }
        packetCount++;

        tvPacketCount.setText(String.format(Locale.getDefault(), "(%d/3)", packetCount));
        if (packetCount == 1) {
            layoutTip.setVisibility(View.VISIBLE);
            ivHand.setVisibility(View.VISIBLE);
            startHandAnimation();
        }
        if (packetCount < 3) {
            // Nulling forces a fresh animator with the new, longer ringCount duration instead of
            // resuming the one that just finished.
            progressAnimator = null;
            startProgressAnimation();
        } else {
            if (isResumed()) {
                EarnCoinDialog.open(getContext(), this, "弹窗自动弹出");
            } else {
                showEarnCoinDialog = true;
            }
        }
    }

    /**
     * Runs after a coin claim succeeds. When the ring is idle, as it is at three packets, a new
     * round starts. For example, 3 → 2 restarts the ring and shows (2/3), while 1 → 0 hides the
     * tip and hand instead of updating the label.
     */
    private void minusPacketCount() {
        if (packetCount == 0) {
            return;
        }
        packetCount--;

        if (this.progressAnimator == null || !this.progressAnimator.isRunning()) {
            progressAnimator = null;
            startProgressAnimation();
        }
        if (packetCount == 0) {
            stopHandAnimation();
            layoutTip.setVisibility(View.GONE);
            ivHand.setVisibility(View.GONE);

        } else {
            tvPacketCount.setText(String.format(Locale.getDefault(), "(%d/3)", packetCount));
        }
    }

    /**
     * 刷新红包状态
     */
    private void refreshPacketStatus() {
        // Picks the debug or production host from the app config, then asks the server whether the
        // packet activity is on.
        String baseUrl = QfqManager.getInstance().getAppConfig().isDebugEnv() ? "http://beta.videoapp.example/" : "https://videoapp.example/";
        QfqHttpUtil util = QfqHttpUtil.createGet();
        util.setBaseUrl(baseUrl);
        util.setPath("api/hong-bao-withdraw/video-make-status");
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                boolean start = data.optBoolean("status", false);
                if (start) {
                    ringView.setVisibility(View.VISIBLE);
                    ivPacket.setVisibility(View.VISIBLE);
                    startProgressAnimation();
                    startPacketAnimation();
                } else {
                    stopProgressAnimation();
                    stopPacketAnimation();
                    stopHandAnimation();
                    ringView.setVisibility(View.GONE);
                    ivPacket.setVisibility(View.GONE);
                    layoutTip.setVisibility(View.GONE);
                    ivHand.setVisibility(View.GONE);
                }
            }

            // Failure changes nothing, so the ring and packet keep whatever visibility they had.
            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
        });
    }

    @Keep
    private void startProgressAnimation() {
        if (!isResumed()) {
            return;
        }
        if (ringView.getVisibility() != View.VISIBLE || packetCount >= 3) {
            return;
        }
        if (progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofFloat(ringView, "progress", 0f, 1f);
            progressAnimator.setDuration(ringCount * 5 * 1000L);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ringCount++;
                    MMKV.defaultMMKV().encode(RING_COUNT_NUM, ringCount);
                    addPacketCount();
                }
            });
            progressAnimator.start();
        } else {
            progressAnimator.resume();
        }
    }

    /**
     * Pauses rather than cancels, so progress within a round survives onPause and onResume.
     */
    private void stopProgressAnimation() {
        if (ringView.getVisibility() != View.VISIBLE) {
            return;
        }
        //暂停
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    @Keep
    private void startPacketAnimation() {
        if (!isResumed()) {
            return;
        }
        if (ivPacket.getVisibility() != View.VISIBLE) {
            return;
        }
        if (packetAnimator == null) {

            // Both scale animators repeat forever in reverse, so the packet pulses between 70% and
            // full size; the set's duration of 1000 * 3 / 5 = 600 ms applies to each of them.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivPacket, "scaleX", 0.7F, 1F);
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator1.setRepeatMode(ValueAnimator.REVERSE);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivPacket, "scaleY", 0.7F, 1F);
            animator2.setRepeatCount(ValueAnimator.INFINITE);
            animator2.setRepeatMode(ValueAnimator.REVERSE);

            packetAnimator = new AnimatorSet();
            packetAnimator.play(animator1).with(animator2);
            packetAnimator.setDuration(1000 * 3 / 5);
            packetAnimator.start();
        } else {
            packetAnimator.resume();
        }
    }

    private void stopPacketAnimation() {
        if (ivPacket.getVisibility() != View.VISIBLE) {
            return;
        }
        if (packetAnimator != null) {
            packetAnimator.pause();
        }
    }

    private void startHandAnimation() {
        if (!isResumed()) {
            return;
        }
        if (ivHand.getVisibility() != View.VISIBLE) {
            return;
        }
        if (handAnimator == null) {
            // Moves the hand up 8 dp and back in 600 ms swings, repeating until it is paused.
            handAnimator = ObjectAnimator.ofFloat(ivHand, "translationY", 0, DensityUtils.dp2px(getContext(), -8));
            handAnimator.setRepeatCount(ValueAnimator.INFINITE);
            handAnimator.setRepeatMode(ValueAnimator.REVERSE);
            handAnimator.setDuration(1000 * 3 / 5);
            handAnimator.start();
        } else {
            handAnimator.resume();
        }
    }

    private void stopHandAnimation() {
        if (ivHand.getVisibility() != View.VISIBLE) {
            return;
        }
        if (handAnimator != null) {
            handAnimator.pause();
        }
    }

    /**
     * Tapping the ring opens the claim dialog only when at least one packet is waiting.
     */
    private void onRingClick() {
        if (packetCount > 0) {
            EarnCoinDialog.open(getContext(), this, "点击转圈红包");
        } else {
            ToastUtils.showToast(getContext(), "进度转满即可领取大额红包哦");
        }
    }

    /**
     * Runs when the adapter is ready. A null widget leaves the current content and the empty
     * layout as they are; otherwise the SDK fragment replaces the container and the empty layout
     * is hidden.
     */
    private void loadDrawVideo() {
        IDPWidget draw = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain().listener(new IDPDrawListener() {

            @Override
            public void onDPVideoCompletion(Map<String, Object> map) {
                super.onDPVideoCompletion(map);
                dpVideoCompletionCount++;
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
                super.onDPVideoPlay(map);
                dpVideoPlayCount++;
            }
        }).hideClose(true, null));
        if (draw == null) {
            return;
        }
        Fragment fragment = draw.getFragment();
        // commitAllowingStateLoss lets the replace go through even if the ready callback arrives
        // after state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_csj_content, fragment).commitAllowingStateLoss();
        layoutEmpty.setVisibility(View.GONE);
    }

    private void onWithdrawClick() {
        WithdrawRewardManager.showWithdraw(getContext(), "点击视频赚页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide and a deferred claim dialog each open at most once per flag setting. The
        // animations then resume and the server status is fetched, and its answer may hide them
        // again.
        if (this.showGuide) {
            CSJVideoGuideActivity.open(getContext());
            this.showGuide = false;
        }
        if (showEarnCoinDialog) {
            EarnCoinDialog.open(getContext(), this, "弹窗自动弹出");
            showEarnCoinDialog = false;
        }

        startProgressAnimation();
        startPacketAnimation();
        startHandAnimation();
        refreshPacketStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on each pause, which is the value onCreateView reads for the next view.
        MMKV.defaultMMKV().encode(PACKET_COUNT_NUM, packetCount);
        stopProgressAnimation();
        stopPacketAnimation();
        stopHandAnimation();
    }

    private void updateBalance(QfqBaseDataModel baseDataModel) {
        if (baseDataModel != null && baseDataModel.ext != null) {

            // Formatted with an English locale so the decimal separator is a dot; for example, 0.5
            // shows as 红包余额:0.50元.
            String text = String.format(Locale.ENGLISH, "红包余额:%.2f元", baseDataModel.ext.getCash());
            tvMoney.setText(text);

            // The tip shows only once: any stored value under SHOW_WITHDRAW_TIP blocks it, and the
            // key is written right after the first time cash exceeds 0.3.
            if (baseDataModel.ext.getCash() > 0.3 && !MMKV.defaultMMKV().contains(SHOW_WITHDRAW_TIP)) {
                QfqWithdrawTipsDialog.open(getContext(), baseDataModel.ext.getCoin());
                MMKV.defaultMMKV().encode(SHOW_WITHDRAW_TIP, true);
            }
        }

    }
}
