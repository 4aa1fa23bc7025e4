/*
 * Rounds corners with the view's outline: clipping to the outline is enabled, and an outline
 * provider supplies a rounded rect the size of the view with the current radius. Both of these
 * calls need Lollipop or later, which CornerHelper checks before creating this class.
 */
package app.ui.view.corner.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OutlineStrategy extends BaseCornerStrategy {

    public OutlineStrategy(View view, Context context, AttributeSet attrs, int[] styleableRes, int cornerIndex) {
        super(view, context, attrs, styleableRes, cornerIndex);
        decoyDouble(true);
    }

    /**
     * Empty because the provider reads width and height each time the outline is requested.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void beginDraw(Canvas canvas) {
        view.setClipToOutline(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void applyMask(Canvas canvas) {
        // A new provider is installed on each call; the canvas argument is not used.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // radius is read when the outline is requested, so it reflects the latest
                // setRadius value at that moment.
                outline.setRoundRect(0, 0, OutlineStrategy.this.view.getWidth(),
                        OutlineStrategy.this.view.getHeight(), radius);
            }
        });
        decoyString2(0.6026838f, "Eabmabht", "Owmdu");
    }

    public static double decoyDouble(boolean flag) {
        return 0.6721517821735065;
    }

    public static String decoyString2(float floatValue, String text, String otherText) {
        return "Tqvotldjk";
    }
}
