package ad.source.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.video.cache.DownloadHelper;
import app.actions.ApiService;
import app.helper.system.PackageUtils;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;

/**
 * The server config's download guide (QfqTemplate.Download): while it is on, the guided apps that
 * are not installed yet are downloaded in the background, autoTime seconds after the config has
 * arrived. Scheduled once per process.
 */
public class ApkDownloader {

    private static final ApkDownloader INSTANCE = new ApkDownloader();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scheduled;

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public synchronized void scheduleDownload(Context context) {
        if (scheduled || context == null) {
            return;
        }
        QfqTemplate template = ApiService.getInstance().getTemplate2();
        final QfqTemplate.Download download = template == null ? null : template.getDownload();
        if (download == null || !download.isOnoff() || download.getList() == null
                || download.getList().isEmpty() || download.getAutoTime() <= 0) {
            return;
        }
        scheduled = true;
        final Context app = context.getApplicationContext();
        handler.postDelayed(() -> {
            for (QfqTemplate.GuideInfo info : download.getList()) {
                if (info != null && !TextUtils.isEmpty(info.getUrl())
                        && !PackageUtils.isPackageInstalled(app, info.getPackageName())) {
                    DownloadHelper.enqueueDownload(app, info.getUrl());
                }
            }
        }, download.getAutoTime() * 1000L);
    }
}
