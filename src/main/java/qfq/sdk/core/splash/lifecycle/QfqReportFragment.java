package qfq.sdk.core.splash.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

/**
 * A fragment without a view that is put into each activity and reports the activity's start,
 * resume, pause and stop to QfqProcessLifecycleOwner.
 */
public class QfqReportFragment extends Fragment {

    private static final String TAG = "qfq.sdk.core.splash.lifecycle.QfqReportFragment";

    /**
     * Adds the fragment to the activity unless it is there already.
     */
    public static void inject(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction().add(new QfqReportFragment(), TAG).commit();
            manager.executePendingTransactions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        QfqProcessLifecycleOwner.get().activityStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        QfqProcessLifecycleOwner.get().activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        QfqProcessLifecycleOwner.get().activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        QfqProcessLifecycleOwner.get().activityStopped();
    }
}
