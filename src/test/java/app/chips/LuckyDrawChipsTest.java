package app.chips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendState;
import support.Ads;
import support.Home;
import support.Launch;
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

    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bigGiftCountsDownThenTheVideoAwardsTheSixChips() {
        BackendState state = Ads.start().state;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LuckyDrawChips.showChipsDialog(main, () -> dismissed.add("chips"));

        // Resumed but not yet drawn: Robolectric's first draw would run the countdown's frames out.
        ChipsDialog gifts = Robolectric.buildActivity(ChipsDialog.class,
                        Launch.opened(main, ChipsDialog.class, Duration.ZERO))
                .create().start().postCreate(null).resume().get();
        TextView tips = gifts.findViewById(R.id.tv_tips);
        assertEquals("（5s后自动领取）", tips.getText().toString());
        assertEquals(null, shadowOf(gifts).peekNextStartedActivity());
        passTime(5);
        ChipsLoadingDialog loading = Launch.show(gifts, ChipsLoadingDialog.class, Duration.ZERO).get();
        passTime(2);
        ChipsResultDialog result = Launch.show(loading, ChipsResultDialog.class, Duration.ZERO).get();
        assertTrue(state.bigGiftAwarded);
        // One chip each of numbers 20 and 15.
        assertEquals(Map.of(20, 1, 15, 1), state.chipProducts.get(0).get("chips"));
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

        OneChipDialog one = Launch.show(main, OneChipDialog.class, Duration.ZERO).get();
        one.findViewById(R.id.iv_gift_receive).performClick();
        assertTrue(one.isFinishing());
        DrawChipDialog draw = Launch.show(one, DrawChipDialog.class, Duration.ZERO).get();
        passTime(3);
        org.robolectric.android.controller.ActivityController<DrawChipResultDialog> result =
                Launch.show(draw, DrawChipResultDialog.class, Duration.ZERO);
        assertTrue(draw.isFinishing());
        assertEquals(Map.of(5, 1), state.chipProducts.get(0).get("chips"));
        assertEquals("华为手机", ((TextView) result.get().findViewById(R.id.tv_product)).getText().toString());
        assertEquals("5号碎片1张", ((TextView) result.get().findViewById(R.id.tv_tip)).getText().toString());

        assertTrue(dismissed.isEmpty());
        result.get().findViewById(R.id.iv_close).performClick();
        assertTrue(result.get().isFinishing());
        result.pause().stop().destroy();
        assertEquals(List.of("chips"), dismissed);
    }
}
