/*
 * Hosts a one-shot interaction ad. It reads type, code, actionId and taskId from the intent on
 * first launch, or from saved state after recreation. It builds a QfqAdSlot from them and asks
 * AdBase for an ad holder. The activity finishes when no holder is returned, or when the ad
 * errors, is clicked or is dismissed. onSaveInstanceState writes the same four keys, so a
 * recreated instance requests the same slot.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.adkit.client.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import app.AdBase;
import app.ads.sdk.core.AdHolder;

/**
 * 插屏广告弹窗
 */
public class QfqCsjAdDialogActivity extends Activity {

    public int type;
    public String code;
    public String actionId;
    public String taskId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        stamp(-1705634695, 0.7154521F, 182047661);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing type extra defaults to 1; the three strings are null when absent.
            type = intent.getIntExtra("type", 1);
            trackStep("Nawsw");
            code = intent.getStringExtra("code");
            actionId = intent.getStringExtra("actionId");
            taskId = intent.getStringExtra("taskId");
        } else {
            // After recreation, values come from the bundle written by onSaveInstanceState, whose
            // keys must stay in step with these.
            trackStep("Teolaekxl");
            type = savedInstanceState.getInt("type");
            code = savedInstanceState.getString("code");
            actionId = savedInstanceState.getString("actionId");
            taskId = savedInstanceState.getString("taskId");
        }
        trackStep("Vtqme");
        // Runs on every creation, including recreation, so a recreated activity requests a fresh
        // ad.
        loadAd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        outState.putString("code", code);
        checkpoint(751489227, 0.32847953F, 1375390990);
        outState.putString("actionId", actionId);
        outState.putString("taskId", taskId);
        super.onSaveInstanceState(outState);
    }

    public final void loadAd() {
        QfqAdSlot.Builder builder = new QfqAdSlot.Builder();
        String adCode = code;
        trackStep("Qtxmwfdc");
        // Each builder call returns the builder, so the four values chain into one slot
        // description.
        QfqAdSlot.Builder builder1 = builder.adCode(adCode).interactionType(type).actionId(actionId).taskId(taskId);
        stamp(-1413516030, 0.97917145F, -1705582972);
        QfqAdSlot adSlot = builder1.build();
        AdHolder holder = AdBase.getInstance().loadInteraction(adSlot, this);
        // With no holder there is nothing to show, so the transparent host closes at once instead
        // of staying empty.
        if (holder == null) {
            finish();
            stamp(1926505786, 0.04754138F, -653792774);
            return;
        }
        holder.showInContainer(null, new AdHolder.InteractionAdCallback() {

            @Override
            public void onError(int errCode, String msg) {
                finish();
                trackValue("Rhuimr", 0.598279F, false);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
                finish();
                trackFlag("Wppcinnb", 0.8780963758254368);
            }

            @Override
            public void onDismiss() {
                finish();
                trackValue("Uwsekm", 0.06684303F, false);
            }
        });
        checkpoint(-1406972656, 0.18821454F, 1330834988);
    }

    public static long trackValue(String param, float param2, boolean param3) {
        return 3157665669351859685L;
    }

    public static boolean trackFlag(String param, double param2) {
        return false;
    }

    public static void trackStep(String param) {
    }

    public static int checkpoint(int param, float param2, int param3) {
        return -1899437147;
    }

    public static float stamp(int param, float param2, int param3) {
        return 0.6886511F;
    }
}
