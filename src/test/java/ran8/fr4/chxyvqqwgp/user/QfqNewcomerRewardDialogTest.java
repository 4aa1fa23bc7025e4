package ran8.fr4.chxyvqqwgp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cute.tiger.leisuretreasure.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.QfqPopAdWindowActivity;
import server.BackendState;
import support.Ads;
import support.Backend;
import support.Launch;
import support.ProcessRunner;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class QfqNewcomerRewardDialogTest {

    private static <T extends android.app.Activity> T show(android.app.Activity from, Class<T> screen) {
        android.content.Intent intent = Launch.opened(from, screen, Duration.ZERO);
        // The reward screens animate forever (a turning light): each frame comes a frame later,
        // so an idle of the looper ends instead of running the animation on and on.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void newcomerGiftClaimsAtTheCountdownEndThenTheVideoPaysAndTheFeedShows() {
        BackendState state = Ads.start().state;
        state.firstAutoGet = true;
        ActivityController<MainActivity> main = Launch.home();
        // The home's setting refresh opens the gift (after the user center's ad dialog).
        android.content.Intent giftIntent = Launch.opened(main.get(), QfqNewcomerRewardDialog.class, Duration.ZERO);
        main.pause();
        ActivityController<QfqNewcomerRewardDialog> gift = org.robolectric.Robolectric
                .buildActivity(QfqNewcomerRewardDialog.class, giftIntent).setup();
        main.stop();
        TextView action = gift.get().findViewById(R.id.tv_action);
        assertEquals("领 取 奖 励(5s)", action.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("领 取 奖 励(4s)", action.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("领 取 奖 励", action.getText().toString());
        assertTrue(gift.get().isFinishing());
        Launch.backWithResult(main, gift);

        VideoRewardTempActivity temp = show(main.get(), VideoRewardTempActivity.class);
        assertEquals("+3000.0金币", ((TextView) temp.findViewById(R.id.tv_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> state.firstAwardTaken);
        assertEquals(3000, state.coin);
        show(main.get(), QfqPopAdWindowActivity.class);
    }
}
