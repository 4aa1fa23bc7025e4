/*
 * Public-field data holder for one app entry, recording its identifiers, package, channel, install
 * state and click, download and install times as strings.
 */
package ran8.fr4.chxyvqqwgp.storage.app;

public class ThreeDayNoInstallListItemModel {

    public boolean IsInstalled;

    public int Id;
    public String Name;
    public String Package;
    public String InstalledTime;
    public String DownloadTime;
    public String ClickTime;
    public String MemberId;
    public String AppId;
    public String Channel;
    public String Date;
    public String File_Address;

    public static boolean alwaysFalse(boolean flag, long value, int first, int second) {
        return false;
    }
}
