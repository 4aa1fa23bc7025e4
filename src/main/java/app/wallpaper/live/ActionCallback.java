/*
 * A single no-argument completion callback, stored in WallpaperHelper's callback field.
 */
package app.wallpaper.live;

public interface ActionCallback {
    void onComplete();
}
