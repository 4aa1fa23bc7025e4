package vip.qqf.video.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import cute.tiger.leisuretreasure.R;
import server.BackendState;
import support.Backend;
import support.Home;
import support.ProcessRunner;
import vip.qqf.video.App;
import vip.qqf.video.FragmentModule;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class KSVideoFragmentTest {

    /** The app's module creator makes the ks_video tab; selecting it shows its page. */
    private static Fragment select(MainActivity main) {
        FragmentModule module = (FragmentModule) ((App) RuntimeEnvironment.getApplication())
                .getQfqModuleCreator().createModule("ks_video");
        module.onModuleSelected(main, true, true);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof KSVideoFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theKsTabShowsTheContentPage() {
        MainActivity main = Home.open();
        ShadowChoreographer.setPaused(true);
        Fragment page = select(main);
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.layout_csj_content) instanceof KsContentPage.PageFragment);
        assertEquals(View.GONE, page.requireView().findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void theRingFillsWhileVideosPlayAndItsPacketPaysThroughTheRewardVideo() {
        MainActivity main = Home.open();
        BackendState state = Backend.start().state;
        // Frames come only as time passes, so the ring fills with the played time, not at an idle.
        ShadowChoreographer.setPaused(true);
        View root = select(main).requireView();
        View ring = root.findViewById(R.id.ring_view);
        Backend.await(() -> ring.getVisibility() == View.VISIBLE);

        View tip = root.findViewById(R.id.layout_packet_tip);
        play(4500);
        assertEquals(View.GONE, tip.getVisibility());
        play(1000);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("(1/3)", ((TextView) root.findViewById(R.id.tv_packet_count)).getText().toString());

        Home.takeThePacket(main, root, state);
    }

    /** Lets millis of play pass, frame by frame. */
    private static void play(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
