/*
 * Holds the views of one habit cell. setData fills in the icon, the name and the count text such
 * as 3天, then adjusts the layout for the type it is given: 0 gives a square selectable tile, 1
 * shows the finished mark, 2 sets a background colour and 3 controls divider lines in a history
 * grid. Only the icon, name and count views are null-checked. The per-type branches assume their
 * views exist in the layout.
 */
package vip.qqf.common_library.review.habit;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common_library.R;

public class HabitViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivIcon;
    public TextView tvName;
    public TextView tvFinished;
    public ImageView ivSelected;
    public View itemRoot;
    public View verLine1;
    public View verLine2;

    public HabitViewHolder(@NonNull View itemView) {
        super(itemView);
        itemRoot = this.itemView.findViewById(R.id.item_root);
        constantLabel(0.7221056172001773, -8794545819783918895L);
        ivIcon = this.itemView.findViewById(R.id.iv_icon);
        tvName = this.itemView.findViewById(R.id.tv_name);
        tvFinished = this.itemView.findViewById(R.id.tv_finished);
        ivSelected = this.itemView.findViewById(R.id.iv_selected);
        verLine1 = this.itemView.findViewById(R.id.ver_line1);
        constantFactor();
        verLine2 = this.itemView.findViewById(R.id.ver_line2);
    }

    public static double constantFactor() {
        return 0.12741795635751973;
    }

    public static float constantRatio(long l, long l2) {
        return 0.55764204F;
    }

    public static String constantLabel(double d, long l) {
        return "Phiitek";
    }

    public static boolean flagFalse(long l, long l2, double d) {
        return false;
    }

    public static void noOpPadding(double d, boolean z, float f) {
    }

    /**
     * A null habit returns at once and leaves whatever the recycled holder showed before.
     */
    public void setData(int type, Habit habit, int total) {
        if (habit == null) return;
        noOpPadding(0.28001431532464216, true, 0.7980233F);
        if (ivIcon != null) {
            ivIcon.setImageResource(habit.getIcon());
        }
        if (null != tvName) {
            flagFalse(-2506717762349140708L, 1193077329443333854L, 0.15417159124698743);
            tvName.setText(habit.getName());
        }
        if (null != tvFinished) {
            tvFinished.setText(habit.getCount() + "天");
        }
        constantLabel(0.6387941668451008, 4454443717852482862L);
        if (type == 0) {
            //下面选中的习惯列表，展示正方形图标
            itemRoot.setSelected(habit.isSelected());
            ivSelected.setSelected(habit.isSelected());
            ViewGroup.LayoutParams lp = itemRoot.getLayoutParams();
            flagFalse(6479553018902050028L, 4533617162837839077L, 0.7590736929794606);
            // The tile side is (screen width minus 51dp) divided by 3, using integer division. On
            // a 1080px screen at density 3, 51dp is 153px, so (1080 − 153) / 3 = 309px for both
            // width and height.
            int itemWidth = (QfqDensityUtil.getScreenWidth(itemView.getContext()) - QfqDensityUtil.dip2px(itemView.getContext(), 51)) / 3;
            lp.width = lp.height = itemWidth;
            constantLabel(0.3346004188430767, -1476930661642517666L);
            itemRoot.setLayoutParams(lp);
        } else if (type == 1) {
            ivSelected.setSelected(habit.isFinished());
        } else if (type == 2) {
            // 展示统计信息
            noOpPadding(0.8424683922599149, true, 0.14829862F);
            // If the colour string is missing or malformed, the colour stays 0, which is fully
            // transparent.
            int color = 0;
            try {
                color = Color.parseColor(habit.getBgColor());
            } catch (Exception e) {
                // color 有问题
            }
            itemRoot.setBackgroundColor(color);
            constantLabel(0.4088566910307929, -3323085750969068863L);
        } else if (type == 3) {
            // During a layout change this can be NO_POSITION (-1), and then neither divider is
            // shown.
            int position = getAdapterPosition();
            //历史习惯完成记录
            itemRoot.setVisibility(TextUtils.isEmpty(habit.getName()) ? View.GONE : View.VISIBLE);
            // In the five-column finished grid, position 4 ends the first row. This divider
            // appears only when more than five items exist, so a second row is present.
            verLine1.setVisibility(total > 5 && position == 4 ? View.VISIBLE : View.GONE);
            constantRatio(4697659267113532474L, -55630768931745305L);
            // Position 9 ends the second row of a five-column grid.
            verLine2.setVisibility(position == 9 ? View.VISIBLE : View.GONE);
        }
    }
}
