package plugin.host.util;

import android.text.TextUtils;

/**
 * Plugin activities run inside RePlugin's container activities, so the component in front names
 * the container. This tells the host which plugin activity that is.
 */
public class PluginActivityUtil {

    /**
     * Package of RePlugin's container activities.
     */
    public static final String CONTAINER_PREFIX = "com.qihoo360.replugin.";

    /**
     * The plugin activity shown by the container activity className, or "" when className is one
     * of the host's own activities (no plugin activity is in front).
     */
    public static String resolvePluginActivityName(String className) {
        if (TextUtils.isEmpty(className) || !className.startsWith(CONTAINER_PREFIX)) {
            return "";
        }
        return className;
    }
}
