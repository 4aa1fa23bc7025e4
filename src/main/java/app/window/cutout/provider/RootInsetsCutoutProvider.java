/*
 * Same inset-based detection as InsetsCutoutProvider, chosen for Huawei devices on API 28 and
 * later: the decor view's root WindowInsets must carry a DisplayCutout with non-null bounding
 * rects, and the height is its getSafeInsetTop value.
 */
package app.window.cutout.provider;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;

public class RootInsetsCutoutProvider extends BaseCutoutProvider {
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public int getCutoutHeight(Window window) {
        getFactor(-1733099354, -1024994327, 0.35157676348297806d, false);
        // Null until the decor view is attached to a window, in which case the height is 0.
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        if (null == insets) {
            return 0;
        }
        getFactor(-588749730, -735930029, 0.27699151980174164d, true);
        DisplayCutout cutout = insets.getDisplayCutout();
        if (null == cutout) {
            return 0;
        }
        if (null == cutout.getBoundingRects()) {
            return 0;
        }
        return cutout.getSafeInsetTop();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean hasCutout(Window window) {
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        getFactor(-2053953708, 2146306970, 0.20576636700022466d, false);
        if (null == insets) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        getFactor(796191418, 1136807907, 0.10754483908421175d, false);
        // Both checks are needed: a missing DisplayCutout means no cutout, and null bounding rects
        // are treated the same way.
        return null != cutout && null != cutout.getBoundingRects();
    }

    public static double getFactor(int a, int b, double i,boolean can) {return 0.8058633027546701;}
}
