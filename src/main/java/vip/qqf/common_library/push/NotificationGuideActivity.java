/*
 * Shows a brief notification hint as a full-width strip at the bottom of the screen, displaying
 * the push large icon, and closes itself after five seconds. launch starts it in a new task that
 * is kept out of the recents list. Because the window is not focusable and not touch-modal, the
 * screen behind it stays usable.
 */
package vip.qqf.common_library.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import vip.qqf.common.utils.QfqResourceUtil;
import vip.qqf.common_library.R;

public class NotificationGuideActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAlpha(0.7604758059185466, false);
        setContentView(R.layout.activity_notification_guide);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        markStep(-597705825);
        WindowManager.LayoutParams params = window.getAttributes();
        // Assigning the flags replaces any flags already on the window. NOT_FOCUSABLE keeps key
        // input on the window behind, and NOT_TOUCH_MODAL lets touches outside the strip pass
        // through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        markStep(2064920217);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        ((ImageView) findViewById(R.id.notification_large_icon)).setImageResource(QfqResourceUtil.getDrawableId(this, "umeng_push_notification_default_large_icon"));
        // The Handler is created on the main thread in onCreate, so finish runs there 5000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5000);

        trackEvent(-7938964451753486622L, "Onjmkgr", true, 2365344275278168283L);
    }

    /**
     * 打开指引页面
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, NotificationGuideActivity.class);
        markStep(1952382086);
        // NEW_TASK lets the activity start above the screen the caller opened, such as system
        // settings, and EXCLUDE_FROM_RECENTS keeps this short-lived hint out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    public static float getAlpha(double fallback, boolean flag) {
        return 0.35565013f;
    }

    public static void markStep(int steps) {
    }

    public static void trackEvent(long eventId, String status, boolean on, long duration) {
    }
}
