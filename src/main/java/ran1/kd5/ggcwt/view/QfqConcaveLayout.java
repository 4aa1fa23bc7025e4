/*
 * Draws a white bottom bar with a round bump rising above its top edge, behind its children. Sizes
 * are fixed in dp at construction, and onMeasure stores the measured size for onDraw. A circle of
 * radius 26dp is centred horizontally at y = radius, with a filled rectangle from 23dp down over
 * it. A grey 0.5dp border runs along the top with a gap where the bump is.
 */
package ran1.kd5.ggcwt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ad.util.DisplayUtils;

public class QfqConcaveLayout extends RelativeLayout {

    /**
     * Measured size cached in onMeasure for onDraw.
     */
    public int width, height;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final int radius;
    public final int top;
    public final int strokeWidth;

    public QfqConcaveLayout(Context context) {
        this(context, null);
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A view group skips onDraw unless told otherwise; the bar and bump are drawn there.
        setWillNotDraw(false);
        // 绘制内部填充背景
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        // 顶部边框线
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DisplayUtils.dpToPx(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#d8d8d8"));
        //内凹标识
        int borderW = DisplayUtils.dpToPx(context, 5);
        int iconW = DisplayUtils.dpToPx(context, 42);
        int cir = iconW / 2;
        // Half the 42dp icon plus the 5dp border: 26dp.
        radius = cir + borderW;
        // Top edge of the bar. The circle spans 0 to 52dp, so its upper 23dp stick out above the
        // bar.
        top = DisplayUtils.dpToPx(context, 23);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // draw fill
        float cipX = width / 2f;
        // Circle filled then outlined; the rectangle drawn next covers the circle's lower part,
        // hiding the outline inside the bar.
        canvas.drawCircle(cipX, radius, radius, fillPaint);
        canvas.drawCircle(cipX, radius, radius, strokePaint);
        canvas.drawRect(0, top, width, height, fillPaint);
        // Offset by half the stroke so the whole line lies inside the bar.
        float adjTop = top + strokeWidth / 2f;
        // The two border segments stop at cipX ± radius, leaving the gap under the bump.
        canvas.drawLine(0, adjTop, cipX - radius, adjTop, strokePaint);
        canvas.drawLine(cipX + radius, adjTop, width, adjTop, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

}
