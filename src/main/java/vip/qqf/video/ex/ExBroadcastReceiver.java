/*
 * Listens for the walk-time-up broadcast and hands it, with the application context, to the banner
 * adapter singleton; a null intent or any other action is ignored.
 */
package vip.qqf.video.ex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.feature.step.notice.BannerAdapter;

public class ExBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("ACTION_WALK_TIME_UP".equals(action)) {
            BannerAdapter.getInstance().onWalkTimeUp(context.getApplicationContext());
        }
    }
}
