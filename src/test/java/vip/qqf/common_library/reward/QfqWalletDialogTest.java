package vip.qqf.common_library.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.reward.WithdrawRewardManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqPopAdWindowActivity;
import server.BackendState;
import support.Backend;
import support.Home;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common_library.R;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class QfqWalletDialogTest {

    @Test
    public void theVideoTabsWithdrawOpensTheWalletAndARowWithdrawsAfterCaptchaTipsAndAd() {
        BackendState state = Backend.start().state;
        state.wechatBound = true;
        state.coin = 5000;
        state.needVerification = true;
        ActivityController<QfqWalletDialog> wallet = openWallet(state);
        TextView remain = wallet.get().findViewById(R.id.tv_remain_count);
        Backend.await(() -> remain.getText().toString().equals("今天剩余观看次数:5"));
        assertEquals("5000", ((TextView) wallet.get().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("看视频即可补充金币", ((TextView) wallet.get().findViewById(R.id.tv_guide_text)).getText().toString());
        RecyclerView rows = wallet.get().findViewById(R.id.rv_list);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("0.3元", ((TextView) Home.row(rows, 0).findViewById(R.id.tv_money_bottom)).getText().toString());

        Home.row(rows, 0).findViewById(R.id.iv_withdraw).performClick();
        ActivityController<QfqWithdrawVerifyDialog> verify =
                Launch.show(wallet.get(), QfqWithdrawVerifyDialog.class, Duration.ZERO);
        Backend.await(() -> state.verifyCode != null);
        ((EditText) verify.get().findViewById(R.id.et_verify_code)).setText(state.verifyCode);
        verify.get().findViewById(R.id.tv_ok).performClick();
        Backend.await(() -> verify.get().isFinishing());
        back(wallet, verify);

        ActivityController<QfqWithdrawVideoTipsActivity> tips =
                Launch.show(wallet.get(), QfqWithdrawVideoTipsActivity.class, Duration.ZERO);
        assertEquals("+0.3元现金", ((TextView) tips.get().findViewById(R.id.tv_money)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tips.get().isFinishing());
        back(wallet, tips);

        // The full-screen ad plays, then the withdrawal goes out.
        Backend.await(() -> !state.withdrawals.isEmpty());
        Map<String, Object> record = state.withdrawals.get(0);
        assertEquals(3000, record.get("coin"));
        assertEquals(2000, state.coin);
        Backend.await(() -> "提现0.3元成功，微信稍后到账".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The open wallet shows the balance the withdrawal's answer carries.
        assertEquals("2000", ((TextView) wallet.get().findViewById(R.id.tv_money)).getText().toString());

        // Closed before the answer to its packet query comes, the wallet takes that answer without drawing on itself.
        Backend.start().hold("hong-bao-withdraw/is-show-float-hong-bao");
        Object list = WithdrawRewardManager.getWithdrawList().getValue();
        wallet.pause().resume();
        Backend.await(() -> WithdrawRewardManager.getWithdrawList().getValue() != list);
        remain.setText("");
        wallet.get().findViewById(R.id.iv_close).performClick();
        assertTrue(wallet.get().isFinishing());
        wallet.pause().stop().destroy();
        Backend.start().release("hong-bao-withdraw/is-show-float-hong-bao");
        Backend.await(() -> remain.getText().length() > 0);
    }

    /** The home, which caches the wallet's list, and the wallet the video tab's withdraw opens. */
    private static ActivityController<QfqWalletDialog> openWallet(BackendState state) {
        MainActivity main = Home.open();
        Fragment page = Home.tab(main, "video");
        Backend.await(() -> WithdrawRewardManager.getWithdrawList().getValue() != null);
        page.requireView().findViewById(cute.tiger.leisuretreasure.R.id.iv_withdraw).performClick();
        ActivityController<QfqWalletDialog> wallet = Launch.show(main, QfqWalletDialog.class, Duration.ZERO);
        TextView remain = wallet.get().findViewById(R.id.tv_remain_count);
        Backend.await(() -> remain.getText().length() > 0);
        return wallet;
    }

    @Test
    public void withNoRowsTheBigWithdrawButtonDoesNothing() {
        BackendState state = Backend.start().state;
        ActivityController<QfqWalletDialog> wallet = openWallet(state);
        RecyclerView rows = wallet.get().findViewById(R.id.rv_list);
        state.withdrawTiers.clear();
        wallet.pause().resume();
        Backend.await(() -> rows.getAdapter().getItemCount() == 0);
        wallet.get().findViewById(R.id.iv_withdraw).performClick();
        assertTrue(!wallet.get().isFinishing());
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCaptchaFetchesANewOneAndCancelLeavesTheCoins() {
        BackendState state = Backend.start().state;
        state.wechatBound = true;
        state.coin = 5000;
        state.needVerification = true;
        ActivityController<QfqWalletDialog> wallet = openWallet(state);
        Home.row(wallet.get().findViewById(R.id.rv_list), 0).findViewById(R.id.iv_withdraw).performClick();
        ActivityController<QfqWithdrawVerifyDialog> verify =
                Launch.show(wallet.get(), QfqWithdrawVerifyDialog.class, Duration.ZERO);
        Backend.await(() -> state.verifyCode != null);
        EditText input = verify.get().findViewById(R.id.et_verify_code);

        input.setText("  ");
        verify.get().findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入验证码", toast());

        String first = state.verifyCode;
        input.setText(first.equals("1000") ? "1001" : "1000");
        verify.get().findViewById(R.id.tv_ok).performClick();
        Backend.await(() -> "验证码错误".equals(toast()) && state.verifyCode != null);
        assertTrue(!verify.get().isFinishing());

        verify.get().findViewById(R.id.tv_cancel).performClick();
        assertTrue(verify.get().isFinishing());
        back(wallet, verify);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!Launch.appStarted(QfqWithdrawVideoTipsActivity.class));
        assertTrue(state.withdrawals.isEmpty());
        assertEquals(5000, state.coin);
    }

    @Test
    public void rowsTheUserCannotTakeSayWhyAndAskNothing() {
        BackendState state = Backend.start().state;
        state.wechatBound = true;
        state.coin = 8000;
        state.withdrawals.add(new java.util.LinkedHashMap<>(Map.of("coin", 3000, "text", "提现0.3元", "time", "", "status", "")));
        ActivityController<QfqWalletDialog> wallet = openWallet(state);
        RecyclerView rows = wallet.get().findViewById(R.id.rv_list);

        // The once-only row, taken before, is drawn disabled and ignores taps.
        assertEquals(android.view.View.VISIBLE, Home.row(rows, 0).findViewById(R.id.tv_money_top).getVisibility());
        Home.row(rows, 0).findViewById(R.id.iv_withdraw).performClick();
        // More than the balance.
        Home.row(rows, 1).findViewById(R.id.iv_withdraw).performClick();
        assertEquals("您账户金币余额不足", toast());

        // Enough coins, but videos still to watch.
        state.coin = 12000;
        app.user.UserViewModel.getInstance().refreshWallet();
        Backend.await(() -> app.user.UserViewModel.getInstance().getCoin() == 12000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Home.row(rows, 1).findViewById(R.id.iv_withdraw).performClick();
        assertEquals("再观看5个视频即可提现", toast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!Launch.appStarted(QfqWithdrawVerifyDialog.class, QfqWithdrawVideoTipsActivity.class));
        assertEquals(0, Backend.start().hits("hong-bao-withdraw/verification-code"));
    }

    @Test
    public void theSupplementPlaysAVideoAndPaysTheWalletAwardUntilTheDaysViewsAreUsed() {
        BackendState state = Backend.start().state;
        state.walletVideoLimit = 1;
        ActivityController<QfqWalletDialog> wallet = openWallet(state);
        TextView remain = wallet.get().findViewById(R.id.tv_remain_count);
        assertEquals("今天剩余观看次数:1", remain.getText().toString());

        wallet.get().findViewById(R.id.iv_supplement).performClick();
        // Opening the packet moves the guide to its withdraw step.
        assertEquals("金币足够即可提现", ((TextView) wallet.get().findViewById(R.id.tv_guide_text)).getText().toString());
        ActivityController<QfqWalletPacketDialog> packet =
                Launch.show(wallet.get(), QfqWalletPacketDialog.class, Duration.ZERO);
        packet.get().findViewById(R.id.iv_open).performClick();
        Backend.awaitPlaying(() -> state.walletVideosToday == 1);
        assertEquals(300, state.coin);
        // The award's pop window shows the coins; its close ends the packet.
        ActivityController<QfqPopAdWindowActivity> pop =
                Launch.show(packet.get(), QfqPopAdWindowActivity.class, Duration.ZERO);
        android.view.View close = pop.get().findViewById(app.adkit.client.R.id.qfq_pop_top_close_iv);
        Backend.awaitPlaying(() -> close.getVisibility() == android.view.View.VISIBLE && close.hasOnClickListeners());
        close.performClick();
        pop.pause().stop().destroy();
        Backend.await(() -> packet.get().isFinishing());
        back(wallet, packet);

        // The wallet refreshes its list on return: no views remain today.
        wallet.pause().resume();
        Backend.await(() -> remain.getText().toString().equals("今天剩余观看次数:0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wallet.get().findViewById(R.id.iv_supplement).performClick();
        assertEquals("今天次数已用完，请明天再来", toast());
        assertTrue(!Launch.appStarted(QfqWalletPacketDialog.class));
    }

    @Test
    public void theDetailListsTheWithdrawalsAndTheHelpCloses() {
        BackendState state = Backend.start().state;
        state.withdrawals.add(new java.util.LinkedHashMap<>(Map.of("coin", 3000, "text", "提现0.3元", "time", "2026-01-02 10:00", "status", "审核中")));
        state.withdrawals.add(new java.util.LinkedHashMap<>(Map.of("coin", 10000, "text", "提现1元", "time", "2026-01-03 11:00", "status", "已到账")));
        ActivityController<QfqWalletDialog> wallet = openWallet(state);

        wallet.get().findViewById(R.id.iv_detail).performClick();
        QfqWithdrawDetailActivity detail = Launch.show(wallet.get(), QfqWithdrawDetailActivity.class, Duration.ZERO).get();
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        android.view.View newest = Home.row(rows, 0);
        assertEquals("提现1元", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已到账", ((TextView) newest.findViewById(R.id.tv_status)).getText().toString());
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());

        wallet.get().findViewById(R.id.iv_help).performClick();
        QfqWithdrawHelpDialog help = Launch.show(wallet.get(), QfqWithdrawHelpDialog.class, Duration.ZERO).get();
        help.findViewById(R.id.iv_close).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void withoutACachedListTheWithdrawGoesToTheCashoutPageAndTheTipsAutoOpenNothing() {
        // The list the home asks for doesn't come yet.
        Backend.start().hold("hong-bao-withdraw/withdraw-list");
        MainActivity main = Home.open();
        Fragment page = Home.tab(main, "video");
        page.requireView().findViewById(cute.tiger.leisuretreasure.R.id.iv_withdraw).performClick();
        boolean cashout = false;
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            cashout |= String.valueOf(intent.getExtras()).contains("page/account/cashout");
        }
        assertTrue(cashout);

        // The full-progress tip's withdraw is an automatic open: nothing without a list, the wallet with one.
        QfqWithdrawTipsDialog.open(main, 3000);
        ActivityController<QfqWithdrawTipsDialog> tips = Launch.show(main, QfqWithdrawTipsDialog.class, Duration.ZERO);
        tips.get().findViewById(R.id.iv_action).performClick();
        assertTrue(tips.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!Launch.appStarted(QfqWalletDialog.class));

        Backend.start().release("hong-bao-withdraw/withdraw-list");
        Backend.await(() -> WithdrawRewardManager.getWithdrawList().getValue() != null);
        QfqWithdrawTipsDialog.open(main, 3000);
        ActivityController<QfqWithdrawTipsDialog> again = Launch.show(main, QfqWithdrawTipsDialog.class, Duration.ZERO);
        again.get().findViewById(R.id.iv_action).performClick();
        Launch.show(again.get(), QfqWalletDialog.class, Duration.ZERO);
    }



    /** The finished top closes and gives under its result (the request code its intent was started with). */
    static void back(ActivityController<? extends Activity> under, ActivityController<? extends Activity> top) {
        shadowOf(under.get()).receiveResult(top.getIntent(), shadowOf(top.get()).getResultCode(),
                shadowOf(top.get()).getResultIntent());
        top.pause().stop().destroy();
    }
}
