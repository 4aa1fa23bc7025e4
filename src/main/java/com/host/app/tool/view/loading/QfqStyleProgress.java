package com.host.app.tool.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress mark of the loading overlays (layout qfq_view_loading, id progress): a turning arc
 * while loading, then a check mark for LoadSuccess or a cross for LoadFail. The overlay sets the
 * status and then calls showSuccess or showFail.
 */
public class QfqStyleProgress extends View {

    public enum Status {
        Loading, LoadSuccess, LoadFail
    }

    private Status status = Status.Loading;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle = 0;

    public QfqStyleProgress(Context context) {
        this(context, null);
    }

    public QfqStyleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqStyleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status == null ? Status.Loading : status;
        invalidate();
    }

    public void showSuccess() {
        setStatus(Status.LoadSuccess);
    }

    public void showFail() {
        setStatus(Status.LoadFail);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        float w = bounds.width();
        float h = bounds.height();
        switch (status) {
            case LoadSuccess:
                canvas.drawOval(bounds, paint);
                canvas.drawLine(bounds.left + w * 0.27f, bounds.top + h * 0.52f, bounds.left + w * 0.44f, bounds.top + h * 0.68f, paint);
                canvas.drawLine(bounds.left + w * 0.44f, bounds.top + h * 0.68f, bounds.left + w * 0.74f, bounds.top + h * 0.36f, paint);
                break;
            case LoadFail:
                canvas.drawOval(bounds, paint);
                canvas.drawLine(bounds.left + w * 0.33f, bounds.top + h * 0.33f, bounds.left + w * 0.67f, bounds.top + h * 0.67f, paint);
                canvas.drawLine(bounds.left + w * 0.67f, bounds.top + h * 0.33f, bounds.left + w * 0.33f, bounds.top + h * 0.67f, paint);
                break;
            default:
                canvas.drawArc(bounds, startAngle, 270, false, paint);
                startAngle = (startAngle + 12) % 360;
                // Turns on while it is shown and loading.
                if (isShown()) {
                    postInvalidateDelayed(16);
                }
                break;
        }
    }
}
