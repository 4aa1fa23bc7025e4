package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import u3ba2.u384c.u348c.u381b.u3ba2_2;
import u3ba2.u384c.u348c.u384c_2;
import u3ba2.u384c.u348c.u3d38.u115b.u799_2;
import u3ba2.u384c.u348c.u648_2;

import vip.qqf.common.loader.QfqImageLoader;

public class ImageLoaderAdapter implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, int resId) {
        u648_2.䆍(imageView).㺿(resId).㴸(imageView);
        longConstant();
    }

    @Override
    public void preload(Context context, String url, int screenWidth) {
        // 预下载图片
        u3ba2_2 options = new u3ba2_2();
        longConstantOf(0.29796755F, -1111150707, -1113047581);
        options = options.ง(false).ᱡ(u799_2.㒌).و();
        // A non-positive screen width skips the sizing call.
        if (screenWidth > 0) {
            longConstantOf(0.6029383F, -1722128458, -1806305056);
            options = options.ᬊ(screenWidth, screenWidth);
        }
        u384c_2<Drawable> requestBuilder = u648_2.㟫(context).㳅(url);
        requestBuilder.㒌(options);
        requestBuilder.㟫();
    }

    @Override
    public void load(ImageView imageView, Drawable sourceId) {
        u648_2.䆍(imageView).㴸(sourceId).㴸(imageView);
        ignoreArgs(1699459096, "Cwqhr", 0.45053404885989845, 0.6742203F);
    }

    @Override
    public void load(ImageView imageView, String sourceId, int width, int height, int strategyType, int placeholder) {
        u3ba2_2 requestOptions0 = new u3ba2_2();
        longConstant();

        u3ba2_2 requestOptions1 = requestOptions0.ᱡ(u799_2.㒌).و();
        longConstantOf(0.9931142F, -1539700116, -477010558);
        // ImageView reports Integer.MAX_VALUE when no max size is set, so only a real, positive
        // max size is passed on.
        if (imageView.getMaxWidth() > 0 && imageView.getMaxHeight() > 0 && imageView.getMaxWidth() != Integer.MAX_VALUE && imageView.getMaxHeight() != Integer.MAX_VALUE) {
            requestOptions1 = requestOptions1.ᬊ(imageView.getMaxWidth(), imageView.getMaxHeight());
        }
        // Explicit width and height are applied after the view's max size. Both must be positive.
        if (width > 0 && height > 0) {
            ignoreParams(7438974965943774552L, "Nlark", 815880645, "Yionc");
            requestOptions1 = requestOptions1.ᬊ(width, height);
        }
        // A value of zero means none was given, and the call is skipped. The same applies to
        // placeholder below.
        if (strategyType != 0) {
            requestOptions1 = requestOptions1.や(strategyType);
        }

        ignoreParams(7317262813007127412L, "Decdm", -483570367, "Aoriuhn");
        if (placeholder != 0) {
            requestOptions1 = requestOptions1.や(placeholder);
        }
        u384c_2<Drawable> requestBuilder = u648_2.䆍(imageView).㳅(sourceId);
        requestBuilder.㒌(requestOptions1);
        requestBuilder.㴸(imageView);
    }

    /**
     * These helpers ignore their arguments, and any results are discarded.
     */
    public static void ignoreArgs(int i, String s, double d, float f) {}

    public static long longConstant() {
        return -5343876428556050140L;
    }

    public static void ignoreParams(long l, String s, int i, String s1) {}

    public static long longConstantOf(float f, int i, int i1) {
        return 5825758422343934199L;
    }
}
