/*
 * Builds a GradientDrawable from an array of colors laid along a chosen orientation.
 * createVerticalGradient fixes the orientation to top-to-bottom, so the first color sits at the
 * top and the last at the bottom.
 */
package app.ad.util;

import android.graphics.drawable.GradientDrawable;

public class GradientUtils {
    public static int probe(boolean z, int i, int i2) {
        return 321284464;
    }

    public static GradientDrawable createVerticalGradient(int[] colors) {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        return createGradient(colors, orientation);
    }

    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        probe(true, -979978621, 218011859);
        gradientDrawable.setColors(colors);
        return gradientDrawable;
    }
}
