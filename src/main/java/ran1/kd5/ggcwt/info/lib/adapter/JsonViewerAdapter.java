package ran1.kd5.ggcwt.info.lib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import ran1.kd5.ggcwt.info.lib.JsonRecyclerView;
import ran1.kd5.ggcwt.info.lib.view.JsonItemView;

/**
 * Shows one parsed JSON value. The list holds the opening brace, one row per top-level entry and the
 * closing brace; a nested object or array starts collapsed as "{...}" or "[...]" and its icon (or
 * that text) expands it in place, inside the same row. A value that is not an object or array is
 * shown as a single row.
 */
public class JsonViewerAdapter extends BaseJsonViewerAdapter<JsonViewerAdapter.JsonItemViewHolder> {

    private final Object root;
    private final JsonRecyclerView.OnValueClickListener listener;

    public JsonViewerAdapter(Object root, JsonRecyclerView.OnValueClickListener listener) {
        this.root = root;
        this.listener = listener;
    }

    @NonNull
    @Override
    public JsonItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        JsonItemView itemView = new JsonItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new JsonItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JsonItemViewHolder holder, int position) {
        JsonItemView itemView = (JsonItemView) holder.itemView;
        resetRow(itemView);
        int count = getItemCount();
        if (!(root instanceof JSONObject) && !(root instanceof JSONArray)) {
            bindEntry(itemView, null, root, false);
            return;
        }
        boolean isObject = root instanceof JSONObject;
        if (position == 0) {
            bindBrace(itemView, isObject ? "{" : "[");
        } else if (position == count - 1) {
            bindBrace(itemView, isObject ? "}" : "]");
        } else {
            int index = position - 1;
            boolean comma = index < count - 3;
            itemView.setPadding(indent(itemView), 0, 0, 0);
            if (isObject) {
                String key = keyAt((JSONObject) root, index);
                bindEntry(itemView, key, ((JSONObject) root).opt(key), comma);
            } else {
                bindEntry(itemView, null, ((JSONArray) root).opt(index), comma);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (root instanceof JSONObject) {
            return ((JSONObject) root).length() + 2;
        }
        if (root instanceof JSONArray) {
            return ((JSONArray) root).length() + 2;
        }
        return root == null ? 0 : 1;
    }

    /**
     * Recycled rows drop the nested rows and listeners of the entry they showed before.
     */
    private void resetRow(JsonItemView itemView) {
        removeNestedRows(itemView);
        itemView.setPadding(0, 0, 0, 0);
        itemView.setTextSize(JsonItemView.fontSize);
        itemView.hideIcon();
        itemView.setIconClickListener(null);
        itemView.setRightTextClickListener(null);
        itemView.rightText.setClickable(false);
        itemView.iconView.setClickable(false);
    }

    private void bindBrace(JsonItemView itemView, String brace) {
        itemView.hideLeftText();
        itemView.setRightText(brace);
        itemView.setRightColor(BRACES_COLOR);
    }

    private void bindEntry(final JsonItemView itemView, String key, final Object value, final boolean comma) {
        if (key == null) {
            itemView.hideLeftText();
        } else {
            itemView.setLeftText("\"" + key + "\":");
            itemView.leftText.setTextColor(KEY_COLOR);
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            showCollapsed(itemView, value, comma);
            View.OnClickListener toggle = v -> toggle(itemView, value, comma);
            itemView.setIconClickListener(toggle);
            itemView.setRightTextClickListener(toggle);
            return;
        }
        itemView.hideIcon();
        String text;
        int color;
        if (value == null || value == JSONObject.NULL) {
            text = "null";
            color = NULL_COLOR;
        } else if (value instanceof String) {
            text = "\"" + value + "\"";
            color = TEXT_COLOR;
        } else if (value instanceof Boolean) {
            text = value.toString();
            color = BOOLEAN_COLOR;
        } else if (value instanceof Number) {
            text = value.toString();
            color = NUMBER_COLOR;
        } else {
            text = value.toString();
            color = TEXT_COLOR;
        }
        itemView.setRightText(comma ? text + "," : text);
        itemView.setRightColor(color);
        if (listener != null) {
            itemView.setRightTextClickListener(v -> listener.onValueClick(itemView));
        }
    }

    /**
     * The plus icon marks a row that can be opened (JsonItemView shows it for setIconExpanded(true)).
     */
    private void showCollapsed(JsonItemView itemView, Object value, boolean comma) {
        String text = value instanceof JSONObject ? "{...}" : "[...]";
        itemView.setIconExpanded(true);
        itemView.setRightText(comma ? text + "," : text);
        itemView.setRightColor(BRACES_COLOR);
    }

    private void toggle(JsonItemView itemView, Object value, boolean comma) {
        if (removeNestedRows(itemView)) {
            showCollapsed(itemView, value, comma);
            itemView.requestLayout();
            return;
        }
        boolean isObject = value instanceof JSONObject;
        itemView.setIconExpanded(false);
        itemView.setRightText(isObject ? "{" : "[");
        itemView.setRightColor(BRACES_COLOR);
        int length = isObject ? ((JSONObject) value).length() : ((JSONArray) value).length();
        for (int i = 0; i < length; i++) {
            JsonItemView child = newRow(itemView);
            if (isObject) {
                String key = keyAt((JSONObject) value, i);
                bindEntry(child, key, ((JSONObject) value).opt(key), i < length - 1);
            } else {
                bindEntry(child, null, ((JSONArray) value).opt(i), i < length - 1);
            }
            itemView.addViewSafely(child);
        }
        JsonItemView end = newRow(itemView);
        end.setPadding(0, 0, 0, 0);
        end.hideIcon();
        String brace = isObject ? "}" : "]";
        bindBrace(end, comma ? brace + "," : brace);
        itemView.addViewSafely(end);
        itemView.requestLayout();
    }

    /**
     * Nested rows are the JsonItemView children added on expanding; the row's own icon and texts
     * stay. Returns whether any were removed.
     */
    private static boolean removeNestedRows(JsonItemView itemView) {
        boolean removed = false;
        for (int i = itemView.getChildCount() - 1; i >= 0; i--) {
            if (itemView.getChildAt(i) instanceof JsonItemView) {
                itemView.removeViewAt(i);
                removed = true;
            }
        }
        return removed;
    }

    private JsonItemView newRow(JsonItemView parent) {
        JsonItemView child = new JsonItemView(parent.getContext());
        child.setTextSize(JsonItemView.fontSize);
        child.hideIcon();
        child.setPadding(indent(parent), 0, 0, 0);
        return child;
    }

    /**
     * One step of indentation: the icon side, which equals the font size in dp.
     */
    private static int indent(View view) {
        return (int) (JsonItemView.fontSize * view.getResources().getDisplayMetrics().density);
    }

    private static String keyAt(JSONObject object, int index) {
        Iterator<String> keys = object.keys();
        for (int i = 0; keys.hasNext(); i++) {
            String key = keys.next();
            if (i == index) {
                return key;
            }
        }
        return null;
    }

    public static class JsonItemViewHolder extends RecyclerView.ViewHolder {
        public JsonItemViewHolder(@NonNull JsonItemView itemView) {
            super(itemView);
        }
    }
}
