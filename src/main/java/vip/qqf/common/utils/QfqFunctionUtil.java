package vip.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click helpers that keep a burst of taps from running an action more than once.
 */
public class QfqFunctionUtil {

    /**
     * Taps on one view closer together than this run the click action once.
     */
    private static final long CLICK_INTERVAL = 500;

    /**
     * Last run time per view, for throttle and setClickEvent. Weak keys, so views are not kept.
     */
    private static final Map<View, Long> lastRunTimes = new WeakHashMap<>();

    /**
     * Sets a click listener on the view that runs the action, ignoring repeat taps within 500 ms.
     * A null view is ignored.
     */
    public static void setClickEvent(View view, Runnable action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> throttle(v, action, CLICK_INTERVAL));
    }

    /**
     * Runs the action now unless it already ran for this view less than interval ms ago. A null
     * view has no history, so the action always runs.
     */
    public static void throttle(View view, Runnable action, long interval) {
        if (action == null) {
            return;
        }
        if (view != null) {
            long now = SystemClock.elapsedRealtime();
            synchronized (lastRunTimes) {
                Long last = lastRunTimes.get(view);
                if (last != null && now - last < interval) {
                    return;
                }
                lastRunTimes.put(view, now);
            }
        }
        action.run();
    }
}
