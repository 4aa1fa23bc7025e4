/*
 * Shows a full-screen guide activity with a product's picture and a button for a free draw. It is
 * started through open with a product name, picture and chip number. Tapping receive finishes it
 * and passes the name and chip number on to DrawChipDialog.open. Tapping close only finishes it,
 * and the back key is ignored, so one of the two buttons must be used. The display and each tap
 * are reported through QfqStatistics.
 */
package vip.qqf.common_library.chips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.guard.RiskGuard;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqImageUtil;
import vip.qqf.common_library.R;

public class OneChipDialog extends QfqBaseActivity {

    private static final String PRODUCT_NAME = "PRODUCT_NAME";
    private static final String PRODUCT_PIC = "PRODUCT_PIC";
    private static final String PRODUCT_CHIP = "PRODUCT_CHIP";

    /**
     * Uses the same null and RiskGuard checks as DrawChipResultDialog.open. The display event is
     * sent from onCreate instead of here, so it repeats whenever the activity is recreated.
     */
    public static void open(Context context, String productName, String productPic, int chips) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, OneChipDialog.class);
        intent.putExtra(PRODUCT_NAME, productName);
        intent.putExtra(PRODUCT_PIC, productPic);
        intent.putExtra(PRODUCT_CHIP, chips);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_one_chip_dialog);

        Intent intent = getIntent();
        String productName = intent.getStringExtra(PRODUCT_NAME);
        String productPic = intent.getStringExtra(PRODUCT_PIC);
        // Defaults to 0 when the extra is missing, and that value is forwarded unchanged to
        // DrawChipDialog.
        int chips = intent.getIntExtra(PRODUCT_CHIP, 0);

        ImageView iv_gift = findViewById(R.id.iv_gift);
        QfqImageUtil.load(iv_gift, productPic);

        // The lambda captures the name and chip number read from the intent, so the receive button
        // needs no further lookups.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_gift_receive), () -> onReceiveClicked(productName, chips));
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClicked);
        QfqStatistics.create("setfragmentt_singlepackguide")
                .params("fragment_singlepackguide", "弹窗展示")
                .send();
    }

    private void onCloseClicked(){
        finish();
        QfqStatistics.create("setfragmentt_singlepackguide")
                .params("fragment_singlepackguide", "关闭图标")
                .send();
    }

    private void onReceiveClicked(String productName, int chips){
        finish();
        // finish only schedules the close, so this is still a usable Activity context for starting
        // the next dialog.
        DrawChipDialog.open(this, productName, chips);
        QfqStatistics.create("setfragmentt_singlepackguide")
                .params("fragment_singlepackguide", "免费抽奖")
                .send();
    }

    /**
     * Leaving this empty stops the back key from closing the guide.
     */
    @Override
    public void onBackPressed() {
        // no back
    }
}
