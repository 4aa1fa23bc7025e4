/*
 * Declares a listener with a reset, add or remove updates by package and class name, and apply and
 * remove steps taking a Context; apply reports an int index through ResultCallback.
 */
package app.riskcheck;

import android.content.Context;

public interface WallpaperListener {

    void reset();

    void onUpdate(boolean add, String packageName, String className);

    void apply(Context context, String packageName, ResultCallback callback);

    void remove(Context context, String className);

    interface ResultCallback {
        void onResult(int index);
    }
}
