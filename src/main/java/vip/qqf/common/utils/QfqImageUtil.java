package vip.qqf.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import vip.qqf.common.loader.QfqImageLoader;

/**
 * Loads images through the loader the app sets with init. Before init, resource ids are set directly
 * on the view, and URLs are not loaded. Nothing is loaded into the view of an activity that is
 * finishing or destroyed.
 */
public class QfqImageUtil {

    private static QfqImageLoader imageLoader;

    public static void init(QfqImageLoader loader) {
        imageLoader = loader;
    }

    public static void load(ImageView imageView, String url) {
        load(imageView, url, 0, 0, 0, 0);
    }

    /**
     * Width, height, strategyType and placeholder of 0 mean not given. Without a loader only the
     * placeholder is shown.
     */
    public static void load(ImageView imageView, String url, int width, int height, int strategyType, int placeholder) {
        if (imageView == null || isClosing(imageView.getContext())) {
            return;
        }
        if (imageLoader != null) {
            imageLoader.load(imageView, url, width, height, strategyType, placeholder);
        } else if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
    }

    public static void load(ImageView imageView, int resId) {
        if (imageView == null || isClosing(imageView.getContext())) {
            return;
        }
        if (imageLoader != null) {
            imageLoader.load(imageView, resId);
        } else {
            imageView.setImageResource(resId);
        }
    }

    private static boolean isClosing(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
