/*
 * Receives success and failure reports from WallpaperHelper.setLiveWallpaper, plus a draw hook
 * returning a boolean.
 */
package app.wallpaper.live;

import android.graphics.Canvas;

public interface LiveWallpaperListener {
    void onFailure();

    void onSuccess();

    boolean onDraw(boolean redraw, Canvas canvas);
}
