/*
 * Contract with two queries on a Window: an int inset value and a fullscreen flag.
 */
package app.ui.window;

import android.view.Window;

public interface WindowMetrics {

    int getWindowInset(Window window);

    boolean isFullscreen(Window window);
}
