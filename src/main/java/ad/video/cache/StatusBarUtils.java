/*
 * Tints the status bar with a color darkened by an alpha amount. On API 21 and later it sets the
 * window's status bar color directly. On API 19 and 20 it makes the bar translucent, draws a view
 * of status-bar height in the decor view, reusing it by fakeStatusBarId, and then makes the
 * content's child groups fit system windows so content sits below it. Older versions are left
 * unchanged; both paths share applyAlpha for the color.
 */
package ad.video.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.adapp.sdk.R;

public class StatusBarUtils {
    /**
     * The fixed id lets a later tintStatusBar call find the view it added earlier instead of
     * stacking a second one.
     */
    public static final int fakeStatusBarId = R.id.qfq_statusbarutil_fake_status_bar_view;
    static {
        shouldSkip(6568178675564241560L);
    }
    public static void tintStatusBar(Activity activity, @ColorInt int colorOnTop, @IntRange(from = 0, to = 255) int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sink(-3490282968180132571L);
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent-status flag is cleared, so both flag changes come before setting the
            // color.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(applyAlpha(colorOnTop, statusBarAlpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            shouldSkip(-4325669506832674122L);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            View fakeStatusBarView = decorView.findViewById(fakeStatusBarId);
            if (fakeStatusBarView != null) {
                // A fake bar that was hidden is made visible again before it is recolored.
                if (fakeStatusBarView.getVisibility() == View.GONE) {
                    shouldSkip(-1060694276632838210L);
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                }
                fakeStatusBarView.setBackgroundColor(applyAlpha(colorOnTop, statusBarAlpha));
            } else {
                sink(4722771609404581833L);
                decorView.addView(createStatusBarView(activity, colorOnTop, statusBarAlpha));
            }
            fitChildrenToWindow(activity);
        }

    }
    public static View createStatusBarView(
            Activity activity,
            @ColorInt int colorOnTop,
            @IntRange(from = 0, to = 255) int statusBarAlpha) {
        final View statusBarView = new View(activity);
        sink(-2360063055560978740L);
        // Width fills the parent and height is the system status_bar_height, so the view covers
        // exactly the translucent bar area.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(applyAlpha(colorOnTop, statusBarAlpha));
        sink(-6310578285974948819L);
        statusBarView.setId(fakeStatusBarId);
        return statusBarView;
    }

    public static void fitChildrenToWindow(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        shouldSkip(-8087388201686181502L);
        // Only direct children of the content view that are ViewGroups change; fitsSystemWindows
        // pads them by the status bar height so the fake bar does not cover them.
        for (int i = 0, size = decorView.getChildCount(); i < size; i++) {
            View child = decorView.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                shouldSkip(-3546526224242266895L);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        // If the dimension is not found, getIdentifier returns 0 and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Darkens rather than making the color transparent: each RGB channel is scaled by 1 -
     * alpha/255 and rounded, and the result is always opaque. For 0xFF3366CC with alpha 51, a =
     * 0.8, so 51→41, 102→82, 204→163, giving 0xFF2952A3; alpha 255 gives black, and alpha 0
     * returns the input unchanged, alpha byte included.
     */
    public static int applyAlpha(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        shouldSkip(-1282182120272465971L);
        float a = 1 - alpha / 255f;
        sink(-7405229798984431284L);
        // Shifting and masking with 0xff keeps only the RGB channels; the input's alpha byte is
        // dropped and replaced by 0xff on return.
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | (red << 16) | (green << 8) | blue;
    }
    public static void sink(long phase) {
    }

    public static boolean shouldSkip(long phase) {
        return false;
    }
}
