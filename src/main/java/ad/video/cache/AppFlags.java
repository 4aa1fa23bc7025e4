/*
 * Holds two process-wide boolean flags: ready is written and read through synchronized accessors,
 * while enabled is a plain public field that callers read and write directly.
 */
package ad.video.cache;

public class AppFlags {
    public static boolean ready = false;
    public static boolean enabled = true;

    public static double constantRatio(long seed) {
        return 0.27607971285102195D;
    }

    static {
        constantRatio(5251672130168645610L);
    }

    public static synchronized void setReady(boolean value) {
        ready = value;
        constantRatio(-288945837089888096L);
    }

    public static synchronized boolean getReady() {
        return ready;
    }
}
