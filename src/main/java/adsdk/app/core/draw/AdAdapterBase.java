package adsdk.app.core.draw;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;

/**
 * Whether the draw-video content SDK can make pages. The video page says what to do once it is
 * ready and what to do when there is nothing to show; loadAd checks it again (the page's reload
 * button). The first check runs when the ready listener is set.
 */
public class AdAdapterBase {

    private static volatile AdAdapterBase instance;

    private Runnable onReadyListener;
    private Runnable onEmptyListener;
    /**
     * Null until checked, then whether the content SDK gives a page factory.
     */
    private Boolean ready;

    public static AdAdapterBase getInstance() {
        if (instance == null) {
            synchronized (AdAdapterBase.class) {
                if (instance == null) {
                    instance = new AdAdapterBase();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the listener at once when the SDK is ready, otherwise after a later successful loadAd.
     */
    public void setOnReadyListener(Runnable listener) {
        onReadyListener = listener;
        if (listener != null && checkReady()) {
            listener.run();
        }
    }

    /**
     * Runs the listener at once when the last check failed, otherwise after a later failed loadAd.
     */
    public void setOnEmptyListener(Runnable listener) {
        onEmptyListener = listener;
        if (listener != null && ready != null && !ready) {
            listener.run();
        }
    }

    /**
     * Checks the SDK again and tells the ready or the empty listener.
     */
    public void loadAd(Context context) {
        ready = null;
        if (context != null && checkReady()) {
            if (onReadyListener != null) {
                onReadyListener.run();
            }
        } else {
            ready = false;
            if (onEmptyListener != null) {
                onEmptyListener.run();
            }
        }
    }

    private boolean checkReady() {
        if (ready == null) {
            ready = DPSdk.factory() != null;
        }
        return ready;
    }
}
