/*
 * Fragment that forwards its start, stop and destroy callbacks to a FragmentLifecycle, calling
 * super first in each case. This lets that object track the host's lifecycle.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.lifecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;

import base.support.lifecycle.core.manager.FragmentLifecycle;

public class QfqLifecycleManagerFragment extends Fragment {
    public final FragmentLifecycle lifecycleManager;

    /**
     * Android recreates fragments through this no-argument constructor, which builds a fresh
     * FragmentLifecycle. An instance passed to the other constructor is therefore not carried over
     * when the fragment is recreated.
     */
    public QfqLifecycleManagerFragment() {
        this(new FragmentLifecycle());
    }

    @SuppressLint("ValidFragment")
    public QfqLifecycleManagerFragment(FragmentLifecycle lifecycleManager) {
        this.lifecycleManager = lifecycleManager;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleManager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleManager.onDestroy();
    }
}
