/*
 * Displays the six product fragments awarded by the loading dialog as a three-column grid. Each
 * cell shows a product name, a caption reading fragment number N, one piece, and a card image
 * chosen by that chip number. The static open method refuses to launch unless both arrays hold
 * exactly six entries, which lets the adapter report a fixed count of six and index the arrays
 * directly. onCreate reads the arrays back from the intent, wires the close icon to finish,
 * installs the grid and its adapter, and logs a display event.
 */
package vip.qqf.common_library.chips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import app.guard.RiskGuard;

import app.actions.AdDispatcher;

import ad.video.cache.DensityUtils;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class ChipsResultDialog extends QfqBaseActivity {

    private static final String PRODUCT_NAMES = "PRODUCT_NAMES";
    private static final String PRODUCT_CHIPS = "PRODUCT_CHIPS";

    private String[] productNames;
    private int[] productChips;

    /**
     * Uses the same guards as the loading dialog's open plus a length check; both arrays must be
     * non-null because their lengths are read directly.
     */
    public static void open(Context context, String[] productNames, int[] productChips) {
        if (context == null) {
            return;
        }
        if (RiskGuard.openRiskIfEnabled(context)) {
            return;
        }
        // Exactly six entries are required because MyAdapter always shows six cells and reads
        // indices 0 to 5 of both arrays.
        if (productNames.length != 6 || productChips.length != 6) {
            return;
        }
        Intent intent = new Intent(context, ChipsResultDialog.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(PRODUCT_NAMES, productNames);
        intent.putExtra(PRODUCT_CHIPS, productChips);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdDispatcher.setStatusBarColor(this, false,
                "#B3000000", true);
        setContentView(R.layout.activity_chips_result_dialog);

        Intent intent = getIntent();
        this.productNames = intent.getStringArrayExtra(PRODUCT_NAMES);
        this.productChips = intent.getIntArrayExtra(PRODUCT_CHIPS);

        // The close icon is the way out because onBackPressed does nothing. Finishing returns to
        // whatever lies beneath, since the loading dialog finishes itself right after opening this
        // one.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three columns over six fixed items give two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MyAdapter());

        QfqStatistics.create("setfragmentt_packguide")
                .params("fragment_packguide", "碎片展示弹窗")
                .send();
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored while this dialog is shown.
    }

    /**
     * Inner (non-static) class so it can read the activity's productNames and productChips fields
     * directly.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chips_result, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // position runs from 0 to 5, matching the array length enforced by open.
            holder.tvProduct.setText(productNames[position]);
            // The spans cover characters 0 to 2 of the formatted text, the first two characters.
            // For chip 3 the text is 3号碎片1张, so the red, bold, 10dp styling covers 3号; a two-digit
            // number would style only its digits.
            String text = String.format(Locale.getDefault(), "%d号碎片1张", productChips[position]);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(0xFFFF0000),
                    0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with dip set to false takes pixels, so the 10dp size is converted
            // with DensityUtils first.
            ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(ChipsResultDialog.this, 10f), false),
                    0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvTip.setText(ss);
            // Chip numbers 1, 2 and 3 pick their own card art; every other value, including 0,
            // negatives and 4 or more, falls back to card4.
            if (productChips[position] == 1) {
                holder.ivCard.setImageResource(R.mipmap.ic_chips_result_card1);
            } else if (productChips[position] == 2) {
                holder.ivCard.setImageResource(R.mipmap.ic_chips_result_card2);
            } else if (productChips[position] == 3) {
                holder.ivCard.setImageResource(R.mipmap.ic_chips_result_card3);
            } else {
                holder.ivCard.setImageResource(R.mipmap.ic_chips_result_card4);
            }
        }

        @Override
        public int getItemCount() {
            // Hard-coded to six, matching the length check in open.
            return 6;
        }
    }

    /**
     * Holds the three views of item_chips_result so that binding a cell does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCard;
        public TextView tvProduct;
        public TextView tvTip;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCard = itemView.findViewById(R.id.iv_card);
            tvProduct = itemView.findViewById(R.id.tv_product);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }
}
