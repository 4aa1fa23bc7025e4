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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.reward.WithdrawRewardManager;
import server.BackendState;
import support.Backend;
import support.Home;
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
        MainActivity main = Home.open();
        Fragment page = Home.tab(main, "video");
        // The manager's cached list (none until fetched) decides between the wallet and the web page.
        WithdrawRewardManager.refreshWithdrawList();
        Backend.await(() -> WithdrawRewardManager.getWithdrawList().getValue() != null);
        page.requireView().findViewById(cute.tiger.leisuretreasure.R.id.iv_withdraw).performClick();

        ActivityController<QfqWalletDialog> wallet = cover(main, QfqWalletDialog.class);
        TextView remain = wallet.get().findViewById(R.id.tv_remain_count);
        Backend.await(() -> remain.getText().toString().equals("今天剩余观看次数:5"));
        assertEquals("5000", ((TextView) wallet.get().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("看视频即可补充金币", ((TextView) wallet.get().findViewById(R.id.tv_guide_text)).getText().toString());
        RecyclerView rows = wallet.get().findViewById(R.id.rv_list);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("0.3元", ((TextView) Home.row(rows, 0).findViewById(R.id.tv_money_bottom)).getText().toString());

        Home.row(rows, 0).findViewById(R.id.iv_withdraw).performClick();
        ActivityController<QfqWithdrawVerifyDialog> verify = cover(wallet, QfqWithdrawVerifyDialog.class);
        Backend.await(() -> state.verifyCode != null);
        ((EditText) verify.get().findViewById(R.id.et_verify_code)).setText(state.verifyCode);
        verify.get().findViewById(R.id.tv_ok).performClick();
        Backend.await(() -> verify.get().isFinishing());
        back(wallet, verify);

        ActivityController<QfqWithdrawVideoTipsActivity> tips = cover(wallet, QfqWithdrawVideoTipsActivity.class);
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
    }

    /** Shows the activity of the type that under started last, over under. */
    static <T extends Activity> ActivityController<T> cover(ActivityController<? extends Activity> under, Class<T> type) {
        return cover(under.get(), type);
    }

    static <T extends Activity> ActivityController<T> cover(Activity under, Class<T> type) {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            Intent intent;
            while ((intent = shadowOf(under).getNextStartedActivity()) != null) {
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /** The finished top closes and gives under its result (the request code its intent was started with). */
    static void back(ActivityController<? extends Activity> under, ActivityController<? extends Activity> top) {
        shadowOf(under.get()).receiveResult(top.getIntent(), shadowOf(top.get()).getResultCode(),
                shadowOf(top.get()).getResultIntent());
        top.pause().stop().destroy();
    }
}
