/*
 * Guards Glide image loads against destroyed activities. loadImage returns silently when
 * isActivityDestroyed reports true. Otherwise it starts a Glide load of the URL into the view with
 * default options and swallows any exception, so callers get no failure signal.
 */
package app.home.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载辅助类
 * 处理图片加载的生命周期检查和异常处理
 */
public class ImageLoadHelper {

    /**
     * 检查 Activity 是否已销毁
     */
    public static boolean isActivityDestroyed(Context context) {
        // A null context counts as destroyed, so loadImage does nothing for it.
        if (context == null) {
            return true;
        }
        
        // FragmentActivity extends Activity, so both branches run the same check. Below API 17,
        // where isDestroyed does not exist, and for non-activity contexts such as an application
        // context, the method falls through to false.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return activity.isDestroyed();
            }
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return activity.isDestroyed();
            }
        }
        
        return false;
    }

    /**
     * 安全加载图片到 ImageView
     * @param context 上下文
     * @param url 图片 URL
     * @param imageView 目标 ImageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (isActivityDestroyed(context)) {
            return;
        }
        
        try {
            // 配置图片加载选项
            RequestOptions options = new RequestOptions();

            // 加载图片
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
            // An empty RequestOptions adds no settings, so the load uses Glide's defaults.
            requestBuilder.apply(options);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            // 加载异常时仅打印堆栈
            e.printStackTrace();
        }
    }

}
