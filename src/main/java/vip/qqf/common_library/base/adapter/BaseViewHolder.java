/*
 * Wraps one RecyclerView item view and caches its child views by id, so each is found with
 * findViewById once per holder.
 */
package vip.qqf.common_library.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> viewArray;

    public BaseViewHolder(View itemView) {
        super(itemView);
        viewArray = new SparseArray<>();
    }

    public <T extends View> T getView(@IdRes int id) {
        View tagView = viewArray.get(id);
        // A missing id caches null, so the lookup is repeated on the next call.
        if (tagView == null) {
            tagView = itemView.findViewById(id);
            viewArray.put(id, tagView);
        }
        return (T) tagView;

    }
}
