/*
 * Holds the target view and a corner radius read from styled attributes when constructed.
 */
package app.ui.text.clip.strategy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.ads.DensityUtil;

/**
 * 基础裁剪策略
 *
 */
public abstract class BaseClipStrategy implements ClipStrategy {

	public float radius = 0;

	public static float defaultRadius = 4.0f;

	public View view;

	public BaseClipStrategy(View view, Context context, AttributeSet attributeSet, int[] ids,
			int cornorRadiusIndex) {
		this.view = view;
		readAttributes(context, attributeSet, ids, cornorRadiusIndex);
	}

	public final void readAttributes(Context context, AttributeSet attributeSet, int[] ids,
			int cornorRadiusIndex) {
		TypedArray custom = context.obtainStyledAttributes(attributeSet, ids);
		// Falls back to defaultRadius dp converted to pixels when the attribute is absent; the
		// field is assigned directly, so PathClipStrategy's setRadius override, whose path does
		// not exist yet, is not reached during construction.
		radius = custom.getDimension(cornorRadiusIndex, DensityUtil.dpToPx(context, defaultRadius));
		custom.recycle();
	}

	@Override public void setRadius(float radius) {
		this.radius = radius;
	}
}
