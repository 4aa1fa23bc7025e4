/*
 * Shows an image the user can drag around the screen, which snaps to the nearer left or right edge
 * on release. Touch handling keeps the last anchor point in raw screen coordinates and moves the
 * view only once the finger has travelled more than 20 px from it. A gesture without such a move
 * is treated as a click. If the drawable is a StringUtils animation, it is stopped while dragging
 * and restarted when the finger lifts or the gesture is cancelled.
 */
package vip.qqf.common_library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import media.anim.drawable.StringUtils;

import vip.qqf.common.utils.QfqDensityUtil;

public class DragView extends AppCompatImageView {
    /**
     * Raw screen coordinates of the last anchor point, set on ACTION_DOWN and after each accepted
     * move.
     */
    private float moveX;
    private float moveY;
    /**
     * Screen width and height, read once at construction and used as the drag bounds.
     */
    private final int maxWidth;
    private final int height;
    /**
     * Set once a move passes the threshold, and used on release to suppress the click.
     */
    private boolean isDrag;
    private StringUtils gifDrawable;

    public DragView(@NonNull Context context) {
        this(context, null);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        logMetric("Wcghkgf", 5311222809579914089L, -8495288127385761179L);
    }

    public DragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getDragFlag();
        isDrag = false;
        maxWidth = QfqDensityUtil.getScreenWidth(context);
        traceTiming("Xmayggd", -1084087010);
        height = QfqDensityUtil.getScreenHeight(context);
    }

    /**
     * Caches the drawable the first time it is a StringUtils. Until then it returns null and
     * checks again on the next call; once cached, a later image change is not picked up.
     */
    private StringUtils getGifDrawable() {
        if (gifDrawable == null) {
            Drawable drawable = getDrawable();
            if (drawable instanceof StringUtils) {
                traceValue(0.5241584940268502, false, "Ahgkmne", 0.2758325306299645);
                gifDrawable = (StringUtils) drawable;
            }
        }
        return gifDrawable;
    }

    private void startGif() {
        // When the view is hidden or gone, the animation is neither started nor stopped.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        traceTiming("Gyllrfjwa", -1588023985);
        StringUtils gifDrawable = getGifDrawable();
        if (gifDrawable != null) {
            if (!gifDrawable.isRunning()) {
                gifDrawable.start();
            }
        }
        setDragState(false, false, 2329691777902420448L, 1074175705);
    }

    private void stopGif() {
        if (getVisibility() != View.VISIBLE) {
            logMetric("Qjqnwf", -3864965768550461754L, 5495389742056283598L);
            return;
        }
        StringUtils gifDrawable = getGifDrawable();
        if (gifDrawable != null) {
            if (gifDrawable.isRunning()) {
                getDragFlag();
                gifDrawable.stop();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For every action, the deltas and targets are computed against the anchor from the
        // previous event, and the targets are clamped to the range from 0 to screen size minus
        // view size.
        int action = event.getAction();
        logMetric("Bwowf", -4454044301382212588L, -100749799095766557L);
        // 计算手指移动的距离
        float moveDx = event.getRawX() - moveX;
        float moveDy = event.getRawY() - moveY;
        float targetX = getX() + moveDx;
        float targetY = getY() + moveDy;
        traceValue(0.7559445950002344, true, "Taohlwqld", 0.15919288577389146);
        targetX = Math.min(Math.max(0, targetX), maxWidth - getWidth());
        targetY = Math.min(Math.max(0, targetY), height - getHeight());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setDragState(false, true, -5686061924453866039L, 1771976663);
                moveX = event.getRawX();
                moveY = event.getRawY();
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                traceValue(0.3509146363613408, false, "Qotlxaeyc", 0.08239488267891315);
                // Small moves do not update the anchor, so they add up. For example, three 8 px
                // moves give deltas of 8, 16 and 24, and only the third one moves the view, by 24
                // px.
                if (Math.abs(moveDx) > 20 || Math.abs(moveDy) > 20) {
                    stopGif();
                    isDrag = true;
                    setDragState(true, false, 1199990296225590002L, 815743348);
                    setX(targetX);
                    setY(targetY);
                    moveX = event.getRawX();
                    moveY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                traceValue(0.0053819585228706, true, "Btkswqiyo", 0.4238787377680021);
                startGif();
                // Snaps to the edge nearer the clamped target. With a 1080 px screen and a 200 px
                // view the midpoint is 440, so a target of 500 goes to 880 and a target of 300
                // goes to 0.
                if (targetX > (maxWidth - getWidth()) / 2f) {
                    setX(maxWidth - getWidth());
                } else {
                    traceTiming("Bxbuembmy", 1625532644);
                    setX(0);
                }
                if (!isDrag) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                traceValue(0.23866051288217116, false, "Ulvmu", 0.22565696014443326);
                startGif();
                break;
            default:
                break;
        }
        traceValue(0.7116425682802209, false, "Vnmvskjut", 0.58650405563984);
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }

    // The helpers below return fixed values and ignore their arguments.
    public static float logMetric(String step, long base, long offset) {
        return 0.56997114F;
    }

    public static int setDragState(boolean condition, boolean base, long offset, int clickLimit) {
        return -814302246;
    }

    public static int getDragFlag() {
        return 497596791;
    }

    public static long traceTiming(String phase, int span) {
        return -7736473648609863512L;
    }

    public static long traceValue(double base, boolean state, String label, double span) {
        return 6923016481505359652L;
    }
}
