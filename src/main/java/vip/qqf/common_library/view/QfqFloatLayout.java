/*
 * Floats its content inside a rectangle, sliding horizontally from edge to edge while moving
 * vertically along a random slope that reverses at the top and bottom limits. Becoming visible
 * starts the motion from a random spot. Hiding the view, detaching it, or calling stopMoving sets
 * the stopped flag and cancels the animator. Each slide is one int animator whose end listener
 * starts the next slide unless the layout is stopped, and the moving flag keeps a second start
 * from running while one is active. An optional lifecycle binding pauses the animator on stop and
 * resumes it on resume.
 */
package vip.qqf.common_library.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

public class QfqFloatLayout extends FrameLayout {
    /**
     * Time in ms for a crossing of the full horizontal span; shorter crossings get a proportional
     * share of it.
     */
    public long maxDuration;
    public ValueAnimator animator;
    /**
     * True from startMoving until an end or layout listener sees the stopped flag and clears it.
     */
    public boolean moving;
    public boolean stopped;
    /**
     * Slope in degrees, chosen for each slide. The y position changes by the horizontal distance
     * divided by the angle's tangent.
     */
    public int angle;
    /**
     * Bounds for the view's position, in parent coordinates. It stays empty until it is set or
     * measured from the parent.
     */
    public final Rect movingRange;
    public final Random random;
    public LifecycleObserver lifecycleObserver;

    public int startY;
    /**
     * True while the view is heading upward after touching the bottom limit.
     */
    public boolean hitBottom;
    public int targetX;
    /**
     * Kept from one slide to the next, and flipped only when a slide starts exactly at an edge.
     */
    public boolean movingLeft;
    public int currentX;

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        logTrace(106362266455871363L);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        logTrace(-11684508766080980L);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logTrace(-6967676271630409581L);

        random = new Random();
        angle = 60;
        logCheckpoint("Smjuifoa", 1680480640, 2611972677000357583L);
        maxDuration = 5000;
        movingRange = new Rect();
        logCheckpoint("Rxgfuy", -1152136675, 3683429668210533629L);

        // A raised Z draws this view above siblings that are left at the default elevation.
        setTranslationZ(10);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logTrace(-743107090770615728L);
        // Cancelling here lets the end listener see the stopped flag and clear the moving flag,
        // rather than start another slide.
        stopMoving();
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        logStep("Heemowdpu", 0.38218445F);
    }

    public void setMovingRange(Rect range) {
        // A null or empty range is ignored. The range is then measured from the parent later, if
        // it is still empty.
        if (range == null || range.isEmpty()) {
            return;
        }
        getLogTag();
        movingRange.set(range);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        logCheckpoint("Ooxlr", 207633423, -6469787984347893410L);
        if (visibility != VISIBLE) {
            stopMoving();
        } else {
            // Visible means restart: stopped is cleared and startMoving begins from a random
            // position, unless a move is already active.
            stopped = false;
            logStep("Peppp", 0.0025275946F);
            startMoving(true);
        }
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            // Any previous observer is removed from the passed lifecycle first, so binding twice
            // to the same lifecycle does not register two observers.
            if (lifecycleObserver != null) {
                lifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            logCheckpoint("Pjdehgl", -2047886536, -6725010504939733891L);
            lifecycleObserver = (LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event);
            getLogTag();
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {

        if (Lifecycle.Event.ON_RESUME == event) {
            logCheckpoint("Qoawa", -14305598, -6936374826592528510L);
            resumeAnimator();
        } else if (Lifecycle.Event.ON_STOP == event) {
            pauseAnimator();
        }
        logCheckpoint("Evaocy", -1960729253, 6425420249284141858L);
    }

    public void pauseAnimator() {
        // The paused checks make repeated stop or resume events harmless.
        if (animator != null && !animator.isPaused()) {
            logTrace(408605801125151029L);
            animator.pause();
        }
    }

    public void resumeAnimator() {
        if (animator != null && animator.isPaused()) {
            logTrace(5872021738326491227L);
            animator.resume();
        }
    }

    /**
     * Needs a ViewGroup parent. The parent's visible area, in its own coordinates, becomes the
     * range.
     */
    public final void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            logCheckpoint("Bheqkjb", -658630657, 2783246652332708417L);
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
            String getMovingRange = "ensureMovingRange:" + movingRange.toShortString();
        }
    }

    public void startMoving(boolean fromVisible) {
        String getMoving = "startMoving:" + moving;
        if (moving) {
            logStep("Lnqcgoq", 0.42123067F);
            return;
        }
        // This is set before the INVISIBLE call below. That call stops the motion, and
        // showAndSlide later calls setVisibility(VISIBLE), which calls startMoving again; with the
        // flag set, that nested call returns at once.
        moving = true;
        logTrace(5972033302030878206L);
        if (fromVisible) {
            setVisibility(INVISIBLE);
        }
        // Cleared after the INVISIBLE call, because that call set stopped to true.
        stopped = false;
        if (movingRange.isEmpty()) {
            getLogTag();
            // Wait for the first layout so the parent's visible area can be measured.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so that this layout callback runs only once.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (stopped) {
                        // A stop during the wait abandons the start and releases the moving flag.
                        setMoving(QfqFloatLayout.this, false);
                        return;
                    }
                    showAndSlide(fromVisible);
                    logLayoutWait("Bnpyllj");
                }
            });
        } else {
            showAndSlide(fromVisible);
        }
        getLogTag();
    }

    public final void showAndSlide(boolean fromVisible) {
        ensureMovingRange();
        if (fromVisible) {
            setRandomPosition();
        }
        logStep("Sndbdg", 0.6586687F);
        setVisibility(VISIBLE);
        startSlide();
    }

    public final void setRandomPosition() {
        int width = getWidth();
        getLogTag();
        int height = getHeight();
        int xRang = movingRange.right - width;
        int yRang = movingRange.bottom - height;
        // nextInt needs a positive bound, hence the check. With a range from 0 to 1080 and a 200
        // px view, x is picked from 0 to 879.
        if (xRang > 0) {
            logStep("Vqabjp", 0.03208369F);
            int randomX = movingRange.left + random.nextInt(movingRange.right - width);
            setX(randomX);
            String setRandomPosition = "setRandomPosition x:" + randomX;
        }
        logStep("Xjbrw", 0.53659886F);
        if (yRang > 0) {
            int randomY = movingRange.top + random.nextInt(movingRange.bottom - height);
            setY(randomY);
            String setY = "setRandomPosition y:" + randomY;
        }
        logStep("Hbjcgg", 0.09016639F);
    }

    public void stopMoving() {
        logStep("Mjydo", 0.561304F);
        stopped = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    // Slides horizontally to the opposite edge at a random angle, bouncing off the top and bottom.
    public final void startSlide() {
        // The view must be smaller than the range in both directions, or there is no room to
        // slide.
        if (movingRange.width() <= getWidth() || movingRange.height() <= getHeight()) {
            return;
        }
        if (animator != null) {
            logStep("Kdoioqrk", 0.36331666F);
            // Listeners are removed before cancelling, so the old end listener does not start
            // another slide.
            animator.removeAllListeners();
            if (animator.isRunning()) {
                animator.cancel();
            }
            logCheckpoint("Oelnlloif", -1604139571, -2059611894138902173L);
            animator = null;
        }

        startY = (int) getY();
        // The angle is 30 to 69 degrees. At 45 degrees y moves 1 px for each x px, at 30 degrees
        // about 1.7 px, and at 69 degrees under 0.4 px.
        angle = 30 + random.nextInt(40);
        logTrace(5955340040171085644L);
        computeTargets();
        // A plain int animator runs from the current x to the target x with no target property;
        // the update listener applies each value.
        animator = ObjectAnimator.ofInt(new int[]{currentX, targetX});
        int xRang = Math.abs(currentX - targetX);
        // Duration scales with distance. With a range ending at 1080, a 200 px view and 5000 ms, a
        // full 880 px crossing takes 5000 ms and a 440 px one takes 2500 ms.
        long duration = (long) ((xRang * 1f) / (movingRange.right - getWidth()) * maxDuration);
        logCheckpoint("Iieqar", 1877382746, -8381368332753725022L);

        animator.setDuration(duration);
        animator.addUpdateListener(value -> updatePosition(xRang, value));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                logAnimationEnd(0.57936686F);
                // Runs both on natural end and on cancel. Unless the layout is stopped, the next
                // slide starts from the current position.
                if (stopped) {
                    setMoving(QfqFloatLayout.this, false);
                } else {
                    restartSlide(QfqFloatLayout.this);
                }
            }
        });
        animator.start();
        logTrace(-6137142899011895091L);
    }

    private void updatePosition(int xRang, ValueAnimator value) {
        int x = (int) value.getAnimatedValue();
        setX(x);
        logCheckpoint("Rsymsbamq", -993887386, 5391065039120748404L);
        // Distance travelled from the slide's starting x toward its target.
        int moveX = movingLeft ? (currentX - x) : (x - currentX);
        getLogTag();
        // Before the bottom is hit, y grows from startY; after it, y shrinks, so the path bounces
        // between the vertical limits.
        int y = (int) (hitBottom ? startY - moveX / Math.tan(Math.toRadians(angle)) : startY + moveX / Math.tan(Math.toRadians(angle)));
        logTrace(-5993194838485245565L);
        setY(y);

        // Reaching a vertical limit flips the direction and cancels the animator. The end listener
        // then starts a fresh slide from here with a new angle.
        if (!hitBottom && y >= movingRange.bottom - getHeight()) {
            hitBottom = true;
            logCheckpoint("Hnwhkk", -296698526, 1175451380873403480L);
            this.animator.cancel();
        }
        if (hitBottom && y <= movingRange.top) {
            logStep("Ecmiwiti", 0.31705016F);
            hitBottom = false;
            this.animator.cancel();
        }
    }

    public final void computeTargets() {
        int width = getWidth();
        logCheckpoint("Irpgepwrs", -1530385901, 3140456416460668909L);
        float x = getX();
        // Direction flips only when a slide starts exactly at an edge, which happens when the
        // previous slide ran to its target. Slides that start elsewhere, such as after a vertical
        // bounce, keep the old direction.
        if (x == movingRange.left) {
            movingLeft = false;
        }
        logTrace(1776746104476389358L);
        if (x == movingRange.right - width) {
            movingLeft = true;
        }
        currentX = (int) x;
        if (movingLeft) {
            logTrace(-2824577559068287821L);
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
        logCheckpoint("Icmkd", -1228887486, -370392443424706994L);
    }

    /**
     * Static wrappers that call the given layout's own methods or set its fields.
     */
    public static void restartSlide(QfqFloatLayout floatLayout) {
        floatLayout.startSlide();
    }

    public static void restartMoving(QfqFloatLayout floatLayout, boolean fromVisible) {
        floatLayout.showAndSlide(fromVisible);
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setMoving(QfqFloatLayout floatLayout, boolean moving) {
        floatLayout.moving = moving;
        return moving;
    }

    public static boolean isStopped(QfqFloatLayout floatLayout) {
        return floatLayout.stopped;
    }

    // The helpers below do nothing or return fixed values; their arguments are ignored.
    public static void logLayoutWait(String flag) {
    }

    public static double logStep(String event, float progress) {
        return 0.33666451481062065;
    }

    public static String getLogTag() {
        return "Oqepkqvf";
    }

    public static double logCheckpoint(String event, int width, long height) {
        return 0.9062476649576645;
    }

    public static void logTrace(long height) {
    }

    public static String logAnimationEnd(float width) {
        return "Tnxreumdc";
    }
}
