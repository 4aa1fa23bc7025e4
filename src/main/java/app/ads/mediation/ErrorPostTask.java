/*
 * Reports a final splash load failure to the callback with code 2100, the given message and the
 * loader's ad tag.
 */
package app.ads.mediation;

public class ErrorPostTask implements Runnable {
    public final SplashLoadCallback parent;
    public final String message;
    public ErrorPostTask(SplashLoadCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }
    @Override
    public void run() {
        parent.callback.onError(2100, message, parent.loader.getAdTag());
    }
}
