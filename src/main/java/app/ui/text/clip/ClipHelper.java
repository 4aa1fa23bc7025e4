/*
 * Chooses a rounded-corner clipping strategy by platform level and forwards a view's draw and
 * layout hooks to it. The host view calls beginDraw before drawing its content, drawContent after
 * it, and layout whenever it is laid out, so the clip follows the view's size.
 */
package app.ui.text.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.ui.text.clip.strategy.ClipStrategy;
import app.ui.text.clip.strategy.OutlineClipStrategy;
import app.ui.text.clip.strategy.PathClipStrategy;

public class ClipHelper {

	public ClipStrategy strategy;

	public ClipHelper(View view, Context context, AttributeSet attributeSet,
			int[] ids, int cornorRadiusIndex) {
		createStrategy(view, context, attributeSet, ids, cornorRadiusIndex);
	}

	public final void createStrategy(View view, Context context, AttributeSet attributeSet,
			int[] ids, int cornorRadiusIndex) {
		// API 21 and above clip through the view outline; older levels mask an offscreen layer
		// with a path.
		if (Build.VERSION.SDK_INT >= 21) {
			strategy = new OutlineClipStrategy(view, context, attributeSet, ids,
					cornorRadiusIndex);
		} else {
			strategy = new PathClipStrategy(view, context, attributeSet, ids, cornorRadiusIndex);
		}
	}

	public void beginDraw(Canvas canvas) {
		strategy.saveCanvas(canvas);
	}

	public void drawContent(Canvas canvas) {
		strategy.drawClipped(canvas);
	}

	public void layout(boolean changed, int left, int top, int right, int bottom) {
		strategy.onSizeChanged(left, top, right, bottom);
	}

	public void setCornerRadius(float radius) {
		strategy.setRadius(radius);
	}
}
