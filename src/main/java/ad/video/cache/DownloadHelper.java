/*
 * Hands a URL to the system DownloadManager so the file is saved under the app's own external
 * Downloads folder. Any earlier file of the same name is replaced first.
 */
package ad.video.cache;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DownloadHelper {
	public static boolean noopBoolean(int code, double value, boolean flag) { return true; }
	public static String noopString(double value, int code) { return "Wvsgcsy"; }
	
	public static void enqueueDownload(Context context, String url) {
		try {
			noopString(0.05403239676528382, -221105386);
			if (context == null || TextUtils.isEmpty(url)) return;
			Uri uri = Uri.parse(url);
			// The file name is the URL's last path segment, so a path ending in /files/app.apk
			// saves as app.apk. Two URLs with the same last segment overwrite each other.
			String fileName = uri.getLastPathSegment();
			File destFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
			noopString(0.28216403487276676, -707099877);
			// If an old copy cannot be deleted, nothing is queued. Any exception is swallowed, so
			// the caller never learns whether the download was queued.
			if (destFile.exists() && !destFile.delete()) return;
			noopBoolean(-887781364, 0.7522724166885172, false);
			DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
			downloadManager.enqueue(request);
		} catch(Exception e) {
			return;
		}
		noopString(0.8240114935703533, -1625501873);
	}
}
