/*
 * Runs a floating red-packet dialog as an activity that opens a reward when the user shakes the
 * phone. The static open() stores a close listener that every instance shares, and onCreate picks
 * a feed ad position. Unless review mode is on or the ad switch is "0", onCreate also sets up the
 * accelerometer, which onResume registers and onStop unregisters. A shake calls onPacketOpen once;
 * it plays a reward video, and a successful play posts the reward and shows the coin popup before
 * the dialog finishes. Static counters switch between two ad positions across every dialog in the
 * process.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran1.kd5.ggcwt.storage.QfqRewardModel;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.guard.RiskGuard;

import app.helper.system.ToastUtils;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

// 悬浮红包弹窗
public class QfqFloatPackageDialog extends QfqBasePackageDialog implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean hasOpenPacket;
    private boolean openPacketSuccess;
    private static int homeEnvelopeFeedCount = 0;
    private static int homeGetCoinFeedCount = 0;
    private static PacketCloseListener sCallback;

    /**
     * Returns early when RiskGuard.openRiskIfEnabled returns true. The listener is static so the
     * new activity instance can reach it, and a second open() replaces the first listener.
     */
    public static void open(Context context, PacketCloseListener callback) {
        if (RiskGuard.openRiskIfEnabled(context)) return;
        Intent intent = new Intent(context, QfqFloatPackageDialog.class);
        sCallback = callback;
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); // 启动activity时禁用动画
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static counter switches between positions: the first dialog in the process loads
        // "home_envelope_feed", the second "home1_envelope_feed", and the third goes back to the
        // first.
        if (homeEnvelopeFeedCount % 2 == 0) {
            loadFeed("home_envelope_feed");
        } else {
            loadFeed("home1_envelope_feed");
        }
        homeEnvelopeFeedCount++;

        // 特殊情况下不显示摇一摇
        if (!AdDispatcher.isReviewMode() && !TextUtils.equals("0", AdDispatcher.getAdSwitch())) {
            findViewById(R.id.bg_dialog).setBackgroundResource(R.mipmap.bg_float_package_shake);
            // When shaking is disabled, sensorManager and sensor stay null, and the lifecycle and
            // sensor callbacks check for that, so no listener is ever registered.
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    /**
     * Posts the ad position to the award endpoint. An error shows any non-empty message and closes
     * the dialog. A non-null model opens the coin popup, and its callback marks success and
     * finishes. A null model returns and leaves the dialog open.
     */
    private void postReward(String positionId) {
        QfqHttpUtil util = QfqHttpUtil.createPost();
        util.setBaseUrl(getBaseUrl());
        util.setPath("api/hong-bao-withdraw/award-float-hong-bao");
        util.addParam("adcode", positionId);
        util.execute(new QfqHttpUtil.HttpCallback<QfqRewardModel>(QfqRewardModel.class) {
            @Override
            public void onError(String message) {
                super.onError(message);
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(QfqFloatPackageDialog.this, message);
                }
                finish();
            }

            @Override
            public void onSuccess(QfqRewardModel model) {
                super.onSuccess(model);
                if (model == null) return;
                String positionId = "";
                // Switches between the two coin-popup feed positions, using the same static
                // counter pattern as onCreate.
                if (homeGetCoinFeedCount % 2 == 0) {
                    positionId = "home_get_coin_feed";
                } else {
                    positionId = "home1_get_coin_feed";
                }
                homeGetCoinFeedCount++;
                loadPopWindow(positionId, model.coin,
                        coin -> showOpenedPacket(coin));
            }

            private void showOpenedPacket(String coin) {
                openPacketSuccess = true;
                finish();
            }
        });
    }

    private String getBaseUrl() {
        String baseUrl;
        if (QfqManager.getInstance().getAppConfig().isBeta()) {
            baseUrl = "http://staging.service.example/";
        } else {
            baseUrl = "https://prod.service.example/";
        }
        return baseUrl;
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the shared listener here means onPacketClose has nothing to deliver once finish
        // has run.
        if (sCallback != null) {
            sCallback = null;
        }
    }

    @Override
    public void onPacketOpen() {
        // Plays the "home_envelope_reward" video, and onRewardDecided routes its result to either
        // postReward or finish.
        loadVideo("home_envelope_reward", (success, positionId) -> onRewardDecided(success, positionId));
    }

    private void onRewardDecided(boolean success, String positionId) {
        if (success) {
            postReward(positionId);
        } else {
            finish();
        }
    }

    @Override
    public void onPacketClose() {
        // Reports only while the listener is set and the activity is not finishing.
        // openPacketSuccess is true only after the coin popup's callback ran.
        if (sCallback != null && !isFinishing()) {
            sCallback.onPacketClosed(openPacketSuccess);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop and registering again in onResume keeps sensor events coming
        // only while the dialog is on screen.
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onDestroy() {
        if (sCallback != null) {
            sCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            float ax = values[0];
            float ay = values[1];
            // The threshold is 8 m/s² on each axis. For example, (9, -8.5, 10) counts as a shake,
            // but (12, 3, 9) does not, because y is below 8.
            float baseValues = 8;
            // 三个方向的加速度都超过阈值时视为摇一摇
            if (
                    Math.abs(ax) > baseValues
                            && Math.abs(ay) > baseValues
                            && Math.abs(values[2]) > baseValues
            ) {
                // Events can still arrive after the first shake, so this flag makes sure
                // onPacketOpen runs at most once per instance.
                if (hasOpenPacket) return;
                hasOpenPacket = true;
                if (sensorManager != null && sensor != null) {
                    sensorManager.unregisterListener(this, sensor);
                }
                onPacketOpen();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Receives true only when the coin popup finished after a successful reward post.
     */
    public interface PacketCloseListener {
        void onPacketClosed(boolean openPacketSuccess);
    }
}
