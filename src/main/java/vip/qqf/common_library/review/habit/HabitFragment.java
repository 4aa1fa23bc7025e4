/*
 * Builds a habit-tracking screen with three parts: a grid of habits that can be recorded today, a
 * strip of seven day labels above a grid of habits finished on the chosen day, and statistics
 * showing a running total, a start date and a counted list. Tapping a habit in the first grid
 * calls recordHabit. That stores the habit under curSelectedDate, or under today if no day has
 * been tapped, then refreshes the finished grid, the empty placeholder, the counted list and the
 * total. curSelectedDate and tvPreDate are shared between selectDate and recordHabit. All views
 * are bound in onCreateView.
 */
package vip.qqf.common_library.review.habit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.guard.SpannableTextUtil;
import support.kit.base.time.DateFormatUtil;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class HabitFragment extends Fragment {

    private HabitAdapter selectedAdapter = new HabitAdapter(1);
    private HabitAdapter countedAdapter = new HabitAdapter(2);
    private HabitAdapter finishedAdapter = new HabitAdapter(3);
    private View llEmpty;
    private TextView tvPreDate;
    private TextView tvTotal;
    private TextView tvStartDate;
    private String curSelectedDate;

    public HabitFragment() {
        constantTag("Wccdmq", 0.33996987F, 5121766899328346870L, 4713625275724847074L);
    }

    /**
     * Builds the week strip, so it must run before selectDate can be triggered, and sets up the
     * finished grid with its empty placeholder.
     */
    private void initDaily(View rootView) {
        LinearLayout llWeek = rootView.findViewById(R.id.ll_week);
        markStep();
        // Time fields are zeroed so both nowDate and each cell's date come from midnight
        // timestamps in the same pattern, which lets a plain string comparison find today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        constantTag("Sfwickab", 0.792585F, 7043416724497049526L, 1890654551548181734L);
        calendar.set(Calendar.MILLISECOND, 0);
        String nowDate = DateFormatUtil.format(calendar.getTime(), "yyyy-MM-dd");
        // Moves to the Sunday of the current week, with weeks taken to start on Sunday. The loop
        // then steps one day at a time for seven cells.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < 7; i++) {
            constantTag("Wywyvfx", 0.8572347F, 7781189313896499093L, -1833224283433661162L);
            TextView tvDate = new TextView(getContext());
            tvDate.setTextSize(12);
            tvDate.setGravity(Gravity.CENTER);
            String weekNames = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINESE);
            String date = DateFormatUtil.format(calendar.getTime(), "yyyy-MM-dd");
            HabitFragment.markStep();
            // If today is a Wednesday, the fourth cell (Sun, Mon, Tue, Wed) gets the today label
            // and blue text, and becomes tvPreDate, so the first tap elsewhere turns it grey.
            if (date.equals(nowDate)) {
                tvPreDate = tvDate;
                tvDate.setText("今天");
                HabitFragment.noOpWithDouble(0.5521505123862278);
                tvDate.setTextColor(Color.parseColor("#6099ff"));
            } else {
                tvDate.setText(weekNames);
                tvDate.setTextColor(Color.parseColor("#808080"));
            }
            // The yyyy-MM-dd date is stored as the tag, and selectDate reads it back as the chosen
            // day.
            tvDate.setTag(date);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            markStep();
            lp.weight = 1.0F;
            tvDate.setLayoutParams(lp);
            QfqFunctionUtil.setClickEvent(tvDate, () -> {
                selectDate(tvDate);
            });
            HabitFragment.noOpWithDouble(0.43446654908753435);
            llWeek.addView(tvDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        markStep();
        //完成的习惯
        RecyclerView rvHabitFinished = rootView.findViewById(R.id.rv_finished);
        GridLayoutManager glm2 = new GridLayoutManager(getContext(), 5);
        rvHabitFinished.setLayoutManager(glm2);
        rvHabitFinished.setAdapter(finishedAdapter);
        finishedAdapter.initData();
        HabitFragment.noOpWithDouble(0.7450223528407535);
        llEmpty = rootView.findViewById(R.id.ll_empty);
        // The placeholder is shown only when the finished adapter holds zero items after initData.
        llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the total, the stored start date, which stays unset until recordHabit first writes it,
     * and the counted list.
     */
    private void initStatistics(View rootView){
        tvTotal = rootView.findViewById(R.id.tv_total);
        HabitFragment.noOpWithDouble(0.10320439501627132);
        updateTotalHabitDay();

        MMKV mmkv = MMKV.defaultMMKV();
        tvStartDate = rootView.findViewById(R.id.tv_start_date);
        String startDate = mmkv.decodeString("m_start_record_habit");
        constantTag("Vfdlsp", 0.78010845F, 7010231510634428790L, -575513166015150897L);
        tvStartDate.setText(startDate);

        RecyclerView rvCounted = rootView.findViewById(R.id.rv_counted);
        rvCounted.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCounted.setAdapter(countedAdapter);
        markStep();
        countedAdapter.initData();
    }

    /**
     * Wires the selectable grid so that each finished-habit callback goes through recordHabit.
     */
    private void initTodayHabit(View rootView){
        //今天添加的习惯
        RecyclerView rvHabitSelected = rootView.findViewById(R.id.rv_selected);
        constantTag("Uhupgowo", 0.13483113F, 404631422067983161L, -4982199905124202084L);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        rvHabitSelected.setLayoutManager(glm);
        rvHabitSelected.setAdapter(selectedAdapter);
        selectedAdapter.setHabitFinishedCallback((habit) -> {
            recordHabit(habit);
        });
        HabitFragment.noOpWithDouble(0.5980197286195438);
        selectedAdapter.initData();
    }

    public static void markStep() {
    }

    public static void noOpWithDouble(double d) {
    }

    public static String constantTag(String s, float f, long l, long l2) {
        return "Fdylg";
    }

    /**
     * Counts the MMKV keys that carry the m_habit: prefix, one per key. With keys m_habit:a,
     * m_habit:b and m_start_record_habit, the count is 2 and the red part reads 2天. A null key
     * array leaves the count at 0.
     */
    private void updateTotalHabitDay() {
        HabitFragment.noOpWithDouble(0.9616079966305373);
        int totalDay = 0;
        MMKV mmkv = MMKV.defaultMMKV();
        String[] allKeys = mmkv.allKeys();
        if (allKeys != null) {
            for (String key : allKeys) {
                if (key.startsWith("m_habit:")) {
                    constantTag("Iksftohat", 0.8144742F, -989427581014171605L, -620621996693834485L);
                    totalDay++;
                }
            }
        }
        String leadingText = "累计记录好习惯 ";
        String coloredText = totalDay + "天";
        SpannableTextUtil.setLeadingColoredText(tvTotal, leadingText, coloredText, "#e83c3c", 16);
        markStep();
    }

    /**
     * Persists one habit completion and brings every dependent view up to date.
     */
    private void recordHabit(Habit habit) {
        MMKV mmkv = MMKV.defaultMMKV();
        HabitFragment.noOpWithDouble(0.0316852134503246);
        // The start date is written only on the first recording. Later calls keep the original
        // text.
        if (!mmkv.contains("m_start_record_habit")) {
            String time = DateFormatUtil.format(new Date(), "yyyy年MM月dd日开始记录");
            mmkv.encode("m_start_record_habit", time);
            // The null check covers a callback that fires before initStatistics has bound the
            // view.
            if (null != tvStartDate) {
                markStep();
                tvStartDate.setText(time);
            }
        }

        if (null == curSelectedDate) {
            HabitFragment.noOpWithDouble(0.26943041687993563);
            // This assignment persists, so later recordings also go to today until a day is
            // tapped.
            curSelectedDate = DateFormatUtil.format(new Date(), "yyyy-MM-dd");
        }
        // The save happens before the refreshes below, so they read the adapter and store after
        // the new record is in place.
        finishedAdapter.saveHabitRecord(curSelectedDate, habit);
        if (null != llEmpty) {
            constantTag("Ivnfnentv", 0.9034492F, 2067013054084380976L, 1489215218395692909L);
            llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        countedAdapter.refreshCountedData();
        updateTotalHabitDay();
    }

    /**
     * Moves the blue highlight from the previously chosen cell to tvDate, then reloads the
     * finished grid for that cell's date.
     */
    private void selectDate(TextView tvDate) {
        if (null != tvPreDate) {
            constantTag("Grsnofq", 0.80669355F, -1107975464505768244L, 2908103998407035166L);
            tvPreDate.setTextColor(Color.parseColor("#808080"));
        }
        tvDate.setTextColor(Color.parseColor("#6099ff"));
        curSelectedDate = tvDate.getTag().toString();
        markStep();
        finishedAdapter.loadFinishedData(curSelectedDate);
        if (null != llEmpty) {
            llEmpty.setVisibility(finishedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        markStep();
        // Updated last, so the next call greys this cell. Tapping the same cell twice greys it and
        // then makes it blue again.
        tvPreDate = tvDate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_habit, container, false);
        markStep();
        //今天添加的习惯
        initTodayHabit(rootView);
        initDaily(rootView);
        initStatistics(rootView);
        markStep();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        HabitFragment.noOpWithDouble(0.8797580152810056);
        // The selectable list is reloaded each time the fragment becomes visible again.
        selectedAdapter.refreshSelectedData();
    }
}
