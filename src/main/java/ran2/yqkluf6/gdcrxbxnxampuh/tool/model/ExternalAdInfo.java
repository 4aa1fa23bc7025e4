/*
 * Public-field data carrier for an external ad and the app it promotes, with a one-line text
 * summary from toString.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import androidx.annotation.NonNull;

public class ExternalAdInfo {

    public String imageUrl;
    public String targetUrl;
    public String title;
    public AppInfo app;
    public String source;
    public String adTag;

    @NonNull
    @Override
    public String toString() {
        // Requires app to be set, because its fields are read directly. Null string fields print
        // as "null" through String.format.
        return String.format("appName:%s appVersion:%s downUrl:%s packageName:%s title:%s adTag:%s", app.appName, app.appVersion, app.appDownloadUrl, app.appPackageName, title, adTag);
    }

    public static class AppInfo {
        public String appVersion;
        public String appName;
        public String appDeveloperName;
        public String appPackageName;
        public String appDownloadUrl;
    }

}
