/* Stand-in for MMKV (com.tencent.mmkv): a key-value store over SharedPreferences, not the real native library. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One store per mmapID, each kept in its own SharedPreferences file ("mmkv_" + id) of the running
 * application (the one given to initialize(), or the process's current one). Values are written
 * at once (commit). A decode reads whatever was stored under the key and converts it the way a
 * typeless store would: a bool reads as int 1/0 and a number as bool (non-zero), so
 * encode(k, true) then decodeInt(k) gives 1.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Returns the root folder the store would use. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        context();
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID);
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    /** The process's current application where there is one, else the one given to initialize(). */
    private static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) return (Context) app;
        } catch (Exception ignored) {
        }
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize(context) has not been called");
        }
        return appContext;
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    private boolean save(SharedPreferences.Editor editor) {
        return editor.commit();
    }

    private Object raw(String key) {
        return key == null ? null : prefs().getAll().get(key);
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return save(prefs().edit().putBoolean(key, value));
    }

    public boolean encode(String key, int value) {
        return save(prefs().edit().putInt(key, value));
    }

    public boolean encode(String key, long value) {
        return save(prefs().edit().putLong(key, value));
    }

    public boolean encode(String key, String value) {
        return save(value == null ? prefs().edit().remove(key) : prefs().edit().putString(key, value));
    }

    // ---- decode ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        return defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        return defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        return defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    // ---- keys ----

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    // ---- SharedPreferences-style calls ----

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        save(prefs().edit().remove(key));
        return this;
    }
}
