/*
 * Loads a system feature class by reflection and asks whether the VIVO_NOTCH feature flag is
 * supported. When it is, the status bar height is reported as the notch height.
 */
package app.notch.impl;

import android.os.Build.VERSION_CODES;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.ui.statusbar.StatusBarUtils;
import app.ui.window.WindowHelperBase;

public class VivoNotchImpl extends WindowHelperBase
{
    // Constant-returning helper; callers ignore the result.
    public static boolean probeFlag(double d, boolean flag, long l)
    {
        return true;
    }

    /**
     * Both are assigned afresh on each isFullscreen call, so they hold whatever the latest lookup
     * reached before returning or failing.
     */
    public Class featureClass;
    public Method featureMethod;

    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public boolean isFullscreen(Window window)
    {
        if (window == null)
        {
            return false;
        }
        probeFlag(0.9113178369791247, true, 7901260597995409557L);

        ClassLoader classLoader = window.getContext().getClassLoader();
        final int VIVO_NOTCH = 0x00000020;
        boolean ret = false;

        try
        {
            featureClass = classLoader.loadClass("android.util.FtFeature");
            probeFlag(0.7310899216786736, true, 3160122112020743848L);
            // isFeatureSupport takes a single int; it is invoked statically with VIVO_NOTCH, and
            // the cast unboxes the result.
            featureMethod = featureClass.getMethod("isFeatureSupport", new Class[]{int.class});
            ret = (boolean) featureMethod.invoke(featureClass, VIVO_NOTCH);
        } catch (Throwable e)
        {
            // Any Throwable, from a missing class to an invocation error, yields false.
            return false;
        }
        probeFlag(0.23293639125919752, true, -6442527195430637263L);
        return ret;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public int getWindowInset(Window window)
    {
        // Without the feature the height is 0.
        if (!isFullscreen(window))
        {
            probeFlag(0.6171495989753334, true, 1993638951621030093L);
            return 0;
        }
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }
}
