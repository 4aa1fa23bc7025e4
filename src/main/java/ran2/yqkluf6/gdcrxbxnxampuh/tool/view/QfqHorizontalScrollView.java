/*
 * Horizontal scroll view that jumps to a fixed horizontal offset whenever it lays out, and ignores
 * touch input while the public locked flag is set. The offset comes from the origin_x XML
 * attribute, and callers toggle locked directly to freeze or release scrolling.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import ran2.yqkluf6.gdcrxbxnxampuh.R;

/**
 * 设置偏移位置  并添加锁来禁用滑动
 */
public class QfqHorizontalScrollView extends HorizontalScrollView {

    /**
     * Pixel offset from the origin_x dimension, truncated to int; only the two-argument
     * constructor reads it, so views built otherwise start at 0.
     */
    public int originX = 0;
    public boolean locked;


    public QfqHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);

        float origin = typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0);
        originX = (int) origin;
        typedArray.recycle();
    }





    public QfqHorizontalScrollView(Context context) {
        super(context);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after every layout pass, so any position the user scrolled to is reset to originX
        // whenever the view lays out again.
        scrollTo(originX, 0);
    }


    /**
     * 锁屏后 子view不拦截touch event
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if(locked){
            // While locked, the event is left to the children.
            return false;
        }
        if (getParent() != null) {
            // When unlocked, every gesture is taken here and ancestors are asked not to intercept
            // it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            // Returning false while locked means this view does not consume the gesture, so the
            // parent can handle it.
            return false;
        }
        return super.onTouchEvent(ev);
    }

}
