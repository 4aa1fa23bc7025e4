/*
 * Shows a red-packet activity that offers coins for watching a rewarded video. open stores the
 * caller's listener in EarnCoinSuccessDialog's static field, starts this activity with a
 * statistics label and reports the display. Tapping open loads a rewarded video. If it succeeds, a
 * POST asks the server for the award, and when the response has "coin", the success dialog opens
 * with that amount and this one finishes. The listener fires from EarnCoinSuccessDialog.finish, so
 * it runs only if the whole chain reaches that screen.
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

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.main.feature.ad.QfqAdLoaderUtil;
import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.guard.RiskGuard;

import adsdk.lib.core.listener.AdResultCallback;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class EarnCoinDialog extends QfqBaseActivity {

    private static final String STATISTICS = "STATISTICS";

    public static void open(Context context, EarnCoinSuccessDialog.CoinSuccessListener listener, String statistics) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        // The listener is set only after the guards pass. It replaces any listener left by an
        // earlier open whose chain never reached the success dialog.
        EarnCoinSuccessDialog.setListener(listener);
        Intent intent = new Intent(context, EarnCoinDialog.class);
        intent.putExtra(STATISTICS, statistics);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        QfqStatistics.create("video_earning_page")
                .params("video_earning_page_event", "转圈红包弹窗展示")
                .params("video_earning_page_pop", statistics)
                .send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_earn_coins_dialog);
        // Close uses the overridden finish below, so it also closes without an exit animation.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);

        TextView tv_title = findViewById(R.id.tv_title);
        SpannableString spannableString = new SpannableString("最高5元");
        // The true flag makes the size dip rather than pixels. Positions 2 to 3 enlarge exactly
        // one character, the digit in "最高5元".
        spannableString.setSpan(new AbsoluteSizeSpan(50, true), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);

        String statistics = getIntent().getStringExtra(STATISTICS);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_open), () ->{
            // The label from the intent is captured so the click event carries the same value as
            // the display event.
            onOpenClicked(statistics);
        });

    }

    private void onOpenClicked(String statistics){
        loadRewardVideo();
        QfqStatistics.create("video_earning_page")
                .params("video_earning_page_event", "转圈红包弹窗点击")
                .params("video_earning_page_pop", statistics)
                .send();
    }

    private void loadRewardVideo() {
        // The same ad code string is used for loading the video and, on success, as the adcode
        // parameter of the award request.
        QfqAdLoaderUtil.loadRewardedVideo(this, "jnjb_video_reward", new AdResultCallback() {
            @Override
            public void onResult(boolean success, String adCode) {
                // A failed or skipped video does nothing, so the dialog stays open and the user
                // can tap again.
                if (success) {
                    EarnCoinDialog.this.getCoin("jnjb_video_reward");
                }
            }
        });
    }

    private void getCoin(String adCode) {
        // beta builds talk to the test server
        String url = QfqManager.getInstance().getAppConfig().isBeta() ? "http://beta.service.example/"
                : "https://service.example/";
        QfqHttpUtil util = QfqHttpUtil.createPost();
        util.setBaseUrl(url);
        util.addParam("adcode", adCode);
        util.setPath("api/hong-bao-withdraw/video-make-award");
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                // A response without "coin" leaves this dialog open with no feedback. optInt
                // returns 0 if the value is not numeric.
                if (data.has("coin")) {
                    // The success dialog is started from this activity before it finishes, so its
                    // context is still an Activity and NEW_TASK is not added.
                    EarnCoinSuccessDialog.open(EarnCoinDialog.this, data.optInt("coin"));
                    EarnCoinDialog.this.finish();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Errors go only to the base callback handling, and the dialog stays open.
                super.onError(errorMsg);
            }
        });
    }

    /**
     * Disables the exit animation for every close path: the close button and a successful award
     * alike.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
