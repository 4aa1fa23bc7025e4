/*
 * Declares a one-method callback that receives an Intent and returns nothing.
 */
package app.common.callback;

import android.content.Intent;

public interface IntentCallback {
    void accept(Intent intent);
}
