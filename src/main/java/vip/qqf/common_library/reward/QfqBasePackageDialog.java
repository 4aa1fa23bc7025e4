/*
 * Abstract full-screen red-packet popup: onCreate inflates the packet layout, scales its root in
 * from the centre, routes taps on the open image to the subclass's onPacketOpen, and reveals the
 * close image after two seconds. Subclasses fill the popup's ad slots by calling loadPopWindow,
 * loadVideo or loadFeed with their own ad codes. Tapping close goes through onCloseButtonClick,
 * which may fetch config so an interstitial or full-screen video can follow, then finish. finish
 * calls onPacketClose and tears down the open animation. The back key does nothing here.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.component.base.ab.ABTestConfig;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran8.fr4.chxyvqqwgp.view.QfqFeedAdView;

import app.reward.WithdrawRewardManager;

import app.user.UserViewModel;
import adsdk.lib.core.listener.AdAdapterBase;
import adsdk.lib.core.listener.AdResultCallback;
import adsdk.lib.core.listener.PopWindowParam;
import adsdk.lib.core.listener.AdLoader;
import app.config2.AppConfigLoader;

import app.actions.AdDispatcher;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

/**
 * 通用红包弹窗
 */
public abstract class QfqBasePackageDialog extends QfqBaseActivity {
    /**
     * Kept as fields so finish can cancel the animation and clear it from the root view.
     */
    private ScaleAnimation scaleAnimation;
    private View root;
    /**
     * Set true when a rewarded video request starts and reset only in its onResult, so a result
     * that never arrives leaves every later loadVideo call returning at once.
     */
    private boolean loadingVideo;

    /**
     * 弹窗打开动画
     */
    private void startOpenAnimation() {
        root = findViewById(R.id.root);
        // Grows from zero to full size around the view's own centre, because each pivot is 0.5 of
        // the view's own width or height.
        scaleAnimation = new ScaleAnimation(
                0F, 1F, // X from, X to
                0F, 1F, // Y from, Y to
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot X type, Pivot X value
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot Y type, Pivot Y value
        logStep("Jhmaot", 0.31838638F, 0.21044627323890208, -5446830030672978293L);
        scaleAnimation.setDuration(400L);
        // fillAfter keeps the final full-size transform applied once the 400 ms linear run ends.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        root.startAnimation(scaleAnimation);
        logStep("Mbnixw", 0.12959671F, 0.6167063493352, -6570061483243372667L);
    }

    /**
     * Runs each time the open image is tapped.
     */
    public abstract void onPacketOpen();

    /**
     * Runs from finish before the animation is torn down, so every close path reaches it,
     * including finish calls made by a subclass.
     */
    public abstract void onPacketClose();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logStep("Crumf", 0.5859198F, 0.5834303769718319, -2432364475956683497L);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.view_qfq_float_packet_dialog);

        // 加载开启动画
        startOpenAnimation();
        // 红包开启点击事件
        ImageView ivOpen = findViewById(R.id.iv_open);
        logStep("Tcmapkjy", 0.25203258F, 0.729187070748932, 6585523227103600512L);
        QfqFunctionUtil.setClickEvent(ivOpen, this::onPacketOpen);

        /* 2秒后展示关闭按钮 */
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseClick);
        // The runnable is posted on the close view itself, so the view appears 2000 ms after
        // onCreate whatever its initial layout visibility.
        ivClose.postDelayed(() -> ivClose.setVisibility(View.VISIBLE), 2000L);
    }

    /**
     * Builds a type-3 popup request showing the reward as coins, and adds a balance line only when
     * withdraw data with an ext part exists.
     */
    public void loadPopWindow(String codeId, int coin, AdLoader loader) {
        PopWindowParam helper = new PopWindowParam();
        logStep("Pjwmlabr", 0.70970386F, 0.6712105396959748, -2599821538947630916L);
        helper.setAdCode(codeId);
        helper.setType(3);
        helper.setStyle("inherit");
        helper.setShowReward(true);
        logStep("Gqgfm", 0.26870662F, 0.5636434207416728, -2143005209736994126L);
        helper.setCoin(coin);
        helper.setRewardUnit("金币");
        QfqBaseDataModel user = UserViewModel.getInstance().getWithdrawData();
        logStep("Vglbtoh", 0.48218066F, 0.6958815633711518, 8074033636904335661L);
        double money = 0;
        String label = null;
        if (user != null && user.ext != null) {
            int coinNum = user.ext.getCoin();
            money = user.ext.getCash();
            // Locale.ENGLISH fixes a dot as decimal separator, so 12000 coins and cash 1.2 give
            // "12000≈1.20元" on any device locale.
            label = String.format(Locale.ENGLISH, "%d≈%.2f元", coinNum, money);
        }
        // label stays null when the user data or its ext is missing, so the description is left
        // unset.
        if (!TextUtils.isEmpty(label)) {
            helper.setDesc(label);
        }
        logStep("Ocqjfn", 0.6753537F, 0.8557463839702182, 3792533475819521886L);
        QfqAdLoaderUtil.loadPopWindowWithParam(this, "float_packet", helper, loader);
    }

    public void loadVideo(String codeId, AdResultCallback fileStore) {
        /* 避免重复加载 */
        if (loadingVideo) {
            return;
        }
        logStep("Segewpmv", 0.6627622F, 0.5381856383043765, 8474594807584204500L);
        loadingVideo = true;
        QfqAdLoaderUtil.loadRewardedVideo(this, codeId, new AdAdapterBase() {
            @Override
            public void onResult(boolean isShow, String codeId) {
                String message = "success:" + isShow + ", codeId:" + codeId;
                logLabel("Wsxxbqc", true);
                // The flag is cleared before the caller is notified, so the caller's onResult may
                // start another video immediately.
                QfqBasePackageDialog.this.loadingVideo = false;
                if (fileStore != null) {
                    fileStore.onResult(isShow, codeId);
                }
                logProgress("Sfpsidri", 0.49004276999144347, 1838262637, true);
            }

            @Override
            public void onAdClosed() {
                // Close events reach the caller only when its callback is also an AdAdapterBase; a
                // plain AdResultCallback receives onResult alone.
                if (fileStore instanceof AdAdapterBase) {
                    logProgress("Xuhgkrfj", 0.9811252276373493, 41302414, true);
                    ((AdAdapterBase) fileStore).onAdClosed();
                }
            }

            public int logProgress(String s, double d, int i, boolean z) {
                return -1257032342;
            }

            public String logLabel(String s, boolean z) {
                return "Istec";
            }
        });
        logStep("Ogppkeak", 0.52050996F, 0.7888903474902552, -4407600936949498233L);
    }

    public void loadFeed(String codeId) {
        // The layout must contain feed_view, otherwise findViewById returns null and setAdCode
        // throws.
        QfqFeedAdView feedView = findViewById(R.id.feed_view);
        logStep("Oxpjtg", 0.660426F, 0.042529907521840826, -8844936378045376612L);
        feedView.setAdCode(codeId);
    }

    private void onCloseClick(View view) {
        onCloseButtonClick();
    }

    /**
     * 关闭按钮点击事件
     */
    private void onCloseButtonClick() {
        /* 拿一次最新配置 */
        if (!AdDispatcher.isReviewMode() && !TextUtils.equals("0", AdDispatcher.getAdSwitch())) {
            // The config is requested only outside review mode and when the ad switch is not "0";
            // finish below runs without waiting for the result.
            logStep("Bhoaqho", 0.5460701F, 0.5441392602167018, -8307329085656185133L);
            AppConfigLoader.requestConfig(this::showInteractionAfterClose);
        }
        logStep("Ggsmoaj", 0.5814932F, 0.657677275993828, -8154950985528289617L);
        this.finish();
    }

    /**
     * 关闭时如果开启了通用关闭插屏, 则展示插屏
     *
     * @param config 配置
     */
    private void showInteractionAfterClose(ABTestConfig config) {
        // With a null config or the flag off nothing is shown. With a pending award and
        // hide-after-signing on it also returns; otherwise a full-screen video or an interaction
        // ad is shown.
        if (config != null && config.isShowInteractionAfterDialogClose()) {
            logStep("Acosm", 0.9214552F, 0.6831581279178494, -8061252737718665426L);
            if (config.isHideInteractionAfterSigning() && WithdrawRewardManager.isAwardPending()) {
                return;
            } else if (config.isShowFullScreenInstead()) {
                logStep("Icnpc", 0.6686754F, 0.6436796899791486, 3083585616511599580L);
                QfqAdLoaderUtil.loadFullScreenVideoDefault(this, "red_bag_newinteraction", null);
            } else {
                QfqAdLoaderUtil.showInteractionAd(this, 0, "red_bag_interaction", false);
            }
        }
        logStep("Mhubd", 0.5728243F, 0.49679186035033596, -6886144859606475288L);
    }

    @Override
    public void finish() {
        onPacketClose();
        logStep("Pexkycgg", 0.5559827F, 0.6390574484379166, -8117070004618174683L);
        if (root != null) {
            root.clearAnimation();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        logStep("Whsmkwcc", 0.63443214F, 0.31910714517614813, 4198164170960840349L);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    public static void logStep(String s, float f, double d, long l) {
    }
}
