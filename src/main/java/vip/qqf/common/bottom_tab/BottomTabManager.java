/*
 * A process-wide singleton that holds at most one OnBottomTabClick listener and forwards action
 * strings to it. observer keeps only the first listener registered, putValue calls that listener
 * synchronously, and removeObserver clears the slot so a new listener can register.
 */
package vip.qqf.common.bottom_tab;

import android.text.TextUtils;

public class BottomTabManager {

    private static final BottomTabManager instance = new BottomTabManager();

    private OnBottomTabClick listen;

    private BottomTabManager() {
    }

    public static BottomTabManager getInstance() {
        return instance;
    }

    /**
     * A second call while a listener is held is silently ignored, so a new observer must follow
     * removeObserver to take effect.
     */
    public void observer(OnBottomTabClick listen) {
        if (this.listen == null) {
            this.listen = listen;
        }
    }

    /**
     * Null or empty strings are dropped, and so is any call made while no listener is registered.
     */
    public void putValue(String type) {
        if (!TextUtils.isEmpty(type) && listen != null) {
            listen.onClick(type);
        }
    }

    public void removeObserver() {
        listen = null;
    }
}
