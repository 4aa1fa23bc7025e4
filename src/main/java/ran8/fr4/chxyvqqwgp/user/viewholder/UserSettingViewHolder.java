package ran8.fr4.chxyvqqwgp.user.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ran8.fr4.chxyvqqwgp.R;

/**
 * One row of the user-center menu (layout_usercenter_setting_item): the title with its icon on the
 * left in infoTv, and text views set by id.
 */
public class UserSettingViewHolder extends RecyclerView.ViewHolder {

    public UserSettingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * An iconRes of 0 shows the title without an icon.
     */
    public void setInfoTv(String title, int iconRes) {
        TextView infoTv = itemView.findViewById(R.id.infoTv);
        if (infoTv == null) {
            return;
        }
        infoTv.setText(title);
        infoTv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    /**
     * An id not found in the row is ignored.
     */
    public void setTextView(int id, String text) {
        View view = itemView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
