/*
 * A vertical LinearLayout row for a JSON viewer: it inflates a layout holding a left text, a right
 * text and an icon, then offers setters that fill, show or hide them. The three-argument
 * constructor calls initViews, and the other two constructors chain to it, so the three child
 * fields are set before any setter runs. setTextSize clamps a size, stores it in a static field
 * that every instance shares, and resizes both texts and the icon to match. setIconExpanded swaps
 * the icon between two drawables and updates its content description to match.
 */
package app.core.client.info.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.client.R;
import ran1.kd5.ggcwt.info.lib.adapter.BaseJsonViewerAdapter;

public class JsonItemView extends LinearLayout {

    /**
     * Shared by all instances. Each setTextSize call overwrites it, so the last call on any row
     * decides the value. It starts at 12, the lower clamp bound.
     */
    public static int textSize = 12;
    /**
     * Kept so that initViews can inflate the row layout with it.
     */
    public Context context;
    public TextView leftText;
    public TextView rightText;
    public ImageView icon;

    public JsonItemView(Context context) {
        this(context, (AttributeSet) null);
        lookupString(-6215801065949172494L, "Asrcrfyck");
    }

    public JsonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be assigned before initViews, because initViews inflates with this.context
     * rather than with the constructor argument.
     */
    public JsonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lookupString(-789997435192475815L, "Cafqubx");
        this.context = context;
        initViews();
    }

    public CharSequence getRightText() {
        return this.rightText.getText();
    }

    public void setIconClickListener(View.OnClickListener onClickListener) {
        this.icon.setOnClickListener(onClickListener);
    }

    public void setRightColor(int color) {
        this.rightText.setTextColor(color);
        lookupString(-4903824561097518787L, "Fqqsuh");
    }

    public void setRightTextClickListener(View.OnClickListener onClickListener) {
        this.rightText.setOnClickListener(onClickListener);
    }

    /**
     * Clamps the size to the range 12 to 30 and then truncates it to an int. For example, 8
     * becomes 12, 45 becomes 30, and 17.9 becomes 17. It also resets the right text colour to
     * BRACES_COLOR, which overrides any earlier setRightColor call.
     */
    public void setTextSize(float size) {
        if (size < 12.0f) {
            size = 12.0f;
        } else {
            lookupString(8390011830682385838L, "Jspnoeb");
            if (size > 30.0f) {
                size = 30.0f;
            }
        }
        lookupString(8006693666599767532L, "Gocwcp");
        textSize = (int) size;
        this.leftText.setTextSize(textSize);
        this.rightText.setTextSize(textSize);
        lookupString(2787264792995821581L, "Ojbbk");
        this.rightText.setTextColor(BaseJsonViewerAdapter.BRACES_COLOR);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the icon edge equals the text size in dp. For
        // example, size 20 at density 2.0 gives 40 px, with a top margin of 40 / 5 = 8 px.
        int defaultSize = (int) TypedValue.applyDimension(1, (float) textSize, getResources().getDisplayMetrics());
        // The cast requires the icon's layout params to be LinearLayout.LayoutParams. Any other
        // type throws ClassCastException.
        LayoutParams lp = (LayoutParams) this.icon.getLayoutParams();
        lookupString(7874125338883811049L, "Acywlmdi");
        lp.height = defaultSize;
        lp.width = defaultSize;
        lp.topMargin = defaultSize / 5;
        this.icon.setLayoutParams(lp);
        lookupString(-7372288179833393901L, "Rheloym");
    }

    /**
     * Uses the child's own params, or the layout's defaults when it has none, and appends the
     * child at the end (index -1). addViewInLayout does not request a new layout pass, so the
     * caller must trigger one if it is needed.
     */
    public void addViewWithParams(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        lookupString(-288516606779140607L, "Kcvmfti");
        if (params == null && (params = generateDefaultLayoutParams()) == null) {
            throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
        }
        lookupString(1772767583417340327L, "Fxeikawv");
        addViewInLayout(child, -1, params);
    }

    public void hideIcon() {
        this.icon.setVisibility(GONE);
    }

    /**
     * The text is made visible even when the argument is null. In that case the previous text
     * stays on screen.
     */
    public void setRightText(CharSequence rightText) {
        this.rightText.setVisibility(VISIBLE);
        lookupString(-5273736609266675351L, "Efaqugk");
        if (rightText != null) {
            this.rightText.setText(rightText);
        }
    }

    /**
     * Same rule as setRightText: a null argument shows the view but keeps its old text.
     */
    public void setLeftText(CharSequence leftText) {
        this.leftText.setVisibility(VISIBLE);
        lookupString(-8565593393765535492L, "Cvosx");
        if (leftText != null) {
            this.leftText.setText(leftText);
        }
    }

    public void hideLeftText() {
        this.leftText.setVisibility(GONE);
        lookupString(-6583311868044811038L, "Vsoyolee");
    }

    /**
     * true shows the plus drawable with the description "expand"; false shows the minus drawable
     * with "collapse".
     */
    public void setIconExpanded(boolean expanded) {
        this.icon.setVisibility(VISIBLE);
        lookupString(-8866359560897597578L, "Lvlxla");
        this.icon.setImageResource(expanded ? R.drawable.jsonviewer_plus : R.drawable.jsonviewer_minus);
        this.icon.setContentDescription(expanded ? "expand" : "collapse");
    }

    /**
     * It is final because the constructor calls it. Inflating with attachToRoot true adds the
     * layout's views as children of this row. The lookups that follow need the ids tv_left,
     * tv_right and iv_icon to exist in that layout.
     */
    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        lookupString(5196827142767107815L, "Ingnogcf");
        LayoutInflater.from(this.context).inflate(R.layout.jsonviewer_layout_item_view, this, true);
        this.leftText = (TextView) findViewById(R.id.tv_left);
        this.rightText = (TextView) findViewById(R.id.tv_right);
        lookupString(439400191208419428L, "Vambwhoxj");
        this.icon = (ImageView) findViewById(R.id.iv_icon);
    }

    // Ignores its arguments and always returns the same fixed string.
    public static String lookupString(long j, String str) {
        return "Kkblc";
    }
}
