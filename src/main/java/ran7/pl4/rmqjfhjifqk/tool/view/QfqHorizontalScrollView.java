/*
 * A horizontal scroll view that, when built from XML, reads an origin_x dimension into originX and
 * scrolls back to that offset after every layout pass. While blockIntercept is false it claims
 * every touch event for its own scrolling, keeping gestures from its children and telling its
 * parent not to intercept. Setting blockIntercept to true lets events reach the children again.
 */
package ran7.pl4.rmqjfhjifqk.tool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import ran7.pl4.rmqjfhjifqk.R;

public class QfqHorizontalScrollView extends HorizontalScrollView {

    /**
     * Horizontal scroll offset in pixels that each layout pass reapplies. Only the two-argument
     * constructor sets it from XML; otherwise it stays 0.
     */
    public int originX = 0;
    public boolean blockIntercept;


    public QfqHorizontalScrollView(Context context) {
        super(context);
        hashRatio(0.5492371580021108d, 0.9837367369979176d);
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyConfig(-1761229906, 0.36790377f, 516743643, true);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        float originXDimension = a.getDimension(R.styleable.QfqHorizontalScrollView_origin_x,
                0);
        checkScale(0.33504796f);
        // The cast drops the fraction, so 12.7 px becomes 12.
        originX = (int) originXDimension;
        a.recycle();
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs,
                                             int defStyle) {
        // This constructor reads no attributes, so originX stays 0 here.
        super(context, attrs, defStyle);
        checkScale(0.56585085f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blockIntercept) {
            return false;
        }
        if (null != getParent()) {
            // Without this, an ancestor that scrolls could take the gesture midway.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        tagValue(837995160, "Qrwcndhoi", 0.2425854203311335d);
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        tagValue(908852472, "Eenbl", 0.9984250975138614d);
        // Runs after super.onLayout so the content width is known, and scrollTo clamps to it. Any
        // layout, even with changed false, resets the user's scroll position to originX.
        scrollTo(originX, 0);
    }

    /**
     * Ignores its arguments and always returns the same constant.
     */
    public static int tagValue(int baseline, String route, double sample) {
        return -572966631;
    }

    public static void applyConfig(int baseline, float multiplier, int seed, boolean enabled) {
    }

    public static boolean checkScale(float multiplier) {
        return true;
    }

    public static long hashRatio(double multiplier, double baseline) {
        return -960161399221936837L;
    }
}
