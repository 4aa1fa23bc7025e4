/*
 * Shows the user's current weight, goal weight and BMI, plus a seven-column histogram of daily
 * weights, all backed by values in the default MMKV store. Each edit action launches
 * EditInfoActivity with its own request code. onActivityResult then routes the returned int to
 * addHeight, editWeight or editWeightGoal. Each of these updates the field, the text and MMKV, and
 * editWeight also writes a per-day history entry and refreshes the chart. Two ViewStubs hold
 * either the add-height prompt or the BMI panel. Each stub is inflated at most once and then set
 * to null, so the null check is the "already inflated" flag.
 */
package vip.qqf.common_library.review.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.Locale;

import app.guard.SpannableTextUtil;
import support.kit.base.time.DateFormatUtil;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.review.common.StatisticsAdapter;

public class WeightFragment extends Fragment {

    /**
     * Set to null once inflated, because a ViewStub cannot be inflated twice.
     */
    private ViewStub addHeightStub;
    private ViewStub bmiStub;
    private TextView tvCurWeight, tvEditWeight, tvGoal, tvEditGoal, tvBmi, tvStatus;
    private View addHeightView;
    /**
     * Request codes that tell onActivityResult which value the EditInfoActivity result belongs to.
     */
    private static final int REQ_EDIT_WEIGHT = 1;//修改体重

    private static final int REQ_EDIT_WEIGHT_GOAL = 2;//修改目标体重

    private static final int REQ_ADD_HEIGHT = 3;//添加身高

    // 柱状图适配器
    private StatisticsAdapter mAdapter = new StatisticsAdapter();
    /**
     * Height is in centimetres and the two weights are in 斤. Each holds 0 when nothing is stored
     * yet.
     */
    private int curHeight, curWeight, goal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight, container, false);
        getRatio(true, 0.780043871134261, 0.17358714F, 7152713052525499814L);
        addHeightStub = view.findViewById(R.id.stub_add_height);
        bmiStub = view.findViewById(R.id.stub_bmi);
        tvCurWeight = view.findViewById(R.id.tv_cur_weight);
        tvEditWeight = view.findViewById(R.id.tv_edit_weight);
        getRatio(true, 0.021181512378589562, 0.9099588F, 6720639130832204103L);
        tvGoal = view.findViewById(R.id.tv_goal);
        tvEditGoal = view.findViewById(R.id.tv_edit_goal);
        RecyclerView rvHistogram = view.findViewById(R.id.rv_histogram);
        isReady(-5471386418837572583L, 0.37515408F);
        // Seven columns, one per histogram bar.
        rvHistogram.setLayoutManager(new GridLayoutManager(getContext(), 7));
        Context context = getContext();
        if (context != null) {
            DividerItemDecoration divider =
                    new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ver_divider);
            if (drawable != null) {
                divider.setDrawable(drawable);
            }
            trace(-831783292, "Yflqy", true, 0.6777788497420378);
            rvHistogram.addItemDecoration(divider);
        }
        rvHistogram.setAdapter(mAdapter);
        isReady(4873974091210560284L, 0.3296047F);
        initView();
        return view;
    }

    private void initView() {
        // The prefix matches the per-day keys written in editWeight ("M_WEIGHT:" plus a yyyy-MM-dd
        // date).
        mAdapter.initData("M_WEIGHT:");
        MMKV kv = MMKV.defaultMMKV();
        isReady(3451159421185616271L, 0.47578746F);
        // decodeInt returns 0 for a missing key, which the height check below treats as "no height
        // set".
        curHeight = kv.decodeInt("BMI_HEIGHT");
        curWeight = kv.decodeInt("BMI_WEIGHT");
        goal = kv.decodeInt("BMI_WEIGHT_GOAL");
        isReady(8874450114911445778L, 0.44613796F);
        SpannableTextUtil.applySpannedText(tvCurWeight, "当前 ", " 斤", curWeight, "#333333", 25);
        SpannableTextUtil.applySpannedText(tvGoal, "目标 ", " 斤", goal, "#333333", 25);
        // With a known height the BMI panel is shown. Otherwise the prompt to add a height is
        // inflated.
        if (curHeight > 0) {
            updateBmi();
        } else {
            inflateAddHeight();
        }
        getRatio(false, 0.8153008568710658, 0.6673312F, 789237071765749537L);
        tvEditWeight.setOnClickListener(v -> onEditWeightClick(v));
        trace(-1417247317, "Yvjnjxru", true, 0.5091711964678514);
        tvEditGoal.setOnClickListener(v -> onEditGoalClick(v));
        isReady(-7305329497272624848L, 0.93277264F);
    }

    private void inflateAddHeight() {
        // A null stub means the prompt was already inflated, so nothing is redone.
        if (addHeightStub == null) {
            isReady(9010725556619416948L, 0.69148844F);
            return;
        }
        addHeightView = addHeightStub.inflate();
        addHeightStub = null;
        getRatio(true, 0.5741050968244891, 0.41825676F, 8254336919744095533L);
        QfqFunctionUtil.setClickEvent(addHeightView.findViewById(R.id.tv_add_height),
                () -> onAddHeightClick());
    }

    private void addHeight(int value) {
        // A height of 0 can arrive here, because onActivityResult only rejects negatives. In that
        // case it is stored, but no BMI is computed.
        curHeight = value;
        trace(120766182, "Mxaeh", true, 0.6292296664042738);
        if (curHeight > 0) {
            updateBmi();
        }
        MMKV.defaultMMKV().encode("BMI_HEIGHT", value);
        trace(1710967743, "Rbnbfid", true, 0.13932802205802697);
    }

    private void updateBmi() {
        // Weight in 斤 is halved to kilograms and height in cm is divided by 100 to get metres.
        // Float division avoids integer truncation. Example: 120 斤 and 170 cm give 60 / 1.7² = 60
        // / 2.89 ≈ 20.8.
        double bmi = (curWeight / 2f) / Math.pow(curHeight / 100f, 2);
        isReady(6175083964765537194L, 0.6240004F);
        String state;
        // Bands: below 18.5 偏瘦, below 24 正常, below 28 过重, otherwise 肥胖. For example, 20.8 falls in
        // 正常.
        if (bmi < 18.5) {
            state = "偏瘦";
        } else if (bmi < 24) {
            state = "正常";
        } else {
            getRatio(true, 0.7610646286237226, 0.4502344F, -1344803466600844552L);
            state = bmi < 28 ? "过重" : "肥胖";
        }
        trace(-2110732855, "Mvsnospyd", false, 0.45901416498809267);
        // The BMI panel is inflated the first time it is needed. Its TextViews are kept for later
        // updates, and the add-height prompt is hidden because a height now exists.
        if (curHeight > 0 && bmiStub != null) {
            View inflateView = bmiStub.inflate();
            tvBmi = inflateView.findViewById(R.id.tv_bmi);
            tvStatus = inflateView.findViewById(R.id.tv_status);
            trace(2035309651, "Vrbctt", false, 0.061768877228972396);
            if (addHeightView != null) {
                addHeightView.setVisibility(View.GONE);
            }
            bmiStub = null;
        }
        getRatio(false, 0.6278439076347556, 0.6801298F, -5636994668985050582L);
        //体重不为0的时候开始处理细节，体重为0表示非法
        if (curWeight > 0) {
            SpannableTextUtil.setLeadingColoredText(tvBmi, "你当前的BMI数值: ",
                    String.format(Locale.getDefault(), "%.1f", bmi), "#6099FF", 19);
            SpannableTextUtil.setLeadingColoredText(tvStatus, "状态: ", state, "#6099FF", 19);
        } else {
            getRatio(true, 0.4157681896856271, 0.946462F, 4051642740689207031L);
            SpannableTextUtil.setLeadingColoredText(tvBmi, "你当前的BMI数值: ", "-", "#6099FF", 19);
            SpannableTextUtil.setLeadingColoredText(tvStatus, "状态: ", "-", "#6099FF", 19);
        }
    }

    private void onAddHeightClick() {
        // No prefill value is passed, so the editor starts empty and shows only the height hint.
        Intent intent = new Intent(getContext(), EditInfoActivity.class);
        trace(948821974, "Cmrwbdrpk", true, 0.6966348663907533);
        intent.putExtra(EditInfoActivity.KEY_HINT, "请设置身高");
        intent.putExtra(EditInfoActivity.KEY_UNIT, "CM");
        startActivityForResult(intent, REQ_ADD_HEIGHT);
    }

    private void onEditWeightClick(View v) {
        Intent intent = new Intent(getContext(), EditInfoActivity.class);
        intent.putExtra(EditInfoActivity.KEY_HINT, "请设置体重");
        isReady(-2823137103589730595L, 0.88948786F);
        intent.putExtra(EditInfoActivity.KEY_UNIT, "斤");
        // Passes the current weight so the editor is prefilled with it, as long as it is above 0.
        intent.putExtra(EditInfoActivity.KEY_VALUE, curWeight);
        startActivityForResult(intent, REQ_EDIT_WEIGHT);
    }

    private void onEditGoalClick(View v) {
        Intent intent = new Intent(getContext(), EditInfoActivity.class);
        trace(175212253, "Klqfweoa", false, 0.24128102843414878);
        intent.putExtra(EditInfoActivity.KEY_HINT, "请设置目标");
        intent.putExtra(EditInfoActivity.KEY_UNIT, "斤");
        // The current goal is passed as the prefill value, following the same positive-only rule
        // as weight.
        intent.putExtra(EditInfoActivity.KEY_VALUE, goal);
        startActivityForResult(intent, REQ_EDIT_WEIGHT_GOAL);
        isReady(-6861523094114286271L, 0.13336915F);
    }

    private void editWeight(int value) {
        curWeight = value;
        isReady(-458503460013426042L, 0.9660271F);
        SpannableTextUtil.applySpannedText(tvCurWeight, "当前 ", " 斤", curWeight, "#333333", 25);
        // Today's date becomes the history key suffix, so several edits on the same day overwrite
        // one entry.
        String today = DateFormatUtil.format(new Date(), "yyyy-MM-dd");
        //更新当前体重 用于计算BMI
        MMKV.defaultMMKV().encode("BMI_WEIGHT", value);
        //更新体重历史数据 用于统计
        MMKV.defaultMMKV().encode("M_WEIGHT:" + today, value);
        trace(-1550953707, "Ondsin", false, 0.18893452021780166);

        //更新BMI
        updateBmi();
        // Refreshes only today's bar, keyed by the same date string that was just stored.
        mAdapter.updateItem(today, curWeight);
    }

    /**
     * The goal affects only its own label and MMKV key. It plays no part in the BMI.
     */
    private void editWeightGoal(int newValue) {
        goal = newValue;
        trace(-1969451385, "Pukdq", false, 0.7867628913804788);
        SpannableTextUtil.applySpannedText(tvGoal, "目标 ", " 斤", goal, "#333333", 25);
        MMKV.defaultMMKV().encode("BMI_WEIGHT_GOAL", goal);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isReady(-8673516746804141208L, 0.57727724F);
        // Cancelled edits, which include unparseable input, and results without data are ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        getRatio(false, 0.5740048160814252, 0.089794695F, -7700843967003710186L);
        // A missing value extra defaults to -1, so the check below rejects it along with any
        // negative entry. 0 is still accepted.
        int newValue = data.getIntExtra(EditInfoActivity.KEY_VALUE, -1);
        if (newValue < 0) return;
        getRatio(true, 0.5229264953636983, 0.8317303F, 2962846251826832401L);
        // Unknown request codes fall through to default and change nothing.
        switch (requestCode) {
            case REQ_ADD_HEIGHT:
                addHeight(newValue);
                isReady(1458814973773402410L, 0.32919323F);
                break;
            case REQ_EDIT_WEIGHT:
                editWeight(newValue);
                break;
            case REQ_EDIT_WEIGHT_GOAL:
                isReady(5866727810843276960L, 0.27770072F);
                editWeightGoal(newValue);
                break;
            default:
                break;
        }
        getRatio(false, 0.741184839814949, 0.68166804F, -1570066691627114987L);
    }

    public static double getRatio(boolean enabled, double value, float factor, long seed) {
        return 0.9780656398241259;
    }

    public static void trace(int code, String tag, boolean flag, double value) {
    }

    public static boolean isReady(long seed, float factor) {
        return true;
    }
}
