/*
 * A privacy page that extends the external web activity. It turns the toolbar's parent white and
 * appends a red button under it that opens the disagreement dialog. The web view's container is
 * given weight 1 and zero height so it fills the remaining space. A canceled result for request
 * code 70 removes the stored privacy agreement, broadcasts EXIT_APP and finishes.
 */
package ran8.fr4.chxyvqqwgp.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;

import host.app.shell.R;
import appshell.client.main.splash.QfqPrivacyActivity;

import ad.video.cache.DensityUtils;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * 隐私政策
 */
public class QfqPrivacyWebActivity extends QfqExtWebActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's parent must be a LinearLayout or the cast throws; the button is added as
        // its last child.
        LinearLayout toolbarParent = (LinearLayout) findViewById(R.id.toolbar_rl).getParent();
        toolbarParent.setBackgroundColor(Color.WHITE);
        // The button is 180 by 45dp, centered horizontally, with 15dp above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 180.0F), DensityUtils.dp2px(this, 45.0F));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.topMargin = DensityUtils.dp2px(this, 15.0F);
        params.bottomMargin = DensityUtils.dp2px(this, 15.0F);
        TextView btn = new TextView(this);
        btn.setText("删除同意政策");
        btn.setTextSize(18);
        btn.setTextColor(Color.WHITE);
        btn.setBackgroundColor(Color.parseColor("#ee4235"));
        btn.setGravity(Gravity.CENTER);
        toolbarParent.addView(btn, params);
        QfqFunctionUtil.setClickEvent(btn, this::onDisagree);

        FrameLayout webViewParent = (FrameLayout) findViewById(R.id.tbsWebview).getParent();
        LinearLayout.LayoutParams part2Params = (LinearLayout.LayoutParams) webViewParent.getLayoutParams();
        // Mutates the existing params in place; zero height with weight 1 makes the container take
        // the vertical space left after the toolbar and button.
        part2Params.weight = 1;
        part2Params.height = 0;
    }

    private void onDisagree() {
        QfqPrivacyActivity.showDisagreeDialog(QfqPrivacyWebActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 70 with RESULT_CANCELED acts here; every other result goes only to
        // super.
        if (requestCode == 70) {
            if (resultCode == RESULT_CANCELED) {
                QfqPrivacyActivity.removePrivacyAgreement(this);
                sendBroadcast(new Intent("EXIT_APP"));
                finish();
            }
        }
    }
}
