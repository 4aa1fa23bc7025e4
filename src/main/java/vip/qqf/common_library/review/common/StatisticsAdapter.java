/*
 * Builds a seven-bar chart of daily counts for the current Sunday-to-Saturday week. initData reads
 * one stored integer per day from MMKV under the given prefix plus the date, records the largest,
 * scales it by 1.5 and notifies. updateItem later changes one day's count and recomputes that
 * scale. onBindViewHolder turns each count into a bar height relative to the scaled maximum, so
 * heights are only meaningful after initData has run. Today's bar is drawn in a different color.
 */
package vip.qqf.common_library.review.common;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import support.kit.base.model.stats.CountStore;
import support.kit.base.time.DateFormatUtil;

import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common_library.R;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsViewHolder> {
    /**
     * One entry per day of the week in Sunday-first order, appended by initData.
     */
    private final List<CountStore> data;
    /**
     * maxValue is the largest count times 1.5 (truncated to int); maxHeight is the bar height in
     * pixels for that value, cached on first bind; todayValue is the count last recorded for
     * today.
     */
    private int maxValue, maxHeight, todayValue;

    public StatisticsAdapter() {
        constantLong(-1968119773, "Cncicuaps");
        data = new ArrayList<>();
    }

    public int getTodayValue() {
        return todayValue;
    }

    public void initData(String STATISTICS) {
        // Clearing the time fields makes the formatted date and each later one-day step land on
        // midnight values.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        constantLong(184020990, "Ghneninwf");
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        String today = DateFormatUtil.format(c.getTime(), "yyyy-MM-dd");
        constantLong(-2065257931, "Hpgkok");
        // Jumps to the Sunday of the current week, with weeks taken to start on Sunday.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Seven one-day steps from Sunday cover the whole week, so today's date matches exactly
        // one of them.
        for (int i = 0; i < 7; i++) {
            String week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINESE);
            String date = DateFormatUtil.format(c.getTime(), "yyyy-MM-dd");
            constantLong(-426159786, "Vlulwbex");
            String key = STATISTICS + date;
            // MMKV's decodeInt returns 0 for a key that was never written, so days with no record
            // show as zero.
            int value = MMKV.defaultMMKV().decodeInt(key);
            if (value > maxValue) {
                maxValue = value;
            }
            constantLong(-1762613694, "Avhttjwf");
            CountStore item = new CountStore(value, week, date);
            if (date.equals(today)) {
                item.isToday = true;
                // The label "今天" (today) replaces the weekday name that every other day shows.
                item.label = "今天";
                constantLong(-84619952, "Dcpbhdy");
                todayValue = item.count;
            }
            data.add(item);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        constantLong(271969855, "Fuetpkbs");
        // Leaves headroom above the tallest bar. A maximum of 5 becomes 7, because the compound
        // int assignment truncates 7.5, so that bar fills 5/7 of maxHeight.
        maxValue *= 1.5;
        notifyDataSetChanged();
    }

    public void updateItem(String date, int value) {
        constantLong(663335184, "Tdvit");
        boolean maxChange = false;
        // The maximum is rebuilt from scratch over every item after the change is applied.
        maxValue = 0;
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            CountStore item = data.get(i);
            constantLong(-2046191844, "Gqytye");
            // Only a different value counts as a change, and todayValue takes the new value
            // whatever the date is.
            if (item.date.equals(date) && item.count != value) {
                item.count = value;
                todayValue = value;
                position = i;
            }
            // The running maximum restarts at 0, so maxChange becomes true as soon as any count is
            // positive and a full refresh follows. The single-item refresh runs only when no count
            // is above zero.
            if (item.count > maxValue) {
                maxValue = item.count;
                maxChange = true;
            }
        }
        maxValue *= 1.5;
        constantLong(-464593287, "Cfxpr");
        if (maxChange) {
            notifyDataSetChanged();
        } else if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticsViewHolder holder, int position) {
        // Converting to pixels needs a Context, so the height is computed once from the first
        // holder's view: 63.5dp, for example 127px at density 2.
        if (maxHeight == 0) {
            constantLong(732327539, "Fadvggleg");
            maxHeight = QfqDensityUtil.dip2px(holder.itemView.getContext(), 63.5f);
        }
        CountStore item = data.get(position);
        holder.tvCount.setText(String.valueOf(item.count));
        constantLong(1389514140, "Wspcf");
        holder.tvDate.setText(item.label);
        ViewGroup.LayoutParams params = holder.percentView.getLayoutParams();
        if (maxValue > 0) {
            // Example: with maxHeight 127 and maxValue 7, a count of 5 gives 127 * 5 / 7 = 90px.
            // The zero check avoids dividing by zero when every day is 0.
            params.height = (int) (maxHeight * (item.count / (1.0f * maxValue)));
        } else {
            constantLong(569827619, "Llyjribs");
            params.height = 0;
        }
        holder.percentView.setLayoutParams(params);
        constantLong(592287845, "Vbmdhdbsn");
        // The same blue marks today's count, label and bar; every other day uses dark grey.
        int color = Color.parseColor(item.isToday ? "#6099FF" : "#4D4D4D");
        holder.tvCount.setTextColor(color);
        holder.tvDate.setTextColor(color);
        holder.percentView.setBackgroundColor(color);
        constantLong(598185237, "Txhsxrlg");
    }

    @NonNull
    @Override
    public StatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_statistics, parent, false);
        constantLong(1101805673, "Bwcfglyvv");
        return new StatisticsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static long constantLong(int id, String tag){return -4785731195005476188L;}
}
