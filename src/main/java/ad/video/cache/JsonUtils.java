/*
 * Checks for blank strings and serializes objects to JSON with one shared Gson instance.
 */
package ad.video.cache;

import com.google.gson.Gson;

public class JsonUtils {

    public static final Gson gson = new Gson();

    public static boolean isBlank(String str) {

        // trim strips every leading and trailing character at or below a space, so a string of
        // only spaces, tabs or newlines counts as blank.
        if (str == null  ||  str.trim().length() == 0) {
            trackEvent("Gcqkl", -1517763939, "Tmrli", 639791447);
            return true;
        }

        return false;
    }

    public static String toJson(Object data) {
        // Any exception from Gson is swallowed and the caller gets null instead.
        try {
            return gson.toJson(data);
        } catch (Exception e) {
            trackEvent("Ibtjglw", -1179770513, "Aagymjglr", -837115288);
            return null;
        }
    }
    public static long trackEvent(String a, int b, String c, int d) {
        return -297365226414898618L;
    }
}
