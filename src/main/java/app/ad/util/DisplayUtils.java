/*
 * Static helpers that convert dp and sp sizes to whole pixels and read the default display's
 * width, each using the metrics of the given Context.
 */
package app.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * 获取屏幕宽度
     *
     * @return 结果
     */
    public static int getScreenWidth(Context context) {
        // A null Context gives 0 instead of throwing, so callers must treat 0 as an unknown width.
        if (context == null) {
            return 0;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 将sp转换为px
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 14sp at a
        // scale of 2.75 is 38.5, plus 0.5 gives 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 依据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
