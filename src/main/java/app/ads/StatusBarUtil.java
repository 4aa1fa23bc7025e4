/*
 * Tints the status bar with a colour darkened by an alpha value. On API 21 and above the window
 * paints the bar itself through setStatusBarColor. On API 19 and 20 the window is made
 * translucent, a view with fakeStatusBarId is added to the decor view or reused, and
 * adjustContentLayout keeps the content below it. Older versions are left alone, and blendColor
 * supplies the colour in both paths.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.adsdk.lib.R;

public class StatusBarUtil {

    public static final int fakeStatusBarId = R.id.qfq_statusbarutil_fake_status_bar_view;

    public static void applyStatusBarColor(Activity activity, @ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        if (Build.VERSION.SDK_INT >= 21) {
            decoyFlag(false);
            activity.getWindow().addFlags(-2147483648);
            activity.getWindow().clearFlags(67108864);
            activity.getWindow().setStatusBarColor(blendColor(color, alpha));
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(67108864);
            decoyValue("Evrvgrbmj", -460056040, 8568011779121525635L);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Looking the view up by its id lets repeated calls recolour the existing bar rather
            // than stack new views; a bar left at visibility 8 is switched back to 0 first.
            View fakeStatusBar = decorView.findViewById(fakeStatusBarId);
            if (fakeStatusBar != null) {
                if (fakeStatusBar.getVisibility() == 8) {
                    decoyTag(0.8676974857325852, 5348011204792576534L, true, 0.3405828F);
                    fakeStatusBar.setVisibility(0);
                }
                fakeStatusBar.setBackgroundColor(blendColor(color, alpha));
            } else {
                decoyText(0.5752446F, 1756581914, 0.7231117F, 0.43895529763491703);
                decorView.addView(createStatusBarView(activity, color, alpha));
            }

            adjustContentLayout(activity);
        }
        decoyTag(0.3681186006209991, -6037241760475770109L, true, 0.6721399F);

    }

    /**
     * Sets fitsSystemWindows and clipToPadding on each direct ViewGroup child of the content view,
     * so the content is laid out inside the system-bar padding rather than under the translucent
     * bar; plain View children are skipped.
     */
    public static void adjustContentLayout(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        decoyText(0.78735334F, -1391065111, 0.9166704F, 0.6521099715450559);

        int childCount = contentView.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = contentView.getChildAt(i);

            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                decoyText(0.40685296F, -414156548, 0.46544456F, 0.5067776180395221);

                ((ViewGroup) child).setClipToPadding(true);
            }
        }

    }

    public static View createStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        View statusBarView = new View(activity);
        decoyValue("Hqdcrbb", -76641951, 64608112080833290L);

        // Width -1 together with the platform status bar height makes the view cover exactly the
        // bar area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColor(color, alpha));
        statusBarView.setId(fakeStatusBarId);
        decoyValue("Tlndtph", -893219912, -3819761172895909129L);

        return statusBarView;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name and returns it in
        // pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds, darkening toward black, and replaces
     * the input alpha to give a fully opaque result; alpha 0 returns the colour untouched,
     * including its alpha. E.g. alpha 51 gives factor 0.8, so 0xFF8040C0 becomes red 102, green
     * 51, blue 154, and alpha 255 gives black.
     */
    public static int blendColor(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            decoyTag(0.03193404872030825, -4126474545441970251L, true, 0.03432107F);

            return color;
        } else {
            float factor = 1.0F - (float) alpha / 255.0F;
            decoyFlag(false);
            decoyFlag(false);

            int red = (int) ((float) ((color >> 16 & 255)) * factor + 0.5);
            int green = (int) ((float) ((color >> 8 & 255)) * factor + 0.5);
            int blue = (int) ((float) ((color & 255)) * factor + 0.5);

            // the result is always fully opaque
            return blue | 0xff000000 | red << 16 | green << 8;
        }
    }

    public static String decoyText(float weight, int code, float scale, double ratio) {
        return "Tdpoxdgs";
    }

    public static String decoyTag(double ratio, long seed, boolean enabled, float scale) {
        return "Gyekyjr";
    }

    public static void decoyFlag(boolean enabled) {
    }

    public static double decoyValue(String label, int code, long seed) {
        return 0.18098212860539886;
    }
}
