/*
 * A privacy policy web activity that adds a red "删除同意政策" button under the page, which opens the
 * disagree dialog. When request code 70 returns cancelled, it removes the stored agreement,
 * broadcasts EXIT_APP and closes.
 */
package ran1.kd5.ggcwt.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import host.client.core.R;
import appshell.client.main.splash.QfqPrivacyActivity;

import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;

import app.ads.DensityUtil;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * 隐私政策
 */
public class QfqPrivacyWebActivity extends QfqExtWebActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the toolbar's parent is a LinearLayout; the cast throws if the layout differs.
        LinearLayout parent = (LinearLayout) findViewById(R.id.toolbar_rl).getParent();
        parent.setBackgroundColor(Color.WHITE);

        // The button is 180dp by 45dp with 15dp above and below, centered at the bottom of the
        // column.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this, 180),
                DensityUtil.dpToPx(this, 45));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.topMargin = DensityUtil.dpToPx(this, 15);
        params.bottomMargin = DensityUtil.dpToPx(this, 15);

        TextView tvDisagree = new TextView(this);
        tvDisagree.setText("删除同意政策");
        tvDisagree.setTextSize(18);
        tvDisagree.setTextColor(Color.WHITE);
        tvDisagree.setBackgroundColor(Color.parseColor("#ee4235"));
        tvDisagree.setGravity(Gravity.CENTER);
        parent.addView(tvDisagree, params);
        QfqFunctionUtil.setClickEvent(tvDisagree, () -> {
            QfqPrivacyActivity.showDisagreeDialog(QfqPrivacyWebActivity.this);
        });

        // Height 0 with weight 1 makes the web container take the remaining column height, so the
        // button appended after it stays visible below the page.
        FrameLayout webViewContainer = (FrameLayout) findViewById(R.id.tbsWebview).getParent();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webViewContainer.getLayoutParams();
        layoutParams.weight = 1.0f;
        layoutParams.height = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_CANCELED revokes the agreement; the broadcast goes
        // out before finish, and any other result just falls through to the parent.
        if (requestCode == 70 && resultCode == RESULT_CANCELED) {
             QfqPrivacyActivity.removePrivacyAgreement(this);
            sendBroadcast(new Intent("EXIT_APP"));
            finish();

        }
    }
}
