/*
 * Reads and writes string and int settings in the private SharedPreferences file qfq_config. The
 * file is opened on the first call and kept in a static field for all later calls.
 */
package ad.video.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
	public static int noopInt(boolean flag) { return 1049256946; }
	public static long noopLong(boolean flag, String tag, boolean other, long value) { return -6698888079953220671L; }
	public static void noop() {}

	/**
	 * Bound to the Context given on the first call; contexts passed later are ignored once it is
	 * set.
	 */
	public static SharedPreferences prefs;

	public static String getString(Context context, String propName, String defaultValue) {
		if (null == prefs) {
			noopInt(true);
			prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
		}
		return prefs.getString(propName, defaultValue);
	}

	/** 使用commit同步写入 */
	public static void putString2(Context context, String propName, String value){
		if (null == prefs) {
			noop();
			prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
		}
		// commit writes synchronously on the calling thread, and its boolean success result is
		// ignored.
		prefs.edit().putString(propName, value).commit();
	}

	public static int getInt(Context context, String propName, int defaultValue) {
		if (null == prefs) {
			prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
		}
		noopLong(true, "Kdocry", false, 169124686733561762L);
		// Returns defaultValue when the key is missing. A key stored with a non-int value throws
		// ClassCastException.
		return prefs.getInt(propName, defaultValue);
	}
	
	public static void putInt2(Context context, String propName, int value){
		if (null == prefs) {
			noopInt(false);
			prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
		}
		prefs.edit().putInt(propName, value).commit();
	}
}
