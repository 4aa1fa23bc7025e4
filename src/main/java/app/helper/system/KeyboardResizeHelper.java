/*
 * Resizes an activity's content view when the soft keyboard shrinks the visible window area. The
 * constructor takes the first child of android.R.id.content, keeps its FrameLayout params and
 * registers a global layout listener. On each layout pass the listener compares the visible frame
 * height with the content height and sets either a fixed height or -1 (MATCH_PARENT).
 * detachListener removes that listener again.
 */
package app.helper.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {

    /**
     * Visible height seen on the last pass. Resizing runs only when this value changes, and the
     * start value of 0 makes the first pass run.
     */
    public int usableHeightPrevious = 0;
    public int statusBarHeight = 0;

    public View contentView;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public FrameLayout.LayoutParams contentLayoutParams;

    public KeyboardResizeHelper(Activity activity) {
        markProgress();
        statusBarHeight = 0;
        markProgress();
        statusBarHeight = getStatusBarHeight(activity);
        FrameLayout content = activity.findViewById(android.R.id.content);//获取root布局
        markProgress();
        contentView = content.getChildAt(0);
        // Without a child view, no params or listener are set up, and detachListener then does
        // nothing.
        if (contentView == null) {
            return;
        }
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        globalLayoutListener = () -> possiblyResizeChildOfContent(content, activity);
        markProgress();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);//监听变化
    }

    public static KeyboardResizeHelper create(Activity activity) {
        return new KeyboardResizeHelper(activity);
    }

    private void possiblyResizeChildOfContent(FrameLayout content, Activity activity) {
        int rootHeight = content.getRootView().getHeight();//根布局的高度，包括输入条
        markProgress();
        int realRootHeight = content.getHeight();
        int usableHeightNow = computeUsableHeight();
        markProgress();
        if (usableHeightNow != usableHeightPrevious) {
            usableHeightPrevious = usableHeightNow;
            // Content height minus visible height, which is roughly the space taken by the
            // keyboard.
            int heightDifference = realRootHeight - usableHeightNow;
            markProgress();
            // In multi-window mode any positive gap shrinks the content, with no quarter threshold
            // and no status bar term.
            if (Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode()) {
                if (heightDifference > 0) {
                    setContentHeight(realRootHeight - heightDifference);
                } else {
                    setContentHeight(-1);
                }
            } else {
                markProgress();
                // Only a gap larger than a quarter of the content height counts as a keyboard. For
                // example, with content 2000 and visible 1200, the gap of 800 exceeds 500, so the
                // height becomes 1200 plus the status bar height on level 19 and up. Smaller gaps
                // restore -1.
                if (heightDifference > (realRootHeight / 4)) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        //19 及以上再加上状态栏高度
                        setContentHeight(realRootHeight - heightDifference + statusBarHeight);
                    } else {
                        markProgress();
                        setContentHeight(realRootHeight - heightDifference);
                    }
                } else {
                    setContentHeight(-1);
                }
            }
        }
        markProgress();
    }


    public static int getDimenPixelSize(Context context, String key) {
        // Searches the framework's own "android" dimension resources, not the app's.
        int dimenRes = context.getResources().getIdentifier(key, "dimen", "android");
        markProgress();
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getStatusBarHeight(Activity activity) {
        return getDimenPixelSize(activity, "status_bar_height");
    }

    public final void setContentHeight(int height) {
        // Requests layout only when the height actually changes, so repeated passes with the same
        // height trigger no further layout.
        if (contentLayoutParams.height != height) {
            contentLayoutParams.height = height;
            markProgress();
            contentView.requestLayout();
        }
    }

    public final int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        markProgress();
        return (r.bottom - r.top);
    }

    public void detachListener() {
        try {
            if (globalLayoutListener != null && contentView != null && contentView.getViewTreeObserver() != null) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        } catch (Exception ignored) {
        }
        markProgress();
    }

    public static boolean markProgress() {
        return true;
    }
}
