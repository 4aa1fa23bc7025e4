/*
 * A vertical LinearLayout that serves as one row of a JSON viewer, holding a left text, a right
 * text and an expand/collapse icon. The constructors inflate the row layout into the view itself
 * and keep the three children in public fields. Callers then fill the row through the setters.
 * setTextSize writes a static font size, so the most recent call sets the value that every row
 * reads, and it also resizes the icon to match.
 */
package ran1.kd5.ggcwt.info.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ran1.kd5.ggcwt.R;
import ran1.kd5.ggcwt.info.lib.adapter.BaseJsonViewerAdapter;

public class JsonItemView extends LinearLayout {
    public TextView leftText;
    public TextView rightText;
    public ImageView iconView;
    /**
     * Shared by every instance. It holds the last value clamped by setTextSize and starts at 12.
     */
    public static int fontSize = 12;
    public Context context;

    public CharSequence getRightText() {
        return rightText.getText();
    }

    public void setIconClickListener(OnClickListener mOnClickListener) {
        iconView.setOnClickListener(mOnClickListener);
    }

    public void setRightColor(int textColor) {
        rightText.setTextColor(textColor);
    }

    public void setRightTextClickListener(OnClickListener mOnClickListener) {
        rightText.setOnClickListener(mOnClickListener);
    }

    /**
     * Clamps the size to 12..30 and truncates it to an int, so 8 becomes 12, 40 becomes 30 and
     * 15.7 becomes 15. This also resets the right text colour, so any setRightColor call must come
     * after it.
     */
    public void setTextSize(float textSize) {
        if (textSize < 12) {
            textSize = 12;
        } else if (textSize > 30) {
            textSize = 30;
        }
        JsonItemView.fontSize = (int) textSize;
        leftText.setTextSize(JsonItemView.fontSize);
        rightText.setTextSize(JsonItemView.fontSize);
        rightText.setTextColor(BaseJsonViewerAdapter.BRACES_COLOR);

        // The icon's side equals the font size read as dp. At density 2, a size of 15 gives 30 px,
        // with a top margin of 30 / 5 = 6 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, JsonItemView.fontSize, getResources().getDisplayMetrics());
        // The icon's layout params must be LinearLayout.LayoutParams, or the casts below throw
        // ClassCastException.
        android.view.ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = iconSize;
        ((LinearLayout.LayoutParams) layoutParams).width = iconSize;
        ((LinearLayout.LayoutParams) layoutParams).topMargin = iconSize / 5;
        iconView.setLayoutParams(layoutParams);
    }

    public JsonItemView(Context context) {
        this(context, null);
    }

    public JsonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass through here, so initViews runs exactly once per instance.
     */
    public JsonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    /**
     * Appends the view at the end (index -1) through addViewInLayout, which does not request a new
     * layout pass. A view without params gets this layout's defaults.
     */
    public void addViewSafely(View view) {
        android.view.ViewGroup.LayoutParams layoutParam = view.getLayoutParams();

        if (layoutParam == null) {
            //try to get default
            layoutParam = generateDefaultLayoutParams();
            if (layoutParam == null) {
                throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
            }
        }
        addViewInLayout(view, -1, layoutParam);
    }

    public void hideIcon() {
        iconView.setVisibility(GONE);
    }

    /**
     * A null text still makes the view visible but keeps its previous text.
     */
    public void setRightText(CharSequence text) {
        rightText.setVisibility(VISIBLE);
        if (text != null) {
            rightText.setText(text);
        }
    }

    public void setLeftText(CharSequence text) {
        leftText.setVisibility(VISIBLE);
        if (null != text) {
            leftText.setText(text);
        }
    }

    public void hideLeftText() {
        leftText.setVisibility(GONE);
    }

    public void setIconExpanded(boolean isExpanded) {
        iconView.setVisibility(VISIBLE);
        // Passing true shows the plus drawable with the description "expand", and passing false
        // shows the minus drawable with "collapse".
        iconView.setImageResource(isExpanded ? R.drawable.jsonviewer_plus : R.drawable.jsonviewer_minus);
        iconView.setContentDescription(isExpanded ? "expand" : "collapse");
    }

    /**
     * Must run before any setter, because the setters use the child fields without checking them.
     * Passing attachToRoot as true makes the inflated views children of this row, which lets
     * findViewById find them.
     */
    public final void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.jsonviewer_layout_item_view, this, true);
        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
        iconView = findViewById(R.id.iv_icon);
    }
}
