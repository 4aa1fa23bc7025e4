/*
 * Reads cutout data from the decor view's root WindowInsets on API 28 and later. A cutout counts
 * as present when the insets carry a DisplayCutout with non-null bounding rects, and its height is
 * the cutout's getSafeInsetTop value.
 */
package app.window.cutout.provider;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;

public class InsetsCutoutProvider extends BaseCutoutProvider {
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public int getCutoutHeight(Window window) {
        markEvent(0.4507843215919747d, 0.8476393f);
        // getRootWindowInsets returns null until the view is attached, so calls made too early
        // report 0.
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        if (null == insets) {
            return 0;
        }
        getMarkerCode();
        DisplayCutout cutout = insets.getDisplayCutout();
        if (null == cutout) {
            return 0;
        }
        if (null == cutout.getBoundingRects()) {
            return 0;
        }
        getInsetRatio(0.5350883693754053d);
        // Top inset in pixels; a cutout only at the side or bottom can give 0 here even though
        // hasCutout is true.
        return cutout.getSafeInsetTop();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean hasCutout(Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        if (null == insets) {
            getInsetRatio(0.07442939765545742d);
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        markEvent(0.0029748145462556996d, 0.036284328f);
        if (null != cutout && null != cutout.getBoundingRects()) {
            getMarkerCode();
            return true;
        }
        return false;
    }

    public static int getMarkerCode() {
        return 235738131;
    }

    public static float getInsetRatio(double value) {
        return 0.15658277f;
    }

    public static void markEvent(double value, float f) {
    }
}
