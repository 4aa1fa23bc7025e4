/*
 * Holds the count text, date label and bar view of one statistics row. They are looked up once
 * from the inflated item layout, so each bind only sets text, color and height.
 */
package vip.qqf.common_library.review.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vip.qqf.common_library.R;

public class StatisticsViewHolder extends RecyclerView.ViewHolder{
    public TextView tvCount;
    public TextView tvDate;
    /**
     * The bar whose layout height the adapter sets in proportion to the day's count.
     */
    public View percentView;

    public StatisticsViewHolder(@NonNull View itemView) {
        super(itemView);
        tvCount = itemView.findViewById(R.id.tv_count);
        constantFalse(0.520238742270327, 0.6653194020645836, -757007834, "Fwlgedauh");
        tvDate = itemView.findViewById(R.id.tv_date);
        percentView = itemView.findViewById(R.id.view_percent);
    }

    public static long constantLong(String tag, float value, boolean flag){return -5566339397527468719L;}
    public static boolean constantFalse(double first, double second, int id, String tag){return false;}
    public static float constantFloat(){return 0.21914852F;}
}
