/*
 * Hosts a short-video feed from the content SDK and runs a reward ring beside it: each full turn
 * of the ring earns a red packet, up to three, which the user claims through an earn-coin dialog.
 * A turn lasts ringCount times 5 seconds, with ringCount growing per turn and reset daily in MMKV,
 * so a day's turns take 5, 10, 15 s and so on. onResume starts or resumes the animations and asks
 * the server whether the ring is enabled; onPause pauses them and saves the packet count. Play and
 * completion counts gathered from the feed are reported on destroy.
 */
package vip.qqf.video.ks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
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

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.tencent.mmkv.MMKV;

import cute.tiger.leisuretreasure.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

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
import vip.qqf.video.csj.CSJVideoGuideActivity;
import vip.qqf.video.view.PacketRingView;

public class KSVideoFragment extends Fragment implements EarnCoinSuccessDialog.CoinSuccessListener {

    private final String TAG = KSVideoFragment.class.getSimpleName();
    /**
     * MMKV keys for the ring turn counter, the day it belongs to, the unclaimed packet count and
     * the one-time withdraw-tip marker.
     */
    private static final String RING_COUNT_NUM = "RING_COUNT_NUM";
    private static final String RING_COUNT_DATE = "RING_COUNT_DATE";
    private static final String PACKET_COUNT_NUM = "PACKET_COUNT_NUM";
    private static final String SHOW_WITHDRAW_TIP = "SHOW_WITHDRAW_TIP";

    private TextView tvMoney;
    private PacketRingView ringView;
    private ImageView ivPacket;
    private ImageView ivHand;
    private ViewGroup layoutTip;
    private TextView tvPacketCount;
    private ViewGroup layoutEmpty;
    private TextView tvTryLoad;
    private boolean showGuide;
    private boolean showEarnCoinDialog;
    private int ringCount = 1;//close后根据当天日期取对应的完整转圈数
    /**
     * Unclaimed packets, 0 to 3; written to MMKV only in onPause and restored in onCreateView.
     */
    private int packetCount;
    /**
     * Null means no turn has been built yet; otherwise it is paused in onPause and resumed in
     * onResume, so a turn's partial progress lives only in this animator.
     */
    private ObjectAnimator progressAnimator;
    private ObjectAnimator handAnimator;
    private AnimatorSet packetAnimator;

    private KsContentPage mKsContentPage;

    private int dpVideoPlayCount = 0;//视频播放
    private int dpVideoCompletionCount = 0;//视频播放完成


    /**
     * Stores the content id in the arguments so it survives fragment recreation; initContentPage
     * reads it back and falls back to 0 when arguments are missing.
     */
    public static KSVideoFragment newInstance(long ksContentId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ksContentId", ksContentId);
        KSVideoFragment videoFragment = new KSVideoFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_csj_video, container, false);

        tvMoney = view.findViewById(R.id.tv_money);
        ringView = view.findViewById(R.id.ring_view);
        ivPacket = view.findViewById(R.id.iv_packet_center);
        ivHand = view.findViewById(R.id.iv_hand);
        layoutTip = view.findViewById(R.id.layout_packet_tip);
        tvPacketCount = view.findViewById(R.id.tv_packet_count);
        layoutEmpty = view.findViewById(R.id.layout_empty);
        tvTryLoad = view.findViewById(R.id.tv_try_load);
        // The retry view reruns the load; the empty layout stays shown until a content page is
        // obtained.
        QfqFunctionUtil.setClickEvent(tvTryLoad, () -> {
            initContentPage();
        });

        initContentPage();
        QfqFunctionUtil.setClickEvent(view.findViewById(R.id.iv_withdraw), () -> onWithdrawClick());
        QfqFunctionUtil.setClickEvent(ringView, () -> onPacketRingClick());
        UserViewModel.getInstance().getWithdrawLiveData().observe(getViewLifecycleOwner(), qfqBaseDataModel -> updateWalletInfo(qfqBaseDataModel));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = sdf.format(new Date());
        MMKV mmkv = MMKV.defaultMMKV();
        String currentDate = mmkv.decodeString(RING_COUNT_DATE, "");
        // A stored date that differs from today, including the empty default on first run, resets
        // the turn counter to 1, so the day's first turn is 5 s.
        if (!today.equals(currentDate)) {
            //日期变化,重置转圈数
            mmkv.encode(RING_COUNT_DATE, today);
            mmkv.encode(RING_COUNT_NUM, 1);
        }
        ringCount = mmkv.decodeInt(RING_COUNT_NUM, 1);
        packetCount = MMKV.defaultMMKV().decodeInt(PACKET_COUNT_NUM, 0);
        // Restores the tip and hand for saved packets; with 3 saved the ring is drawn full and
        // startProgressAnimation skips, so no new turn starts until one is claimed.
        if (packetCount > 0) {
            tvPacketCount.setText(String.format(Locale.getDefault(), "(%d/3)", packetCount));
            layoutTip.setVisibility(View.VISIBLE);
            ivHand.setVisibility(View.VISIBLE);
            if (packetCount >= 3) {
                ringView.setProgress(1);
            }
        }
        // When the wallet dialog's listener fires, the guide flag is loaded and the next onResume
        // opens the guide once.
        QfqWalletDialog.setListener(() -> loadGuideState());
        QfqStatistics.create("video_earning_page")
                .params("video_earning_page_event", "页面展示")
                .send();
        return view;
    }

    private void initContentPage() {
        long ksContentId = 0;
        if (getArguments() != null) {
            ksContentId = getArguments().getLong("ksContentId");
        }
        // Builds a scene from the content id and requests the feed page; a missing load manager or
        // page leaves the empty layout visible.
        KsScene videoScene = new KsScene.Builder(ksContentId)
                .build();
        // 1. 获取内容联盟加载器
        KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        // 2. 调用mLoadManager的loadContentPage 请求联盟内容
        mKsContentPage = mLoadManager != null ? mLoadManager.loadContentPage(videoScene) : null;

        if (mKsContentPage != null) {
            mKsContentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
                @Override
                public void onLoadError(KsContentPage ksContentPage, String error) {
                    Log.e(TAG, " onLoadError()>> " + error);
                }

                @Override
                public void onLoadStart(KsContentPage ksContentPage, int type) {

                }

                @Override
                public void onLoadFinish(KsContentPage ksContentPage, int type) {

                }
            });

            mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {//视频监听
                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                    // Plain counters; they are only sent as statistics in onDestroy.
                    dpVideoPlayCount++;
                }

                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                }

                @Override
                public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                }

                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                }

                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                    dpVideoCompletionCount++;
                }
            });

            // 3. 通过contentPage.getFragment() 获得联盟内容的fragment
            Fragment f = mKsContentPage.getFragment();
            // 4. 展示获得联盟内容的fragment
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layout_csj_content, f)
                    .commitAllowingStateLoss();
            // Runs after the SDK fragment is swapped into the content container;
            // commitAllowingStateLoss avoids the exception a plain commit throws once state has
            // been saved.
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    private void onWithdrawClick() {
        WithdrawRewardManager.showWithdraw(getContext(), "点击视频赚页");
    }

    private void onPacketRingClick() {
        // With a packet waiting, opens the claim dialog with this fragment as listener so
        // onGetCoinSuccess removes one; with none, a toast says to fill the ring.
        if (packetCount > 0) {
            EarnCoinDialog.open(getContext(), this, "点击转圈红包");
        } else {
            ToastUtils.showToast(getContext(), "进度转满即可领取大额红包哦");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are one-shot requests consumed and cleared here; the dialog flag is set by
        // addPacketCount when the third packet arrives while not resumed.
        if (showGuide) {
            CSJVideoGuideActivity.open(getContext());
            showGuide = false;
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

    @Keep
    private void startProgressAnimation() {
        // Starts nothing while not resumed, while the server has the ring hidden, or while three
        // packets already wait.
        if (!isResumed()) {
            return;
        }
        if (ringView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (packetCount >= 3) {
            return;
        }
        if (progressAnimator == null) {
            // Drives the ring's progress setter by name from 0 to 1 at a constant rate; ringCount
            // 3 gives 15000 ms.
            progressAnimator = ObjectAnimator.ofFloat(ringView, "progress", 0, 1)
                    .setDuration(ringCount * 5 * 1000L);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Each finished turn lengthens the next and is saved at once, so the counter
                    // holds across restarts within the same day.
                    ringCount++;
                    MMKV.defaultMMKV().encode(RING_COUNT_NUM, ringCount);
                    addPacketCount();
                }
            });
            progressAnimator.start();
        } else {
            // Continues a turn paused in onPause from where it stopped.
            progressAnimator.resume();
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
            // Pulses the packet between 70% and full size, reversing forever in 600 ms halves.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivPacket, "scaleX", 0.7f, 1f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivPacket, "scaleY", 0.7f, 1f);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatMode(ValueAnimator.REVERSE);
            packetAnimator = new AnimatorSet();
            packetAnimator.play(scaleX).with(scaleY);
            packetAnimator.setDuration(600);
            packetAnimator.start();
        } else {
            packetAnimator.resume();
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
            // Bobs the hand up by 8 dp and back, forever.
            handAnimator = ObjectAnimator.ofFloat(ivHand, "translationY", 0, DensityUtils.dp2px(getContext(), -8f));
            handAnimator.setRepeatCount(ValueAnimator.INFINITE);
            handAnimator.setRepeatMode(ValueAnimator.REVERSE);
            handAnimator.setDuration(600);
            handAnimator.start();
        } else {
            handAnimator.resume();
        }

    }

    private void addPacketCount() {
        // Ignored at the cap of 3. From a fresh day, turns of 5, 10 and 15 s give packets 1, 2 and
        // 3, leaving ringCount at 4.
        if (packetCount == 3) {
            return;
        }
        packetCount++;
        tvPacketCount.setText(String.format(Locale.getDefault(), "(%d/3)", packetCount));
        // The first packet reveals the tip and hand, which are hidden at zero.
        if (packetCount == 1) {
            layoutTip.setVisibility(View.VISIBLE);
            ivHand.setVisibility(View.VISIBLE);
            startHandAnimation();
        }
        if (packetCount < 3) {
            // The finished animator is dropped so a new, longer turn is built from the updated
            // ringCount.
            progressAnimator = null;
            startProgressAnimation();
        } else {
            // At the third packet no new turn starts; the claim dialog opens now or, if not
            // resumed, on the next onResume.
            if (isResumed()) {
                EarnCoinDialog.open(getContext(), this, "弹窗自动弹出");
            } else {
                showEarnCoinDialog = true;
            }
        }
    }

    @Override
    public void onGetCoinSuccess() {
        // The earn-coin dialog opened with this fragment as listener reports each claim here.
        minusPacketCount();
    }

    private void minusPacketCount() {
        if (packetCount == 0) {
            return;
        }
        packetCount--;
        // If no turn is in progress, as after the third packet stopped the ring, a fresh one
        // starts at the current ringCount.
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            progressAnimator = null;
            startProgressAnimation();
        }
        // At zero the tip and hand are hidden instead of showing (0/3).
        if (packetCount == 0) {
            stopHandAnimation();
            layoutTip.setVisibility(View.GONE);
            ivHand.setVisibility(View.GONE);
        } else {
            tvPacketCount.setText(String.format(Locale.getDefault(), "(%d/3)", packetCount));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the packet count is saved here; ringCount is saved per finished turn, and a turn's
        // partial progress is not saved.
        MMKV.defaultMMKV().encode(PACKET_COUNT_NUM, packetCount);
        stopProgressAnimation();
        stopPacketAnimation();
        stopHandAnimation();
    }

    private void stopHandAnimation() {
        // Hidden views are skipped; pausing keeps the animator so the matching start method can
        // resume it.
        if (ivHand.getVisibility() != View.VISIBLE) {
            return;
        }
        if (handAnimator != null) {
            handAnimator.pause();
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

    private void stopProgressAnimation() {
        if (ringView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    private void loadGuideState() {
        showGuide = CSJVideoGuideActivity.shouldShowGuide();
    }

    private void refreshPacketStatus() {
        boolean isBeta = QfqManager.getInstance().getAppConfig().isBeta();
        // The beta flag from the app config picks the test or the production service.
        String baseUrl = isBeta ? "http://beta.video-service.example/" : "https://video-service.example/";
        QfqHttpUtil request = QfqHttpUtil.createGet();
        request.setBaseUrl(baseUrl);
        request.setPath("api/hong-bao-withdraw/video-make-status");
        request.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                // A true status makes the ring and packet visible before starting them, since the
                // start methods skip invisible views; false or a missing field stops and hides
                // every reward view.
                if (data.optBoolean("status", false)) {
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

            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
        });
    }

    private void updateWalletInfo(QfqBaseDataModel baseDataModel) {
        if (baseDataModel == null || baseDataModel.ext == null) {
            return;
        }
        // English locale keeps a dot as the decimal separator, so 1.5 shows as 1.50.
        tvMoney.setText(String.format(Locale.ENGLISH, "红包余额:%.2f元", baseDataModel.ext.getCash()));
        // The withdraw tip opens once ever: when cash exceeds 0.30 and the marker key is still
        // absent.
        if (baseDataModel.ext.getCash() > 0.3 && !MMKV.defaultMMKV().contains(SHOW_WITHDRAW_TIP)) {
            QfqWithdrawTipsDialog.open(getContext(), baseDataModel.ext.getCoin());
            MMKV.defaultMMKV().encode(SHOW_WITHDRAW_TIP, true);
        }
    }

    @Override
    public void onDestroy() {
        // Play and completion counts go out as two separate events.
        QfqStatistics.create("video_earning_page")
                .params("number_of_video_plays", dpVideoPlayCount)
                .send();
        QfqStatistics.create("video_earning_page")
                .params("number_of_video_plays_completed", dpVideoCompletionCount)
                .send();
        super.onDestroy();
    }
}
