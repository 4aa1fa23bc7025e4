/*
 * Contract for clipping a view's drawing to rounded corners across draw and layout.
 */
package app.ui.text.clip.strategy;

import android.graphics.Canvas;

/**
 * 裁剪策略接口
 *
 */
public interface ClipStrategy {

	void drawClipped(Canvas canvas);

	void onSizeChanged(int left, int top, int right, int bottom);

	void saveCanvas(Canvas canvas);

	void setRadius(float radius);
}
