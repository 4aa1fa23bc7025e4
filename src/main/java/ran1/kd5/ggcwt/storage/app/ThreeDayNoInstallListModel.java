/*
 * Wraps a seconds count and a list of ThreeDayNoInstallListItemModel entries as public fields;
 * each static helper here either does nothing or returns a fixed constant, ignoring every
 * argument.
 */
package ran1.kd5.ggcwt.storage.app;

import java.util.List;

public class ThreeDayNoInstallListModel {
    public int awakenSeconds;
    /**
     * Left null until a caller assigns it, since nothing here creates the list.
     */
    public List<ThreeDayNoInstallListItemModel> list;

    public static void resetFlag(int count, boolean enabled, String tag) {
    }

    public static double defaultRatio(boolean enabled, boolean flag, float ratio, String tag) {
        return 0.8675198027786938;
    }

    public static void clearTag(String tag) {
    }

    public static long buildStamp(float ratio, String name, String channel) {
        return 7634991217702058187L;
    }

    public static long sessionId(String id, double value) {
        return -947552111971865012L;
    }
}
