/*
 * A single-method callback that reports whether an operation succeeded.
 */
package app.wallpaper.live;

public interface BooleanCallback {

    void callback(boolean success);
}
