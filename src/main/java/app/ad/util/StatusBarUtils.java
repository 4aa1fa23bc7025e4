/*
 * Lets an Activity's content draw under a transparent status bar and then colours that bar.
 * setTranslucent lets the layout extend into the status-bar area. It swaps the translucent-status
 * flag for the window drawing its own system-bar background. On Android 9 and later it also lets
 * content fill the display cutout on short edges. setStatusBarColor runs that setup only when the
 * background flag is not yet set, then applies the colour.
 */
package app.ad.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    //设置为全透明状态栏
    public static void setTranslucent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window != null) {
            // 布局延伸到状态栏位置
            int SYSTEM_UI_FLAG_VISIBLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // This replaces every earlier system UI visibility flag on the decor view rather than
            // adding to them.
            window.getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
            // 将 透明权 还给状态栏， 清除 透明状态
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 添加 系统背景 绘制状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 开启刘海屏适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//9.0
                WindowManager.LayoutParams lp = window.getAttributes();
                //刘海屏区域也绘制
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                // Changes to the attributes object take effect only once they are written back
                // with setAttributes.
                window.setAttributes(lp);
            }

        }

    }

    //设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // The mask comparison checks that this one flag is set, so repeat calls skip
        // setTranslucent.
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                != WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) {
            setTranslucent(activity);
        }
        // Window.setStatusBarColor only has effect while the system-bar background flag is set,
        // which the check above guarantees.
        window.setStatusBarColor(color);
    }

}
