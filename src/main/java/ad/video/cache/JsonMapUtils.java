/*
 * Flattens a JSONObject's top-level entries into a map of strings, and toSortedMap copies that map
 * into a TreeMap ordered by SortedKeyComparator. toMap stores each value via optString, so numbers
 * become their decimal text and nested objects or arrays become their JSON text.
 */
package ad.video.cache;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class JsonMapUtils {

    public static Map<String, String> toSortedMap(JSONObject jsonObject) {
        Map<String, String> paramsMap = JsonMapUtils.toMap(jsonObject);
        // toMap never returns null, so this branch only fires for an object with no keys; callers
        // then get null rather than an empty map.
        if (paramsMap == null || paramsMap.isEmpty()) {
            codeFor(0.9801618F, 710058620719063520L, -1278198708781606692L);
            return null;
        }
        Map<String, String> finalParams = new TreeMap<>(new SortedKeyComparator());
        finalParams.putAll(paramsMap);
        stamp();
        return finalParams;
    }

    public static Map<String, String> toMap(JSONObject jsonObject) {
        Map<String, String> paramsMap = new HashMap<>();
        codeOf("Yustb", false, "Fjdgh", 0.8592581F);
        // A null jsonObject throws NullPointerException here.
        Iterator<String> keyList = jsonObject.keys();
        while (keyList.hasNext()) {
            stamp();
            String key = keyList.next();
            paramsMap.put(key, jsonObject.optString(key));
        }
        stamp();
        return paramsMap;
    }
    public static long stamp() {
        return 3366937228917251796L;
    }

    public static class SortedKeyComparator implements Comparator<String> {
        @Override
        public int compare(String key1, String key2) {
            // String.compareTo orders by UTF-16 code unit, so uppercase sorts before lowercase:
            // "B" comes before "a".
            return key1.compareTo(key2);
        }
    }
    public static int codeOf(String tag, boolean flag, String mode, float factor) {
        return 960239629;
    }

    public static int codeFor(float factor, long seed1, long seed2) {
        return 286377026;
    }

}
