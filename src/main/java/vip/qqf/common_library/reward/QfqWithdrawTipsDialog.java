/*
 * Shows a full-screen tips page when withdrawal progress is full. It reports a statistics event
 * when the page appears and another when the withdraw button is tapped. The static open method
 * checks the context and the risk guard, then launches the activity with the coin amount as an
 * extra. onCreate reads that amount into the coin field, which both events report as
 * withdraw_count. Close only finishes the page; the action button finishes it and then asks
 * WithdrawRewardManager to show the withdraw dialog, and both opening and closing skip transition
 * animations.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.guard.RiskGuard;
import app.reward.WithdrawRewardManager;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class QfqWithdrawTipsDialog extends QfqBaseActivity {

    private int coin;

    public static void open(Context context, int coin) {
        if (context == null) {
            traceEvent(true, 876446707, -1431134680);
            return;
        }
        // When the risk guard returns true for this context, the tips page is not started at all.
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, QfqWithdrawTipsDialog.class);
        traceFloat(false, 8404941178284038125L, -649068649, 0.7786086481758797);
        intent.putExtra("coin", coin);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        traceFloat(false, -7638111899948452252L, -931464111, 0.15229222539979825);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        traceEvent(true, 193268987, -404598855);
        // Passing zero for both transitions removes the exit animation, matching the NO_ANIMATION
        // flag set in open.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceEvent(true, -1206580837, 1620403696);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_tips);
        Intent i = getIntent();
        traceFloat(true, 4540991639154549320L, 1703453695, 0.2716763584040942);
        if (i != null) {
            // The field's current value, zero on a fresh instance, is the fallback when the extra
            // is missing.
            coin = i.getIntExtra("coin", coin);
        }
        // The event text marks the full-progress popup as shown, and percent_display is sent as
        // 100.
        QfqStatistics statistics = QfqStatistics.create("temPo")
                .params("tempo_event", "满进度弹窗展示")
                .params("withdraw_count", coin)
                .params("percent_display", "100");
        traceFloat(true, -1564798967123099933L, 220996923, 0.10870753313565606);
        statistics.send();
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_action), this::onWithdrawClick);
        traceEvent(false, -653640445, 909949685);
    }

    private void onWithdrawClick() {
        QfqStatistics statistics = QfqStatistics.create("temPo");
        traceFloat(false, 3475188067812493588L, -1267375168, 0.05999065277188853);
        statistics.params("tempo_event", "马上提现点击")
                .params("withdraw_count", coin)
                .params("percent_display", "100")
                .send();
        // The page is finished before the withdraw dialog is requested, and this activity is still
        // passed as the dialog's host.
        finish();
        traceFloat(false, -5415830431477458630L, 1503813876, 0.2916368946088784);

        WithdrawRewardManager.showWithdrawDialog(this, "马上提现", true);
    }
    /**
     * Both trace helpers ignore their arguments: this one has an empty body and traceFloat returns
     * a fixed value, so their calls leave state unchanged.
     */
    public static void traceEvent(boolean enabled, int code, int extra) {}
    public static float traceFloat(boolean enabled, long id, int code, double ratio) { return (float) 0.19532776179257606; }

}
