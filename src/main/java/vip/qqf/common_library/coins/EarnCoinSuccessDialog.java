/*
 * Shows the coins just awarded together with the user's balance and its cash value. open carries
 * the awarded amount in an extra. The balance comes from observing UserViewModel's withdraw
 * LiveData, bound to this activity's lifecycle. The static CoinSuccessListener set by
 * EarnCoinDialog.open is invoked and cleared when this activity finishes, whichever button is
 * used.
 */
package vip.qqf.common_library.coins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import ran1.kd5.ggcwt.storage.QfqBaseDataModel;

import app.guard.RiskGuard;

import app.user.UserViewModel;

import app.actions.AdDispatcher;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class EarnCoinSuccessDialog extends QfqBaseActivity {

    private static final String COIN_NUM = "COIN_NUM";

    public static void open(Context context, int coinNum) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, EarnCoinSuccessDialog.class);
        intent.putExtra(COIN_NUM, coinNum);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Static, so it is shared by all instances. It holds the caller's reference until a finish
     * here fires and clears it, or until setListener replaces it.
     */
    private static CoinSuccessListener listener;

    public static void setListener(CoinSuccessListener listener) {
        EarnCoinSuccessDialog.listener = listener;
    }

    private TextView tvCoin, tvMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_earn_coins_success_dialog);
        // A missing extra defaults to 0, giving "+0金币".
        int coin = getIntent().getIntExtra(COIN_NUM, 0);
        tvCoin = findViewById(R.id.tv_coin);
        tvMoney = findViewById(R.id.tv_money);
        SpannableString spannableString = new SpannableString(String.format(Locale.getDefault(), "+%d金币", coin));
        // The span runs from after the plus sign to before the two-character suffix, so only the
        // number is enlarged to 38 dip. For coin = 120, "+120金币" has length 6 and the span covers
        // 1 to 4, which is "120".
        spannableString.setSpan(new AbsoluteSizeSpan(38, true), 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCoin.setText(spannableString);
        // Observing with this activity as owner delivers updates only while it is started and
        // removes the observer on destroy. An already set value is delivered straight away.
        UserViewModel.getInstance().getWithdrawLiveData().observe(this, this::showCoinAmount);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_continue), this::finish);
    }

    private void showCoinAmount(QfqBaseDataModel model) {
        // Without data the layout's own text stays in place.
        if (model == null || model.ext == null) {
            return;
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. %.2f
        // shows the cash with two places, for example 3.5 as "3.50".
        tvMoney.setText(String.format(Locale.ENGLISH, "%d金币 ≈ %.2f元", model.ext.getCoin(), model.ext.getCash()));
    }

    @Override
    public void finish() {
        // The listener is called after the activity is finished and is then set to null. It fires
        // only once, even if finish is called again.
        super.finish();
        overridePendingTransition(0, 0);
        if (listener != null) {
            listener.onGetCoinSuccess();
            listener = null;
        }
    }

    /**
     * Implemented by callers of EarnCoinDialog.open to learn that the award screen has closed.
     */
    public interface CoinSuccessListener {
        void onGetCoinSuccess();
    }
}
