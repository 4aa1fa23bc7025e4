package ran2.yqkluf6.gdcrxbxnxampuh.tool.risk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Risk notice for a device the risk check flagged. With exitApp the button (and back) closes the
 * app: the "EXIT_APP" broadcast finishes the main screen and this task is finished. Without it the
 * notice only closes itself.
 */
public class QfqRiskActivity extends Activity {

    public static final String EXTRA_EXIT_APP = "exit_app";

    public boolean exitApp;

    public static void open(Context context) {
        open(context, true);
    }

    public static void open(Context context, boolean exitApp) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, QfqRiskActivity.class);
        intent.putExtra(EXTRA_EXIT_APP, exitApp);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitApp = getIntent() != null && getIntent().getBooleanExtra(EXTRA_EXIT_APP, true);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#99000000"));

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(24);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        card.setBackground(background);

        TextView title = new TextView(this);
        title.setText("风险提示");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        card.addView(title);

        TextView message = new TextView(this);
        message.setText("检测到当前设备存在风险，暂时无法使用本应用的功能。");
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(16);
        card.addView(message, messageParams);

        Button button = new Button(this);
        button.setText(exitApp ? "退出应用" : "我知道了");
        button.setOnClickListener(v -> close());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(24);
        card.addView(button, buttonParams);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardParams.leftMargin = dp(32);
        cardParams.rightMargin = dp(32);
        root.addView(card, cardParams);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    public void close() {
        if (exitApp) {
            sendBroadcast(new Intent("EXIT_APP"));
            finishAffinity();
        } else {
            finish();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
