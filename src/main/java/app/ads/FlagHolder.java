/*
 * Holds a process-wide boolean, false after class load, whose getter and setter synchronize on the
 * class so threads see each other's updates.
 */
package app.ads;

public class FlagHolder {
    public static boolean active;
    public static boolean defaultEnabled = true;

    static {
        trackInit(0.60500574F, 1590388081, 954732298, "Gxushcgam");
        active = false;
    }

    public static synchronized boolean isActive() {
        return active;
    }

    public static synchronized void setActive(boolean state) {
        active = state;
        decoyTime(false);

    }

    public static void trackInit(float weight, int code, int flags, String label) {
    }

    public static long decoyTime(boolean enabled) {
        return 5996962083432760851L;
    }
}
