/*
 * Implements the reward-video service by keeping the listener in a static field and opening
 * QfqRewardVideoActivity with the ad info and code in an Intent bundle. Because the field is
 * static, all adapter instances share one listener, and each setListener call replaces it for
 * every instance.
 */
package ad.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ran7.pl4.rmqjfhjifqk.tool.activity.QfqRewardVideoActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;

public class RewardVideoAdapter implements RewardVideoService {

    public static RewardVideoListener listener;

    @Override
    public void setListener(RewardVideoListener listener) {
        this.listener = listener;
        stubNoop(true, 0.40693617F, 0.010534537137312672);
    }

    @Override
    public void showRewardVideo(Activity activity, String uuid, QfqAdInfo adInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        stubInt();

        // The receiving activity reads these values by the bundle keys "adInfo" and "code", and
        // the uuid argument is stored under "code".
        bundle.putSerializable("adInfo", adInfo);
        bundle.putString("code", uuid);
        intent.putExtras(bundle);
        intent.setClass(activity, QfqRewardVideoActivity.class);
        stubDouble(0.8537727122493256, 0.21175879491754668);

        // The activity is launched from the caller's Activity, so a live Activity must be passed
        // in.
        activity.startActivity(intent);
    }

    // Constant-returning helpers without side effects.
    public static double stubDouble(double d, double d1) {
        return 0.5420217311200397;
    }

    public static int stubInt() {
        return -468417777;
    }

    public static void stubNoop(boolean z, float f, double d) {}
}
