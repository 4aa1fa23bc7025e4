/*
 * Contract for rounding a view's corners, with drawing wrapped by beginDraw and applyMask.
 */
package app.ui.view.corner.impl;

import android.graphics.Canvas;

public interface CornerStrategy {
    void setRadius(float radius);

    void beginDraw(Canvas canvas);

    void applyMask(Canvas canvas);

    void onSizeChanged(int w, int h, int oldw, int oldh);
}
