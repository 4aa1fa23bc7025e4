/*
 * Image span that centres its drawable vertically between the font's ascent and descent lines
 * rather than resting it on the baseline.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片文本span，垂直居中
 *
 */
public class CenteredImageSpan extends ImageSpan {

	public CenteredImageSpan(Context context, int drawableRes) {
		super(context, drawableRes);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// E.g. baseline 100, ascent -28, descent 7, drawable height 20: 179/2 = 89, minus 10 gives
		// a top of 79.
		int transY = (y + fm.descent + y + fm.ascent) / 2
				- b.getBounds().bottom / 2;

		canvas.save();
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
