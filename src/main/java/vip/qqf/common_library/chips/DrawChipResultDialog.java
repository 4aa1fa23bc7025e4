/*
 * Shows a full-screen activity, styled as a dialog, that announces one chip of a given number was
 * obtained for a named product. The static open method puts the product name and chip number into
 * intent extras, starts the activity and sends a statistics event. onCreate reads the extras back
 * into two text views. When the activity is destroyed, any callback held by LuckyDrawChips gets
 * onDismiss once and is then cleared, so whoever registered it learns that the dialog went away.
 */
package vip.qqf.common_library.chips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.chips.LuckyDrawChips;
import app.guard.RiskGuard;

import ad.video.cache.DensityUtils;
import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class DrawChipResultDialog extends QfqBaseActivity {

    /**
     * Extra keys for this activity's own intent. OneChipDialog uses the same strings, but each
     * class reads only the intent that started it.
     */
    private static final String PRODUCT_NAME = "PRODUCT_NAME";
    private static final String PRODUCT_CHIP = "PRODUCT_CHIP";

    /**
     * Returns without starting anything when the context is null or RiskGuard.openRiskIfEnabled
     * returns true. In both cases no statistics event is sent.
     */
    public static void open(Context context, String productName, int chips) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, DrawChipResultDialog.class);
        intent.putExtra(PRODUCT_NAME, productName);
        intent.putExtra(PRODUCT_CHIP, chips);
        // A non-activity context has no task to launch into, so NEW_TASK is required there.
        // Without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        QfqStatistics.create("setfragment_getprocess")
                .params("getprocess_enter", "单碎片弹窗")
                .params("getprocess_event", "获得碎片弹窗")
                .send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_draw_chip_result_dialog);

        Intent intent = getIntent();
        String productName = intent.getStringExtra(PRODUCT_NAME);
        // A missing extra defaults to 0, so the tip would then read as chip number 0.
        int chips = intent.getIntExtra(PRODUCT_CHIP, 0);

        TextView tvProduct = findViewById(R.id.tv_product);
        tvProduct.setText(productName);

        TextView tvTip = findViewById(R.id.tv_tip);
        // The text always has more than two characters, so the spans over positions 0 to 2 never
        // go out of range.
        String content = String.format(Locale.getDefault(), "%d号碎片1张", chips);
        SpannableString spannableString = new SpannableString(content);
        // Positions 0 to 2 cover the number plus the next character for one-digit numbers, and
        // only the digits for two-digit numbers. For example, chips = 7 styles "7号", while chips =
        // 12 styles "12".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FBBD34")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The one-argument AbsoluteSizeSpan constructor takes pixels, so 18 dp is converted first.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(this, 18)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClicked);
    }

    /**
     * finish only schedules the close, so the statistics event is still sent afterwards.
     */
    private void onCloseClicked(){
        finish();
        QfqStatistics.create("setfragment_getprocess")
                .params("getprocess_enter", "单碎片弹窗")
                .params("getprocess_event", "点击关闭图标")
                .send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is cleared after use. onDismiss therefore fires at most once per
        // registration, and a later dialog cannot notify a callback that no longer belongs to it.
        if (LuckyDrawChips.getChipsCallback() != null){
            LuckyDrawChips.getChipsCallback().onDismiss();
            LuckyDrawChips.setChipsCallback(null);
        }
    }

}
