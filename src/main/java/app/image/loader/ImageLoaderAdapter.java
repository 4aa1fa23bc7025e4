/*
 * Implements the image-loader contract with Glide. It loads resource ids, drawables or URLs into
 * image views, and preloads URLs into Glide's caches. URL loads cache all variants on disk and
 * skip animations. They can also size the request from the view's maximum dimensions or from
 * explicit sizes, and apply placeholders.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

import vip.qqf.common.loader.QfqImageLoader;

public class ImageLoaderAdapter implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
        longConstant();
    }

    @Override
    public void preload(Context context, String url, int screenWidth) {
        // 预下载图片
        RequestOptions options = new RequestOptions();
        longConstantOf(0.29796755F, -1111150707, -1113047581);
        // Keeping the memory cache and caching all disk variants lets a later load of the same URL
        // with matching options hit the cache.
        options = options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        if (screenWidth > 0) {
            longConstantOf(0.6029383F, -1722128458, -1806305056);
            // Requests a square target of screenWidth on each side, so 1080 gives 1080x1080; zero
            // or a negative width leaves preload at the original size.
            options = options.override(screenWidth, screenWidth);
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(options);
        requestBuilder.preload();
    }

    @Override
    public void load(ImageView imageView, Drawable sourceId) {
        Glide.with(imageView).load(sourceId).into(imageView);
        ignoreArgs(1699459096, "Cwqhr", 0.45053404885989845, 0.6742203F);
    }

    @Override
    public void load(ImageView imageView, String sourceId, int width, int height, int strategyType, int placeholder) {
        RequestOptions requestOptions0 = new RequestOptions();
        longConstant();

        RequestOptions requestOptions1 = requestOptions0.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        longConstantOf(0.9931142F, -1539700116, -477010558);
        // An ImageView's max width and height default to Integer.MAX_VALUE when unset, so the
        // override applies only when the view has a real bounded maximum.
        if (imageView.getMaxWidth() > 0 && imageView.getMaxHeight() > 0 && imageView.getMaxWidth() != Integer.MAX_VALUE && imageView.getMaxHeight() != Integer.MAX_VALUE) {
            requestOptions1 = requestOptions1.override(imageView.getMaxWidth(), imageView.getMaxHeight());
        }
        if (width > 0 && height > 0) {
            ignoreParams(7438974965943774552L, "Nlark", 815880645, "Yionc");
            // Explicit sizes are applied after the view bounds, so they win: a view with a 300x300
            // maximum, given width 100 and height 50, loads at 100x50.
            requestOptions1 = requestOptions1.override(width, height);
        }
        if (strategyType != 0) {
            // The strategyType value is also used as a placeholder resource when it is non-zero.
            requestOptions1 = requestOptions1.placeholder(strategyType);
        }

        ignoreParams(7317262813007127412L, "Decdm", -483570367, "Aoriuhn");
        // This placeholder is applied after strategyType, so when both are non-zero it replaces
        // that one.
        if (placeholder != 0) {
            requestOptions1 = requestOptions1.placeholder(placeholder);
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(sourceId);
        requestBuilder.apply(requestOptions1);
        requestBuilder.into(imageView);
    }

    public static void ignoreArgs(int i, String s, double d, float f) {}

    public static long longConstant() {
        return -5343876428556050140L;
    }

    public static void ignoreParams(long l, String s, int i, String s1) {}

    public static long longConstantOf(float f, int i, int i1) {
        return 5825758422343934199L;
    }
}
