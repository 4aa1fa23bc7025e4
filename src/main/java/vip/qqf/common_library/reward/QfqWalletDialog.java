/*
 * Shows a full-screen wallet screen with the coin and cash balance, a list of withdrawal tiers and
 * a supplement button, and drives the withdrawal flow. The balance and the tier list arrive
 * through observers. Each tier-list update refreshes the adapter, the bind flag and today's
 * remaining video count, then may ask the server whether the supplement entry is enabled. A
 * withdrawal goes through withdrawCheck, then checkVerifyCode, then either the verification screen
 * or checkVerifyCodeSuccess. A result with request code 1234 loads a full-screen video and, on
 * success, withdraw sends the coin amount carried in that result. A stored step counter drives a
 * two-step guide overlay.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.component.base.ab.ABTestConfig;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqBaseDataModel;
import ran1.kd5.ggcwt.storage.QfqWithdrawListModel;
import ran1.kd5.ggcwt.storage.QfqWithdrawModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.reward.WithdrawRewardManager;

import app.user.UserViewModel;
import app.helper.system.ScreenStatusHelper;
import app.helper.system.ToastUtils;
import app.ads.DensityUtil;
import ad.video.cache.AdCounterUtils;
import app.config2.AppConfigLoader;
import core.base.common.wechat.WechatBindChecker;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqImageUtil;
import vip.qqf.common_library.R;

public class QfqWalletDialog extends QfqBaseActivity {

    /**
     * MMKV key for the guide step counter that showGuide reads and decrements; the read default of
     * 2 means a fresh install starts at the supplement step.
     */
    public static final String GUIDE_STEP_COUNT = "GUIDE_STEP_COUNT";
    /**
     * Step value at which showGuide points the finger at the tier list; showGuide compares against
     * the literal 1, not this constant.
     */
    public static final int GUIDE_STEP_WITHDRAW = 1;
    /**
     * Step value at which showGuide points the finger at the supplement button; showGuide compares
     * against the literal 2.
     */
    public static final int GUIDE_STEP_SUPPLEMENT = 2;
    /**
     * MMKV key holding an epoch-millisecond time before which the float-flag request is skipped;
     * it is written only after a successful reply whose isShowMyWallet is false.
     */
    private static final String REQUEST_SHOW_GET_PACKET_TIME = "REQUEST_SHOW_GET_PACKET_TIME";

    /**
     * Today's remaining video views from the tier list; updateVideoCount clamps it to zero, and
     * the packet dialog opens only while it is above zero.
     */
    private int videoCount;
    /**
     * Makes the guide show on the first tier-list delivery of this instance only, not on each
     * refresh that onResume triggers.
     */
    private boolean firstLoadWithdrawList = true;
    /**
     * Starts false and stays false while the stored time skips the request, which keeps the
     * supplement button small and disabled.
     */
    private boolean isShowMyWallet;

    private WithdrawAdapter mAdapter;
    private TextView tvMoney;
    private TextView tvCash;
    private TextView tvRemainCount;

    /**
     * Set from model.wechat == 1 on each list load; while false, withdrawCheck takes the bind path
     * instead of withdrawing.
     */
    private boolean isBindWechat;

    /**
     * Source label from the STATISTICS extra, defaulted in onCreate so that statistics always has
     * a non-empty value.
     */
    private String enterFrom;

    private View root;
    private View maskLayer;
    private ImageView ivFinger;
    private TextView tvGuideText;
    private TextView tvOk;
    private ImageView ivSupplement;
    private ImageView ivWithdraw;

    /**
     * Static, so it outlives any one activity; finish calls it and then clears it, so each
     * setListener registration fires at most once.
     */
    private static WalletCloseListener listener;
    /**
     * Coin amount of the tier being withdrawn, kept across withdrawCheck, the verification request
     * and checkVerifyCodeSuccess.
     */
    private int withdrawCoin;

    /**
     * Reset to false before each verification request and set only from a successful reply.
     */
    private boolean isNeedVerificationCode;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same dim status-bar color that showGuide restores once the guide has finished.
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_wallet);


        Intent intent = getIntent();
        if (intent != null) {
            enterFrom = intent.getStringExtra("STATISTICS");
        }
        // Covers both a null intent and a missing or empty extra.
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = "未知来源";
        }
        // Must run after the default is set, because statistics drops events while enterFrom is
        // empty.
        statistics("弹窗展示");

        root = findViewById(R.id.root);
        tvMoney = findViewById(R.id.tv_money);
        tvCash = findViewById(R.id.tv_cash);
        tvRemainCount = findViewById(R.id.tv_remain_count);
        maskLayer = findViewById(R.id.mask_layer);
        ivFinger = findViewById(R.id.iv_finger);
        tvGuideText = findViewById(R.id.tv_guide_text);
        tvOk = findViewById(R.id.tv_ok);
        ivSupplement = findViewById(R.id.iv_supplement);
        ivWithdraw = findViewById(R.id.iv_withdraw);

        ImageView ivTips = findViewById(R.id.iv_tips);
        QfqImageUtil.load(ivTips, R.mipmap.wallet_tips);
        // The tips image opens the packet dialog under the same gating as the supplement button.
        QfqFunctionUtil.setClickEvent(ivTips, this::openPacketFromButton);

        ScreenStatusHelper.setupAccessibilityDelegate(ivSupplement);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_help), this::openWithdrawHelp);
        QfqFunctionUtil.setClickEvent(tvOk, this::showGuide);

        QfqFunctionUtil.setClickEvent(ivSupplement, this::onSupplementClick);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClick);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_detail), this::navToDetail);
        QfqFunctionUtil.setClickEvent(ivWithdraw, this::onWithdrawClick);

        // Item taps go straight to withdrawCheck; onWithdrawClick reuses the same check for the
        // first tier.
        mAdapter = new WithdrawAdapter(this::withdrawCheck);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setAdapter(mAdapter);

        // Balance updates fill the coin and cash texts; tier-list updates drive the adapter, the
        // guide and the video count.
        UserViewModel.getInstance().getWithdrawLiveData().observe(this, this::onBalanceLoaded);
        WithdrawRewardManager.getWithdrawList().observe(this, this::onWithdrawListLoaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the help, detail or packet screens fetches the
        // tiers and counts again.
        WithdrawRewardManager.refreshWithdrawList();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations, so closing shows no transition.
        overridePendingTransition(0, 0);
        // Notifies after super.finish; clearing the static reference stops a second notification
        // and releases the caller's listener.
        if (listener != null) {
            listener.onClosed();
            listener = null;
        }
    }

    public static void setListener(WalletCloseListener l) {
        listener = l;
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1234, a full-screen video loads first and the result data is handled in
        // its callback, so the withdrawal depends on the video succeeding.
        if (requestCode == 1234) {
            QfqAdLoaderUtil.loadFullScreenVideoDefault(this, "home_tempo_fullscreen", (success, errorMsg) -> {
                onRewardResult(data, success, errorMsg);
            });
        } else if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            checkVerifyCodeSuccess();
        }
    }

    private void statistics(String event, int value) {
        statistics(event, value, null);
    }

    private void statistics(String event) {
        statistics(event, 0, null);
    }

    /**
     * Sends one withdrawDlg event tagged with the source. The count is attached only when positive
     * and the fail reason only when non-empty, so statistics("提现点击", 0) sends no count.
     */
    private void statistics(String event, int value, String failReason) {
        if (TextUtils.isEmpty(enterFrom) || TextUtils.isEmpty(event)) {
            return;
        }
        QfqStatistics statistics = QfqStatistics.create("withdrawDlg")
                .params("withdraw_enter", enterFrom)
                .params("withdraw_event", event);
        if (value > 0) {
            statistics.params("withdraw_count", value);
        }
        if (!TextUtils.isEmpty(failReason)) {
            statistics.params("withdraw_fail", failReason);
        }
        statistics.send();
    }

    /**
     * Nothing happens if the video failed or no data came back; a missing "coin" extra reads as 0
     * and is also ignored.
     */
    private void onRewardResult(Intent data, boolean success, String errorMsg) {
        if (!success || data == null) {
            return;
        }
        int coin = data.getIntExtra("coin", 0);
        if (coin > 0) {
            withdraw(coin);
        }
    }

    /**
     * GET request to Withdraw/Withdraw on the host from getWithdrawUrl, with the coin amount as
     * the only parameter.
     */
    private void withdraw(int coin) {
        QfqHttpUtil util = QfqHttpUtil.createGet();
        util.setBaseUrl(getWithdrawUrl());
        util.setPath("Withdraw/Withdraw");
        util.addParam("coin", coin);
        util.execute(new QfqHttpUtil.HttpCallback<Object>(Object.class) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                // The failure statistic records the coin amount and the server message; the toast
                // shows only when that message is non-empty.
                statistics("提现失败", coin, msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(QfqWalletDialog.this, msg);
                }
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                if (success) {
                    statistics("提现成功", coin);
                    // Refreshes the list so tier statuses and counts reflect the new withdrawal.
                    WithdrawRewardManager.refreshWithdrawList();
                    String msg;
                    // Converts at 10000 coins per yuan. Below 10000 it shows one decimal, so 5000
                    // shows 0.5. Otherwise it uses integer division, so 20000 shows 2.
                    if (coin < 10000) {
                        msg = String.format(Locale.getDefault(), "提现%.1f元成功，微信稍后到账", coin / 10000f);
                    } else {
                        msg = String.format(Locale.getDefault(), "提现%d元成功，微信稍后到账", coin / 10000);
                    }
                    ToastUtils.showShort(QfqWalletDialog.this, msg);
                }
            }
        });
    }

    private void onWithdrawListLoaded(QfqWithdrawListModel model) {
        if (model == null) {
            return;
        }
        // The adapter gets model.list even when it is null, which empties the list.
        isBindWechat = model.wechat == 1;
        mAdapter.setData(model.list);

        videoCount = model.todayVideoTime;
        // The guide is shown once here; later deliveries skip it.
        if (firstLoadWithdrawList) {
            firstLoadWithdrawList = false;
            showGuide();
        }

        // decodeLong gives 0 when the key was never written, so the first load always makes the
        // request.
        long period = MMKV.defaultMMKV().decodeLong(REQUEST_SHOW_GET_PACKET_TIME);
        if (System.currentTimeMillis() > period) {
            QfqHttpUtil.forGet(getBaseUrl(), "api/hong-bao-withdraw/is-show-float-hong-bao")
                    .execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onSuccess(JSONObject model) {
                            super.onSuccess(model);
                            // A null reply or a missing key keeps the previous flag; the
                            // JSONException is only logged.
                            if (model != null) {
                                try {
                                    isShowMyWallet = model.getBoolean("isShowMyWallet");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onComplete(boolean success) {
                            super.onComplete(success);
                            // Runs after both success and failure, so the button and the count
                            // text are always refreshed once the request ends.
                            updateVideoCount();
                            // Postpones asking until tomorrow only when the server said no; a true
                            // reply is checked again on every list load.
                            if (success && !isShowMyWallet) {
                                MMKV.defaultMMKV().encode(REQUEST_SHOW_GET_PACKET_TIME,
                                        AdCounterUtils.getTomorrowMillis());
                            }
                        }
                    });
        } else {
            updateVideoCount();
        }
    }

    /**
     * Chooses the beta host or the production host from the app config's isBeta flag.
     */
    private String getBaseUrl() {
        String path;
        boolean isBeta = QfqManager.getInstance().getAppConfig().isBeta();
        if (isBeta) {
            path = "http://beta-webapp.example/";
        } else {
            path = "https://api-primary.example/";
        }
        return path;
    }

    private void updateVideoCount() {
        // Clamps a negative count from the server to 0 before it is shown or compared.
        if (videoCount < 0) {
            videoCount = 0;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivSupplement.getLayoutParams();
        // When enabled, the button is 43dp tall with a 10dp top margin and its image depends on
        // the count. Otherwise it is 32.5dp with a 16dp margin and always shows the disabled
        // image.
        if (isShowMyWallet) {
            layoutParams.height = DensityUtil.dpToPx(this, 43);
            layoutParams.topMargin = DensityUtil.dpToPx(this, 10);
            ivSupplement.setLayoutParams(layoutParams);
            QfqImageUtil.load(ivSupplement, videoCount > 0 ? R.mipmap.ic_qfq_wallet_supplement :
                    R.mipmap.ic_qfq_wallet_supplement_disabled);
        } else {
            layoutParams.height = DensityUtil.dpToPx(this, 32.5f);
            layoutParams.topMargin = DensityUtil.dpToPx(this, 16);
            ivSupplement.setLayoutParams(layoutParams);
            QfqImageUtil.load(ivSupplement, R.mipmap.ic_qfq_wallet_supplement_disabled);
        }

        tvRemainCount.setText(String.format(Locale.getDefault(), "今天剩余观看次数:%d", videoCount));
    }

    private void onBalanceLoaded(QfqBaseDataModel model) {
        // Both the model and its ext must be present; otherwise the texts keep their previous
        // values.
        if (model == null || model.ext == null) {
            return;
        }
        // 显示金币和现金
        tvMoney.setText(String.valueOf(model.ext.getCoin()));
        tvCash.setText(String.valueOf(model.ext.getCash()));
    }

    private void openPacketFromButton() {
        // Both conditions must hold; the same used-up toast shows even when only the server flag
        // is off.
        if (videoCount > 0 && isShowMyWallet) {
            statistics("大按钮");
            QfqWalletPacketDialog.open(this);
        } else {
            ToastUtils.showShort(this, "今天次数已用完，请明天再来");
        }
    }

    private void openWithdrawHelp() {
        startActivity(new Intent(this, QfqWithdrawHelpDialog.class));
    }


    private void onCloseClick() {
        // Requests config for interaction ads only for a logged-in user whose id is not "0";
        // finish runs right after, without waiting for the request.
        if (!AdDispatcher.isGuest() && !TextUtils.equals("0", AdDispatcher.getUserId())) {
            AppConfigLoader.requestConfig(this::showInteractionAd);
        }
        finish();
    }

    private void onSupplementClick() {
        if (videoCount > 0 && isShowMyWallet) {
            statistics("补充");
            QfqWalletPacketDialog.open(this);
            // Advances the guide step after opening the dialog.
            showGuide();
        } else {
            ToastUtils.showShort(this, "今天次数已用完，请明天再来");
        }
    }

    private void onWithdrawClick() {
        // Uses only the first tier; with an empty list the tap does nothing and the guide does not
        // advance.
        QfqWithdrawModel withdrawModel = mAdapter.getItemCount() > 0 ? mAdapter.getItem(0) : null;
        if (withdrawModel != null) {
            withdrawCheck(withdrawModel);
            showGuide();
        }
    }

    private void withdrawCheck(QfqWithdrawModel model) {
        // Tiers with status 1, which the adapter draws disabled, are ignored with no statistic
        // sent.
        if (model.status == 1) {
            return;
        }

        withdrawCoin = model.coin;
        statistics("提现点击", withdrawCoin);

        // Bind path: it stops if no bind info is returned, and otherwise launches the mini program
        // with the user's token. Either way this tap does not withdraw.
        if (!isBindWechat) {
            if (WechatBindChecker.getBindInfo(this, QfqManager.getInstance().getWeChatAppId(this)) == null) {
                return;
            }
            AdDispatcher.launchMiniProgram("YOUR_MINI_PROGRAM_ID", String.format(Locale.getDefault(), "pages/xnkad2/a?a=1&_token=%s",
                    AdDispatcher.getToken()));
            return;
        }

        // Checks the locally held coin balance before any network call.
        if (UserViewModel.getInstance().getCoin() < withdrawCoin) {
            ToastUtils.showShort(this, "您账户金币余额不足");
            statistics("提现失败", withdrawCoin, "您账户金币余额不足");
            return;
        }

        // A per-tier flag from the server; when it is false, the tier's own message is shown and
        // recorded as the fail reason.
        if (model.isMeetViewCount) {
            checkVerifyCode();
        } else {
            ToastUtils.showShort(this, model.message);
            statistics("提现失败", withdrawCoin, model.message);
        }
    }

    private void checkVerifyCode() {
        // Reset first so that a failed request leaves the flag false.
        isNeedVerificationCode = false;
        String baseUrl;
        // The production host matches getBaseUrl; the beta host matches getWithdrawUrl.
        if (QfqManager.getInstance().getAppConfig().isBeta()) {
            baseUrl = "http://beta-webservice.example/";
        } else {
            baseUrl = "https://api-primary.example/";
        }
        QfqHttpUtil util = QfqHttpUtil.createPost();
        util.setBaseUrl(baseUrl);
        util.setPath("api/hong-bao-withdraw/verification-code");
        util.addParam("coin", withdrawCoin);
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(QfqWalletDialog.this, msg);
                }
            }

            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                try {
                    // getBoolean throws on a missing key; the exception is caught and the flow
                    // stops silently.
                    isNeedVerificationCode = object.getBoolean("isNeedVerificationCode");
                    if (isNeedVerificationCode) {
                        // Opens the verification screen; onActivityResult's 4321 branch also leads
                        // to checkVerifyCodeSuccess.
                        QfqWithdrawVerifyDialog.open(QfqWalletDialog.this);
                    } else {
                        checkVerifyCodeSuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkVerifyCodeSuccess() {
        // Hands the chosen coin amount and the full-screen placement name to the video tips
        // screen.
        QfqWithdrawVideoTipsActivity.open(this, withdrawCoin, "home_tempo_fullscreen");
    }

    private void navToDetail() {
        startActivity(new Intent(this, QfqWithdrawDetailActivity.class));
    }

    /**
     * Step machine with stored default 2. The first call shows the supplement step and stores 1,
     * the next shows the tier step and stores 0, and from then on calls only hide the guide.
     */
    private void showGuide() {
        int step = MMKV.defaultMMKV().decodeInt(GUIDE_STEP_COUNT, 2);
        // Guide finished: restore the dim root background once (only if it was cleared), and hide
        // the mask, finger, text, OK button and withdraw image.
        if (step != 1 && step != 2) {
            if (root.getBackground() == null) {
                AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
                root.setBackgroundColor(Color.parseColor("#B3000000"));
            }
            maskLayer.setVisibility(View.GONE);
            ivFinger.setVisibility(View.GONE);
            tvGuideText.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivWithdraw.setVisibility(View.GONE);
            return;
        }
        // While the guide runs, the root background is cleared and the status bar is lighter; the
        // null check makes repeat calls do nothing.
        if (root.getBackground() != null) {
            AdDispatcher.setStatusBarColor(this, false, "#99000000", true);
            root.setBackground(null);
        }
        // Anchors the finger to the header and the supplement button's end, and raises the
        // supplement button above the mask with translationZ.
        if (step == 2) {
            ViewGroup.LayoutParams layoutParams = ivFinger.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams tempLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                tempLayoutParams.topToTop = R.id.iv_header;
                tempLayoutParams.endToEnd = R.id.iv_supplement;
                tempLayoutParams.topMargin = DensityUtil.dpToPx(this, 38);
                tempLayoutParams.rightMargin = DensityUtil.dpToPx(this, 34);
                ivFinger.setLayoutParams(layoutParams);
            }
            ivSupplement.setTranslationZ(1);
            tvGuideText.setText("看视频即可补充金币");
            ivWithdraw.setVisibility(View.GONE);
        }
        // Moves the finger to the tier list, lowers the supplement button back to 0, and shows the
        // withdraw image.
        if (step == 1) {
            ViewGroup.LayoutParams layoutParams = ivFinger.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams tempLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                tempLayoutParams.topToTop = R.id.rv_list;
                tempLayoutParams.endToEnd = R.id.rv_list;
                tempLayoutParams.topMargin = DensityUtil.dpToPx(this, 32);
                tempLayoutParams.rightMargin = DensityUtil.dpToPx(this, 57);
                ivFinger.setLayoutParams(layoutParams);
            }
            ivSupplement.setTranslationZ(0);
            tvGuideText.setText("金币足够即可提现");
            ivWithdraw.setVisibility(View.VISIBLE);
        }
        maskLayer.setVisibility(View.VISIBLE);
        ivFinger.setVisibility(View.VISIBLE);
        tvGuideText.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);

        // The pre-decrement stores step minus one, so 2 becomes 1 and 1 becomes 0; values outside
        // 1..2 returned earlier and are never written.
        MMKV.defaultMMKV().encode(GUIDE_STEP_COUNT, --step);
    }


    /**
     * Host for the Withdraw/Withdraw call: the beta host is shared with checkVerifyCode, while the
     * production host differs from the other two methods.
     */
    private String getWithdrawUrl() {
        String path;
        boolean isBeta = QfqManager.getInstance().getAppConfig().isBeta();
        if (isBeta) {
            path = "http://beta-webservice.example/";
        } else {
            path = "https://api-legacy.example/v2/";
        }
        return path;
    }


    /**
     * Shows nothing unless the config allows an ad after close. When the signing rule is on, a
     * pending award suppresses it. Otherwise it shows a full-screen video or an interaction ad, as
     * the config chooses.
     */
    private void showInteractionAd(ABTestConfig config) {
        if (config != null && config.isShowInteractionAfterDialogClose()) {
            if (config.isHideInteractionAfterSigning()) {
                boolean canWithdraw = WithdrawRewardManager.isAwardPending();
                if (canWithdraw) {
                    return;
                }
            }
            if (config.isShowFullScreenInstead()) {
                QfqAdLoaderUtil.loadFullScreenVideoDefault(this, "withdraw_newinteraction", null);
            } else {
                QfqAdLoaderUtil.showInteractionAd(this, 0, "withdraw_interaction", false);
            }
        }
    }


    /**
     * Close callback that finish fires, at most once per setListener call.
     */
    public interface WalletCloseListener {
        void onClosed();
    }

    /**
     * Tier list adapter; it forwards taps on each item's withdraw image to the listener given to
     * the constructor.
     */
    public static class WithdrawAdapter extends RecyclerView.Adapter<WithdrawViewHolder> {

        /**
         * Replaced wholesale by setData; getItemCount and getItem read it directly.
         */
        public final List<QfqWithdrawModel> items = new ArrayList<>();
        public final WithdrawClickListener clickListener;

        /**
         * A null listener is tolerated, and taps are then dropped.
         */
        private void onItemClick(QfqWithdrawModel item) {
            if (clickListener != null) {
                clickListener.onClick(item);
            }
        }

        public WithdrawAdapter(WithdrawClickListener listener) {
            clickListener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears before adding, so a null list leaves the adapter empty; every row is then
         * redrawn.
         */
        public void setData(List<QfqWithdrawModel> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * No bounds check; callers must confirm getItemCount first, as onWithdrawClick does.
         */
        public QfqWithdrawModel getItem(int position) {
            return items.get(position);
        }

        @NonNull
        @Override
        public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_wallet_withdraw, parent
                    , false);
            return new WithdrawViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
            QfqWithdrawModel model = items.get(position);

            String content;
            // Same conversion as the withdraw toast: 5000 coins shows 0.5元 and 30000 shows 3元.
            if (model.coin < 10000) {
                content = String.format(Locale.getDefault(), "%.1f元", model.coin / 10000f);
            } else {
                content = String.format(Locale.getDefault(), "%d元", model.coin / 10000);
            }
            holder.tvMoneyTop.setText(content);
            holder.tvMoneyBottom.setText(content);
            // The center text shows the raw coin count, not yuan.
            holder.tvMoneyCenter.setText(String.valueOf(model.coin));

            // Status 1 draws the disabled state; the tap is still forwarded, but withdrawCheck
            // ignores it.
            if (model.status == 1) {
                holder.showDisabled();
            } else {
                holder.showEnabled();
            }

            ScreenStatusHelper.setupAccessibilityDelegate(holder.ivWithdraw);

            // The lambda captures this position's model, so each bind sets the click for the item
            // now shown.
            QfqFunctionUtil.setClickEvent(holder.ivWithdraw, () -> {
                onItemClick(model);
            });

        }

        public interface WithdrawClickListener {
            /**
             * 点击了某个item
             */
            void onClick(QfqWithdrawModel model);
        }

    }

    /**
     * Holds the row views; the two show methods switch between the enabled and disabled looks.
     */
    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {


        public TextView tvMoneyTop;
        public TextView tvMoneyBottom;
        public TextView tvMoneyCenter;
        public ImageView ivPacket;
        public ImageView ivWithdraw;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoneyTop = itemView.findViewById(R.id.tv_money_top);
            tvMoneyBottom = itemView.findViewById(R.id.tv_money_bottom);
            tvMoneyCenter = itemView.findViewById(R.id.tv_money_center);
            ivPacket = itemView.findViewById(R.id.iv_packet);
            ivWithdraw = itemView.findViewById(R.id.iv_withdraw);
        }

        /**
         * Disabled look: the top amount is shown, the bottom amount is hidden, and the packet and
         * button images use their disabled versions.
         */
        public void showDisabled() {
            tvMoneyTop.setVisibility(View.VISIBLE);
            tvMoneyBottom.setVisibility(View.GONE);
            ivPacket.setImageResource(R.mipmap.bg_packet_withdraw_disabled);
            ivWithdraw.setImageResource(R.mipmap.ic_btn_withdraw_disabled);

        }

        /**
         * Enabled look, the reverse of showDisabled: the bottom amount is shown with the normal
         * packet and button images.
         */
        public void showEnabled() {
            tvMoneyTop.setVisibility(View.GONE);
            tvMoneyBottom.setVisibility(View.VISIBLE);
            ivPacket.setImageResource(R.mipmap.bg_packet_withdraw);
            ivWithdraw.setImageResource(R.mipmap.ic_btn_withdraw);
        }
    }
}
