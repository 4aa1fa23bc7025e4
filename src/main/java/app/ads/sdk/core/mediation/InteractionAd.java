/*
 * Shows a pull-video dialog activity and, after a delay, loads a reward or full-screen video,
 * reporting only errors and closes through a RewardLoaderCallback. loadAd checks the request,
 * stores the callback and creates the Handler. showRewardDialog then parses the JSON model, starts
 * the dialog activity for type 1 or 2 and schedules dispatchLoad. dispatchLoad drops the handler,
 * checks whether ads are on and picks the loader by ad type. A failed reward video load gets one
 * more attempt through loadRewardAd. release clears the callback so later ad events are ignored.
 */
package app.ads.sdk.core.mediation;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import app.AdBase;
import app.ads.sdk.core.AdChannelAd;
import app.ads.sdk.core.BannerAd;
import app.ads.sdk.core.RewardLoader;
import ad.video.cache.DeviceInfoUtil;
import app.adsdk.AdManager;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqVideoDialog1Activity;
import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqVideoDialog2Activity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialog2Model;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialogModel;

public class InteractionAd implements RewardLoader {

    /**
     * Set by loadAd and cleared by release. Every callback path checks it for null, so events
     * after release are dropped.
     */
    public RewardLoaderCallback listener;
    /**
     * Created in loadAd and set to null by dispatchLoad. showRewardDialog posts to it, so each
     * dialog needs a fresh loadAd call first.
     */
    public Handler handler;

    @Override
    public void loadAd(final Activity activity, int type, String model, RewardLoaderCallback listener) {
        // Type 1 passes whatever the model is; type 2 also needs a non-empty model. For type 1, a
        // model that does not parse is reported through onError in showRewardDialog.
        if (type != 1 && (type != 2 || DeviceInfoUtil.isEmpty(model))) {
            if (listener != null) {
                listener.onError("参数出错");
            }
            return;
        }
        this.listener = listener;
        // new Handler() binds to the calling thread's Looper, so the delayed dispatch runs on that
        // thread.
        handler = new Handler();
        showRewardDialog(activity,type,model);
    }

    /**
     * Second attempt for a reward video, called from loadRewardVideo's onError with the platform
     * id and platform that the failure named. A failure here goes to the callback as an error and
     * is not retried again.
     */
    public final void loadRewardAd(Activity activity, QfqAdSlot slot, String platformId, String platform) {
        AdChannelAd ad = AdBase.getInstance().createRewardAdWithCodes(slot, platformId, platform, activity);
        if (ad == null) {
            if (listener != null) {
                listener.onError("激励视频加载失败");
            }
            return;
        }
        ad.loadAd(new AdChannelAd.RewardAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onError(int code, String s, String platformId, String platform) {
                if (listener != null) {
                    listener.onError("激励视频加载失败");
                }
            }

            @Override
            public void onAdClose(String s) {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadError(int code, String s) {

            }

            @Override
            public void onDownloadFinished() {

            }
        });
    }

    public void showRewardDialog(Activity activity,int type, String model) {
        if (type == 1) {
            // Bad JSON or a null adConfig throws inside this try and is reported below as a
            // parameter error. In the adConfig case the dialog activity has already been started.
            try {
                JSONObject jsonObject = new JSONObject(model);
                QfqPullVideoDialogModel dialogModel = new QfqPullVideoDialogModel();
                dialogModel.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_model", dialogModel);
                intent.setClass(activity, QfqVideoDialog1Activity.class);
                activity.startActivity(intent);
                // The model's time is in seconds: time 5 posts dispatchLoad after 5000 ms, while 0
                // or a negative value falls back to 3 seconds (3000 ms).
                int delayTime = dialogModel.adConfig.time > 0 ? dialogModel.adConfig.time : 3;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // extra is null here, so the slot built for the video has empty actionId
                        // and taskId.
                        dispatchLoad(activity, dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                    }
                }, delayTime * 1000);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError("参数出错");
                }
            }
        } else if (type == 2) {
            // Same flow as type 1, using the second dialog model, extra key and activity.
            try {
                JSONObject jsonObject = new JSONObject(model);

                QfqPullVideoDialog2Model dialogModel = new QfqPullVideoDialog2Model();
                dialogModel.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_2_model", dialogModel);
                intent.setClass(activity, QfqVideoDialog2Activity.class);
                activity.startActivity(intent);
                int delayTime = dialogModel.adConfig.time > 0 ? dialogModel.adConfig.time : 3;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchLoad(activity, dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                    }
                }, delayTime * 1000);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError("参数出错");
                }
            }
        }
    }

    @Override
    public void release() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Runs on the handler's thread after the dialog delay. Any type other than 4 or 5 loads
     * nothing and sends no callback.
     */
    public final void dispatchLoad(Activity context, int type, String code, String extra) {
        if (handler != null) {
            // The field is cleared before loading, so a later showRewardDialog without a new
            // loadAd has no handler to post to.
            handler.removeCallbacks(null);
            handler = null;
        }
        // With ads turned off, the caller is sent onClose, not onError, and no video is loaded.
        if (!DeviceInfoUtil.isAdTurnOn()) {
            if (listener != null) {
                listener.onClose();
            }
            return;
        }
        // 4: reward video, 5: full-screen video
        if (type == 4) {
            loadRewardVideo(context, code, extra);
        } else if (type == 5) {
            loadFullScreenVideo(context, code, extra);
        }
    }

    public final void loadFullScreenVideo(final Activity context, String codeId, String extra) {
        String actionId = "";
        String taskId = "";
        // extra is optional JSON holding actionId and taskId. If it does not parse, the exception
        // comes from the constructor, so both stay empty strings.
        if (!DeviceInfoUtil.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The slot asks for a 1080 by 1920 view and carries the current user id from AdManager.
        QfqAdSlot slot = new QfqAdSlot.Builder().adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager.getInstance().getUserId())
                .actionId(actionId)
                .taskId(taskId).build();
        // createFullScreenAd returns the core package's BannerAd, not the banner controller in
        // this package. A null result is reported at once as a load failure.
        BannerAd ad = AdBase.getInstance().createFullScreenAd(slot, context);
        if (ad == null) {
            if (listener != null) {
                listener.onError("全屏视频加载失败");
            }
            return;
        }

        // Only errors and closes reach the caller; show, skip and bar-click events are ignored.
        ad.loadAd(new BannerAd.FullScreenAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onError(int code, String s) {
                if (listener != null) {
                    listener.onError("全屏视频加载失败");
                }
            }

            @Override
            public void onAdClose(String s) {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdVideoBarClick() {

            }
        });
    }

    public final void loadRewardVideo(final Activity activity, String codeId, String extra) {
        String actionId = "";
        String taskId = "";
        if (!DeviceInfoUtil.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Final because the error callback reuses this same slot for the second attempt.
        final QfqAdSlot slot = new QfqAdSlot.Builder().adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdManager.getInstance().getUserId())
                .actionId(actionId)
                .taskId(taskId).build();
        AdChannelAd ad = AdBase.getInstance().createRewardAd(slot, activity);
        if (ad == null) {
            if (listener != null) {
                listener.onError("激励视频加载失败");
            }
            return;
        }
        ad.loadAd(new AdChannelAd.RewardAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onError(int code, String s, String platformId, String platform) {
                // No error is reported here; what the caller sees depends on the fallback load.
                loadRewardAd(activity, slot, platformId, platform);
            }

            @Override
            public void onAdClose(String s) {
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadError(int code, String s) {

            }

            @Override
            public void onDownloadFinished() {

            }
        });
    }
}
