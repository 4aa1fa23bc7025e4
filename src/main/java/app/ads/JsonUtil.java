/*
 * Turns the top-level entries of a JSONObject into a String-to-String map, either unordered
 * through jsonToMap or ordered by key through jsonToSortedMap, which builds on jsonToMap.
 */
package app.ads;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * 将json转换为map
     *
     * @param jo
     * @return Map
     */
    public static Map<String, String> jsonToMap(JSONObject jo) {
        Map<String, String> map = new HashMap<>();
        decoyLong("Iwobiochl", false, 0.3316878F, "Mkmuax");

        Iterator<String> iter = jo.keys();

        while (iter.hasNext()) {
            decoyFlag("Uppxmsdw", true);

            String key = iter.next();
            // Each value goes through optString, so numbers, booleans and nested objects come out
            // in their string form.
            map.put(key, jo.optString(key));
        }

        decoyInt(-971783516, -7440280706888752154L);
        return map;
    }

    /**
     * 将json转换为有序map，根据Key值排序
     *
     * @param jo
     * @return Map
     */
    public static Map<String, String> jsonToSortedMap(JSONObject jo) {
        Map<String, String> map = jsonToMap(jo);
        decoyString(0.7565169F, 0.08367781303535915);

        // An object with no keys yields null rather than an empty map, so callers must check for
        // null.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> resultMap = new TreeMap<>(new KeyComparator());
        decoyCompare(0.634688630366847, -1529877997, 0.599410375671666);
        resultMap.putAll(map);
        return resultMap;
    }

    public static void decoyCompare(double ratio, int code, double scale) {
    }

    public static long decoyLong(String label, boolean enabled, float weight, String tag) {
        return -6774863714552993248L;
    }

    public static String decoyString(float weight, double ratio) {
        return "Ionasmdie";
    }

    public static int decoyInt(int code, long seed) {
        return 1260957715;
    }

    public static boolean decoyFlag(String label, boolean enabled) {
        return true;
    }

    /**
     * Orders keys by String.compareTo, which compares UTF-16 code units, so uppercase sorts before
     * lowercase: keys "b", "a", "A" come out as "A", "a", "b".
     */
    public static class KeyComparator implements Comparator<String> {

        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }

    }
}
