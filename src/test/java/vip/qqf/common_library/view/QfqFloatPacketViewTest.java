package vip.qqf.common_library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.tencent.mmkv.MMKV;

import app.reward.WithdrawRewardManager;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqPopAdWindowActivity;
import server.BackendState;
import support.Backend;
import support.Home;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqFloatPackageDialog;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class QfqFloatPacketViewTest {

    /** The home's packet, which starts with the page once the home shows. */
    private static QfqFloatPacketView homePacket(MainActivity main) {
        QfqFloatPacketView packet = main.findViewById(R.id.float_packet);
        Backend.await(() -> packet.lifecycleObserver != null);
        return packet;
    }

    @Test
    public void aTapOpensThePacketWhoseVideoPaysTheFloatAward() {
        BackendState state = Backend.start().state;
        state.abConfig.put("showFloatPacket", true);
        MainActivity main = Home.open();
        QfqFloatPacketView packet = homePacket(main);
        Backend.awaitPlaying(() -> packet.getVisibility() == View.VISIBLE);

        packet.findViewById(R.id.float_view).performClick();
        ActivityController<QfqFloatPackageDialog> dialog = Launch.show(main, QfqFloatPackageDialog.class, Duration.ZERO);
        dialog.get().findViewById(R.id.iv_open).performClick();
        Backend.awaitPlaying(() -> state.floatToday == 1);
        assertEquals(100, state.coin);
        ActivityController<QfqPopAdWindowActivity> pop =
                Launch.show(dialog.get(), QfqPopAdWindowActivity.class, Duration.ZERO);
        View close = pop.get().findViewById(app.adkit.client.R.id.qfq_pop_top_close_iv);
        Backend.awaitPlaying(() -> close.getVisibility() == View.VISIBLE && close.hasOnClickListeners());
        close.performClick();
        pop.pause().stop().destroy();
        Backend.await(() -> dialog.get().isFinishing());
        // The packet plays its close, then asks again and shows for the next one.
        assertEquals(View.GONE, packet.floatLayout.getVisibility());
        Backend.awaitPlaying(() -> !packet.dialogShowing);
        Backend.await(() -> packet.floatLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, Backend.start().hits("hong-bao-withdraw/is-show-float-hong-bao"));
    }

    @Test
    public void aRefusedAwardSaysWhyClosesAndTheServersNoHidesThePacketUntilTomorrow() {
        BackendState state = Backend.start().state;
        state.abConfig.put("showFloatPacket", true);
        MainActivity main = Home.open();
        QfqFloatPacketView packet = homePacket(main);
        Backend.awaitPlaying(() -> packet.getVisibility() == View.VISIBLE);
        // Meanwhile the day's packets were taken elsewhere.
        state.floatToday = state.maxFloatPackets();

        packet.findViewById(R.id.float_view).performClick();
        ActivityController<QfqFloatPackageDialog> dialog = Launch.show(main, QfqFloatPackageDialog.class, Duration.ZERO);
        dialog.get().findViewById(R.id.iv_open).performClick();
        Backend.awaitPlaying(() -> dialog.get().isFinishing());
        assertEquals("今日红包已领完，请明天再来", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, state.coin);
        dialog.pause().stop().destroy();

        Backend.await(() -> Backend.start().hits("hong-bao-withdraw/is-show-float-hong-bao") == 2);
        Backend.await(() -> packet.getVisibility() == View.GONE);
        assertTrue(MMKV.defaultMMKV().decodeLong("REQUEST_SHOW_FLOAT_PACKET_TIME") > System.currentTimeMillis());
        packet.loadConfig();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Backend.start().hits("hong-bao-withdraw/is-show-float-hong-bao"));
    }

    @Test
    public void withTheConfigOffThePacketStaysHiddenAndAsksNothing() {
        BackendState state = Backend.start().state;
        state.abConfig.put("showFloatPacket", false);
        MainActivity main = Home.open();
        QfqFloatPacketView packet = homePacket(main);
        Backend.await(() -> WithdrawRewardManager.getWithdrawList().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, packet.getVisibility());
        assertEquals(0, Backend.start().hits("hong-bao-withdraw/is-show-float-hong-bao"));
    }

    @Test
    public void aShakeOnAllThreeAxesOpensThePacketOnceAndAShakeInItPlaysTheVideo() {
        BackendState state = Backend.start().state;
        state.abConfig.put("showFloatPacket", true);
        // The device's accelerometer.
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity main = Home.open();
        QfqFloatPacketView packet = homePacket(main);
        Backend.awaitPlaying(() -> packet.getVisibility() == View.VISIBLE);

        // A tilt or a one-way jolt opens nothing.
        shake(sensors, accelerometer, 12, 0.5f, 9);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!packet.dialogShowing);
        shake(sensors, accelerometer, 9, -9, 9);
        shake(sensors, accelerometer, -9, 9, -9);
        ActivityController<QfqFloatPackageDialog> dialog = Launch.show(main, QfqFloatPackageDialog.class, Duration.ZERO);
        assertTrue(!Launch.appStarted(QfqFloatPackageDialog.class));

        // Shaking on, the open dialog plays its video.
        shake(sensors, accelerometer, 9, -9, 9);
        Backend.awaitPlaying(() -> state.floatToday == 1);
    }

    private static void shake(SensorManager sensors, Sensor sensor, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }


}
