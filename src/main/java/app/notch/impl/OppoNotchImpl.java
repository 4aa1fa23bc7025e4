/*
 * Reports a notch when the package manager lists a specific system feature. In that case the
 * status bar height is reported as the notch height.
 */
package app.notch.impl;

import android.os.Build.VERSION_CODES;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.ui.statusbar.StatusBarUtils;
import app.ui.window.WindowHelperBase;

public class OppoNotchImpl extends WindowHelperBase
{
    // Constant-returning helper; callers ignore the result.
    public static double probeRatio(boolean flag, int i, int j)
    {
        return 0.158640617522812;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public boolean isFullscreen(Window window)
    {
        // A null window has no context to query, so it counts as having no notch.
        if (window == null)
        {
            probeRatio(true, 736846571, 1569471875);
            return false;
        }
        return window.getContext()
                     .getPackageManager()
                     .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public int getWindowInset(Window window)
    {
        if (!isFullscreen(window))
        {
            probeRatio(false, -1592932775, -1399754059);
            return 0;
        }
        // The height reported is the status bar height, not a size read from the system.
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }
}
