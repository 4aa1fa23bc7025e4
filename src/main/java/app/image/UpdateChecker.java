/*
 * Checks for an app update from an activity; the flag marks a request the user started.
 */
package app.image;

import android.app.Activity;

public interface UpdateChecker {

    void checkUpdate(Activity activity, boolean isManualRequest);
}
