package vip.qqf.common.utils;

import android.animation.ValueAnimator;
import android.util.Log;

import java.lang.reflect.Field;

public class AnimationUtil {

    private static final String TAG = "AnimationUtil";

    /**
     * Resets the animator duration scale to 1. With the developer option "animator duration
     * scale" off (0), every ValueAnimator ends at once, so timed progress animations would not
     * run. Leaves a scale that is already positive unchanged.
     */
    public static void fixDurationScale() {
        try {
            Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            float scale = field.getFloat(null);
            if (scale <= 0f) {
                field.setFloat(null, 1.0f);
            }
        } catch (Throwable e) {
            Log.w(TAG, "fixDurationScale failed: " + e);
        }
    }
}
