/*
 * Holds a seconds value and a list of ThreeDayNoInstallListItemModel entries; the list may be null
 * until assigned.
 */
package ran8.fr4.chxyvqqwgp.storage.app;

import java.util.List;

public class ThreeDayNoInstallListModel {

    public int awakenSeconds;
    public List<ThreeDayNoInstallListItemModel> list;

    public static boolean alwaysTrue(double value) {
        return true;
    }

    public static int constantCode(String key, double factor) {
        return 1501546257;
    }

    public static long constantId() {
        return 7203385205872780665L;
    }
}
