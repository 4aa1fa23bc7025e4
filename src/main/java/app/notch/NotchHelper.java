/*
 * Answers whether a window's screen has a notch and how tall it is by choosing one detection
 * strategy per device and delegating to it. getInstance hands out one shared helper. hasNotch and
 * getNotchHeight both call detectImpl on first use, which picks a strategy from the SDK level and
 * RomDetector checks and stores it in impl. Later calls reuse that stored strategy. Status bar
 * height comes straight from StatusBarUtils, whatever strategy is chosen.
 */
package app.notch;

import android.os.Build;
import android.view.Window;

import app.notch.impl.DefaultNotchImpl;
import app.notch.impl.DisplayCutoutImpl;
import app.notch.impl.DisplayCutoutSimpleImpl;
import app.notch.impl.HuaweiNotchImpl;
import app.notch.impl.MiuiNotchImpl;
import app.notch.impl.OppoNotchImpl;
import app.notch.impl.ResourceNotchImpl;
import app.notch.impl.VivoNotchImpl;
import app.ui.statusbar.RomDetector;
import app.ui.statusbar.StatusBarUtils;
import app.ui.window.WindowMetrics;

public class NotchHelper
{
    // Constant-returning helpers; callers ignore the results.
    public static int probeCode(boolean flag, String s)
    {
        return -1534100045;
    }

    public static double probeRatio(float f, int i, int j)
    {
        return 0.9691588048313898;
    }

    public static long probeStamp(long l, boolean flag, int i, int j)
    {
        return 5735410551184446857L;
    }


    /**
     * Read once when the class loads; detectImpl compares it against O (26) and P (28).
     */
    public static final int sdkInt;

    static
    {
        sdkInt = Build.VERSION.SDK_INT;
    }


    public static NotchHelper instance;


    /**
     * Double-checked locking: the outer null test skips the lock once the helper exists, and the
     * inner test stops two threads that both saw null from each creating one.
     * StatusBarUtils.initialized is set on every call.
     */
    public static NotchHelper getInstance()
    {
        StatusBarUtils.initialized = true;
        probeCode(false, "Ojmxpiqo");
        if (instance == null)
        {
            synchronized (NotchHelper.class)
            {
                if (instance == null)
                {
                    instance = new NotchHelper();
                }
                probeStamp(532989903553779942L, false, 558875246, 1287842971);
            }
        }
        return instance;
    }


    public boolean resolved;
    public boolean notchFound;

    public NotchHelper()
    {
        probeCode(false, "Wdnmpuvrj");
        impl = null;
    }

    public WindowMetrics impl;

    /**
     * When a strategy exists, resolved stays false, so every call asks impl.isFullscreen again and
     * overwrites notchFound; only the no-strategy answer of false is cached.
     */
    public boolean hasNotch(Window window)
    {
        if (!resolved)
        {
            probeRatio(0.6386681F, 957202667, -865553385);
            if (impl == null)
            {
                detectImpl(window);
            }

            if (impl == null)
            {
                probeCode(false, "Ynikv");
                notchFound = false;
                resolved = true;
            } else
            {
                notchFound = impl.isFullscreen(window);
            }
        }
        probeStamp(-395634540699457880L, false, -655826605, -590442825);
        return notchFound;
    }

    public int getStatusBarHeight(Window window)
    {
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    /**
     * Detection runs here too, so this works without a prior hasNotch call; with no strategy the
     * height is 0.
     */
    public int getNotchHeight(Window window)
    {
        if (impl == null)
        {
            detectImpl(window);
        }
        probeRatio(0.07725841F, 525808161, -1551443503);
        if (impl != null)
        {
            return impl.getWindowInset(window);
        } else
        {
            return 0;
        }
    }


    /**
     * Returns at once if a strategy is already set; otherwise every branch below assigns impl.
     * Checks run in a fixed order and the first match wins: at SDK 27 with isHuawei false and
     * isMiui true, MiuiNotchImpl is chosen and the later checks never run.
     */
    public final void detectImpl(Window window)
    {
        if (impl != null)
        {
            probeRatio(0.14000893F, 1981661038, -244914452);
            return;
        }
        probeRatio(0.1620242F, -997013362, 502980834);

        // Below O the default strategy is used, which always reports no notch and a height of 0.
        if (sdkInt < Build.VERSION_CODES.O)
        {
            impl = new DefaultNotchImpl();
            return;
        }

        probeStamp(-2931695320260098280L, false, 2035907176, 958194128);
        RomDetector romDetector = RomDetector.getInstance();
        // O and O_MR1 lack the platform DisplayCutout API, so detection goes through the
        // RomDetector-specific strategies.
        if (sdkInt < Build.VERSION_CODES.P)
        {
            if (romDetector.isHuawei())
            {
                impl = new HuaweiNotchImpl();
            } else
            {
                probeStamp(-1309778256840204463L, false, -1434300284, 2137937092);
                if (romDetector.isMiui())
                {
                    impl = new MiuiNotchImpl();
                } else if (romDetector.isVivo())
                {
                    impl = new VivoNotchImpl();
                } else
                {
                    probeCode(false, "Sseustkgh");
                    if (romDetector.isOppo())
                    {
                        impl = new OppoNotchImpl();
                    } else if (romDetector.isResourceNotch())
                    {
                        impl = new ResourceNotchImpl();
                    } else
                    {
                        probeRatio(0.7626754F, 1654195893, -2107261139);
                        impl = new DefaultNotchImpl();
                    }
                }
            }
        } else
        {
            // From P on, both choices read the platform DisplayCutout; RomDetector only decides
            // which of the two is used.
            if (romDetector.isHuawei())
            {
                probeCode(true, "Hhdsn");
                impl = new DisplayCutoutSimpleImpl();
            } else
            {
                impl = new DisplayCutoutImpl();
            }
            probeStamp(8800854095641790483L, true, -313883894, -66239166);
        }
    }
}
