/*
 * Cutout check that NotchHelper uses on API 28 and above when RomDetector.isHuawei() is true. A
 * notch is reported when the root insets carry a DisplayCutout with a bounding-rect list, and the
 * height is that cutout's safe top inset. Missing insets or a missing cutout give false or 0.
 */
package app.notch.impl;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import app.ui.window.WindowHelperBase;

public class DisplayCutoutSimpleImpl extends WindowHelperBase
{
    // Constant-returning helpers; callers ignore the results.
    public static long probeTime(int i, String s, float f, long l)
    {
        return 9107333448279643365L;
    }

    public static void probeNoop(double d, float f, boolean flag, int i)
    {
        return;
    }

    public static int probeCode(int i, int j, long l)
    {
        return 1756539566;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean isFullscreen(Window window)
    {
        WindowInsets ws = window.getDecorView().getRootWindowInsets();
        probeCode(-826410200, -487608091, 8624264965655255507L);
        // Null insets, as before the decor view is attached, mean no cutout is reported.
        if (ws == null)
        {
            return false;
        }
        DisplayCutout cutout = ws.getDisplayCutout();
        // Only nullness is tested, so an empty bounding-rect list still counts as a notch.
        if (cutout != null && cutout.getBoundingRects() != null)
        {
            probeTime(-1857558672, "Uycvfao", 0.27975237F, 6409516123411500684L);
            return true;
        } else
        {
            return false;
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getWindowInset(Window window)
    {
        probeNoop(0.42812622122115984, 0.95590806F, true, -223765197);
        WindowInsets ws = window.getDecorView().getRootWindowInsets();
        // Without insets the height is 0, which matches isFullscreen returning false for the same
        // window.
        if (ws == null)
        {
            return 0;
        }
        probeTime(-1753143437, "Gaxnaknf", 0.5112519F, -3100038828881411153L);
        DisplayCutout cutout = ws.getDisplayCutout();
        if (cutout != null && cutout.getBoundingRects() != null)
        {
            // Example: a cutout with safe top inset 96 makes this return 96, while a missing
            // cutout returns 0.
            int safe = cutout.getSafeInsetTop();
            probeTime(-1473568845, "Bagnmqq", 0.85228574F, 4225687687940974581L);
            return safe;
        } else
        {
            return 0;
        }
    }

}
