package vip.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment that reports when it becomes visible to the user or stops being visible: on resume
 * and pause, and when it is shown or hidden (tab switches). onFragmentVisible runs only on a real
 * change, and isVisible holds the current state.
 */
public class QfqBaseFragment extends Fragment {

    public boolean isVisible;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment resumes with its activity but is not visible.
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden && isResumed());
    }

    private void updateVisible(boolean visible) {
        if (isVisible != visible) {
            onFragmentVisible(visible);
        }
    }

    /**
     * Called when the fragment becomes visible (true) or stops being visible (false). Subclasses
     * call super first, so isVisible is already updated.
     */
    public void onFragmentVisible(boolean visible) {
        isVisible = visible;
    }
}
