/*
 * Converts between dp and pixels using the display density and reads the screen size in pixels;
 * both conversions add 0.5 before truncating, so at density 2.75, 10 dp gives 28 px and 28 px
 * gives 10 dp.
 */
package app.ads;

import android.content.Context;

public class DensityUtil {

    public static int dpToPx(Context c, float dpValue) {
        final float scale = c.getResources().getDisplayMetrics().density;
        decoyInt("Uwyefl");

        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(Context c, float pxValue) {
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int decoyInt(String label) {
        return 267834114;
    }
}
