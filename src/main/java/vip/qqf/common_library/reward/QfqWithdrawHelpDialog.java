/*
 * Shows withdrawal help as a full activity. It sets a dark translucent status bar and the help
 * layout, and its close button finishes it. It loads no data and keeps no state.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

public class QfqWithdrawHelpDialog extends QfqBaseActivity {

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedInt("Hhjodqr", 0.7380670310057074, 0.24271539164681566, 0.3206257639676615);
        // The colour string is ARGB: black with an alpha of 0xB3. It is set before setContentView.
        AdDispatcher.setStatusBarColor(QfqWithdrawHelpDialog.this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_withdraw_help);
        // Besides the system back action, this close view is the only way out; it just finishes
        // the activity.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);


    }

    // Constant-returning stubs; their results are never used
    public static String fixedText() {
        return "Jduuew";
    }

    public static long fixedLong(boolean z) {
        return -219522181403561464L;
    }

    public static double fixedDouble(String s, int i, long l, int i1) {
        return 0.05334516684247992;
    }

    public static void noOp(float f, long l) {}

    public static int fixedInt(String s, double d, double d1, double d2) {
        return -243638731;
    }
}
