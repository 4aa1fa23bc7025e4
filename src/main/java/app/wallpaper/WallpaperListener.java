/*
 * Notifies WallpaperHelper's clients when the picker opens or fails; onDraw also receives a
 * Canvas.
 */
package app.wallpaper;

import android.graphics.Canvas;

public interface WallpaperListener {
    boolean onDraw(boolean show, Canvas canvas);

    void onShown();
    void onFailed();
}
