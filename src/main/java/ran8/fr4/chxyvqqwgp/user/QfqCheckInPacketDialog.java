/*
 * Shows a check-in red-packet screen whose headline comes from the home settings, then plays a
 * rewarded video and reports the check-in to the server. onCreate builds the headline and, 1500 ms
 * later, calls loadVideo; a tap on the open button also calls loadVideo, and both paths hand
 * showRewardAd to the throttle helper. A successful video makes postReward send the check-in with
 * the ad's code and then show a reward popup. A failed video, or the end of any check-in request,
 * closes the screen. The Handler field is shared state: showRewardAd and onDestroy clear it, so a
 * launch that is still pending is dropped.
 */
package ran8.fr4.chxyvqqwgp.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import com.rewards.app.R;
import app.main.feature.ad.QfqAdLoaderUtil;
import ran1.kd5.ggcwt.storage.QfqHomeSettingModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.user.UserViewModel;
import app.user.ApiUrls;
import core.base.common.helper.ActivityInitializer;
import app.helper.system.SpStorage;
import app.helper.system.ToastUtils;
import adsdk.lib.core.listener.AdAdapterBase;
import adsdk.lib.core.listener.PopWindowParam;

import app.actions.AdDispatcher;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;

public class QfqCheckInPacketDialog extends AppCompatActivity {
    /**
     * Holds only the delayed auto-launch that onCreate posts.
     */
    private Handler handler;

    public QfqCheckInPacketDialog() {
        dummyText(0.6545729F, 620809270);
        this.handler = new Handler();
    }

    private void loadVideo() {
        // Both the auto-launch and the button tap end here, passing the open button and a 2000 ms
        // window to the throttle helper.
        QfqFunctionUtil.throttle(this.findViewById(R.id.iv_open), () -> QfqCheckInPacketDialog.this.showRewardAd(), 2000);
        dummyText(0.6162963F, -930291042);
    }

    /**
     * codeId is the ad code reported by the rewarded video; when it is empty, the check-in is sent
     * without the three ad fields.
     */
    private void postReward(String codeId) {
        final String label;
        QfqHttpUtil request;
        label = "codeId:" + codeId;
        dummyLabel(0.122838855F);
        // POSTs to Home/Checkin under the web service URL, and sends checkinType 1 on every call.
        request = QfqHttpUtil.forPost(ApiUrls.getWebServiceUrl(), "Home/Checkin");
        request.addParam("checkinType", 1);
        if (!TextUtils.isEmpty(codeId)) {
            request.addParam("adcode", codeId);
            request.addParam("adtype", 4);
            dummyScale(true, 0.7183832F);
            request.addParam("tadc", AdDispatcher.getTadc(4));
        }

        // An error shows a toast, a non-null JSON body shows the reward popup, and onComplete
        // closes the screen whatever the outcome.
        request.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String error) {
                // Shows the server's message when there is one, and a generic failure text
                // otherwise.
                ToastUtils.showShort(QfqCheckInPacketDialog.this.getApplicationContext(), TextUtils.isEmpty(error) ? "签到失败，请稍后再试" : error);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                stubFloatBoolInt(0.9663118F, true);
                // Closes the screen after every request, whether it succeeded or not.
                QfqCheckInPacketDialog.this.finish();
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    stubBoolStringBool(true, "Ykkyaxrpt", false);
                    // optInt gives 0 when coin is missing, and sendStatistics then leaves the coin
                    // parameter out.
                    final int coin = response.optInt("coin");
                    QfqCheckInPacketDialog.this.sendStatistics(coin, "签到成功");
                    PopWindowParam track = new PopWindowParam();
                    track.setTitle("获得奖励");
                    stubFloatLong(0.114365816F);
                    track.setCoin(coin);
                    // Uses the same feed code that onAdClosed asks SpStorage to cache.
                    track.setAdCode("checkin_multiple_feed");
                    // The description shows the user's current balance: 1200 coins and 0.12 cash
                    // give "1200≈0.12元", with %.2f rounding the cash to two places.
                    track.setDesc(String.format("%d≈%.2f元", UserViewModel.getInstance().getCoin(), UserViewModel.getInstance().getCash()));
                    track.setAutoClose(true);
                    stubBoolStringBool(true, "Evwvibsvd", true);
                    track.setShowAd(true);
                    QfqAdLoaderUtil.loadPopWindowWithParam(QfqCheckInPacketDialog.this, "", track, null);
                } else {
                    ToastUtils.showShort(QfqCheckInPacketDialog.this.getApplicationContext(), "签到失败，请稍后再试");
                }
            }

            public static int stubFloatBoolInt(final float value, final boolean flag) {
                return 900571716;
            }

            public static long stubFloatLong(final float value) {
                return 6823249284353781418L;
            }

            public static void stubBoolStringBool(final boolean flag, final String text, final boolean other) {
            }
        });
        dummyId(0.69779557F, 0.43074006F, "Urltaoi");
    }

    private void sendStatistics(int coin, String event) {
        // Both parameters are optional: coin 0 and an empty event are left out, but the event is
        // sent either way.
        final QfqStatistics statistics = QfqStatistics.create("checkinWindows");
        dummyLabel(0.81676507F);
        if (coin != 0) {
            statistics.params("checkin_goldearned_number", coin);
        }

        if (!QfqStringUtil.isStringEmpty(event)) {
            dummyLabel(0.8965237F);
            statistics.params("checkin_event", event);
        }

        statistics.send();
    }

    private void showRewardAd() {
        // Drops the pending auto-launch, so a tap before the 1500 ms mark does not start a second
        // video.
        this.handler.removeCallbacksAndMessages(null);
        dummyText(0.96021676F, 1003048113);
        // Uses the reward code that onCreate asks SpStorage to cache.
        QfqAdLoaderUtil.loadRewardedVideoSimple(this, "checkin_RP_reward", true, false, new AdAdapterBase() {
            @Override
            public void onResult(boolean success, String codeId) {
                // Success posts the check-in with the ad code; failure closes the screen without
                // calling the server.
                if (success) {
                    QfqCheckInPacketDialog.this.postReward(codeId);
                } else {
                    stubBoolFloat(true, 0.917366F);
                    QfqCheckInPacketDialog.this.finish();
                }
            }

            @Override
            public void onAdClosed() {
                // Preloads the feed ad on close unless one is cached.
                if (!SpStorage.isFeedCached(QfqCheckInPacketDialog.this, "checkin_multiple_feed")) {
                    stubLongIntDouble(924062441989670627L, 526397915);
                    SpStorage.cacheFeed(QfqCheckInPacketDialog.this, "checkin_multiple_feed");
                }
            }

            public static float stubBoolFloat(final boolean flag, final float value) {
                return 0.13697308F;
            }

            public static double stubLongIntDouble(final long seed, final int code) {
                return 0.508895171453651;
            }
        });
    }

    private void onOpenClicked(View view) {
        this.loadVideo();
    }

    @Override
    public void finish() {
        // Every close path runs through here, so the zero transitions remove the exit animation
        // everywhere.
        super.finish();
        this.overridePendingTransition(0, 0);
        dummyText(0.28264356F, -8196152);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.setupActivity(this, 0);
        dummyId(0.9708124F, 0.8551248F, "Hjxswfkq");
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qfq_check_in_packet);
        final QfqHomeSettingModel setting = (QfqHomeSettingModel) UserViewModel.getInstance().getHomeSetting().getValue();
        dummyLabel(0.6628898F);
        // Without home settings there is no headline to build, so the screen closes at once.
        if (setting == null) {
            this.finish();
        } else {
            dummyText(0.8502532F, 86463825);
            final SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The headline takes one of four forms: a fixed 5 on day 4, a fixed 15 on day 7, that
            // day's coin from a seven-entry list, or a fallback of 1.
            final int days = setting.getCheckinKeepDays();
            // End of the enlarged span; it always starts after the two-character prefix
            int end = 3;
            if (days == 4) {
                dummyText(0.7522165F, -185359923);
                ssb.append("最高5元");
            } else if (days == 7) {
                ssb.append("最高15元");
                // In "最高15元" the two-digit 15 sits at indices 2–3, so the span must end at 4.
                end = 4;
            } else if (setting.getCheckinCoinList() == null || setting.getCheckinCoinList().size() != 7) {
                dummyLabel(0.4747827F);
                // A missing list, or one without exactly seven entries, falls back to the 1-yuan
                // text and leaves end at 3.
                ssb.append("最高1元");
            } else {
                try {
                    // Day n's coins are entry n - 1 of the seven-entry list. Coin "200" gives
                    // "最高200金币", and end = 3 + 2 = 5 enlarges exactly "200".
                    final String dayCoin = setting.getCheckinCoinList().get(days - 1).toString();
                    ssb.append("最高" + dayCoin + "金币");
                    dummyId(0.695841F, 0.14166391F, "Adbgaqxw");
                    end = dayCoin.length() + 2;
                } catch (Exception ex) {
                    ssb.append("最高1元");
                }
            }

            // Enlarges 1.8x the characters from index 2 up to end, which is the amount after the
            // two-character prefix.
            ssb.setSpan(new RelativeSizeSpan(1.8F), 2, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            dummyId(0.064762175F, 0.99692297F, "Mxbkgqdxq");
            final TextView tvContent = this.findViewById(R.id.tv_content);
            tvContent.setText(ssb);
            this.findViewById(R.id.iv_open).setOnClickListener((view) -> {
                QfqCheckInPacketDialog.this.onOpenClicked(view);
            });
            dummyScale(true, 0.31736028F);
            QfqCheckInPacketDialog dialog = this;
            // Starts the video automatically after 1500 ms, unless a tap or onDestroy clears the
            // handler first.
            this.handler.postDelayed(() -> {
                dialog.loadVideo();
            }, 1500);
            // Asks for the reward video to be cached ahead of the auto-launch.
            if (!SpStorage.isVideoCached(this, "checkin_RP_reward")) {
                SpStorage.cacheVideo(this, "checkin_RP_reward");
            }
            dummyId(0.1939205F, 0.44741148F, "Ojtywmcd");
        }
    }

    @Override
    public void onDestroy() {
        // Clears the pending auto-launch so it cannot reach a destroyed activity.
        this.handler.removeCallbacksAndMessages((Object) null);
        dummyText(0.3848629F, 1159858469);
        super.onDestroy();
    }

    public static String dummyText(float value, int code) {
        return "Btxxl";
    }

    public static long dummyId(float first, float second, String tag) {
        return 7376052372656226614L;
    }

    public static float dummyScale(boolean flag, float value) {
        return 0.58472973F;
    }

    public static String dummyLabel(float value) {
        return "Yrpvquu";
    }
}
