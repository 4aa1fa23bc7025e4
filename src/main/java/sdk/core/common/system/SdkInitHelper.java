package sdk.core.common.system;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;

import app.AdBase;
import app.wallpaper.live.LiveWallpaperListener;
import app.wallpaper.live.WallpaperHelper;

public class SdkInitHelper {

    /**
     * Installs a listener on the WallpaperHelper singleton. While hide is true, it paints the
     * placeholder drawable.
     */
    public static void initWallpaper(Application application, Class<? extends Activity> entryClass,
                              @DrawableRes final int placeholder) {

        bindListener(new LiveWallpaperListener() {

            private final RectF rect = new RectF();

            @Override
            public void onSuccess() {

            }

            // Draws the placeholder drawable stretched over the whole canvas.
            @Override
            public boolean onDraw(boolean hide, Canvas canvas) {
                // Returns false without drawing when there is no application, when the resource id
                // is 0 (never a valid resource), or when hide is false.
                if (application == null || placeholder == 0 || !hide) {
                    return false;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(application.getResources(), placeholder);
                // The rect is reused across draw calls and set to the full canvas each time, so
                // the bitmap is stretched and its aspect ratio is not kept.
                rect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(bitmap, null, rect, null);
                return true;
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public static void bindListener(LiveWallpaperListener listener) {
        WallpaperHelper.getInstance().setListener(listener);
    }

    /**
     * A null application is ignored rather than passed on.
     */
    public static void onPrivacyAgreed(Application application) {
        if (application == null) {
            return;
        }
        AdBase.initX5(application);
    }

}
