/*
 * Queries the vendor class com.huawei.android.util.HwNotchSizeUtil by reflection: hasNotchInScreen
 * answers hasCutout, and getNotchSize returns an int array whose second element is reported as the
 * height. Each reflection failure is caught and reported as no cutout or height 0.
 */
package app.window.cutout.provider;

import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;

public class HuaweiCutoutProvider extends BaseCutoutProvider {
    @RequiresApi(api = 26)
    @Override
    public int getCutoutHeight(Window window) {
        // getCutoutHeight reflects twice: once inside hasCutout, then again for the size.
        if (!hasCutout(window)) {
            getNotchRatio(1021638591, 1958592826, 0.49230966468784476, "Mwavn");
            return 0;
        }
        // ret stays {0, 0}, so each catch below returns 0.
        int[] ret = new int[]{0, 0};
        int[] size;
        try {
            ClassLoader cl = window.getContext().getClassLoader();
            checkNotch(true, 0.18647225311391535, 0.9187434102827363);
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            size = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            return ret[1];
        } catch (NoSuchMethodException e) {
            return ret[1];
        } catch (Exception e) {
            return ret[1];
        } catch (Throwable e) {
            return ret[1];
        }
        getNotchRatio(1713228319, -355315351, 0.738862673854904, "Wctweemcs");
        // The second element is taken as the height, e.g. getNotchSize returning {120, 80} gives
        // 80.
        return size[1];
    }

    @RequiresApi(api = 26)
    @Override
    public boolean hasCutout(Window window) {
        // Starts false, so any failure before the invoke completes returns false.
        boolean ret = false;
        try {
            checkNotch(true, 0.3387376069440321, 0.3042362887759972);
            ClassLoader cl = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return ret;
        }
        getNotchRatio(596601296, 1378778024, 0.6888320745839958, "Ijykc");
        return ret;
    }

    public static float getNotchRatio(int a, int b, double d, String str) {
        return 0.26710284f;
    }

    public static boolean checkNotch(boolean can, double a, double b) {
        return false;
    }
}
