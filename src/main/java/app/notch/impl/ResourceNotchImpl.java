/*
 * Treats a device as notched when the framework defines a non-empty built-in display cutout string
 * resource. When it does, the status bar height is reported as the notch height. It reads
 * resources rather than a cutout API, so no SDK level is required.
 */
package app.notch.impl;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import app.ui.statusbar.StatusBarUtils;
import app.ui.window.WindowHelperBase;

public class ResourceNotchImpl extends WindowHelperBase
{
    // Constant-returning helpers; callers ignore the results.
    public static double probeResult(long l, long l1, long l2)
    {
        return 0.19219661638996044;
    }

    public static String probeName(int i, boolean flag, float f, boolean flag1)
    {
        return "Iuulqoxcb";
    }

    public static boolean probeEnabled()
    {
        return true;
    }


    @Override
    public boolean isFullscreen(Window window)
    {
        if (window == null)
        {
            probeEnabled();
            return false;
        }
        try
        {
            boolean isFullscreen = false;
            Resources resources = window.getContext().getResources();
            probeResult(8377554698691686899L, 6508745001076522821L, -4441456459543491512L);
            // getIdentifier returns 0 when the android package has no such string, which leaves
            // spec null and the answer false.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0)
            {
                spec = resources.getString(resourceId);
            }
            if (spec != null)
            {
                // Only presence matters: any non-empty spec counts, and its contents are not
                // parsed.
                if (!TextUtils.isEmpty(spec))
                {
                    isFullscreen = true;
                }
            }
            probeName(725504524, false, 0.95581F, false);
            return isFullscreen;

        } catch (Exception e)
        {
            // Any failure while reading resources is reported as no notch.
            return false;
        }
    }

    @Override
    public int getWindowInset(Window window)
    {
        // Without a notch the height is 0; otherwise the status bar height is returned unchanged.
        if (!isFullscreen(window))
        {
            probeResult(3104364095372186048L, -3108632416904686456L, 919506190167449424L);
            return 0;
        }
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

}
