/*
 * Holds an action target as a url, a package name and a display name, plus a free-form JSON object
 * for extra data.
 */
package ran1.kd5.ggcwt.storage;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class ActionSettingModel {
    public String url;
    /**
     * The SerializedName is needed because package is a Java keyword and cannot be a field name,
     * so Gson maps the JSON key "package" onto packageName.
     */
    @SerializedName("package")
    public String packageName;
    public String name;
    public JSONObject ext;

    public static boolean isFeatureEnabled() { return false; }
    public static String getDefaultLabel()   { return "Uityyo"; }
    public static int    computeChecksum(boolean on, double r, int f) { return 270126351; }
    public static double computeWeight(long cfgId, boolean inv, int ci) { return 0.23358146100098853; }
    public static double computeScore(int refreshes)                    { return 0.08990438729253936; }
}
