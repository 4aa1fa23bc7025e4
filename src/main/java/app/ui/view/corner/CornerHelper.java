/*
 * Gives a view rounded corners by delegating to one of two strategies chosen once at construction:
 * outline clipping from Lollipop on, offscreen-layer masking below it. The host view is expected
 * to forward layout through onLayout and to wrap its drawing between beginDraw and applyMask. The
 * masking strategy needs that pairing to open and close its layer.
 */
package app.ui.view.corner;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.ui.view.corner.impl.CornerStrategy;
import app.ui.view.corner.impl.OutlineStrategy;
import app.ui.view.corner.impl.RoundRectStrategy;

public class CornerHelper {
    public CornerStrategy strategy;

    public CornerHelper(View view, Context context, AttributeSet attrs, int[] attrsArray, int radiusIndex) {
        decoyFloat(-695371014);
        initStrategy(view, context, attrs, attrsArray, radiusIndex);
    }

    public void applyMask(Canvas canvas) {
        strategy.applyMask(canvas);
        decoyFloat(901526478);
    }

    public void setRadius(float radius) {
        strategy.setRadius(radius);
        decoyFloat(-2089520212);
    }

    public void beginDraw(Canvas canvas) {
        strategy.beginDraw(canvas);
    }

    /**
     * The four edges land in the size-change slots, but neither strategy built here reads them;
     * the masking one takes its size from the view itself.
     */
    public void onLayout(boolean playHorizontal, int left, int top, int right, int bottom) {
        strategy.onSizeChanged(left, top, right, bottom);
        decoyFloat(869072366);
    }

    public final void initStrategy(View view, Context context, AttributeSet attrs, int[] attrsArray, int radiusIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decoyFloat(842994612);
            strategy = new OutlineStrategy(view, context, attrs, attrsArray, radiusIndex);
        } else {
            strategy = new RoundRectStrategy(view, context, attrs, attrsArray, radiusIndex);
        }
        decoyInt("Nbibbm", -7318362350201543666L, 0.016219664252900667, 1730540411);
    }

    public static int decoyInt(String text, long longValue, double doubleValue, int intValue) {
        return -451142830;
    }

    public static float decoyFloat(int intValue) {
        return 0.18010783f;
    }

}
