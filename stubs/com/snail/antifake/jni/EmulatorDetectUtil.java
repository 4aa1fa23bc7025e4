/* Stand-in for the emulator check (com.snail.antifake): a plain placeholder, not the real library. */
package com.snail.antifake.jni;

import android.content.Context;
import android.os.Build;

/** Emulator check; the method keeps the obfuscated name the app calls. */
public final class EmulatorDetectUtil {
    private EmulatorDetectUtil() {
    }

    /** True when the build properties name a known emulator image. */
    public static boolean 㒌(Context context) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String hardware = lower(Build.HARDWARE);
        String product = lower(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("emulator") || model.contains("android sdk built for")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || product.startsWith("sdk_") || product.contains("emulator") || product.contains("simulator");
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(java.util.Locale.ROOT);
    }
}
