/*
 * Draws a pill-shaped progress bar: a white rounded track, an orange rounded fill whose width is
 * progress times the view width, and darker slanted stripes clipped to that fill. setProgress
 * stores the fraction and invalidates, and onDraw rebuilds every shape on each draw from the
 * paint, rect and path made in initPaints.
 */
package vip.qqf.common_library.chips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Arrays;

import ad.video.cache.DensityUtils;

public class ChipLoadingProgressBar extends View {

    public Paint paint;
    /**
     * Fraction of the width to fill; 0 draws no fill, 1 fills the whole track.
     */
    public float progress = 0;
    public Path mPath;
    public float[] radii;
    public RectF bounds;

    public float getProgress() {
        return progress;
    }

    public ChipLoadingProgressBar(Context context) {
        super(context);
        radii = new float[8];
        initPaints();
    }

    public ChipLoadingProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radii = new float[8];
        initPaints();
    }

    public ChipLoadingProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radii = new float[8];
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the height as corner radius makes both ends fully round.
        float radius = getHeight() * 0.5f;

        paint.setColor(0xffffffff);
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, radius, radius, paint);

        paint.setColor(Color.parseColor("#FE8C63"));
        bounds.set(0, 0, progress * getWidth(), getHeight());
        canvas.drawRoundRect(bounds, radius, radius, paint);

        //不绘制到边框外
        Arrays.fill(radii, radius);
        // All eight radii are equal, so every corner matches the fill; clipping to this path keeps
        // the stripes inside it.
        mPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(mPath);
        // Reset so the clip shape is not drawn again as part of the first stripe.
        mPath.reset();


        paint.setColor(Color.parseColor("#FE4F0b"));
        paint.setStyle(Paint.Style.FILL);


        float dashSize = DensityUtils.dp2px(getContext(), 4f);
        float dashSpacing = DensityUtils.dp2px(getContext(), 6f);
        float widthPx = getWidth() * progress;

        // Example: with 8 px dashes, 12 px gaps and a 200 px fill, dashCount is 10 and the loop
        // draws 11 stripes, the last starting at the fill edge where the clip hides it.
        int dashCount = (int) (widthPx / (dashSize + dashSpacing));
        for (int i = 0; i <= dashCount; i++) {
            float xDown = i * (dashSize + dashSpacing);

            //上边两个点
            mPath.moveTo(xDown, 0);
            mPath.lineTo(xDown + dashSize, 0);
            //下边两个点
            mPath.lineTo(xDown + dashSize - dashSpacing * 1.2f, getHeight());
            mPath.lineTo(xDown - dashSpacing * 1.2f, getHeight());
            mPath.lineTo(xDown, 0);

            canvas.drawPath(mPath, paint);
            mPath.reset();
        }

    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }


    public final void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        bounds = new RectF();
        mPath = new Path();
    }


}
