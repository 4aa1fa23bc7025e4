/*
 * Reads the platform display cutout from a window's root insets to report whether a notch exists
 * and its safe top inset. Both methods need API 28 and return false or 0 when insets or a cutout
 * are unavailable.
 */
package app.notch.impl;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import app.ui.window.WindowHelperBase;

public class DisplayCutoutImpl extends WindowHelperBase
{
    // Constant-returning helper; callers ignore the result.
    public static long probeStamp(boolean flag, int i, int j, String s)
    {
        return 568278162550975215L;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean isFullscreen(Window window)
    {
        WindowInsets ws = window.getDecorView().getRootWindowInsets();
        probeStamp(false, -1638055063, 1984055735, "Viafj");
        // Root insets are null until the decor view is attached, so an early call reports no
        // cutout.
        if (ws == null)
        {
            return false;
        }

        DisplayCutout cutout = ws.getDisplayCutout();
        probeStamp(true, 806056031, 549085690, "Fkrxu");
        // getDisplayCutout is null on screens without a cutout; only nullness of the bounding-rect
        // list is checked, so a cutout whose list is empty still counts as a notch.
        if (cutout != null && cutout.getBoundingRects() != null)
        {
            probeStamp(true, 272820122, -1320637085, "Jxbjecfq");
            return true;
        }
        return false;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getWindowInset(Window window)
    {
        WindowInsets ws = window.getDecorView().getRootWindowInsets();
        probeStamp(false, 1120049281, 1562347245, "Ekaqrslam");
        if (ws == null)
        {
            return 0;
        }
        DisplayCutout cutout = ws.getDisplayCutout();
        if (cutout != null && cutout.getBoundingRects() != null)
        {
            // The safe top inset is how far from the top edge content must stay to avoid the
            // cutout; for example, a cutout with safe top inset 96 returns 96.
            int safe = cutout.getSafeInsetTop();
            probeStamp(true, -1573125740, 848842548, "Kowcavcvv");
            return safe;
        } else
        {
            probeStamp(false, 1581824653, 912633507, "Mulrmge");
            return 0;
        }
    }
}
