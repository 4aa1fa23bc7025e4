/*
 * Runs a runtime permission request from a transparent window that does not take touches and hands
 * the outcome to a static callback. onCreate reads the permission names from the "permission"
 * extra, closes at once if there are none, and shapes the window as a full-width strip at the top.
 * It then requests the permissions with request code 1. onRequestPermissionsResult passes the
 * results to resultCallback and finishes, and finish clears that callback, so the caller must set
 * it before each launch.
 */
package vip.qqf.common_library.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.CountStore;

import app.actions.AdDispatcher;

public class PermissionActivity extends Activity {

    /**
     * Shared by every instance and set by the caller before starting the activity; finish sets it
     * back to null, so results that arrive after finishing reach no one.
     */
    public static CountStore resultCallback;

    public String[] permissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markStep();
        Intent intent = getIntent();
        if(intent != null){
            permissions = intent.getStringArrayExtra("permission");
        }
        traceValue(-417687460834267960L);
        // The array is null when the intent lacks the extra; finishing here avoids a request with
        // nothing to ask.
        if(permissions == null || permissions.length == 0){
            finish();
            return;
        }
        markStep();
        AdDispatcher.setStatusBarColor(this, false, "#00000000", true);

        final Window window = getWindow();
        if (window != null) {
            // NOT_TOUCHABLE lets touches reach the windows underneath, and WATCH_OUTSIDE_TOUCH
            // still delivers the ACTION_OUTSIDE event that dispatchTouchEvent uses to dismiss.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

            markStep();
            WindowManager.LayoutParams params = window.getAttributes();
            //设置窗口的方位
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            //刚好覆盖屏幕宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getTag();
            window.setAttributes(params);
        }

        requestPermissions(permissions, 1);

        markStep();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Tapping outside closes the activity, and because finish clears the callback, the caller
        // gets no result.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            traceValue(-7792523342738694290L);
            finish();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        resultCallback = null;
        super.finish();
        getTag();
        // Passing zero for both animations after finishing makes the activity disappear without a
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        buildTag(1685353868, false, 0.4430703F);

        // Android gives empty arrays when the request is cancelled; in that case the activity
        // stays open and the callback stays set.
        if(resultCallback != null && permissions.length > 0){
            resultCallback.onPermissionsResult(permissions, grantResults);
            finish();
        }
        isEnabled();
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void markStep() {
    }

    public static void traceValue(long traceKey) {
    }

    public static String getTag() {
        return "Wdphws";
    }

    public static String buildTag(int callId, boolean isEnabled, float resultCode) {
        return "Speknhg";
    }
}
