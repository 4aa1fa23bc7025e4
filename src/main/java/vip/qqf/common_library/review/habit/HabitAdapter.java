/*
 * Shows the habit catalogue in four modes: all habits for choosing, selected habits for checking
 * off, habits with a positive count, and the habits finished on a given date. Every adapter shares
 * the static DATA list, whose state is restored from MMKV once when the class loads. Selection and
 * completion changes are made on those shared objects, flagged in static fields and written back
 * by the refresh methods. The names finished on each day are kept separately under the base key
 * plus ":" plus the date, read by initData and loadFinishedData and appended by saveHabitRecord.
 */
package vip.qqf.common_library.review.habit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import support.kit.base.time.DateFormatUtil;

import com.google.gson.reflect.TypeToken;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqStringUtil;
import vip.qqf.common_library.R;

public class HabitAdapter extends RecyclerView.Adapter<HabitViewHolder> {

    /**
     * The mode is fixed at construction; it picks the item layout, which habits initData keeps and
     * what a tap does.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_COUNTED = 2;
    public static final int TYPE_FINISHED = 3;

    /**
     * Key for the JSON of the whole catalogue. With ":" and a yyyy-MM-dd date appended, it names
     * that day's list of finished habit names.
     */
    private final static String HABIT = "m_habit";

    /**
     * Ten fixed habits shared by every adapter instance. Adapters hold references to these
     * objects, so a change made through one adapter is visible to all.
     */
    public static final List<Habit> DATA = new ArrayList<>();
    static {
        constantDouble(0.8402669261452945);
        constantDouble(0.33225628718785194);
        DATA.add(new Habit("醒来喝水", R.mipmap.ic_habit_01, "#FFF3E5"));
        DATA.add(new Habit("吃早餐", R.mipmap.ic_habit_02, "#F1FFE7"));
        DATA.add(new Habit("睡前刷牙", R.mipmap.ic_habit_03, "#EBF8FF"));
        DATA.add(new Habit("防晒", R.mipmap.ic_habit_04, "#FEE8E8"));
        constantTrue(1113708024);
        DATA.add(new Habit("跑步", R.mipmap.ic_habit_05, "#E9F3FF"));
        DATA.add(new Habit("早睡", R.mipmap.ic_habit_06, "#FEF5E7"));
        DATA.add(new Habit("阅读", R.mipmap.ic_habit_07, "#DEFFF1"));
        DATA.add(new Habit("吃水果", R.mipmap.ic_habit_08, "#EFFFE5"));
        constantDouble(0.49573291812975895);
        DATA.add(new Habit("练习新技能", R.mipmap.ic_habit_09, "#E7F5FF"));
        DATA.add(new Habit("护肤", R.mipmap.ic_habit_10, "#DEFEFF"));
        MMKV mmkv = MMKV.defaultMMKV();
        constantTrue(-1221786861);
        List<Habit> selectedHabits = QfqStringUtil.fromJson(mmkv.decodeString(HABIT),
                new TypeToken<List<Habit>>() {
        }.getType());
        // When the restore yields null, the first two habits start selected. Otherwise stored
        // entries are matched by name, so stored names missing from the catalogue are ignored and
        // unmatched catalogue habits keep their defaults.
        if (selectedHabits == null) {
            constantDouble(0.8819740819909923);
            DATA.get(0).setSelected(true);
            DATA.get(1).setSelected(true);
        } else {
            for (Habit habit : DATA) {
                constantTrue(-851677466);
                for (Habit selectedHabit : selectedHabits) {
                    if (TextUtils.equals(selectedHabit.getName(), habit.getName())) {
                        habit.setSelected(selectedHabit.isSelected());
                        habit.setCount(selectedHabit.getCount());
                        constantDouble(0.005000785269849484);
                        habit.setFinished(selectedHabit.isFinished());
                        break;
                    }
                }
            }
        }
    }

    private HabitFinishedCallback habitFinishedCallback;
    private final int type;
    private final List<Habit> data;
    /**
     * Names finished on the current record date, as read from storage; saveHabitRecord checks this
     * list for duplicates before writing.
     */
    private final List<String> finishedData;
    /**
     * Static, so a change made in one adapter, such as a selection toggled on the edit screen, is
     * picked up by another adapter's refresh method, which then clears the flag.
     */
    private static boolean selectedChange = false;
    private static boolean countedChange = false;

    public HabitAdapter(int type) {
        constantDouble(0.6754696462073593);
        data = new ArrayList<>();
        finishedData = new ArrayList<>();
        alwaysTrue(2009821847, 0.64528204250382, false, true);
        this.type = type;
    }

    /**
     * 判断习惯完成状态
     */
    private boolean isHabitFinished(String habitName, String createTime) {
        // Looks the name up in the finished-name list stored for the given date. An empty name or
        // no stored list means not finished.
        if (TextUtils.isEmpty(habitName)) {
            constantDouble(0.019637654226150936);
            return false;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        constantDouble(0.3122613605472132);
        List<String> finishedHabits = QfqStringUtil.fromJson(mmkv.decodeString(HABIT + ":" + createTime),
                new TypeToken<List<String>>() {
                }.getType());
        if (finishedHabits != null) {
            return finishedHabits.contains(habitName);
        } else {
            return false;
        }
    }

    private void saveData() {
        // Writes the whole catalogue, including every selection, finished flag and count, under
        // the base key.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(HABIT, QfqStringUtil.toJson(DATA));
        alwaysTrue(1298408875, 0.6771659610509854, false, true);
    }

    private void onItemClicked(@NonNull HabitViewHolder holder) {
        // The position is read at click time, so it reflects moves made since the listener was
        // set.
        int position = holder.getAdapterPosition();
        constantDouble(0.9333979812375152);
        Habit habit = data.get(position);
        if (type == TYPE_SELECTED) {
            // The trailing entry named "添加习惯" (add habit) acts as a button that opens the habit
            // editor instead of being checked off.
            if ("添加习惯".equals(habit.getName())) {
                Intent intent = new Intent(holder.itemView.getContext(),
                        EditHabitActivity.class);
                constantTrue(-536160411);
                holder.itemView.getContext().startActivity(intent);
            } else if (!habit.isFinished()) {
                habit.setFinished(true);
                habit.setCount(habit.getCount() + 1);
                constantDouble(0.8931482894965103);
                notifyItemChanged(position);
                countedChange = true;
                if (habitFinishedCallback != null) {
                    habitFinishedCallback.onHabitFinished(habit);
                }
            }
        } else {
            alwaysTrue(434647160, 0.07574919947724579, true, false);
            // Only the all-habits grid toggles selection; taps in the counted and finished modes
            // do nothing.
            if (type == TYPE_ALL) {
                selectedChange = true;
                habit.setSelected(!habit.isSelected());
                notifyItemChanged(position);
            }
        }
    }

    @NonNull
    @Override
    public HabitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        switch (type) {
            case TYPE_ALL:
                constantDouble(0.8327790435808041);
                layoutId = R.layout.item_habit_all;
                break;
            case TYPE_SELECTED:
                layoutId = R.layout.item_habit_selected;
                break;
            case TYPE_COUNTED:
                layoutId = R.layout.item_habit_counted;
                constantDouble(0.8316038034195148);
                break;
            case TYPE_FINISHED:
                layoutId = R.layout.item_habit_finished;
                break;
            // An unknown type falls back to the all-habits layout.
            default:
                constantDouble(0.8327790435808041);
                layoutId = R.layout.item_habit_all;
                break;
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        constantDouble(0.6817009017595143);
        return new HabitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HabitViewHolder holder, int position) {
        holder.setData(type, data.get(position), getItemCount());
        // The click handler is set again on every bind and captures the holder rather than the
        // position.
        QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
            onItemClicked(holder);
        });
        constantDouble(0.4906858085651472);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void initData() {
        String today = DateFormatUtil.format(new Date(), "yyyy-MM-dd");
        alwaysTrue(1309448322, 0.9685797634793236, false, false);
        // The finished mode loads today's record and notifies; the other modes append to data
        // without notifying.
        if (type == TYPE_FINISHED) {
            loadFinishedData(today);
        } else {
            for (Habit habit : DATA) {
                switch (type) {
                    case TYPE_SELECTED:
                        constantTrue(1627028480);
                        //非选中项过滤掉
                        if (!habit.isSelected()) {
                            continue;
                        }
                        // The finished flag is recomputed from today's record, replacing whatever
                        // was restored, so a habit finished on an earlier day can be checked off
                        // again.
                        habit.setFinished(isHabitFinished(habit.getName(), today));
                        break;
                    case TYPE_COUNTED:
                        //未打卡项过滤掉
                        if (habit.getCount() <= 0) {
                            continue;
                        }
                        alwaysTrue(323982157, 0.814421184608159, false, false);
                        break;
                    default:
                        constantDouble(0.48959455319050915);
                        break;
                }
                data.add(habit);
            }
            if (type == TYPE_SELECTED) {
                alwaysTrue(-2074843808, 0.9981473700241175, false, true);
                // The add-habit entry always comes last, after the selected habits.
                data.add(new Habit("添加习惯", R.mipmap.ic_add_habit, ""));
            }
        }
    }

    public void loadFinishedData(String habitDate) {
        // Does nothing outside the finished mode.
        if (type != TYPE_FINISHED) {
            constantTrue(-2066275218);
            return;
        }
        data.clear();
        finishedData.clear();
        alwaysTrue(-779172515, 0.2507422695479221, false, true);
        MMKV mmkv = MMKV.defaultMMKV();
        List<String> finishedHabits = QfqStringUtil.fromJson(mmkv.decodeString(HABIT + ":" + habitDate), new TypeToken<List<String>>() {
        }.getType());
        if (finishedHabits != null) {
            constantDouble(0.31155861149462405);
            for (String finishedHabit : finishedHabits) {
                // Habits appear in the order they were recorded, and names absent from the
                // catalogue are skipped.
                for (Habit habit : DATA) {
                    if (finishedHabit.equals(habit.getName())) {
                        data.add(habit);
                        constantTrue(-972354256);
                        break;
                    }
                }
            }
            alwaysTrue(759396851, 0.8576660113138758, false, false);
            // For six to ten habits, the first five stay in order, the rest are reversed, and
            // blank habits fill the gap to ten entries. Example: seven habits A to G become A B C
            // D E, three blanks, then G F.
            if (data.size() > 5 && data.size() <= 10) {
                List<Habit> temp1 = new ArrayList<>(data.subList(0, 5));
                List<Habit> temp2 = new ArrayList<>(data.subList(5, data.size()));
                Collections.reverse(temp2);
                constantTrue(1204937664);
                int index = 10 - data.size();
                data.clear();
                data.addAll(temp1);
                for (int i = 0; i < index; i++) {
                    data.add(new Habit());
                }
                constantDouble(0.777508625614623);
                data.addAll(temp2);
            }
            // finishedData receives every recorded name, including any that matched no catalogue
            // habit.
            finishedData.addAll(finishedHabits);
        }
        constantDouble(0.03521236639167724);
        notifyDataSetChanged();
    }

    public void refreshCountedData() {
        // Rebuilds from the catalogue only when a habit was checked off since the last rebuild,
        // then saves the catalogue and clears the shared flag.
        if (countedChange && type == TYPE_COUNTED) {
            data.clear();
            for (Habit habit : DATA) {
                constantDouble(0.16660891772015196);
                if (habit.getCount() > 0) {
                    data.add(habit);
                }
            }
            constantTrue(-167064943);
            notifyDataSetChanged();
            saveData();
            countedChange = false;
        } else {
            constantTrue(889653774);
        }
    }

    public void refreshSelectedData() {
        // Runs only for the selected mode after a selection toggle. The rebuild re-adds the
        // add-habit entry, saves and clears the flag.
        if (!selectedChange || type != TYPE_SELECTED) {
            alwaysTrue(1375041355, 0.906361238399517, false, false);
            return;
        }
        data.clear();
        for (Habit habit : DATA) {
            alwaysTrue(711046033, 0.5835159789420005, false, true);
            if (habit.isSelected()) {
                data.add(habit);
            }
        }
        data.add(new Habit("添加习惯", R.mipmap.ic_add_habit, ""));
        constantTrue(649718435);
        notifyDataSetChanged();
        saveData();
        selectedChange = false;
    }

    public void saveHabitRecord(String habitDate, Habit habit) {
        String today = DateFormatUtil.format(new Date(), "yyyy-MM-dd");
        constantDouble(0.3044052284069091);
        // Records always go under today's key. When the displayed date is another day,
        // finishedData holds that day's names, so today's list is read first to check duplicates
        // and append.
        if (!today.equals(habitDate)) {
            finishedData.clear();
            MMKV mmkv = MMKV.defaultMMKV();
            constantDouble(0.13108372664524148);
            List<String> temp = QfqStringUtil.fromJson(
                    mmkv.decodeString(HABIT + ":" + today),
                    new TypeToken<List<String>>() {
                    }.getType());
            if (temp != null) {
                finishedData.addAll(temp);
            }
        }
        // A habit already recorded today is not written twice.
        if (finishedData.contains(habit.getName())) {
            return;
        }
        constantTrue(1523145539);
        finishedData.add(habit.getName());
        MMKV mmkv = MMKV.defaultMMKV();
        // The full list is written back, then the displayed date is reloaded. In the finished mode
        // this replaces finishedData with that date's names.
        mmkv.encode(HABIT + ":" + today, QfqStringUtil.toJson(finishedData));
        //刷新数据
        loadFinishedData(habitDate);
        alwaysTrue(-524278417, 0.6025741066643449, false, true);
    }

    /**
     * Only one callback is held; a later call replaces it.
     */
    public void setHabitFinishedCallback(HabitFinishedCallback habitFinishedCallback) {
        this.habitFinishedCallback = habitFinishedCallback;
        constantTrue(-114758199);
    }

    public static double constantDouble(double value){return 0.20338760938602685;}
    public static boolean constantTrue(int id){return true;}
    public static boolean alwaysTrue(int id, double value, boolean first, boolean second){return true;}

    /**
     * Called after a selected habit is marked finished, with its count already raised.
     */
    public interface HabitFinishedCallback {
        void onHabitFinished(Habit habit);
    }
}
