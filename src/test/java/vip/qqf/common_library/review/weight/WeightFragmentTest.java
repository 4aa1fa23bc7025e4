package vip.qqf.common_library.review.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import support.Home;
import vip.qqf.common_library.R;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WeightFragmentTest {

    private MainActivity main;

    /** Taps the view, types text into the editor it opens, confirms, and hands the result back. */
    private void edit(View tap, String text, String hint) {
        tap.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, request.intent).setup().get();
        EditText value = editor.findViewById(R.id.et_value);
        assertEquals(hint, value.getHint().toString());
        value.setText(text);
        editor.findViewById(R.id.tv_confirm).performClick();
        shadowOf(main).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void weightGoalAndHeightGiveTheBmiAndTheWeekChart() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String today = day.format(new Date());
        Calendar week = Calendar.getInstance();
        week.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        int otherDay = today.equals(day.format(week.getTime())) ? 1 : 0;
        week.add(Calendar.DAY_OF_MONTH, otherDay);
        // A weight saved earlier this week.
        MMKV.defaultMMKV().encode("M_WEIGHT:" + day.format(week.getTime()), 124);

        main = Home.open();
        View page = Home.tab(main, "weight").getView();
        assertEquals("当前 0 斤", text(page, R.id.tv_cur_weight));
        assertNull(page.findViewById(R.id.tv_bmi));

        edit(page.findViewById(R.id.tv_edit_weight), "120", "请设置体重");
        edit(page.findViewById(R.id.tv_edit_goal), "110", "请设置目标");
        edit(page.findViewById(R.id.tv_add_height), "170", "请设置身高");
        assertEquals("当前 120 斤", text(page, R.id.tv_cur_weight));
        assertEquals("目标 110 斤", text(page, R.id.tv_goal));
        assertEquals("你当前的BMI数值: 20.8", text(page, R.id.tv_bmi));
        assertEquals("状态: 正常", text(page, R.id.tv_status));

        // A heavier weight moves the BMI into the next band.
        edit(page.findViewById(R.id.tv_edit_weight), "150", "请设置体重");
        assertEquals("你当前的BMI数值: 26.0", text(page, R.id.tv_bmi));
        assertEquals("状态: 过重", text(page, R.id.tv_status));
        // An empty entry closes the editor without a result and changes nothing.
        edit(page.findViewById(R.id.tv_edit_weight), "", "请设置体重");
        assertEquals("当前 150 斤", text(page, R.id.tv_cur_weight));
        assertEquals(150, MMKV.defaultMMKV().decodeInt("BMI_WEIGHT"));

        // The week chart shows the saved days.
        RecyclerView chart = page.findViewById(R.id.rv_histogram);
        assertEquals(7, chart.getAdapter().getItemCount());
        assertEquals("124", text(Home.row(chart, otherDay), R.id.tv_count));
        int todayIndex = 0;
        while (!"今天".equals(text(Home.row(chart, todayIndex), R.id.tv_date))) {
            todayIndex++;
        }
        assertEquals("150", text(Home.row(chart, todayIndex), R.id.tv_count));
        assertEquals(150, MMKV.defaultMMKV().decodeInt("M_WEIGHT:" + today));
    }

    @Test
    public void theWeekChartHoldsTodayWhereWeeksStartOnMonday() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            View page = Home.tab(Home.open(), "weight").getView();
            RecyclerView chart = page.findViewById(R.id.rv_histogram);
            int todays = 0;
            for (int i = 0; i < chart.getAdapter().getItemCount(); i++) {
                todays += "今天".equals(text(Home.row(chart, i), R.id.tv_date)) ? 1 : 0;
            }
            assertEquals(1, todays);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
