/*
 * Single no-argument callback; WallpaperHelper exposes one through getCallback.
 */
package app.wallpaper;

public interface WallpaperCallback {
    void onDone();
}
