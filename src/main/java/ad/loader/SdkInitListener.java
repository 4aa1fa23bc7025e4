/*
 * Receives the security SDK's init result for one load call and keeps that call's checker, context
 * and callback. On success it schedules DelayedRetry on the checker's main-thread handler, which
 * passes these same three values to the background check. Any other result reports failure code 0.
 */
package ad.loader;

import android.content.Context;

import net.security.device.api.SecurityInitListener;

public class SdkInitListener implements SecurityInitListener {

    public SdkInitListener(DeviceRiskChecker checker, Context context, AdLoader.LoadCallback callback) {
        this.riskChecker = checker;
        this.context = context;
        this.callback = callback;
    }

    public final AdLoader.LoadCallback callback;
    public final DeviceRiskChecker riskChecker;
    public final Context context;

    @Override
    public void onInitFinish(int code) {
        // 10000 means the security SDK initialised successfully
        if (code == 10000) {
            // The check starts 2 seconds (2 * 1000 ms) after a successful init; until then,
            // nothing calls the callback.
            DeviceRiskChecker.getHandler(riskChecker).postDelayed(new DelayedRetry(this), 2 * 1000);
        } else {
            if (callback != null) {
                callback.onFailure(0);
            }
        }
    }
}
