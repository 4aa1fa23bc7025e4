/*
 * Runs when the render delay ends and passes the showing step to ShowAdRunnable on the activity's
 * UI thread, because views may only be changed there.
 */
package app.ads.mediation;

import android.view.View;

public class DelayedShowRunnable implements Runnable {
    public final ExpressInteractionListener outer;
    public final View view;

    public DelayedShowRunnable(ExpressInteractionListener ths, View view) {
        outer = ths;
        this.view = view;
    }

    @Override
    public void run() {
        outer.outer.owner.getActivity().runOnUiThread(new ShowAdRunnable(this));
    }
}
