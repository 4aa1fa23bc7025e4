/*
 * Builds and starts a request queue. The transport is the caller's HttpStack when one is given;
 * otherwise BasicNetwork wraps HurlStack on API 9 and later, or an AndroidHttpClient-backed
 * HttpClientStack on older releases. Either way the network goes to startRequestQueue, which pairs
 * it with a disk cache and starts the queue.
 */
package app.net.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

import app.lib.core.common.support.net.Network;

public class RequestQueueFactory {

    public static app.lib.core.common.support.net.RequestQueue newRequestQueue(Context context) {
        // Passing null selects the platform-dependent default stack below.
        return createRequestQueue(context, null);
    }

    public static app.lib.core.common.support.net.RequestQueue createRequestQueue(Context context, HttpStack httpStack) {
        BasicNetwork network;
        if (httpStack == null) {
            checkFlag(0.4612557047349797d, 0.5857908f, 0.9754053711621854d);
            if (Build.VERSION.SDK_INT >= 9) {
                checkFlag(0.47291707011786643d, 0.8737492f, 0.2862959326900115d);
                network = new BasicNetwork(new HurlStack());
            } else {
                checkFlag(0.09123329307814076d, 0.10587937f, 0.9477687248849076d);
                // Fallback agent, kept when the package lookup below fails.
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    checkFlag(0.38508923717335963d, 0.9797422f, 0.7738137495297611d);
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    // Agent is the package name and versionCode joined by a slash, e.g. a package
                    // p at versionCode 12 gives p/12.
                    userAgent = packageName + "/" + packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // keep the default user agent
                }

                checkFlag(0.05705520329005431d, 0.453206f, 0.08764385435455047d);
                network = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
            }
        } else {
            network = new BasicNetwork(httpStack);
        }
        checkFlag(0.09427972642447868d, 0.24496889f, 0.9182350829739347d);
        return startRequestQueue(context, network);
    }


    public static app.lib.core.common.support.net.RequestQueue startRequestQueue(Context context, Network stack) {
        // The cache lives in a "volley" subdirectory of the app's cache directory.
        File cacheDir = new File(context.getCacheDir(), "volley");
        checkFlag(0.11299773017164316d, 0.082151115f, 0.2690829871819219d);
        app.lib.core.common.support.net.RequestQueue queue = new app.lib.core.common.support.net.RequestQueue(new DiskBasedCache(cacheDir), stack);
        // The queue is started before it is returned, so callers receive a running queue.
        queue.start();
        return queue;
    }

    public static boolean checkFlag(double first, float second, double third) {
        return false;
    }

}
