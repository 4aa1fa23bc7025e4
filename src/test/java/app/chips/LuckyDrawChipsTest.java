package app.chips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendState;
import support.Ads;
import support.Backend;
import support.Home;
import support.ProcessRunner;
import vip.qqf.common_library.R;
import vip.qqf.common_library.chips.ChipsDialog;
import vip.qqf.common_library.chips.ChipsLoadingDialog;
import vip.qqf.common_library.chips.ChipsResultDialog;
import vip.qqf.common_library.chips.DrawChipDialog;
import vip.qqf.common_library.chips.DrawChipResultDialog;
import vip.qqf.common_library.chips.OneChipDialog;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class LuckyDrawChipsTest {

    private final List<String> dismissed = new ArrayList<>();

    /** Waits until from started an activity of the class, and shows it. */
    private static <T extends Activity> T show(Activity from, Class<T> screen) {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bigGiftCountsDownThenTheVideoAwardsTheSixChips() {
        BackendState state = Ads.start().state;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LuckyDrawChips.showChipsDialog(main, () -> dismissed.add("chips"));

        // Resumed but not yet drawn: Robolectric's first draw would run the countdown's frames out.
        ChipsDialog gifts = Robolectric.buildActivity(ChipsDialog.class, opened(main, ChipsDialog.class))
                .create().start().postCreate(null).resume().get();
        TextView tips = gifts.findViewById(R.id.tv_tips);
        assertEquals("（5s后自动领取）", tips.getText().toString());
        assertEquals(null, shadowOf(gifts).peekNextStartedActivity());
        passTime(5);
        ChipsLoadingDialog loading = show(gifts, ChipsLoadingDialog.class);
        passTime(2);
        ChipsResultDialog result = show(loading, ChipsResultDialog.class);
        assertTrue(state.bigGiftAwarded);
        assertEquals(20 + 15, state.chipProducts.get(0).get("chips"));
        assertEquals(List.of("chips"), dismissed);
        assertTrue(loading.isFinishing());

        RecyclerView grid = result.findViewById(R.id.recyclerView);
        TextView product = Home.row(grid, 5).findViewById(R.id.tv_product);
        TextView tip = Home.row(grid, 5).findViewById(R.id.tv_tip);
        assertEquals("电动牙刷", product.getText().toString());
        assertEquals("8号碎片1张", tip.getText().toString());

        // Shown and awarded today: a second call the same day asks nothing and keeps no callback.
        LuckyDrawChips.showChipsDialog(main, () -> dismissed.add("again"));
        assertEquals(null, LuckyDrawChips.getChipsCallback());
    }

    @Test
    public void oneChipIsDrawnAfterTheVideoAndItsCloseFiresTheCallback() {
        BackendState state = Ads.start().state;
        state.bigGiftAwarded = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A big gift already awarded leads to one product chip.
        LuckyDrawChips.showChipsDialog(main, () -> dismissed.add("chips"));

        OneChipDialog one = show(main, OneChipDialog.class);
        one.findViewById(R.id.iv_gift_receive).performClick();
        assertTrue(one.isFinishing());
        DrawChipDialog draw = show(one, DrawChipDialog.class);
        passTime(3);
        org.robolectric.android.controller.ActivityController<DrawChipResultDialog> result =
                Robolectric.buildActivity(DrawChipResultDialog.class, opened(draw, DrawChipResultDialog.class)).setup();
        assertTrue(draw.isFinishing());
        assertEquals(5, state.chipProducts.get(0).get("chips"));
        assertEquals("华为手机", ((TextView) result.get().findViewById(R.id.tv_product)).getText().toString());
        assertEquals("5号碎片1张", ((TextView) result.get().findViewById(R.id.tv_tip)).getText().toString());

        assertTrue(dismissed.isEmpty());
        result.get().findViewById(R.id.iv_close).performClick();
        assertTrue(result.get().isFinishing());
        result.pause().stop().destroy();
        assertEquals(List.of("chips"), dismissed);
    }

    private static Intent opened(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
