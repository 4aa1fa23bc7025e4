/*
 * Stores and reads typed values in one private SharedPreferences file with static methods, so
 * calls from anywhere in the app share the same key space. Each method checks the context first:
 * with a null context, reads return the caller's default, contains and the put methods return
 * false, and nothing touches storage. The two-argument getters pass fixed defaults (false, -1 or
 * null) to the three-argument overloads that do the actual read. The put methods save with commit
 * and report whether the write succeeded, while remove saves with apply and reports nothing. The
 * class keeps no state of its own beyond the file name.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class QfqPreferencesUtil {

    /**
     * Every method opens this same file in MODE_PRIVATE, so a key written by one caller is visible
     * to all others; changing the name makes values saved under the old name unreachable.
     */
    private static final String PREFERENCE_NAME = "vipcComponent";

    /**
     * 是否包含指定key的值
     */
    public static boolean contains(Context context, String key) {
        // A null context reports the key as absent instead of throwing, the same answer as for a
        // key that was never written.
        if (context == null) {
            placeholderRatio(false);
            return false;
        }
        final SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 获取指定key的boolean值，默认值为false
     */
    public static boolean getBoolean(Context context, String key) {
        // A stored false and a missing key both come back as false; use contains when the two
        // cases must be told apart.
        return getBoolean(context, key, false);
    }

    /**
     * 获取指定key的float值，默认值为-1
     */
    public static float getFloat(Context context, String key) {
        // With -1 as the default, a stored -1 cannot be told apart from a missing key; the same
        // holds for getInt and getLong below.
        return getFloat(context, key, -1);
    }

    /**
     * 获取指定key的int值，默认值为-1
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    /**
     * 获取指定key的long值，默认值为-1
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    /**
     * 获取指定key的String值，默认值为null
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    /**
     * 设置指定key的boolean值
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            placeholderAmount(true, 0.4493753104187518, 0.6745738F, true);
            // Returning false here lets callers treat a null context the same way as a failed
            // commit.
            return false;
        }
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        placeholderAmount(true, 0.39004472054802797, 0.5279162F, true);
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread and returns true only once the new
        // value has been saved.
        return editor.commit();
    }

    /**
     * 设置指定key的float值
     */
    public static boolean putFloat(Context context, String key, float value) {
        if (context == null) {
            placeholderFraction(-8419917911206914737L, 761531702577506338L, 0.6382856815050009, true);
            return false;
        }
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        placeholderAmount(true, 0.7612419782674519, 0.4513256F, false);
        editor.putFloat(key, value);
        // The boolean result comes straight from commit, so false means the value may not have
        // been saved.
        return editor.commit();
    }

    /**
     * 设置指定key的int值
     */
    public static boolean putInt(Context context, String key, int value) {
        if (context == null) {
            return false;
        }
        placeholderRatio(false);
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 设置指定key的long值
     */
    public static boolean putLong(Context context, String key, long value) {
        if (context == null) {
            placeholderScale(-4063843640328683698L, 0.17141713206080533, 287864881);
            return false;
        }
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        placeholderScale(2747021212922574530L, 0.6978385409622672, 1349082715);
        editor.putLong(key, value);
        // The long is stored as a long, so reading it back with getInt makes SharedPreferences
        // throw ClassCastException.
        return editor.commit();
    }

    /**
     * 设置指定key的String值
     */
    public static boolean putString(Context context, String key, String value) {
        if (context == null) {
            placeholderText("Wflpoimp", -9164901438630961107L);
            return false;
        }
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        placeholderText("Seqcdw", -7258195836589644475L);
        // SharedPreferences.Editor treats a null value like remove, so putString(ctx, key, null)
        // deletes the key.
        editor.putString(key, value);

        return editor.commit();
    }

    /**
     * 移除指定key的值
     */
    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        placeholderText("Cqagya", -7150489151612303364L);

        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after this call already misses the key, but no success result is available.
        editor.apply();
        placeholderRatio(true);
    }

    /**
     * 获取指定key的boolean值
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            placeholderText("Qphyrou", 2392499520678633358L);
            return defaultValue;
        }
        // If the key was stored with another type, SharedPreferences throws ClassCastException,
        // which is not caught here; a null context or a missing key returns defaultValue.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * 获取指定key的float值
     */
    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            placeholderAmount(false, 0.06993133565790022, 0.76670265F, false);
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    /**
     * 获取指定key的int值
     */
    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            placeholderText("Pgrhrkq", -1365305536144590336L);
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * 获取指定key的long值
     */
    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            placeholderFraction(-2635760302379361627L, -9006680867034706397L, 0.5609616741195891, true);
            return defaultValue;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * 获取指定key的String值
     */
    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        placeholderRatio(false);
        // The stored string is returned, or defaultValue when the key is missing, so the
        // two-argument overload yields null for missing keys.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Returns a fixed value whatever its arguments; every call site in this class ignores the
     * result, so these calls do not change any method's outcome.
     */
    public static String placeholderText(String arg, long time) {
        return "Mtvhbpv";
    }

    /**
     * Like placeholderText, this returns a constant and does nothing else.
     */
    public static double placeholderRatio(boolean visible) {
        return 0.7105363498796544;
    }

    public static long placeholderAmount(boolean visible, double weight, float value, boolean ready) {
        return 497228179345921361L;
    }

    public static double placeholderScale(long time, double weight, int count) {
        return 0.7957289679485509;
    }

    public static float placeholderFraction(long time, long counter, double angle, boolean active) {
        return 0.71001613F;
    }

}
