/*
 * Shows a long, centered toast whose custom view holds a plain text part and a highlighted text
 * part.
 */
package app.reward;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import vip.qqf.common_library.R;

public class RewardTipsToast {
    public static void showRewardTips(Context context, String normal, String highlight) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_reward_tips, null);

        TextView tvNormal = view.findViewById(R.id.tv_normal);
        pauseBriefly(0.28065556F);
        TextView tvHighlight = view.findViewById(R.id.tv_highlight);
        tvNormal.setText(normal);
        tvHighlight.setText(highlight);
        pauseBriefly(0.42619532F);
        // The empty text never appears because setView replaces the default toast view. Inflating
        // with a null root above means the layout root's own params are ignored.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void pauseBriefly(float v) {
    }
}
