/*
 * One-time full-screen guide. open starts it only when a context is given, RiskGuard does not take
 * over and the shown flag is unset. onCreate sets that flag, so later open or shouldShowGuide
 * calls treat the guide as done, and tapping the guide layout closes it.
 */
package vip.qqf.video.csj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

import cute.tiger.leisuretreasure.R;

import app.guard.RiskGuard;

import app.actions.AdDispatcher;

import vip.qqf.common.utils.QfqFunctionUtil;

public class CSJVideoGuideActivity extends AppCompatActivity {
    private static final String HAS_SHOW_WITHDRAW_GUIDE = "HAS_SHOW_WITHDRAW_GUIDE";

    private ViewGroup layoutGuide;

    public static void open(Context context) {
        if (context == null) {
            return;
        }
        // When RiskGuard reports that it handled the context, the guide is skipped entirely.
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        if (MMKV.defaultMMKV().decodeBool(HAS_SHOW_WITHDRAW_GUIDE, false)) {
            return;
        }

        Intent intent = new Intent(context, CSJVideoGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static boolean shouldShowGuide() {
        // Reads the same flag that open checks, so it stays true until the activity has been
        // created once.
        return !MMKV.defaultMMKV().decodeBool(HAS_SHOW_WITHDRAW_GUIDE, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_csj_video_guide);
        // Marked as shown on creation, before any tap, so leaving with the back button also counts
        // as seen.
        MMKV.defaultMMKV().encode(HAS_SHOW_WITHDRAW_GUIDE, true);
        layoutGuide = findViewById(R.id.layout_guide);
        QfqFunctionUtil.setClickEvent(layoutGuide, this::finish);
    }
}
