/*
 * Shows an interstitial ad over an otherwise empty activity and closes the activity when the ad
 * finishes. The ad parameters come from the launching Intent on first creation, or from the
 * saved-state Bundle when the activity is recreated. onSaveInstanceState writes the same four keys
 * that onCreate reads back, so the two lists must stay in step. loadAd builds a QfqAdSlot from the
 * fields, asks AdAdapterBase for an ad bound to this activity, and finishes straight away if none
 * is returned. Otherwise the activity stays open until the ad reports an error, a click or a
 * dismissal.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ad.sdk.R;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;

import lib.adsdk.core.api.AdAdapterBase;
import lib.adsdk.core.api.InteractionAd;

/**
 * 显示插屏广告，广告关闭、点击或出错后结束页面
 */
public class QfqCsjAdDialogActivity extends Activity {
    /**
     * Ad parameters shared by onCreate, onSaveInstanceState and loadAd; they must be set before
     * loadAd runs.
     */
    public int adType;
    public String adCode;
    public String actionId;
    public String taskId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        logEvent(false, "Qrbed", "Havwsolt");
        super.onCreate(savedInstanceState);
        // A null Bundle means a first launch, so values come from intent extras; otherwise they
        // come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Defaults to 1 when the launcher did not pass "type"; the string extras below stay
            // null if absent.
            adType = intent.getIntExtra("type", 1);
            computeRatio();
            adCode = intent.getStringExtra("code");
            actionId = intent.getStringExtra("actionId");
            taskId = intent.getStringExtra("taskId");
        } else {
            logEvent(true, "Dfwdir", "Nueifabln");
            // Bundle.getInt yields 0 rather than 1 if the key is missing.
            adType = savedInstanceState.getInt("type");
            adCode = savedInstanceState.getString("code");
            actionId = savedInstanceState.getString("actionId");
            taskId = savedInstanceState.getString("taskId");
        }
        logEvent(true, "Tetfvb", "Jyvtjeygt");
        // Runs on recreation too, so a restored activity requests a fresh ad instead of restoring
        // the old one.
        loadAd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreate's restore branch.
        outState.putInt("type", adType);
        scaleValue(0.17975557F);
        outState.putString("code", adCode);
        outState.putString("actionId", actionId);
        outState.putString("taskId", taskId);
        super.onSaveInstanceState(outState);
        recordState(313190684, 0.046934366F, 0.847698575444279, true);
    }

    public final void loadAd() {
        scaleValue(0.07746041F);
        // The builder copies all four fields, so null code, actionId or taskId are passed through
        // unchanged.
        QfqAdSlot adSlot = new QfqAdSlot.Builder().adCode(adCode).interactionType(adType).actionId(actionId).taskId(taskId).build();
        computeSeed(8054078353198937764L);
        InteractionAd mInteractionAd = AdAdapterBase.getInstance().loadInteractionAd(adSlot, this);
        // A null ad means nothing can be shown; finishing here avoids leaving a blank activity on
        // screen.
        if (mInteractionAd == null) {
            recordState(-347985822, 0.33799708F, 0.556027626791222, true);
            finish();
            return;
        }
        scaleValue(0.27437955F);
        mInteractionAd.show(null, new InteractionAd.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                finish();
            }
            @Override
            public void onAdShow() {}
            @Override
            public void onAdClicked() {
                finish();
                reportAdAction(0.3194068F, 0.9357718F);
            }

            // Ignores its arguments and always returns true; callers discard the result.
            public static boolean reportAdAction(float var0, float var1) {
                return true;
            }
            @Override
            public void onDismiss() {
                finish();
                reportAdAction(0.51093477F, 0.7736254F);
            }


        });
        scaleValue(0.03789568F);
    }

    /**
     * Returns a fixed value regardless of its arguments; the same holds for the other static
     * helpers below.
     */
    public static long recordState(int var0, float var1, double var2, boolean var4) {
        return 9131914703954625089L;
    }

    public static long computeSeed(long var0) {
        return -5579913895573836044L;
    }

    public static double scaleValue(float var0) {
        return 0.008693259285766364;
    }

    public static double computeRatio() {
        return 0.474433174415383;
    }

    public static int logEvent(boolean var0, String var1, String var2) {
        return 124907312;
    }

}
