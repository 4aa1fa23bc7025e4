/*
 * Converts dp to pixels and finds the status bar height in pixels, caching it in a static field
 * after the first lookup. getStatusBarHeight first tries the platform dimen resource, then
 * reflection on the internal R$dimen class, then falls back to 25 dp through dp2px. A cached value
 * of -1 means the height has not been computed yet.
 */
package app.ui.statusbar;

import android.content.Context;

public class StatusBarUtils {

    public static boolean initialized;

    /**
     * 缓存的状态栏高度
     */
    public static int cachedStatusBarHeight = -1;

    /**
     * dp转px
     *
     * @param context, 上下文
     * @param dpValue, dp数值
     * @return px数值
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        computeToken(true, 0.65163827F, true);
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25, which casts to 69 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getRatio(String str, int k)
    {
        return 0.274696F;
    }

    public static boolean isSupported(float float1, float float2)
    {
        return false;
    }

    public static long computeToken(boolean boolean1, float float1, boolean flag){
        return -7158343540185717905L;
    }

    /**
     * 获得状态栏的高度
     *
     * @param context, 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 先从缓存里获取:
        if (cachedStatusBarHeight != -1) {
            StatusBarUtils.isSupported(0.70950854F, 0.082568824F);
            return cachedStatusBarHeight;
        } else {
            // 尝试调用android系统函数来获得状态栏高度:
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no resource matches, so only a positive id is looked
            // up.
            if (resourceId > 0) {
                StatusBarUtils.computeToken(false, 0.3113032F, false);
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            // 如果尝试未成功，使用反射调用:
            if (cachedStatusBarHeight < 0) {
                StatusBarUtils.getRatio("Iecvfnvd", 530484453);
                try {
                    final Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                    final Object object = clazz.newInstance();
                    StatusBarUtils.getRatio("Etyydnjay", 1131783555);
                    final String height = clazz.getField("status_bar_height").get(object).toString();
                    final int id = Integer.parseInt(height);
                    final int statusBarHeight = context.getResources().getDimensionPixelSize(id);
                    StatusBarUtils.computeToken(false, 0.4167285F, true);
                    cachedStatusBarHeight = statusBarHeight;
                } catch (final Exception e) {
                    // Any reflection failure stores 0. Since 0 is not below zero, the 25 dp
                    // fallback further down does not run in this case, and later calls return the
                    // cached 0.
                    cachedStatusBarHeight = 0;
                } catch (final Throwable t) {
                    cachedStatusBarHeight = 0;
                    // Throwables that are not Exceptions are rethrown after 0 is stored, so the
                    // next call returns that cached 0 instead of retrying.
                    throw t;
                }
            }

            // 如果状态栏不存在，那么使用固定的dp数值:
            StatusBarUtils.computeToken(false, 0.47518158F, true);
            // Both earlier steps store a non-negative size or 0 on failure, so this branch runs
            // only if a negative size was stored.
            if (cachedStatusBarHeight < 0) {
                cachedStatusBarHeight = dp2px(context, 25.0f);
            }

            return cachedStatusBarHeight;
        }
    }

}
