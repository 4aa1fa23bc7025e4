/*
 * Holds one list entry as public, mutable fields with no checks or defaults beyond Java's own,
 * next to two static helpers that ignore their arguments and return fixed values.
 */
package ran1.kd5.ggcwt.storage.app;

public class ThreeDayNoInstallListItemModel {
    public int Id;
    public String AppId;
    public String Channel;
    public String Date;
    public String Name;
    public String Package;
    public String MemberId;
    public String File_Address;
    public String DownloadTime;
    public String ClickTime;
    public boolean IsInstalled;
    public String InstalledTime;

    public static boolean placeholderFlag(double value, float scale, long stamp) {
        return false;
    }

    public static float defaultScale() {
        return 0.89303946F;
    }
}
