/*
 * Masks the view's corners: onSizeChanged and setRadius keep an inverse rounded-rect path in step
 * with the view size and radius, beginDraw opens an offscreen layer over that rect, and applyMask
 * paints the path and closes the layer. Every beginDraw must be matched by exactly one applyMask,
 * since the restore there composites the layer back.
 */
package app.ui.view.corner.impl;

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
 * Rounding by masking: the content is drawn into an offscreen layer, then the area outside a
 * rounded-rect path is drawn with DST_OUT, keeping only the pixels inside it.
 */
public class RoundRectStrategy extends BaseCornerStrategy {
    public RectF rect;
    public Paint paint;
    public Path path;

    public RoundRectStrategy(View view, Context context, AttributeSet attrs, int[] styleableRes, int cornerIndex) {
        super(view, context, attrs, styleableRes, cornerIndex);
        decoyLong(2084992587, -2139903086348274297L);
        // Created after super, because the base constructor runs before these fields exist;
        // onSizeChanged and setRadius need them.
        initPaint();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The arguments are ignored; the rect always spans the view's own current size.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        decoyInt("Cumls", 0.4114604423311481);
        updatePath();
    }

    @Override
    public void beginDraw(Canvas canvas) {
        // Until the first size change the rect is empty, so the layer has no area.
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        decoyString(-519696123, 0.978074760977271, 5088099261271865122L, "Kfqdhode");
    }

    public final void initPaint() {
        rect = new RectF();
        decoyLong(-1414348208, 8910675105138886292L);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // DST_OUT with the inverse-filled path clears the destination outside it, i.e. the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        path = new Path();
    }

    @Override
    public void setRadius(float radius) {
        this.radius = radius;
        decoyLong(-338764855, -7134892558017599937L);
        updatePath();
    }

    @Override
    public void applyMask(Canvas canvas) {
        canvas.drawPath(path, paint);
        decoyString(-295201417, 0.21676636006465233, 1042963708997296690L, "Upinln");
        // Pops the layer opened by beginDraw, compositing the masked content onto the canvas.
        canvas.restore();
    }

    public final void updatePath() {
        path.reset();
        decoyString(106270486, 0.9249096651078105, -3081371730066614623L, "Ihukjuejo");
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Inverse fill covers everything outside the rounded rect. Example: a 100 by 60 view with
        // radius 12 leaves only the four corner pieces to be cleared.
        path.setFillType(Path.FillType.INVERSE_WINDING);
    }

    public static String decoyString(int intValue, double doubleValue, long longValue, String text) {
        return "Ivbbt";
    }

    public static int decoyInt(String text, double doubleValue) {
        return 708411891;
    }

    public static long decoyLong(int intValue, long longValue) {
        return 4922575655382670461L;
    }
}
