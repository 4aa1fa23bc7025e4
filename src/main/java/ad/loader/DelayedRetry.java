/*
 * Runnable that SdkInitListener posts to the main-thread handler; when it runs, it starts the
 * background device check with that listener's checker, context and callback.
 */
package ad.loader;

public class DelayedRetry implements Runnable {

    public DelayedRetry(SdkInitListener listener) {
        this.listener = listener;
    }

    public final SdkInitListener listener;

    @Override
    public void run() {

        DeviceRiskChecker.startCheckInBackground(listener.riskChecker, listener.context, listener.callback);
    }
}
