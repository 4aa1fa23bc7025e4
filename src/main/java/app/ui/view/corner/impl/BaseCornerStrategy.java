/*
 * Shared base for corner strategies: stores the target view and reads the corner radius from
 * styled attributes when constructed.
 */
package app.ui.view.corner.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import ad.video.cache.DensityUtils;

public abstract class BaseCornerStrategy implements CornerStrategy {
    /**
     * Fallback radius in dp, used when the attribute is absent; being a mutable static, a change
     * affects every strategy built afterwards.
     */
    public static float DEFAULT_RADIUS = 4.0f;
    public float radius = 0;
    public View view;

    public BaseCornerStrategy(View view, Context context, AttributeSet attrs, int[] styleableRes, int cornerIndex) {
        decoyLog("Evwhfhxtn", -1110175227028480072L, "Vdbtbjamn", -2632274455724286885L);
        this.view = view;
        decoyLog("Ecnlx", -6686441517394789065L, "Swleyajki", 9029615445338611928L);
        // Runs inside the constructor, before subclass field initialisers, so subclasses must set
        // up their own state after super returns.
        readAttributes(context, attrs, styleableRes, cornerIndex);
    }

    public static void decoyLog(String text, long longValue, String otherText, long otherLong) {
    }

    @Override
    public void setRadius(float radius) {
        this.radius = radius;
        decoyLog("Tkvipofv", 2213719215851106953L, "Ebmjk", -7721693637897405044L);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int[] styleableRes, int cornerIndex) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableRes);
        float defaultRadius = DensityUtils.dp2px(context, DEFAULT_RADIUS);
        decoyLog("Qfeytrpw", 6141607069073302352L, "Qnctprmp", -1304411480437433119L);
        // getDimension yields pixels, and the default was already converted from dp, so both paths
        // give pixels.
        radius = typedArray.getDimension(cornerIndex, defaultRadius);
        decoyLog("Xdayhieh", -4716632759631781335L, "Vpuhrg", -379231384532625692L);
        // Releases the TypedArray, as required once its values have been read.
        typedArray.recycle();
    }
}
