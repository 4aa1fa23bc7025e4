package vip.qqf.common.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads images for the base library. Set through QfqImageUtil.init.
 */
public interface QfqImageLoader {

    void load(ImageView imageView, int resId);

    void load(ImageView imageView, Drawable drawable);

    /**
     * Width, height, strategyType and placeholder of 0 mean not given.
     */
    void load(ImageView imageView, String url, int width, int height, int strategyType, int placeholder);

    void preload(Context context, String url, int screenWidth);
}
