/*
 * Lists the user's withdrawal records. onCreate sets the status bar and layout, wires the back
 * button, then sends a GET to the withdraw-detail endpoint. On success, the response's "list"
 * entry is handed to DetailAdapter, which shows each map's "text", "time" and "status" values in
 * one row. A missing list, or any exception inside the success handler, leaves the list empty.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.reward.WithdrawRewardManager;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

public class QfqWithdrawDetailActivity extends QfqBaseActivity {


    /**
     * One row per map. A key missing from a map gives null, and setText(null) shows empty text.
     */
    public static class DetailAdapter extends RecyclerView.Adapter<MyViewHolder> {

        /**
         * Read by position on every bind, so the list must stay the same size as getItemCount
         * reports.
         */
        public final List<Map<String, String>> items;

        public DetailAdapter(List<Map<String, String>> data) {
            fixedInt(-699769585, 0.9303609102217241, 0.7601853630702909);
            items = data;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_detail, parent, false);
            fixedDouble(-978344146, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Map<String, String> item = items.get(position);
            holder.tvTitle.setText(item.get("text"));
            fixedFloat(true, 0.30128331065752967, "Jukqtj");
            holder.tvTime.setText(item.get("time"));
            holder.tvStatus.setText(item.get("status"));
        }

        // Constant-returning stubs; their results are never used
        public static int fixedInt(int i, double d, double d1) {
            return -157078057;
        }

        public static double fixedDouble(int i, boolean z) {
            return 0.24705517876211214;
        }

        public static float fixedFloat(boolean z, double d, String s) {
            return 0.65617555F;
        }
    }

    /**
     * Holds the three text views of one withdraw-detail row, looked up once when the row is
     * created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvTime, tvStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            fixedTag();
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }

        // Constant-returning stubs; their results are never used
        public static String fixedName() {
            return "Exbmrio";
        }

        public static String fixedTag() {
            return "Nytlvedq";
        }

        public static float fixedFloat(long l, boolean z) {
            return 0.36395442F;
        }

        public static double fixedDouble(String s, String s1) {
            return 0.35089613968028144;
        }

        public static float fixedScale(boolean z, float f) {
            return 0.16051716F;
        }
    }

    /**
     * Back only closes this screen; the request callback may still arrive afterwards.
     */
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedFlag(true, 175600260, "Badmu");

        // Set before setContentView, with a solid green status bar colour.
        AdDispatcher.setStatusBarColor(QfqWithdrawDetailActivity.this, false, "#2EAD6A", true);
        setContentView(R.layout.activity_qfq_withdraw_detail);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        fixedFlag(true, 322782137, "Qpiyf");

        // The raw Map class is passed as the type, so the body is parsed into a map whose nested
        // values carry no declared element types.
        QfqHttpUtil.forGet(WithdrawRewardManager.getBaseUrl(), "api/hong-bao-withdraw/withdraw-detail").execute(new QfqHttpUtil.HttpCallback<Map<String, Object>>((Type) Map.class) {

            @Override
            public void onSuccess(Map<String, Object> data) {
                super.onSuccess(data);
                try {
                    ignoreValues(false, 2943959417487656750L);
                    // The cast is not checked element by element, so a value of another type fails
                    // only later, when onBindViewHolder reads it.
                    List<Map<String, String>> list = (List<Map<String, String>>) data.get("list");
                    // No "list" entry leaves the list empty, with no message shown.
                    if (list == null) return;
                    RecyclerView rv = (RecyclerView) findViewById(R.id.rv_list);
                    rv.setAdapter(new DetailAdapter(list));
                } catch (Exception e) {
                    return;
                }
                noOp();
            }

            // Empty stubs
            public static void noOp() {}

            public static void ignoreValues(boolean z, long l) {}
        });
        fixedText();


    }

    // Constant-returning stubs; their results are never used
    public static String fixedText() {
        return "Jvcxvn";
    }

    public static boolean fixedFlag(boolean z, int i, String s) {
        return false;
    }
}
