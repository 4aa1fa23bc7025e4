/*
 * Clips a view to a rounded rectangle through the platform outline API rather than by drawing, so
 * it needs API 21. saveCanvas turns outline clipping on and drawClipped installs the outline
 * provider; neither touches the canvas.
 */
package app.ui.text.clip.strategy;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 用系统api Outline实现裁剪
 */
public class OutlineClipStrategy
		extends BaseClipStrategy {

	public OutlineClipStrategy(View view, Context context, AttributeSet attributeSet, int[] ids,
			int cornorRadiusIndex) {
		super(view, context, attributeSet, ids, cornorRadiusIndex);
	}

	/**
	 * Nothing to recompute here: the outline is built from the view's current size whenever it is
	 * requested.
	 */
	@Override public void onSizeChanged(int left, int top, int right, int bottom) {

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public void drawClipped(Canvas canvas) {
		view.setOutlineProvider(new ViewOutlineProvider() {
			@Override public void getOutline(View view, Outline outline) {
				outline.setRoundRect(0, 0, OutlineClipStrategy.this.view.getWidth(),
						OutlineClipStrategy.this.view.getHeight(), radius);
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public void saveCanvas(Canvas canvas) {
		view.setClipToOutline(true);
	}
}
