package ran1.kd5.ggcwt.info.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import ran1.kd5.ggcwt.info.lib.adapter.JsonViewerAdapter;
import ran1.kd5.ggcwt.info.lib.view.JsonItemView;

/**
 * A vertical list that shows a JSON string as a tree of JsonItemView rows.
 */
public class JsonRecyclerView extends RecyclerView {

    /**
     * Gets the row whose value (the right-hand text) was tapped.
     */
    public interface OnValueClickListener {
        void onValueClick(JsonItemView view);
    }

    private OnValueClickListener valueClickListener;
    private Object json;

    public JsonRecyclerView(Context context) {
        this(context, null);
    }

    public JsonRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsonRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Text that is neither a JSON object nor an array is shown as it is, in one row.
     */
    public void bindJson(String jsonString) {
        Object parsed = jsonString;
        try {
            String text = jsonString == null ? "" : jsonString.trim();
            if (text.startsWith("{")) {
                parsed = new JSONObject(text);
            } else if (text.startsWith("[")) {
                parsed = new JSONArray(text);
            }
        } catch (Exception ignored) {
            parsed = jsonString;
        }
        json = parsed;
        setAdapter(new JsonViewerAdapter(json, valueClickListener));
    }

    /**
     * Clamped to 12..30 like JsonItemView; the size is shared by every row.
     */
    public void setTextSize(float textSize) {
        if (textSize < 12) {
            textSize = 12;
        } else if (textSize > 30) {
            textSize = 30;
        }
        JsonItemView.fontSize = (int) textSize;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        valueClickListener = listener;
        if (json != null) {
            setAdapter(new JsonViewerAdapter(json, valueClickListener));
        }
    }
}
