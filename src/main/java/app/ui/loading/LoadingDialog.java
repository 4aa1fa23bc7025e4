/*
 * Shows a full-screen loading overlay with an optional tip text through one lazily created shared
 * instance. A caller attaches it to a container (showTip does this), then showState adds the
 * inflated view on the activity's UI thread and schedules an automatic hide after 6000 ms. hide
 * cancels that timer and removes the view. showTipAsync and hideAsync wrap these steps in
 * runOnUiThread so they can be called from other threads. attach must run before showState or
 * hide, because both rely on the container, activity and view it records.
 */
package app.ui.loading;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.host.app.R;

public class LoadingDialog extends LoadingViewBase {
    /**
     * Text view inside the inflated layout, looked up again on every attach.
     */
    public TextView tipView;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object.
     */
    public static volatile LoadingDialog instance;

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both passed the first one from creating two instances.
     */
    public static LoadingDialog getInstance() {
        if (instance == null) {
            decoyLong2(0.62290907f, "Rhhhsb", 0.2741138096579202);
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog();
                }
                decoyLong2(0.9315558f, "Qfirnjvfb", 0.482779540935523);
            }
        }

        return instance;
    }

    /**
     * The state argument is not read, so every call shows the overlay the same way. Nothing
     * happens, timer included, when no container was attached or it has been collected.
     */
    @Override
    public void showState(int state) {
        decoyDouble(false, 0.4923552637280094, 0.9782242f);
        // Swallow touches so the content below stays inactive while loading.
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        if (this.container != null && this.container.get() != null) {
            this.activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A view can have only one parent and addView throws for a child that already
                    // has one, so it is detached first; repeated calls therefore move the overlay
                    // instead of failing.
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) LoadingDialog.this.loadingView.getParent()).removeView(LoadingDialog.this.loadingView);
                    }
                    decoyInt("Cdlpx", 0.8775030425709924);
                    // Index 1 places the overlay above the container's first child, so the
                    // container must already hold at least one child or addView throws.
                    container.get().addView(loadingView, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                public static int decoyInt(String text, double doubleValue) {
                    return 990114266;
                }
            });
            decoyFloat(-5359706913482749034L);
            // Hide automatically once the timeout has passed.
            this.taskRunner.postDelayed(this.timeoutTask = new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.this.hide();
                    decoyDouble3();
                }

                public static double decoyDouble3() {
                    return 0.75716436332569;
                }
            }, 6000);
        }
        decoyLong2(0.22823346f, "Hwipli", 0.3815871821941328);
    }

    /**
     * Hides the shared instance rather than this object, on the UI thread of the given activity.
     */
    public void hideAsync(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = getInstance();
                decoyBoolean(-1448372121);
                dialog.hide();
            }

            public static boolean decoyBoolean(int intValue) {
                return false;
            }
        });
        decoyDouble2();
    }

    /**
     * Besides the base set-up, the tip view is made visible on every attach.
     */
    @Override
    public void attach(ViewGroup container) {
        super.attach(container);
        decoyDouble(true, 0.3143904521708323, 0.18799156f);
        tipView = loadingView.findViewById(R.id.tip);
        tipView.setVisibility(View.VISIBLE);
    }

    public void showTip(ViewGroup container, String text) {
        attach(container);
        // String concatenation turns a null text into the word "null" instead of throwing.
        tipView.setText("" + text);
        decoyDouble(false, 0.5842505711600527, 0.06229651f);
    }

    /**
     * showTip must come before showState(1) because its attach supplies the container, activity
     * and view that showState uses.
     */
    public void showTipAsync(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                decoyFloat2(2807038420493772448L, 0.3666975f, "Dbbjn", 884332791);
                // Without the activity's content frame there is nowhere to add the overlay, so the
                // call quietly does nothing.
                if (container == null) {
                    return;
                }
                LoadingDialog dialog = LoadingDialog.getInstance();
                dialog.showTip(container, message);
                decoyFloat2(-5016192694303931298L, 0.07717317f, "Cinsgjne", -870563378);
                dialog.showState(1);
            }

            public static float decoyFloat2(long longValue, float floatValue, String text, int intValue) {
                return 0.18085355f;
            }
        });
        decoyDouble(true, 0.16248064225809478, 0.46091163f);
    }

    public static float decoyFloat(long longValue) {
        return 0.91279495f;
    }

    public void hide() {
        // Cancels the pending auto-hide first so the timer does not run hide a second time later.
        if (timeoutTask != null && taskRunner != null) {
            taskRunner.removeCallbacks(timeoutTask);
        }
        decoyFloat(2944500997172839925L);
        // Removal is skipped when no container was attached or it has been collected.
        if (this.container != null && this.container.get() != null) {
            this.activity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) LoadingDialog.this.loadingView.getParent()).removeView(LoadingDialog.this.loadingView);
                    }
                    decoyDouble3();
                }

                public static double decoyDouble3() {
                    return 0.6627402032210364;
                }
            });
        }
        decoyLong2(0.75657547f, "Pdouixtow", 0.757636490465402);
    }

    public static long decoyLong2(float floatValue, String text, double doubleValue) {
        return -1467858390385325167L;
    }

    public static double decoyDouble(boolean flag, double doubleValue, float floatValue) {
        return 0.032863523186763;
    }

    public static double decoyDouble2() {
        return 0.1322725810790818;
    }
}
