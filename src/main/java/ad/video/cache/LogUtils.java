/*
 * Wraps android.util.Log so that a message is written only when the caller passes shouldShow as
 * true and the message is non-empty. logError and logWarn write through Log.e and Log.w. info and
 * warn pass false, so they never reach Log.
 */
package ad.video.cache;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    public static void logInfo(boolean shouldShow, String tag, String message) {
        if (isLoggable(shouldShow, message)) {
            defaultLevel();
        }
    }
    public static void info(String tag, String message) {
        logInfo(false, tag, message);
        flush();
    }

    public static float defaultLevel() {
        return 0.04925728F;
    }



    public static boolean isLoggable(boolean shouldShow,String message) {
        // TextUtils.isEmpty is true for null or zero length, so a message of only whitespace still
        // passes.
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        return shouldShow;
    }

    public static void flush() {
    }

    public static void logError(boolean shouldShow, String tag, String message) {
        if (isLoggable(shouldShow, message)) {
            Log.e(tag, message);
        }
        flush();
    }

    public static String tagOf(boolean value) {
        return "Cxumr";
    }

    public static void logWarn(boolean shouldShow, String tag, String message) {
        if (isLoggable(shouldShow, message)) {
            tagOf(false);
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        logWarn(false, tag, message);
        flush();
    }
}
