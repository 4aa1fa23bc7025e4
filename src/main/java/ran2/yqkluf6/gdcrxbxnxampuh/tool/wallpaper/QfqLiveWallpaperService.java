package ran2.yqkluf6.gdcrxbxnxampuh.tool.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.wallpaper.WallpaperListener;
import app.wallpaper.live.LiveWallpaperListener;
import app.wallpaper.live.WallpaperHelper;

/**
 * The app's live wallpaper. Each frame is painted by the listener set on WallpaperHelper (the
 * app's wallpaper picture, see SdkInitHelper.initWallpaper); with no listener, or when it draws
 * nothing, the frame is black.
 */
public class QfqLiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new QfqEngine();
    }

    public class QfqEngine extends Engine {

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                drawFrame();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            super.onSurfaceRedrawNeeded(holder);
            drawFrame();
        }

        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                if (!paint(canvas)) {
                    canvas.drawColor(Color.BLACK);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (canvas != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        private boolean paint(Canvas canvas) {
            LiveWallpaperListener listener = WallpaperHelper.getInstance().getListener();
            if (listener != null) {
                return listener.onDraw(true, canvas);
            }
            WallpaperListener other = app.wallpaper.WallpaperHelper.getInstance().getListener();
            return other != null && other.onDraw(true, canvas);
        }
    }
}
