/*
 * Asks a vendor utility class, loaded by reflection through the window's class loader, whether the
 * screen has a notch and what its size is. getWindowInset first repeats the isFullscreen lookup
 * and reads the size only when that answer is true. Reflection failures in either method end in
 * false or 0 instead of propagating.
 */
package app.notch.impl;

import android.os.Build.VERSION_CODES;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.ui.window.WindowHelperBase;

@SuppressWarnings({"WeakerAccess", "unused", "PointlessBooleanExpression"})
public class HuaweiNotchImpl extends WindowHelperBase
{

    // Constant-returning helpers; callers ignore the results.
    public static String probeLabel()
    {
        return "Msiuayuia";
    }

    public static float probeScale(float f, String s)
    {
        return 0.76519203F;
    }

    public static boolean probeFlag(String s, boolean flag, double d)
    {
        return false;
    }


    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public boolean isFullscreen(Window window)
    {
        try
        {
            probeLabel();
            ClassLoader cl = window.getContext().getClassLoader();
            // The class is loaded by name, so its absence lands in the ClassNotFoundException
            // handler and yields false.
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so the receiver argument is ignored;
            // the cast unboxes the Boolean result.
            boolean result = (boolean) get.invoke(HwNotchSizeUtil);
            probeFlag("Dakaqhp", true, 0.6582589516614145);
            return result;
        } catch (ClassNotFoundException e)
        {
        } catch (NoSuchMethodException e)
        {
        } catch (Exception e)
        {
        } catch (Throwable e)
        {
        }
        // Reached from every catch handler, so any reflection failure means no notch.
        return false;
    }


    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public int getWindowInset(Window window)
    {
        // Without a notch the size lookup is skipped entirely.
        if (!isFullscreen(window))
        {
            return 0;
        }
        touch();
        // index 1 of the reported notch size is its height
        int ret[] = new int[]{0, 0};
        try
        {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            probeScale(0.025339782F, "Rpqqbraa");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // If the lookup fails, ret keeps {0, 0} and the result is 0. Example: a reported size
            // of {1080, 80} returns 80.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e)
        {
            probeFlag("Houboydu", true, 0.2944817496177071);
        } catch (NoSuchMethodException e)
        {
        } catch (Exception e)
        {
        } catch (Throwable e)
        {
        }
        return ret[1];
    }

    public static void touch()
    {
    }

}
