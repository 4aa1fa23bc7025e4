/*
 * Shows a check-in red-packet screen whose headline amount comes from the cached home settings,
 * then plays a rewarded video and records the check-in on the server. Control runs from onCreate
 * to loadVideo, either after a 1.5 second delay or on a tap of the open button, then to
 * showRewardAd and, once the reward is granted, to postReward. The handler is the state these
 * share: showRewardAd clears its pending auto-start, so a tap before the delay stops the timed
 * call. Every exit goes through the overridden finish, so the screen closes without a transition.
 */
package ran1.kd5.ggcwt.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import ran1.kd5.ggcwt.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran1.kd5.ggcwt.util.QfqHttpUtil;

import app.ad.util.AdLoader;
import app.ad.util.StatusBarUtils;
import app.ad.util.ToastUtil;
import app.base.core.ad.AdSlotBase;
import app.base.core.ad.PopAdParams;
import app.home.user.ServerUrls;
import app.home.user.WithdrawRepository;

import app.ads2.AdManager;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class QfqCheckInPacketDialog extends AppCompatActivity {

    /**
     * Holds only the delayed auto-start posted in onCreate; it is cleared when the video starts
     * and again in onDestroy.
     */
    private Handler handler;

    public QfqCheckInPacketDialog() {
        handler = new Handler();
    }

    private void loadVideo() {
        // The throttle is keyed on the open button and set to 2000 ms, so the timed call and a
        // tap, or several taps, within that window start a single video.
        QfqFunctionUtil.throttle(findViewById(R.id.iv_open), new Runnable() {
            @Override
            public void run() {
                showRewardAd();
            }
        }, 2000);
    }

    /**
     * Calls Home/Checkin with checkinType 1 and adds the ad fields only when an ad code id came
     * back from the video, so an empty id still sends a plain check-in.
     */
    private void postReward(String adCodeId) {
        String str = "codeId:" + adCodeId;
        QfqHttpUtil util = QfqHttpUtil.create(ServerUrls.getWebServiceUrl(), "Home/Checkin");
        util.addParam("checkinType", 1);
        if (!TextUtils.isEmpty(adCodeId)) {
            util.addParam("adcode", adCodeId);
            util.addParam("adtype", 4);
            util.addParam("tadc", AdManager.getSlotValue(4));
        }
        util.send(new QfqHttpUtil.JsonCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onFailure(String msg) {
                // Shows the server message when there is one, otherwise a generic retry message.
                ToastUtil.showShort(getApplicationContext(), TextUtils.isEmpty(msg) ? "签到失败，请稍后再试" : msg);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Closes the screen once the request ends, whether it succeeded or failed, so the
                // user never returns to the packet.
                QfqCheckInPacketDialog.this.finish();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    // A missing "coin" field reads as 0, and sendStatistics then leaves the coin
                    // count out of the event.
                    int coinCount = jsonObject.optInt("coin");
                    sendStatistics(coinCount, "签到成功");

                    PopAdParams adParams = new PopAdParams();
                    adParams.setTitle("获得奖励");
                    adParams.setAmount(coinCount);
                    adParams.setSource("checkin_multiple_feed");
                    // Shows the repository's current coin balance and cash value side by side; for
                    // example, 12000 coins and 1.2 yuan render as "12000≈1.20元".
                    adParams.setMessage(String.format("%d≈%.2f元", WithdrawRepository.getInstance().getCoin(),
                            WithdrawRepository.getInstance().getCash()));
                    adParams.setFullScreen(true);
                    adParams.setCloseable(true);
                    QfqAdLoaderUtil.loadPopWindowWithParam(QfqCheckInPacketDialog.this, "", adParams, null);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "签到失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Builds a "checkinWindows" event and adds each field only when it has a value: a zero coin
     * count or an empty event name is left out.
     */
    private void sendStatistics(int coinCount, String event) {
        QfqStatistics statistics = QfqStatistics.create("checkinWindows");
        if (coinCount != 0) {
            statistics.params("checkin_goldearned_number", coinCount);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }
        statistics.send();
    }

    private void showRewardAd() {
        // Cancels the pending auto-start so the timed loadVideo cannot fire once this video has
        // been requested.
        handler.removeCallbacksAndMessages(null);
        QfqAdLoaderUtil.loadRewardedVideoSimple(this, "checkin_RP_reward", true, false,
                new AdSlotBase() {
                    @Override
                    public void onRewardResult(boolean grant, String adCodeId) {
                        // Only a granted reward reaches the server; skipping or failing the video
                        // just closes the screen.
                        if (grant) {
                            postReward(adCodeId);
                        } else {
                            QfqCheckInPacketDialog.this.finish();
                        }
                    }

                    @Override
                    public void onAdFallback() {
                        // Saves the "checkin_multiple_feed" record once, only if it is not there
                        // yet.
                        if (!AdLoader.hasRecord(QfqCheckInPacketDialog.this, "checkin_multiple_feed")) {
                            AdLoader.saveRecord(QfqCheckInPacketDialog.this, "checkin_multiple_feed");
                        }
                    }
                });
    }

    private void onOpenClicked(View v) {
        loadVideo();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition on every close path: after the
        // request, on a denied reward, or when settings are missing.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarStyle(this, 0);
        // The status bar style is set before super.onCreate.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qfq_check_in_packet);

        QfqHomeSettingModel setting = (QfqHomeSettingModel) WithdrawRepository.getInstance().getHomeSettingsLiveData().getValue();
        // Without loaded home settings there is no amount to show, so the screen closes at once.
        if (setting == null) {
            finish();
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int size = setting.getCheckinKeepDays();
        // end marks where the enlarged part of the headline stops; the span always starts at 2,
        // just after the "最高" prefix.
        int end = 3;
        if (size == 4) {
            builder.append("最高5元");
        } else if (size == 7) {
            builder.append("最高15元");
            end = 4;
        } else {
            // Any keep-days value other than 4 or 7 reads the amount from the coin list, but only
            // when that list has exactly seven entries.
            if (setting.getCheckinCoinList() == null || setting.getCheckinCoinList().size() != 7) {
                builder.append("最高1元");
            } else {
                try {
                    // The keep-days value is used as the index, so a value outside 0 to 6 throws
                    // and falls back to the fallback headline.
                    String coin = setting.getCheckinCoinList().get(setting.getCheckinKeepDays()).toString();
                    builder.append("最高" + coin + "金币");
                    // For coin "500" the text is "最高500金币" and end is 5, so only "500" is
                    // enlarged.
                    end = 2 + coin.length();
                } catch (Exception e) {
                    builder.append("最高1元");
                }
            }
        }
        // For the fixed headlines, end 3 enlarges "5" in "最高5元" or "1" in "最高1元", and end 4
        // enlarges "15" in "最高15元".
        builder.setSpan(new RelativeSizeSpan(1.8f), 2, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_content)).setText(builder);

        findViewById(R.id.iv_open).setOnClickListener(v -> onOpenClicked(v));
        // Starts the video on its own after 1.5 seconds unless the user taps first.
        handler.postDelayed(() -> loadVideo(), 1500);

        if (!AdLoader.hasRecordKey(this, "checkin_RP_reward")) {
            AdLoader.saveRecordKey(this, "checkin_RP_reward");
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending auto-start so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
