/*
 * Single-method callback that passes back whether an operation succeeded.
 */
package app.wallpaper;

public interface ResultCallback {
       void callback(boolean success);
}
