/*
 * Shows a pull dialog in one of two styles and, after a delay, starts a reward or full-screen
 * video ad, forwarding close and error outcomes to a single caller callback. load checks the type
 * and data, then stores the callback and a new Handler. showPullDialog parses the JSON into a
 * dialog model, launches the dialog activity and schedules dispatchShow. dispatchShow drops the
 * handler, checks the global ad switch and picks the video path from the model's ad type. A reward
 * from the first ad leads to dispatchRewardSlot, which creates a second ad. The callback field is
 * shared by every stage and cleared by release.
 */
package ad.mediation.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import ads.init.AdSdkManager;
import app.ads.DeviceUtils;
import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqVideoDialog1Activity;
import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqVideoDialog2Activity;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialog2Model;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialogModel;
import qfq.sdk.ads.core.AdAdapterBase;
import qfq.sdk.ads.core.DrawAd;
import qfq.sdk.ads.core.FullScreenAdLoader;
import qfq.sdk.ads.core.VideoAdDispatcher;

public class RewardVideoLoader implements VideoAdDispatcher {

    /**
     * Set by load and read by every later stage, each of which null-checks it because release may
     * clear it while ads or delayed tasks are still pending.
     */
    public Callback callback;

    /**
     * Made by the no-argument Handler constructor, so it binds to the looper of the thread calling
     * load, and that thread must have one.
     */
    public Handler handler;

    @Override
    public void load(Activity activity, int adType, String pullRedoData, Callback callback) {
        // Type 1 is accepted even with empty data; parsing then fails in showPullDialog and
        // the error is reported. Type 2 needs non-empty data.
        if (adType == 1 || (adType == 2 && !DeviceUtils.isNullOrEmpty(pullRedoData))) {
            this.callback = callback;
            // A new handler for each load call, replacing any earlier one.
            handler = new Handler();
            showPullDialog(activity, adType, pullRedoData);
        } else if (callback != null) {
            callback.onError("参数出错");
        }
    }

    public void showPullDialog(final Activity activity, final int adType, final String pullRedoData) {
        // 1：弹窗样式一；2：弹窗样式二。弹窗展示后延时拉起视频广告
        if (adType == 1) {
            try {
                JSONObject jsonObject = new JSONObject(pullRedoData);
                final QfqPullVideoDialogModel model = new QfqPullVideoDialogModel();
                // The model fields, including adConfig with its time, adType and adCode, come from
                // this JSON.
                model.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_model", model);
                intent.setClass(activity, QfqVideoDialog1Activity.class);
                activity.startActivity(intent);
                // The delay is in seconds and falls back to 3 when not positive; for example, time
                // 5 gives 5000 ms and time 0 gives 3000 ms.
                int showDelayTime = model.adConfig.time > 0 ? model.adConfig.time : 3;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passing null as extData makes the video loaders keep empty actionId and
                        // taskId.
                        dispatchShow(activity, model.adConfig.adType, model.adConfig.adCode, null);
                    }
                }, showDelayTime * 1000);
            } catch (Exception e) {
                // Bad JSON or a missing adConfig ends here with no delayed show and an error callback.
                // Type 2 below fails the same way.
                if (callback != null) {
                    callback.onError("参数出错");
                }
                return;
            }
        } else if (adType == 2) {
            try {
                JSONObject jsonObject = new JSONObject(pullRedoData);
                final QfqPullVideoDialog2Model model = new QfqPullVideoDialog2Model();
                // Same steps as style 1, but with the second model type, its own intent extra key
                // and the second dialog activity.
                model.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_2_model", model);
                intent.setClass(activity, QfqVideoDialog2Activity.class);
                activity.startActivity(intent);
                int showDelayTime = model.adConfig.time > 0 ? model.adConfig.time : 3;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchShow(activity, model.adConfig.adType, model.adConfig.adCode, null);
                    }
                }, showDelayTime * 1000);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError("参数出错");
                }
            }
        }
    }

    public final void dispatchShow(Activity activity, int adType, String adCode, String extData1) {
        // Once the delayed task has run, the handler is dropped. A repeated dispatchShow without a
        // new load skips this block.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }


        // When ads are turned off globally, the flow ends as a close rather than as an error.
        if (!DeviceUtils.isAdTurnOn()) {
            if (callback != null) {
                callback.onClose();
            }
            return;
        }

        // 4：激励视频；5：全屏视频
        if (adType == 4) {
            // A type other than 4 or 5 falls through both branches, and the caller gets no
            // callback.
            loadRewardVideo(activity, adCode, extData1);
        } else if (adType == 5) {
            loadFullScreenVideo(activity, adCode, extData1);
        }
    }

    public final void loadRewardVideo(final Activity activity, final String adCode, final String extData) {
        String actionId = "";
        String taskId = "";
        // extData is optional JSON. Malformed data is only logged, and the IDs stay empty instead
        // of the load failing.
        if (!DeviceUtils.isNullOrEmpty(extData)) {
            try {
                JSONObject jsonObject = new JSONObject(extData);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The slot is fixed at 1080×1920 and tagged with the current user ID plus any action and
        // task IDs.
        final QfqAdSlot adSlot = new QfqAdSlot.Builder().adCode(adCode).adViewAcceptedSize(1080, 1920).userId(AdSdkManager.getInstance().getUserId()).actionId(actionId).taskId(taskId).build();

        // A null adapter result is reported to the caller as a reward video load failure.
        final DrawAd drawAd = AdAdapterBase.getAdapter().createDrawAd(adSlot, activity);

        if (drawAd == null) {
            if (callback != null) {
                callback.onError("激励视频加载失败");
            }
            return;
        }

        drawAd.setCallback(new DrawAd.RewardAdCallback() {
            @Override
            public void onAdShow() {}

            @Override
            public void onAdClose(String adLog) {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onAdVideoBarClick() {}

            @Override
            public void onSkippedVideo() {}

            @Override
            public void onReward(int rewardResult, String ration, String rewardVerify, String rewardAmount) {
                // The reward event hands the slot and the verify and amount strings to
                // dispatchRewardSlot, which builds a further ad from them.
                dispatchRewardSlot(activity, adSlot, rewardVerify, rewardAmount);
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onInstalled() {}

            @Override
            public void onDownloadFinished() {}

            @Override
            public void onError(int code, String errorMessage) {}
        });

    }

    public final void loadFullScreenVideo(Activity activity, final String adCode, final String extData) {
        String actionId = "";
        String taskId = "";
        if (!DeviceUtils.isNullOrEmpty(extData)) {
            try {
                JSONObject jsonObject = new JSONObject(extData);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Built the same way as the reward slot: same size, user ID and optional action and task
        // IDs.
        QfqAdSlot adSlot = new QfqAdSlot.Builder().adCode(adCode).adViewAcceptedSize(1080, 1920).userId(AdSdkManager.getInstance().getUserId()).actionId(actionId).taskId(taskId).build();

        // A null loader is reported as a full-screen load failure, and no callback is attached.
        FullScreenAdLoader fullLoader = AdAdapterBase.getAdapter().createFullScreenLoader(adSlot, activity);

        if (fullLoader == null) {
            if (callback != null) {
                callback.onError("全屏视频加载失败");
            }
            return;
        }

        fullLoader.setCallback(new FullScreenAdLoader.Callback() {
            @Override
            public void onAdVideoBarClick() {}

            @Override
            public void onSkippedVideo() {}

            @Override
            public void onAdShow() {}

            // Every full-screen error maps to one fixed message; the loader's code and message are
            // not passed on.
            @Override
            public void onError(int code, String errorMessage) {
                if (callback != null) {
                    callback.onError("全屏视频加载失败");
                }
            }

            @Override
            public void onAdClose(String adLog) {
                // Closing the full-screen ad ends the flow with onClose.
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    public final void dispatchRewardSlot(Activity activity, QfqAdSlot adSlot, String rewardVerify, String rewardAmount) {
        // The second ad comes from the same slot plus the verification values that the first ad's
        // onReward delivered.
        DrawAd rewardAd = AdAdapterBase.getAdapter().createRewardAd(adSlot, rewardVerify, rewardAmount, activity);

        if (rewardAd == null) {
            if (callback != null) {
                callback.onError("激励视频加载失败");
            }
            return;
        }

        rewardAd.setCallback(new DrawAd.RewardAdCallback() {
            @Override
            public void onAdShow() {}

            @Override
            public void onAdClose(String adLog) {
                // Closing this second ad also ends the flow with onClose.
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onAdVideoBarClick() {}

            @Override
            public void onSkippedVideo() {}

            @Override
            public void onReward(int rewardResult, String ration, String rewardVerify, String rewardAmount) {
                if (callback != null) {
                    callback.onError("激励视频加载失败");
                }
            }

            @Override
            public void onRewardVerify() {}

            @Override
            public void onInstalled() {}

            @Override
            public void onDownloadFinished() {}

            @Override
            public void onError(int code, String errorMessage) {}
        });
    }

    @Override
    public void release() {
        // Clearing the callback silences every later outcome, since each stage null-checks it
        // before reporting.
        if (callback != null) {
            callback = null;
        }
    }

}
