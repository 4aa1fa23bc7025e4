/*
 * Clips drawing to a rounded rectangle on any API level by rendering into an offscreen layer and
 * erasing what lies outside it. saveCanvas opens the layer, the view draws its content, then
 * drawClipped paints the inverse path and restores, compositing the masked layer.
 */
package app.ui.text.clip.strategy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * canvas绘制裁剪
 *
 */
public class PathClipStrategy extends BaseClipStrategy {

	public Paint paint;
	public RectF rect;
	public Path path;

	public PathClipStrategy(View view, Context context, AttributeSet attributeSet, int[] ids,
			int cornorRadiusIndex) {
		super(view, context, attributeSet, ids, cornorRadiusIndex);
		initDrawing();
	}

	public final void initDrawing() {
		rect = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		// DST_OUT with the inverse-filled path clears the content outside the rounded rect.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		path = new Path();
	}

	@Override public void drawClipped(Canvas canvas) {
		canvas.drawPath(path, paint);
		canvas.restore();
	}

	@Override public void onSizeChanged(int left, int top, int right, int bottom) {
		// Uses the view's own width and height rather than the given bounds, since the layer and
		// path are view-local from 0,0.
		rect.set(0, 0, view.getWidth(), view.getHeight());
		updatePath();
	}

	@Override public void saveCanvas(Canvas canvas) {
		canvas.saveLayer(0, 0, view.getWidth(), view.getHeight(), null, Canvas.ALL_SAVE_FLAG);
	}

	@Override public void setRadius(float radius) {
		super.setRadius(radius);
		updatePath();
	}

	public final void updatePath() {
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// Inverse fill makes the path cover everything outside the rounded rect; until
		// onSizeChanged or setRadius first builds it, the path is empty and nothing is erased.
		path.setFillType(Path.FillType.INVERSE_WINDING);
	}

}
