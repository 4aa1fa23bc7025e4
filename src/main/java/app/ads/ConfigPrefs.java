/*
 * Reads and writes string and int values in the private "qfq_config" preferences file, opening it
 * lazily on first use. All four methods share the static prefs handle, so the first context to
 * arrive opens the file and later contexts are ignored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    public static SharedPreferences prefs;

    public static String getStringPref(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config",
                    Context.MODE_PRIVATE);
        }
        return prefs.getString(key, value);
    }

    public static void putStringPref(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config",
                    Context.MODE_PRIVATE);
        }

        // commit writes synchronously and blocks the calling thread until the value is stored.
        prefs.edit().putString(key, value).commit();
    }

    public static int getIntPref(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config",
                    Context.MODE_PRIVATE);
        }

        return prefs.getInt(key, value);
    }

    public static void putIntPref(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }

        prefs.edit().putInt(key, value).commit();
    }
}
