/*
 * Draws a white bar whose top edge sits 23 dp down, with a white circle centered horizontally and
 * touching the view's top so it bulges above the bar. A thin grey outline follows the visible arc
 * and the bar's top edge. Sizes are fixed in the constructor and the width and height cached in
 * onMeasure are what onDraw uses.
 */
package ran8.fr4.chxyvqqwgp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ads.DensityUtil;

/**
 * 中间嵌入凸起的效果
 */
public class QfqConcaveLayout extends RelativeLayout {
    public int measuredWidth;
    public int measuredHeight;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final int strokeWidth;
    /**
     * Half of 42 dp plus 5 dp gives 26 dp, so the circle, centered at y = radius, spans 0 to 52 dp
     * and reaches below topY.
     */
    public final int radius;
    public final int topY;

    public QfqConcaveLayout(Context context) {
        this(context, null);
        placeholderFlag();
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderCheck();
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderFlag();
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A view group skips onDraw unless told otherwise; the bar and bump are drawn there.
        setWillNotDraw(false);
        placeholderFlag();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        placeholderFlag();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtil.dpToPx(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        placeholderFlag();
        strokePaint.setColor(Color.parseColor("#d8d8d8"));

        int strokeLong = DensityUtil.dpToPx(context, 5);
        int sizeDp = DensityUtil.dpToPx(context, 42);
        placeholderFlag();
        radius = (sizeDp / 2) + strokeLong;
        topY = DensityUtil.dpToPx(context, 23);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        placeholderCheck();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = measuredWidth / 2f;
        placeholderFlag();
        // Order matters: the circle and its outline come first, then the bar's fill covers the
        // outline below topY, leaving only the arc above the bar visible.
        canvas.drawCircle(centerX, radius, radius, fillPaint);
        canvas.drawCircle(centerX, radius, radius, strokePaint);
        placeholderCheck();
        canvas.drawRect(0, topY, measuredWidth, measuredHeight, fillPaint);

        // The top line is offset by half the stroke so the whole stroke lies inside the bar, and
        // it skips the circle's span: at density 1 and width 360 it runs 0–154 and 206–360.
        float lineY = topY + strokeWidth / 2f;
        canvas.drawLine(0, lineY, centerX - radius, lineY, strokePaint);
        placeholderFlag();
        canvas.drawLine(centerX + radius, lineY, measuredWidth, lineY, strokePaint);
    }

    // Always returns false; calls to it have no effect.
    public static boolean placeholderFlag() {
        return false;
    }

    // Always returns false; calls to it have no effect.
    public static boolean placeholderCheck() {
        return false;
    }
}
