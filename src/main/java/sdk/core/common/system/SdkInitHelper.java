package sdk.core.common.system;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;

import app.adsdk.AdManager;
import app.wallpaper.live.LiveWallpaperListener;
import app.wallpaper.live.WallpaperHelper;

/**
 * Start-up steps that wait for the user: the ad SDK's consent and the live wallpaper picture.
 */
public class SdkInitHelper {

    /**
     * Passes the stored or just given privacy consent to the ad SDK, which then starts its
     * platforms. Before the SDK has been initialised there is nothing to start yet; its init takes
     * the consent itself.
     */
    public static void onPrivacyAgreed(Context context) {
        if (context == null) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        if (manager.getContext() != null && !manager.isAgreed()) {
            manager.updatePrivacy(true, null);
        }
    }

    /**
     * The live wallpaper draws the given picture, stretched over the whole canvas, while it is
     * shown. successPage is not used for drawing. A picture id of 0 draws nothing.
     */
    public static void initWallpaper(Application application, Class<? extends Activity> successPage,
                                     @DrawableRes final int wallpaperResId) {
        WallpaperHelper.getInstance().setListener(new LiveWallpaperListener() {

            private final RectF rect = new RectF();

            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public boolean onDraw(boolean redraw, Canvas canvas) {
                if (application == null || wallpaperResId == 0 || !redraw) {
                    return false;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(application.getResources(), wallpaperResId);
                if (bitmap == null) {
                    return false;
                }
                rect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(bitmap, null, rect, null);
                return true;
            }
        });
    }
}
