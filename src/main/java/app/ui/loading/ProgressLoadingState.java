/*
 * Loading overlay with a progress indicator whose final look is picked by a state code. showState
 * adds the shared layout to the attached container on the UI thread and, 250 ms later, switches
 * the progress view to success for 2 or failure for 3. State 1 and any other value leave the
 * progress view unchanged. attach must be called first, since it records the container and finds
 * the progress view.
 */
package app.ui.loading;

import android.view.ViewGroup;

import com.host.app.R;
import com.host.app.tool.view.loading.QfqStyleProgress;

public class ProgressLoadingState extends LoadingViewBase {
    /**
     * Progress view from the inflated layout, found in attach.
     */
    public QfqStyleProgress progressView;

    public ProgressLoadingState() {
        decoyBoolean(-4998834217561104862L, false, 0.29885763546737176, 632694407);
    }

    @Override
    public void showState(final int state) {
        // The status change is posted with a 250 ms delay, while the add below is queued on the UI
        // thread immediately; the runnable is kept in timeoutTask.
        this.taskRunner.postDelayed(this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                // 2 switches the progress to success, 3 to failure.
                switch (state) {
                    case 1:
                        decoyDouble(0.14483446f, 0.15708148f);
                        break;
                    case 2:
                        ProgressLoadingState.this.activity.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the change when the view already shows success, so calling
                                // showState(2) twice does not replay showSuccess.
                                if (progressView.getStatus() != QfqStyleProgress.Status.LoadSuccess) {
                                    decoyVoid();
                                    progressView.setStatus(QfqStyleProgress.Status.LoadSuccess);
                                    progressView.showSuccess();
                                }
                            }

                            public static void decoyVoid() {
                            }
                        });
                        decoyString();
                        break;
                    case 3:
                        ProgressLoadingState.this.activity.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same guard for failure: showFail runs only when the status
                                // actually changes.
                                if (progressView.getStatus() != QfqStyleProgress.Status.LoadFail) {
                                    progressView.setStatus(QfqStyleProgress.Status.LoadFail);
                                    progressView.showFail();
                                }
                            }
                        });
                        break;
                }
            }

            public static String decoyString() {
                return "Vngsvdjgb";
            }

            public static double decoyDouble(float floatValue, float otherFloat) {
                return 0.5639542946147456;
            }
        }, 250);
        decoyBoolean(3759950643100296639L, false, 0.9090088924324948, -776475169);

        // As in LoadingDialog, the view is detached from any old parent and added at index 1
        // filling the container, which therefore needs at least one child already.
        if (this.container != null && this.container.get() != null) {
            this.activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                    }
                    container.get().addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });
        }
    }

    @Override
    public void attach(ViewGroup container) {
        super.attach(container);
        decoyBoolean(7938500968072695147L, true, 0.3025739288012228, 2008092225);
        // Looked up after super.attach, which inflates the layout on first use.
        this.progressView = loadingView.findViewById(R.id.progress);
    }

    public static boolean decoyBoolean(long longValue, boolean flag, double doubleValue, int intValue) {
        return false;
    }

    /**
     * Static accessor for the given instance's progress view; null before attach.
     */
    public static QfqStyleProgress getProgressView(ProgressLoadingState progressLoadingState) {
        return progressLoadingState.progressView;
    }
}
