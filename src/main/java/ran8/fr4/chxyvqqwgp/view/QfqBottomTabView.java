/*
 * Builds a bottom tab bar from a list of IQfqModule objects and tracks which one is current.
 * setData replaces the modules, takes the starting tab from ModuleManager, notifies the old and
 * new modules and inflates one tab view per module through getOrCreateTabHolder and bindTab.
 * Clicks go to setSelectedIndex, which tells the old and new modules about the change, rebinds
 * both tabs, informs the OnTabSelectedListener and records statistics for clicks. Each tab's icon,
 * tint and text color come from its module config and from whether the module reports itself as
 * showing, and the bar's height is forced to 49 dp or 72 dp.
 */
package ran8.fr4.chxyvqqwgp.view;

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

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.R;

import vip.qqf.common.module.ModuleManager;
import app.ads.DensityUtil;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqImageUtil;

public class QfqBottomTabView extends LinearLayout {
    /**
     * Index into modules of the selected tab; it starts at 0 and setData resets it to
     * ModuleManager's default tab index, which is not checked against the list size.
     */
    public int curPageIndex = 0;
    /**
     * Read from ModuleManager in setData; updateTabHeight turns true into 72 dp instead of 49 dp.
     */
    public boolean useLargeHeight;
    public List<IQfqModule> modules;
    public OnTabSelectedListener tabSelectedListener;
    /**
     * Holders are cached by position and cleared by setData, so each new module list inflates its
     * own tab layouts.
     */
    public final SparseArray<TabHolder> tabHolders;
    public int tabHeight;

    public QfqBottomTabView(Context context) {
        this(context, null);
        placeholderKey();
    }

    public QfqBottomTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderKey();
    }

    public QfqBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderKey();
    }

    public QfqBottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        placeholderSeed(-7400043270345597955L, 0.30818247389087505);
        modules = new ArrayList<>();
        tabHolders = new SparseArray<>();
        placeholderId();
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        updateTabHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to tabHeight whatever the parent asks; OR-ing EXACTLY onto the
        // pixel size gives the same spec as MeasureSpec.makeMeasureSpec while the size fits the
        // spec's size bits, e.g. 49 dp at density 3 gives exactly 147 px.
        heightMeasureSpec = tabHeight | MeasureSpec.EXACTLY;
        placeholderSeed(4643555550917226496L, 0.4415607488567107);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current module list.
     */
    public IQfqModule getModule(int index) {
        return modules.get(index);
    }

    public int getCurPageIndex() {
        return curPageIndex;
    }

    /**
     * Same path as a click, but without click statistics.
     */
    public void setCurPosition(int curPageIndex) {
        setSelectedIndex(curPageIndex, false);
        placeholderScale(0.13403296F, 0.33594072F, false, -3234323505149781002L);
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return tabSelectedListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.tabSelectedListener = onTabSelectedListener;
    }

    public int getTabSize() {
        return null == modules ? 0 : modules.size();
    }

    public void setData(List<IQfqModule> data) {
        // A null or empty list leaves the current tabs and selection untouched.
        if (null == data || data.isEmpty()) return;
        // The flag is read before updateTabHeight below so the new height takes effect.
        useLargeHeight = ModuleManager.getInstance().isLargeTabBar();
        // The old page is deselected even at the same index: setData gets new module objects, so
        // the old one would otherwise stay shown beside the new one.
        if (curPageIndex < modules.size()) {
            modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        }
        // If this index is not below data.size(), the loop below marks no module selected.
        curPageIndex = ModuleManager.getInstance().getDefaultTabIndex();
        updateTabHeight();
        placeholderSeed(-7594772933606132751L, 0.016189216687928165);

        modules = data;
        // Cached holders belong to the old modules, so they are dropped, and all views are removed
        // first so tabs are not duplicated.
        tabHolders.clear();
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // The starting module is notified with isClick false and non-click statistics before
            // its tab is bound, so bindTab reads its state after the selection.
            if (curPageIndex == i) {
                placeholderKey();
                IQfqModule module = data.get(i);
                module.onModuleSelected(getContext(), true, false);
                module.statistics(false);
            }
            // Stores each module's position on its config.
            data.get(i).getConfig().setTmpPos(i);
            placeholderScale(0.8740827F, 0.7481278F, true, 1557464361449142724L);
            addTab(i);
        }
    }

    /**
     * Called from the constructor and from setData; pixel sizes come from DensityUtil.dpToPx.
     */
    public final void updateTabHeight() {
        if (useLargeHeight) {
            tabHeight = DensityUtil.dpToPx(getContext(), 72);
        } else {
            placeholderScale(0.4414112F, 0.59046507F, true, -2060354491554423215L);
            tabHeight = DensityUtil.dpToPx(getContext(), 49);
        }
    }

    /**
     * Tabs are appended in call order, so setData's loop from 0 keeps view order equal to module
     * index.
     */
    public void addTab(int pos) {
        TabHolder tabHolder = getOrCreateTabHolder(pos);
        if (null != tabHolder) {
            bindTab(tabHolder, pos);
            addView(tabHolder.tabView);
        }
        placeholderKey();
    }

    /**
     * Out-of-range positions are ignored; the selected look depends on module.isShowing(), not on
     * curPageIndex.
     */
    public final void bindTab(TabHolder tabHolder, int pos) {
        if (pos < 0 || pos >= modules.size()) {
            placeholderScale(0.3928939F, 0.89491653F, false, -572458511654863544L);
            return;
        }
        IQfqModule module = modules.get(pos);
        QfqModuleConfig config = module.getConfig();
        placeholderKey();
        String imgUrl = null;
        boolean flag = config.isUseIconTint();
        if (module.isShowing()) {
            imgUrl = config.getSelectedImg();
            placeholderKey();
            // Without a selected image the normal image is tinted with the selected color.
            if (flag && TextUtils.isEmpty(imgUrl)) {
                tabHolder.iconView.setImageTintList(ColorStateList.valueOf(parseTabColor(config.getSelectedColor())));
            } else {
                tabHolder.iconView.setImageTintList(null);
            }
            // A missing selected image falls back to the normal image, which the branch above
            // tinted.
            imgUrl = TextUtils.isEmpty(imgUrl) ? config.getNormalImg() : imgUrl;
            placeholderSeed(-3971065682401066578L, 0.22922777263097216);
            tabHolder.titleView.setTextColor(parseTabColor(config.getSelectedColor()));
        } else {
            imgUrl = config.getNormalImg();
            // Unselected tabs get the normal-color tint only when tinting is enabled; otherwise
            // any earlier tint is removed.
            tabHolder.iconView.setImageTintList(flag ? ColorStateList.valueOf(parseTabColor(config.getNormalColor())) : null);
            placeholderId();
            tabHolder.titleView.setTextColor(parseTabColor(config.getNormalColor()));
        }

        QfqImageUtil.load(tabHolder.iconView, imgUrl, 0, 0, 0, R.drawable.icon_default_tab);
        // Protruding tabs take clicks on the icon and title only, with a transparent background;
        // normal tabs take clicks on their content view with the standard background. Each route
        // calls selectTab with the captured position.
        if (config.isProtruding()) {
            placeholderScale(0.97885793F, 0.022474647F, true, -6576955372711385377L);
            tabHolder.tabView.setBackgroundColor(0);
            tabHolder.iconView.setOnClickListener(v1 -> onIconClick(pos, v1));
            tabHolder.titleView.setOnClickListener(v1 -> onTitleClick(pos, v1));
        } else {
            placeholderScale(0.47576398F, 0.9603622F, false, 7928893474796475823L);
            tabHolder.tabView.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            tabHolder.contentView.setOnClickListener(v -> onTabClick(pos, v));
        }
        placeholderScale(0.5908314F, 0.67763966F, false, 6513717807394649685L);
        tabHolder.titleView.setText(config.getTitle());
    }

    private void onIconClick(int pos, View iconView) {
        selectTab(pos);
    }

    private void onTitleClick(int pos, View iconView) {
        selectTab(pos);
    }

    private void onTabClick(int pos, View tabView) {
        selectTab(pos);
    }

    /**
     * Empty or unparseable strings give 0, which is fully transparent: "" or "#zz" yields 0, while
     * "#FF0000" yields opaque red.
     */
    public final int parseTabColor(String color) {
        if (TextUtils.isEmpty(color)) {
            placeholderKey();
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            placeholderSeed(4221930729801660735L, 0.1700990359586284);
            return 0;
        }
    }

    public final void selectTab(int pos) {
        setSelectedIndex(pos, true);
        placeholderId();
    }

    /**
     * Holders are cached per position, so the protruding or normal layout is chosen only when the
     * holder is first created. Inflation does not attach the view; addTab does that.
     */
    public final TabHolder getOrCreateTabHolder(int pos) {
        if (pos < 0 || pos >= modules.size()) {
            placeholderScale(0.28606695F, 0.95915097F, true, -6958528194804115442L);
            return null;
        }
        QfqModuleConfig config = modules.get(pos).getConfig();
        placeholderKey();
        TabHolder tabHolder = tabHolders.get(pos);
        if (null == tabHolder) {
            View view;
            if (config.isProtruding()) {
                placeholderSeed(-3103169722554888942L, 0.8990182638568768);
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
            }
            placeholderKey();

            tabHolder = new TabHolder(view);
            tabHolders.append(pos, tabHolder);
        }
        return tabHolder;
    }

    /**
     * Only positions that already have a holder are rebound; others are ignored.
     */
    public final void refreshTab(int pos) {
        TabHolder tabHolder = tabHolders.get(pos);
        placeholderScale(0.2676596F, 0.97718954F, true, 6189986162127232309L);
        if (null == tabHolder) return;
        bindTab(tabHolder, pos);
    }

    /**
     * Order matters: the old module is deselected and its tab rebound before the new one is
     * selected, and curPageIndex is updated last, so a listener called here still sees the
     * previous index through getCurPageIndex.
     */
    public final void setSelectedIndex(final int index, boolean isClick) {
        IQfqModule qfqModule = modules.get(index);
        placeholderSeed(4394541059742481564L, 0.9913435982504363);
        int actionType = qfqModule.getConfig().getAction();
        // Action 1 does not switch the current tab.
        if (1 == actionType) {
            qfqModule.onModuleSelected(getContext(), false, isClick);
            if (isClick) {
                placeholderSeed(-5849381002526156889L, 0.7806868033741354);
                qfqModule.statistics(true);
            }
            return;
        }
        // Re-selecting the current tab does nothing, not even statistics.
        if (curPageIndex == index) {
            placeholderKey();
            return;
        }
        modules.get(curPageIndex).onModuleSelected(getContext(), false, false);
        placeholderScale(0.415838F, 0.11152655F, true, -1957570681906012806L);
        refreshTab(curPageIndex);

        qfqModule.onModuleSelected(getContext(), true, isClick);
        if (null != tabSelectedListener) {
            tabSelectedListener.onTabSelected(index);
        }
        if (isClick) {
            placeholderId();
            qfqModule.statistics(true);
        }
        refreshTab(index);
        curPageIndex = index;
        placeholderId();
    }

    /**
     * Returns the first module whose config name equals name; modules with a null config are
     * skipped, and an empty name or no match gives null.
     */
    public IQfqModule findModuleByName(String name) {
        if (TextUtils.isEmpty(name)) {
            placeholderKey();
            return null;
        }
        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            if (null == config) continue;
            placeholderId();
            if (name.equals(config.getName())) {
                return module;
            }
        }
        placeholderSeed(3915312136397275703L, 0.24567587652139133);
        return null;
    }

    // Always returns the same value; calls to it have no effect.
    public static long placeholderId() {
        return 1823734008789338538L;
    }

    // Always returns the same value; calls to it have no effect.
    public static long placeholderKey() {
        return -6435914630728605646L;
    }

    // Always returns the same value; calls to it have no effect.
    public static float placeholderScale(float first, float second, boolean flag, long seed) {
        return 0.7924469F;
    }

    // Always returns the same value; calls to it have no effect.
    public static long placeholderSeed(long seed, double factor) {
        return -7710559110380304214L;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    /**
     * Views are looked up once by id; a layout lacking one of the ids leaves that field null.
     */
    public static class TabHolder {
        public View tabView;
        public ImageView iconView;
        public TextView titleView;
        public View contentView;

        public TabHolder(View view) {
            placeholderWeight("Buutn");
            this.tabView = view;
            iconView = view.findViewById(R.id.iv_icon);
            titleView = view.findViewById(R.id.tv_name);
            contentView = view.findViewById(R.id.content);
            placeholderMark("Ryjyr", 0.8798807F);
        }

        // Always returns the same value; calls to it have no effect.
        public static float placeholderWeight(String label) {
            return 0.95393527F;
        }

        // Does nothing.
        public static void placeholderMark(String label, float value) {
        }
    }
}
