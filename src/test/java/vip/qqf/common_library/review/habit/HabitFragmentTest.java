package vip.qqf.common_library.review.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import support.Home;
import vip.qqf.common_library.R;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HabitFragmentTest {

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = Home.row(list, i);
            if (item.findViewById(R.id.item_root) == null || item.findViewById(R.id.item_root).getVisibility() == View.VISIBLE) {
                names.add(((TextView) item.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    private static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = Home.row(list, i);
            if (name.contentEquals(((TextView) item.findViewById(R.id.tv_name)).getText())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void habitsAreMarkedDoneCountedForTodayAndChosenOnTheEditPage() {
        MainActivity main = Home.open();
        View page = Home.tab(main, "habit").getView();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        RecyclerView selected = page.findViewById(R.id.rv_selected);
        RecyclerView finished = page.findViewById(R.id.rv_finished);
        RecyclerView counted = page.findViewById(R.id.rv_counted);
        TextView total = page.findViewById(R.id.tv_total);

        ViewGroup week = page.findViewById(R.id.ll_week);
        assertEquals(7, week.getChildCount());
        assertEquals(List.of("醒来喝水", "吃早餐", "添加习惯"), names(selected));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("累计记录好习惯 0天", total.getText().toString());

        // Two habits done today: they show as finished and count for today.
        tap(selected, "醒来喝水");
        tap(selected, "吃早餐");
        assertEquals(List.of("醒来喝水", "吃早餐"), names(finished));
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(List.of("醒来喝水", "吃早餐"), names(counted));
        assertEquals("1天", ((TextView) Home.row(counted, 0).findViewById(R.id.tv_finished)).getText().toString());
        assertEquals("累计记录好习惯 1天", total.getText().toString());
        assertEquals("[\"醒来喝水\",\"吃早餐\"]", MMKV.defaultMMKV().decodeString("m_habit:" + today));
        assertTrue(((TextView) page.findViewById(R.id.tv_start_date)).getText().toString().endsWith("日开始记录"));

        // Another day of the week has none.
        for (int i = 0; i < week.getChildCount(); i++) {
            if (!today.equals(week.getChildAt(i).getTag())) {
                week.getChildAt(i).performClick();
                break;
            }
        }
        assertEquals(List.of(), names(finished));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());

        // "添加习惯" opens the edit page; the habits chosen there are saved and shown on return.
        tap(selected, "添加习惯");
        Intent edit = shadowOf(main).getNextStartedActivity();
        EditHabitActivity editPage = Robolectric.buildActivity(EditHabitActivity.class, edit).setup().get();
        RecyclerView all = editPage.findViewById(R.id.rv_all);
        assertEquals(10, all.getAdapter().getItemCount());
        tap(all, "阅读");
        tap(all, "吃早餐");
        Home.pauseAndResume();
        assertEquals(List.of("醒来喝水", "阅读", "添加习惯"), names(selected));
        String saved = MMKV.defaultMMKV().decodeString("m_habit");
        assertTrue(saved, saved.contains("{\"name\":\"阅读\",\"selected\":true,\"finished\":false,\"count\":0}"));
        assertNotEquals(-1, saved.indexOf("{\"name\":\"吃早餐\",\"selected\":false,\"finished\":true,\"count\":1}"));
    }
}
