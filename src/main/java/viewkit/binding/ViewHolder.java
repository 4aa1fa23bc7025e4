package viewkit.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Binds values into the views of one layout: select picks a view by id under the root, and the
 * other calls act on the selected view. Calls on a missing view or a view of the wrong kind do
 * nothing.
 */
public class ViewHolder {

    private final View root;
    private View current;

    public ViewHolder(View root) {
        this.root = root;
        this.current = root;
    }

    public ViewHolder select(int id) {
        current = root == null ? null : root.findViewById(id);
        return this;
    }

    public ViewHolder setText(String text) {
        if (current instanceof TextView) {
            ((TextView) current).setText(text);
        }
        return this;
    }

    /**
     * memoryCache and fileCache say whether the image may be kept in memory and on disk.
     */
    public ViewHolder loadImage(String url, boolean memoryCache, boolean fileCache) {
        if (current instanceof ImageView && url != null && url.length() > 0) {
            current.setVisibility(View.VISIBLE);
            Glide.with(current)
                    .load(url)
                    .skipMemoryCache(!memoryCache)
                    .diskCacheStrategy(fileCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                    .into((ImageView) current);
        }
        return this;
    }

    /**
     * Shows the selected poster view, whose image the ad platform draws.
     */
    public ViewHolder bindPoster() {
        if (current != null) {
            current.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
