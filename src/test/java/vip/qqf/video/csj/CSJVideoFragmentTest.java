package vip.qqf.video.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import cute.tiger.leisuretreasure.R;
import adsdk.app.core.draw.AdAdapterBase;
import app.reward.WithdrawRewardManager;
import server.BackendState;
import support.Backend;
import support.Home;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.common_library.reward.QfqWalletDialog;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class CSJVideoFragmentTest {

    @Test
    public void theRingFillsWhileVideosPlayAndItsPacketPaysThroughTheRewardVideo() {
        MainActivity main = Home.open();
        BackendState state = Backend.start().state;
        // Frames come only as time passes, so the ring fills with the played time, not at an idle.
        ShadowChoreographer.setPaused(true);
        Fragment page = Home.tab(main, "video");
        assertTrue(page instanceof CSJVideoFragment);
        View root = page.requireView();
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.layout_csj_content) instanceof DPSdk.DrawFragment);
        View ring = root.findViewById(R.id.ring_view);
        Backend.await(() -> ring.getVisibility() == View.VISIBLE);

        TextView packets = root.findViewById(R.id.tv_packet_count);
        // The first round fills in 5 s of play and leaves one packet.
        play(4500);
        assertEquals(View.GONE, root.findViewById(R.id.layout_packet_tip).getVisibility());
        play(1000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_packet_tip).getVisibility());
        assertEquals("(1/3)", packets.getText().toString());

        Home.takeThePacket(main, root, state);
    }

    @Test
    public void theWithdrawGuideShowsOverThePageOnceAfterTheWalletCloses() {
        MainActivity main = Home.open();
        View root = Home.tab(main, "video").requireView();
        // The home has cached the withdraw list, so the withdraw button opens the wallet.
        Backend.await(() -> WithdrawRewardManager.getWithdrawList().getValue() != null);
        root.findViewById(R.id.iv_withdraw).performClick();
        QfqWalletDialog wallet = Launch.show(main, QfqWalletDialog.class, Duration.ofMillis(100)).get();
        wallet.findViewById(vip.qqf.common_library.R.id.iv_close).performClick();
        assertTrue(wallet.isFinishing());

        // Back on the page, the guide shows over it; a tap closes it.
        Home.pauseAndResume();
        CSJVideoGuideActivity guide = Launch.show(main, CSJVideoGuideActivity.class, Duration.ofMillis(100)).get();
        guide.findViewById(R.id.layout_guide).performClick();
        assertTrue(guide.isFinishing());

        // Shown once: later opens start nothing.
        assertFalse(CSJVideoGuideActivity.shouldShowGuide());
        CSJVideoGuideActivity.open(main);
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(CSJVideoGuideActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aClosedVideoPageNoLongerHearsTheContentSdk() {
        Backend.start();
        ActivityController<MainActivity> home = Launch.home();
        Backend.await(() -> home.get().qfqPager != null && home.get().qfqPager.getPageSize() > 0);
        assertTrue(Home.tab(home.get(), "video") instanceof CSJVideoFragment);
        home.pause().stop().destroy();
        // A later check of the content SDK finds no page to put a video in.
        AdAdapterBase.getInstance().loadAd(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of play pass, frame by frame. */
    private static void play(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
