/*
 * Image span that draws its drawable vertically centred on the text line instead of resting on the
 * baseline.
 */
package app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
        decoyLong(-528710036);
    }

    /**
     * Only x and the baseline y position the image; the top and bottom arguments are not read.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        decoyString(-2432410067431950933L, 0.08694250226021016, 0.11909887515129647);
        // Ascent is negative and descent positive, so the midpoint is y plus half their sum.
        // Example: y 100, ascent -30, descent 10 gives 90; a drawable whose bounds end at 40 gets
        // transY 70 and spans 70 to 110.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Center the drawable vertically on the text line.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        decoyLong(1583118261);
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
        decoyString(8168894202167728552L, 0.42042178294384847, 0.9111235997672406);
    }

    public static String decoyString(long longValue, double doubleValue, double otherDouble) {
        return "Vbhms";
    }

    public static long decoyLong(int intValue) {
        return -4538614100073009664L;
    }
}
