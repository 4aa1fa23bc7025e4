package app.feature.step.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import vip.qqf.video.ex.ExWalkCountNoticeActivity;

/**
 * Shows the step-goal notice when the walk time is up. The notice registers itself when it opens,
 * so a second time-up while it is still on screen opens no second one.
 */
public class BannerAdapter {

    private static volatile BannerAdapter instance;

    private WeakReference<Activity> noticeRef;

    public static BannerAdapter getInstance() {
        if (instance == null) {
            synchronized (BannerAdapter.class) {
                if (instance == null) {
                    instance = new BannerAdapter();
                }
            }
        }
        return instance;
    }

    public void onWalkTimeUp(Context context) {
        if (context == null || isNoticeShowing()) {
            return;
        }
        Intent intent = new Intent(context, ExWalkCountNoticeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void register(Activity activity) {
        noticeRef = activity == null ? null : new WeakReference<>(activity);
    }

    private boolean isNoticeShowing() {
        Activity activity = noticeRef == null ? null : noticeRef.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
