package app.ads.session;

/**
 * Marks whether a Pangle reward video of the creative style 1 is on screen: flush opens the
 * session when such an ad shows, release ends it when the ad closes or fails.
 */
public class AdSessionManager {

    private static volatile AdSessionManager instance;

    private boolean active;

    public static AdSessionManager getInstance() {
        if (instance == null) {
            synchronized (AdSessionManager.class) {
                if (instance == null) {
                    instance = new AdSessionManager();
                }
            }
        }
        return instance;
    }

    public synchronized void flush() {
        active = true;
    }

    public synchronized void release() {
        active = false;
    }
}
