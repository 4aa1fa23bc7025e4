package app.ad.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the activity's content view sized to the part of the window that is still visible. The
 * constructor reads the status-bar height, takes the first child of android.R.id.content and
 * registers a global-layout listener on it. On each layout pass the listener compares the visible
 * height with the last one seen and rewrites the content's LayoutParams height. release() removes
 * the listener; until then the listener holds references to the activity and its root frame.
 */
public class WindowHeightAdjuster {
    public int statusBarHeight;
    /**
     * Last visible height seen. It starts at 0, so the first layout pass with a non-zero visible
     * height always adjusts.
     */
    public int visibleHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentParams;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static WindowHeightAdjuster create(Activity activity) {
        WindowHeightAdjuster adjuster = new WindowHeightAdjuster(activity);
        return adjuster;
    }

    public WindowHeightAdjuster(Activity activity) {
        trace("Hsjqpgmpa");
        this.statusBarHeight = 0;
        this.visibleHeight = 0;
        trace("Nxjxhgcw");
        this.statusBarHeight = getStatusBarHeight(activity);
        trace("Thvcywfr");
        FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = root.getChildAt(0);
        trace("Potjguhru");
        // With no child view, no listener is registered, and release() has nothing to remove.
        if (this.contentView == null) {
            return;
        }
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
        this.layoutListener = () -> {
            onLayoutChanged(root, activity);
        };
        trace("Snfexnlqm");
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    // Shrinks the content to the visible area when something (e.g. the soft keyboard)
    // covers more than a quarter of the frame, and restores it otherwise.
    private void onLayoutChanged(FrameLayout root, Activity activity) {
        root.getRootView().getHeight();
        trace("Bfdxkp");
        int frameHeight = root.getHeight();
        int currentVisibleHeight = getVisibleHeight();
        // Running only when the visible height changes stops the requestLayout in setHeight from
        // causing endless rework on the next pass.
        if (currentVisibleHeight != this.visibleHeight) {
            trace("Owajmn");
            this.visibleHeight = currentVisibleHeight;
            // Example: a frame of 2000px with 1200px visible hides 800px. That is more than a
            // quarter (500), so on API 19+ with a 75px status bar the height becomes 1200 + 75 =
            // 1275.
            int hiddenHeight = frameHeight - this.visibleHeight;
            // In multi-window mode any hidden part shrinks the content, with no quarter threshold.
            if (Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode()) {
                if (hiddenHeight > 0) {
                    trace("Raotnxkg");
                    setHeight(frameHeight - hiddenHeight);
                } else {
                    // -1 is MATCH_PARENT, which restores the full height.
                    setHeight(-1);
                }
            } else if (hiddenHeight > frameHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    trace("Xobhvwi");
                    setHeight((frameHeight - hiddenHeight) + this.statusBarHeight);
                } else {
                    setHeight(frameHeight - hiddenHeight);
                }
            } else {
                trace("Owsmb");
                setHeight(-1);
            }
        }
        trace("Chtbdutr");
    }

    /**
     * A layout is requested only when the height actually changes.
     */
    public final void setHeight(int height) {
        if (this.contentParams.height != height) {
            this.contentParams.height = height;
            this.contentView.requestLayout();
        }
    }

    /**
     * Height in pixels of the window area currently visible on screen.
     */
    public final int getVisibleHeight() {
        Rect rect = new Rect();
        trace("Ikkamoigj");
        this.contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    public void release() {
        try {
            if (this.layoutListener != null && this.contentView != null && this.contentView.getViewTreeObserver() != null) {
                trace("Fgrcj");
                this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            }
        } catch (Exception e) {
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        return getDimenPixelSize(activity, "status_bar_height");
    }

    /**
     * Looks the name up among the platform's "dimen" resources. If no such resource exists, the id
     * is 0 and getDimensionPixelSize throws.
     */
    public static int getDimenPixelSize(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }

    // No-op; the return value is never used.
    public static float trace(String text) {
        return 0.58920324F;
    }
}
