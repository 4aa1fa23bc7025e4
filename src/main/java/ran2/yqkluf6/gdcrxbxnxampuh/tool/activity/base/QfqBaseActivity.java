/*
 * Keeps subclass screens in portrait while working around the Android 8.0 (API 26) rule that a
 * translucent or floating activity may not fix its orientation. On API 26 with such a theme,
 * onCreate rewrites the stored orientation to unspecified before super.onCreate runs. The
 * setRequestedOrientation override then drops later requests under the same condition. Each check
 * re-reads the theme through reflection, and a reflection failure counts as opaque.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.adkit.client.R;

/**
 * 基础Activity类
 */
public class QfqBaseActivity extends AppCompatActivity {

    /**
     * 解决android 8.0 在使用透明主题的时候，禁止直接设置屏幕方向
     */
    private boolean fixOrientation() {
        try {
            // Reads the framework Activity's private ActivityInfo. If the field cannot be found or
            // read, the exception is caught, false is returned and the declared orientation stays.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            noteEvent(0.5138547F, "Rppyisy", 5427670072386095231L, 849625014);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            noteEvent(0.582107F, "Gruyoy", -3128446032442044642L, -83779115);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否是透明主题
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes;
            // Resolves the internal Window attribute set against this activity's theme, then calls
            // the static ActivityInfo.isTranslucentOrFloating on it, hence the null receiver.
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowStyleable = styleableClass.getField("Window");
            checkPassed();
            styleableRes = (int[]) windowStyleable.get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            noteEvent(0.8906292F, "Rjqibfj", 8219827452624915746L, -896807086);
            m.setAccessible(false);
        } catch (Exception e) {
            // Any failure leaves the result false, so onCreate skips fixOrientation and
            // setRequestedOrientation passes requests through.
            e.printStackTrace();
        }
        checkPassed();
        return isTranslucentOrFloating;
    }

    /**
     * 设置转场动画
     */
    public void initExitAnim() {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Exact equality means only API 26 takes this path; on API 27 the theme is never
        // inspected. This must come before super.onCreate so the framework already sees the
        // unspecified orientation during creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        checkPassed();
        super.onCreate(savedInstanceState);
        // Routed through the override below, so on API 26 with a translucent theme this portrait
        // request is dropped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        checkPassed();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            noteEvent(0.684078F, "Apbpglfpp", -8010933973322022860L, -1237934279);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public static double noteEvent(float param, String param2, long param3, int param4) {
        return 0.5319593769114944;
    }

    public static boolean checkPassed() {
        return true;
    }

    public static int computeCode(boolean param, int param2) {
        return -1211801010;
    }
}
