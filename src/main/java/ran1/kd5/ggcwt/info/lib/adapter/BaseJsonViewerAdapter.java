package ran1.kd5.ggcwt.info.lib.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Colours shared by the JSON viewer rows: keys, each kind of value, and braces and brackets.
 */
public abstract class BaseJsonViewerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static int KEY_COLOR = Color.parseColor("#92278F");
    public static int TEXT_COLOR = Color.parseColor("#3AB54A");
    public static int NUMBER_COLOR = Color.parseColor("#25AAE2");
    public static int BOOLEAN_COLOR = Color.parseColor("#F98280");
    public static int NULL_COLOR = Color.parseColor("#F1592A");
    public static int BRACES_COLOR = Color.parseColor("#4A4A4A");
}
