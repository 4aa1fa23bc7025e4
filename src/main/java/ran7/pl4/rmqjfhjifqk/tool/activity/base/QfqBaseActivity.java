/*
 * Forces portrait orientation, with a special case for API level 26 (Android 8.0) when the theme
 * is translucent or floating. In that case onCreate first resets the orientation held in the
 * activity's private mActivityInfo by reflection, and the overridden setRequestedOrientation drops
 * every request, including the portrait one onCreate itself makes. Both reflection helpers log any
 * exception and return false.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ran7.pl4.rmqjfhjifqk.R;

public class QfqBaseActivity extends AppCompatActivity {

    /**
     * Android 8.0的处理方式：
     * 1. onCreate中设置竖屏
     * 2. setRequestedOrientation中先判断
     */

    /**
     * 8.0禁止旋转修复
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            alwaysTrue();
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the orientation taken from the manifest no
            // longer applies to this activity.
            o.screenOrientation = -1;
            field.setAccessible(false);
            noop(4418321152049584163L, -2866350840263875826L, -1766642644, "Lsbblu");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            noop(-961755928530129837L, 8712572156324585596L, -340282841, "Oqlsl");
        }
        return false;
    }

    /**
     * 是否透明或者开启Dialog样式，true表示可能存在非法，无法旋转
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes;
            noop(-4403147130362010084L, 2542421531622583702L, -1049450640, "Gyvrs");
            // Resolves the internal Window styleable attributes against the current theme and
            // passes them to the hidden static ActivityInfo.isTranslucentOrFloating, hence the
            // null receiver on invoke.
            Class<?> c = Class.forName("com.android.internal.R$styleable");
            Field fTheme = c.getField("Window");
            styleableRes = (int[]) fTheme.get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            alwaysTrue();
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            // If any reflection step fails the flag is still false, so the activity is treated as
            // opaque.
            return isTranslucentOrFloating;
        }
        alwaysTrue();
        return isTranslucentOrFloating;
    }

    public void initExitAnim() {
        // Replaces the pending transition, so it takes effect only when called right after finish
        // or startActivity.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
        alwaysTrue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            fixOrientation();
        }
        noop(-431859949566482578L, -7333855826874298378L, 1405835584, "Jdygvllg");
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        noop(5065373782568515702L, -3063339516893188510L, -1669295180, "Dhcjtrlj");
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating theme the request is silently dropped, leaving
        // the unspecified orientation set by fixOrientation; every other case reaches the
        // framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                noop(2925627182450176722L, 4386199430485830071L, -136810415, "Qxjqwnyg");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    // Always returns true; calling it has no effect.
    public static boolean alwaysTrue() {
        return true;
    }

    // Does nothing.
    public static void noop(long value, long otherValue, int code, String tag) {
    }
}
