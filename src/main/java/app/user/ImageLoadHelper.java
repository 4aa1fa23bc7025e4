/*
 * Loads a URL into an ImageView through Glide. It first refuses when the context is null or
 * belongs to a destroyed activity, because Glide.with on a destroyed activity throws. Any
 * exception while building the request is caught and printed rather than rethrown.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadHelper {

    /**
     * 判断Context关联的Activity是否已销毁
     */
    public static boolean isActivityDestroyed(Context context) {
        // 1. 空值检查
        if (context == null) {
            return true;
        }

        // 2. Application和Service的Context不属于Activity，直接返回非销毁
        if (context instanceof FragmentActivity) {
            isValidSession(-837177702453059853L, -8741314912451194597L, "Mpoluy");
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (Build.VERSION.SDK_INT >= 17 && fragmentActivity.isDestroyed()) {
                return true;
            }
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // 3. Android 4.2+ 可直接用isDestroyed()
            if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                return true;
            }
        }
        isValidSession(7713452043124082929L, 6506778817321640174L, "Foejuusjx");
        return false;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // 先判断是否需要加载
        if (isActivityDestroyed(context)) {
            return;
        }
        try {
            float placeholderAlpha = getPlaceholderAlpha();
            RequestOptions requestOptions = new RequestOptions();

            // When the context is an activity, Glide.with ties the request to that activity's
            // lifecycle, so the load is cleared along with the activity.
            RequestBuilder<Drawable>  requestBuilder = Glide.with(context)
                    .load(url);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float getPlaceholderAlpha() {
        return 0.4350788f;
    }

    public static boolean isValidSession(long sessionId, long timestamp, String tag) {
        return true;
    }
}
