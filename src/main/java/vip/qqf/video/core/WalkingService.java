/*
 * Background service that ties a step-count callback to its own lifecycle. onCreate adds it to the
 * AdAdapterBase listener list and, when an OS check and a permission check both pass, to the
 * StringUtils listener; onDestroy undoes both. Step updates arrive through onChange. A stop action
 * sent through onStartCommand records the notification preference as off and ends the service,
 * after which onDestroy cancels any notification held in the public fields.
 */
package vip.qqf.video.core;

import android.Manifest;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.tencent.mmkv.MMKV;

import module.core.sensor.step.AdAdapterBase;
import module.core.sensor.step.CountStore;
import module.core.sensor.step.NativeAdLoader;
import module.core.sensor.step.StringUtils;

import app.helper.system.AppInfoUtils;

public class WalkingService extends Service implements CountStore {

    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager = null;
    public int notificationId;

    /**
     * 获取计步数值
     */
    @Override
    public void onChange(NativeAdLoader stepCount) {
        try {
            int total_steps = stepCount.steps;
            // Builds a label with only the number coloured; for 1234 steps the text reads 今日步数:
            // 1234步 with just 1234 in orange.
            SpannableStringBuilder style = new SpannableStringBuilder();
            //设置文字
            style.append("今日步数: ");
            //设置颜色
            style.append(String.valueOf(total_steps), new ForegroundColorSpan(Color.parseColor("#f48f5c")), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置文字
            style.append("步");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 缺少活动识别权限时注册计步监听
        if (AppInfoUtils.isPrereleaseOs()) {
            // Registration happens only when both checks hold, while onDestroy calls
            // unregisterListener in every case.
            if (checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                StringUtils.getInstance().registerListener(this);
            }
        }

        // Added on every create and paired with removeListener in onDestroy.
        AdAdapterBase.getInstance().addListener(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action leaves the service running; START_REDELIVER_INTENT asks the system to
        // restart the service with the last intent if the process is killed.
        if ("ACTION_STOP_FOREGROUND_SERVICE".equals(intent.getAction())) {
            MMKV.defaultMMKV().encode("SHOW_NOTIFICATION", false);
            stopSelf();
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理通知
        if (notificationBuilder != null) {
            notificationBuilder = null;
        }
        // The cancel uses notificationId, so both fields must describe the same notification;
        // nulling the manager keeps a later pass from cancelling again.
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            notificationManager = null;
        }

        AdAdapterBase.getInstance().removeListener(this);
        StringUtils.getInstance().unregisterListener();

        // Passing true also removes the notification posted with startForeground, if the service
        // was in the foreground.
        stopForeground(true);
    }
}
