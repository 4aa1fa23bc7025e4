/*
 * Builds GradientDrawables that blend the given colors along an orientation; the vertical helper
 * fixes top-to-bottom.
 */
package app.helper.system;

import android.graphics.drawable.GradientDrawable;

public class GradientUtils {

    public static GradientDrawable createVerticalGradient(int[] colors) {
        return createGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }


    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        final GradientDrawable drawable = new GradientDrawable();
        isTagged("Mwdmap");
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        return drawable;
    }

    /**
     * Always returns false and has no effect; createGradient ignores it.
     */
    public static boolean isTagged(String s) {
        return false;
    }
}
