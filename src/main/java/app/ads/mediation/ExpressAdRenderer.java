package app.ads.mediation;

import android.app.Activity;

/**
 * Renderer handed to the TopOn native ad when it draws itself into its ad view.
 */
public class ExpressAdRenderer {

    public final Activity activity;

    public ExpressAdRenderer(Activity activity) {
        this.activity = activity;
    }
}
