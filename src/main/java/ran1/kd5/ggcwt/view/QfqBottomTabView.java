/*
 * A bottom tab bar with one tab view per IQfqModule. setData deselects the old page, takes the
 * default tab and protruding flag from QfqModuleGroup, and inflates the tabs, caching their
 * holders by position. A click goes through selectTab to setSelectedPosition. For an action-type
 * module this only fires the module and leaves the page unchanged. Otherwise it deselects the old
 * page and redraws its tab, selects the new one, notifies the listener and redraws the new tab.
 * bindTab picks icon, tint and text colours from module.isShowing(), so each tab is rebound only
 * after onModuleSelected has been called on its module.
 */
package ran1.kd5.ggcwt.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.component.R;

import base.common.core.module.QfqModuleGroup;
import app.ad.util.DisplayUtils;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqImageUtil;

public class QfqBottomTabView extends LinearLayout {
    /**
     * Exact pixel height forced in onMeasure: 72dp when protruding, otherwise 49dp.
     */
    public int tabHeight;
    public boolean protruding;
    /**
     * Starts empty, so the deselect check on the first setData finds nothing to deselect.
     */
    public List<IQfqModule> modules = new ArrayList<>();
    /**
     * Tab holders keyed by position; cleared and rebuilt by setData.
     */
    public final SparseArray<TabHolder> holders = new SparseArray<>();
    /**
     * Position of the selected page; it changes only in setData and in setSelectedPosition.
     */
    public int curPageIndex = 0;
    public OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public QfqBottomTabView(Context context) {
        this(context, null);
    }

    public QfqBottomTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqBottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Whatever this layout inflates is removed by the removeAllViews in setData.
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        // protruding is still false here, so the initial height is 49dp.
        updateTabHeight();
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public int getTabSize() {
        if (modules == null) {
            return 0;
        }
        return modules.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height constraint is ignored; the bar is always exactly tabHeight tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(tabHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(List<IQfqModule> modules) {
        // A null or empty list keeps the current tabs and selection.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        this.protruding = QfqModuleGroup.getInstance().isProtruding();
        // The old page is deselected, so it does not stay shown beside the new default one.
        if (curPageIndex < this.modules.size()) {
            this.modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        }
        // The default index is not range-checked; if it is outside the new list, the loop below
        // selects no module.
        this.curPageIndex = QfqModuleGroup.getInstance().defaultTab();
        // Recomputed after the protruding flag is read, so the height matches the new mode.
        updateTabHeight();
        this.modules = modules;
        this.holders.clear();
        this.removeAllViews();
        for (int i = 0; i < modules.size(); i++) {
            // Only the default page is selected here, with statistics(false).
            if (curPageIndex == i) {
                IQfqModule m = modules.get(i);
                m.onModuleSelected(getContext(), true, false);
                m.statistics(false);
            }
            // Each module's config records its own index.
            modules.get(i).getConfig().setTmpPos(i);
            addTab(i);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 根据模块名称查找这个模块
     *
     * @return 可能为空
     */
    public IQfqModule findModuleByName(String name) {
        // A null or empty name returns null without scanning.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            // Modules without a config are skipped.
            if (config == null) {
                continue;
            }
            if (name.equals(config.getName())) {
                return module;
            }
        }
        return null;
    }

    private void onNormalTabClick(int i, View view) {
        selectTab(i);
    }

    private void onProtrudingIconClick(int i, View view) {
        selectTab(i);
    }

    private void onProtrudingTextClick(int i, View view) {
        selectTab(i);
    }

    /**
     * User-initiated selection: statistics are recorded.
     */
    public final void selectTab(int position) {
        setSelectedPosition(position, true);
    }

    /**
     * Programmatic selection: no statistics.
     */
    public void setCurPosition(int position) {
        setSelectedPosition(position, false);
    }

    public IQfqModule getModule(int pos) {
        // No bounds check; an out-of-range index throws from the list.
        return modules.get(pos);
    }

    public static class TabHolder {
        public View root;
        public ImageView icon;
        public TextView title;
        public View content;

        public TabHolder(View rootView) {
            root = rootView;
            icon = rootView.findViewById(R.id.iv_icon);
            title = rootView.findViewById(R.id.tv_name);
            content = rootView.findViewById(R.id.content);
        }

    }

    public final void updateTabHeight() {
        if (protruding) {
            tabHeight = DisplayUtils.dpToPx(getContext(), 72f);
        } else {
            tabHeight = DisplayUtils.dpToPx(getContext(), 49f);
        }
    }

    public final void refreshTab(int position) {
        // Positions never added have no holder, so nothing is redrawn.
        TabHolder holder = holders.get(position);
        if (holder == null) {
            return;
        }
        bindTab(holder, position);
    }

    @Nullable
    public final TabHolder getOrCreateHolder(int position) {
        // Out of range returns null, so addTab adds nothing.
        if (position < 0 || position >= modules.size()) {
            return null;
        }
        QfqModuleConfig config = modules.get(position).getConfig();
        TabHolder holder = holders.get(position);
        // A cached holder is reused. The layout is chosen by this module's own protruding flag,
        // not the bar-wide one.
        if (holder == null) {
            View view;
            if (config.isProtruding()) {
                // Not attached here; addTab adds the root view.
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
            }
            holder = new TabHolder(view);
            holders.append(position, holder);
        }
        return holder;
    }

    public void addTab(int position) {
        TabHolder holder = getOrCreateHolder(position);
        if (holder != null) {
            bindTab(holder, position);
            addView(holder.root);
        }
    }

    public final void bindTab(@NonNull TabHolder holder, int position) {
        if (position < 0 || position >= modules.size()) {
            return;
        }
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();
        boolean useTint = config.isUseIconTint();
        String iconUrl;
        // A showing tab uses the selected image. It is tinted with the selected colour only when
        // tinting is on and no selected image exists. E.g. empty selectedImg with tint on gives
        // the normal image tinted in the selected colour.
        if (module.isShowing()) {
            iconUrl = config.getSelectedImg();
            if (useTint && TextUtils.isEmpty(iconUrl)) {
                holder.icon.setImageTintList(ColorStateList.valueOf(parseColor(config.getSelectedColor())));
            } else {
                holder.icon.setImageTintList(null);
            }
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = config.getNormalImg();
            }
            holder.title.setTextColor(parseColor(config.getSelectedColor()));
        } else {
            iconUrl = config.getNormalImg();
            holder.icon.setImageTintList(useTint ? ColorStateList.valueOf(parseColor(config.getNormalColor())) : null);
            holder.title.setTextColor(parseColor(config.getNormalColor()));
        }

        // The default tab drawable is shown when the image cannot be loaded.
        QfqImageUtil.load(holder.icon, iconUrl, 0, 0, 0, R.drawable.icon_default_tab);

        // Protruding tabs have a transparent background and take clicks on the icon and the title
        // separately; normal tabs take clicks on the content view.
        if (config.isProtruding()) {
            holder.root.setBackgroundColor(Color.TRANSPARENT);
            // Each listener captures its position, so a rebound holder keeps clicking through to
            // its own index.
            holder.icon.setOnClickListener(v -> {
                onProtrudingIconClick(position, v);
            });
            holder.title.setOnClickListener(v -> {
                onProtrudingTextClick(position, v);
            });
        } else {
            holder.root.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            holder.content.setOnClickListener(v -> {
                onNormalTabClick(position, v);
            });
        }
        holder.title.setText(config.getTitle());
    }

    public final void setSelectedPosition(int pos, boolean statistics) {
        IQfqModule module = modules.get(pos);
        QfqModuleConfig config = module.getConfig();
        // Action 1 marks a module that only acts: it is fired with selected=false, and the current
        // page and tabs stay as they are.
        if (1 == config.getAction()) {
            module.onModuleSelected(getContext(), false, statistics);
            if (statistics) {
                module.statistics(true);
            }
            return;
        }
        // Reselecting the current page does nothing.
        if (curPageIndex == pos) {
            return;
        }
        // The old page is deselected and redrawn before the new one is selected.
        modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        refreshTab(curPageIndex);
        module.onModuleSelected(getContext(), true, statistics);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(pos);
        }
        if (statistics) {
            module.statistics(true);
        }
        refreshTab(pos);
        // Updated last, so inside onTabSelected getCurPageIndex still returns the old page.
        curPageIndex = pos;
    }

    public final int parseColor(String colorStr) {
        // Null, empty or unparseable strings (e.g. "#ZZZ") give transparent, so a bad config value
        // never throws.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.TRANSPARENT;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
