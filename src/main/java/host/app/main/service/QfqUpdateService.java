package host.app.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's APK that UpdateDialog passes in the extra "appurl" and shows the
 * progress in a notification; when the file is complete the system installer is opened for it.
 * One download at a time: a start while one runs is ignored.
 */
public class QfqUpdateService extends Service {

    private static final String TAG = "QfqUpdateService";
    private static final String CHANNEL_ID = "qfq_update";
    private static final int NOTIFICATION_ID = 0x5144;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private volatile boolean downloading = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("appurl");
        if (TextUtils.isEmpty(url) || downloading) {
            if (!downloading) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        downloading = true;
        showProgress(0);
        new Thread(() -> {
            File apk = download(url);
            downloading = false;
            if (apk != null) {
                onDownloaded(apk);
            } else {
                showMessage("下载失败");
            }
            stopSelf();
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Fetches url into the app's download folder; null when the request or the write failed.
     */
    private File download(String url) {
        HttpURLConnection connection = null;
        File target = new File(getDownloadDir(), "update.apk");
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        // Only whole-percent steps refresh the notification.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            showProgress(percent);
                        }
                    }
                }
            }
            return target;
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + e.getMessage());
            target.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private File getDownloadDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the installer for the APK; from Android 7 the file goes through the app's FileProvider
     * (authority: package name + ".fileprovider"). Where that can't be done the notification says
     * the download is complete.
     */
    private void onDownloaded(File apk) {
        showMessage("下载完成");
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            } else {
                uri = Uri.fromFile(apk);
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        } catch (Exception e) {
            Log.e(TAG, "install failed: " + e.getMessage());
        }
    }

    private void showProgress(int percent) {
        NotificationCompat.Builder b = getBuilder();
        b.setContentText("正在下载更新..." + percent + "%").setProgress(100, percent, false).setOngoing(true);
        notificationManager.notify(NOTIFICATION_ID, b.build());
    }

    private void showMessage(String text) {
        NotificationCompat.Builder b = getBuilder();
        b.setContentText(text).setProgress(0, 0, false).setOngoing(false).setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, b.build());
    }

    private synchronized NotificationCompat.Builder getBuilder() {
        if (builder == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("版本更新")
                    .setOnlyAlertOnce(true);
        }
        return builder;
    }
}
