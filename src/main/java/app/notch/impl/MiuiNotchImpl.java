package app.notch.impl;

import android.content.res.Resources;
import android.view.Window;

import app.ui.statusbar.StatusBarUtils;
import app.ui.statusbar.SystemPropertyReader;
import app.ui.window.WindowHelperBase;

/**
 * MIUI: the system property ro.miui.notch is "1" on phones with a notch, and the framework's
 * notch_height dimension gives its height (the status bar height when that is absent).
 */
public class MiuiNotchImpl extends WindowHelperBase
{
    @Override
    public boolean isFullscreen(Window window)
    {
        if (window == null)
        {
            return false;
        }
        return "1".equals(SystemPropertyReader.getInstance().getProperty("ro.miui.notch"));
    }

    @Override
    public int getWindowInset(Window window)
    {
        if (!isFullscreen(window))
        {
            return 0;
        }
        try
        {
            Resources resources = window.getContext().getResources();
            int resourceId = resources.getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0)
            {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e)
        {
        }
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }
}
