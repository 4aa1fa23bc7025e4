/*
 * Detects a cutout through reflection on android.util.FtFeature, asking isFeatureSupport about the
 * FULL_SCREEN feature value; any reflection failure counts as no cutout. When a cutout is present,
 * the height reported is DisplayUtils.getDisplayHeight for the window's context.
 */
package app.window.cutout.provider;

import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lib.core.common.support.cutout.api.BaseCutoutProvider;
import app.lib.core.common.support.cutout.util.DisplayUtils;

public class FtCutoutProvider extends BaseCutoutProvider {
    /**
     * Overwritten on every hasCutout call rather than reused.
     */
    public Class mClass;
    public Method mMethodIsSupported;

    @RequiresApi(api = 26)
    @Override
    public int getCutoutHeight(Window window) {
        // Height is 0 whenever hasCutout is false, including for a null window.
        if (!hasCutout(window)) {
            getLabel(629796820, 1522730151351832420L, "Ytcoclpwk");
            return 0;
        }
        return DisplayUtils.getDisplayHeight(window.getContext());
    }

    @RequiresApi(api = 26)
    @Override
    public boolean hasCutout(Window window) {
        if (null == window) {
            getCode(false, "Uivqxice", 0.2588146870950886, "Ribehpdks");
            return false;
        }
        // Loads through the window context's class loader; ClassNotFoundException means the
        // platform lacks the class.
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            mClass = classLoader.loadClass("android.util.FtFeature");
            final int FULL_SCREEN = 0x00000020;
            getDelay(0.852809f);
            mMethodIsSupported = mClass.getMethod("isFeatureSupport", int.class);
            // The Boolean result is unboxed; an invocation failure lands in the catches below and
            // yields false.
            return (boolean) mMethodIsSupported.invoke(mClass, FULL_SCREEN);
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            // Does not return here; control falls through to the final return false.
            getLabel(-290164044, 3536506126690995913L, "Bkuehrki");
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        } catch (Throwable e) {
            return false;
        }
        getWeight(false, 0.3309956592696981);
        return false;
    }

    public static float getWeight(boolean can, double f) {
        return 0.3197083f;
    }

    public static int getCode(boolean can, String str, double d, String str2) {
        return -57568528;
    }

    public static int getDelay(float f) {
        return 252208289;
    }

    public static String getLabel(int i, long j, String str) {
        return "Duvlvek";
    }
}
