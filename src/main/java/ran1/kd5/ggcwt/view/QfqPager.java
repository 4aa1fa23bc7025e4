/*
 * A RelativeLayout that inflates the qfq_pager layout and passes every page query and selection
 * call to the bottom tab view inside it. The page list comes from the shared ModuleManager. Call
 * setup before relying on page data, because setup initialises the manager and hands its modules
 * to the tab view.
 */
package ran1.kd5.ggcwt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import host.client.core.R;

import support.common.core.module.ModuleManager;

import vip.qqf.common.module.IQfqModule;

/**
 * 独立底部导航分页器
 */

public class QfqPager extends RelativeLayout {

    /**
     * Process-wide singleton; setup initialises it with the given context.
     */
    public final ModuleManager moduleManager;
    /**
     * Taken from the inflated layout, so qfq_pager must contain a view with id bottom_tab_view.
     */
    public final QfqBottomTabView tabView;

    public QfqPager(Context context) {
        this(context, null);
    }

    public QfqPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        moduleManager = ModuleManager.getInstance();

        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        tabView = findViewById(R.id.bottom_tab_view);
    }

    public int getCurPageIndex() {
        return tabView.getCurPageIndex();
    }

    public QfqBottomTabView.OnTabSelectedListener getOnTabSelectedListener() {
        return tabView.getOnTabSelectedListener();
    }

    public int getPageSize() {
        return tabView.getTabSize();
    }

    public void setCurPage(int position) {
        tabView.setCurPosition(position);
    }

    public void setOnTabSelectedListener(QfqBottomTabView.OnTabSelectedListener onTabSelectedListener) {
        tabView.setOnTabSelectedListener(onTabSelectedListener);
    }

    public IQfqModule getModule(int position) {
        return tabView.getModule(position);
    }

    /**
     * With zero or one module, or a null list, the tab bar is hidden and the fragment container's
     * padding is cleared; the module list is still handed to the tab view afterwards.
     */
    public void setup(Context context) {
        moduleManager.init(context);
        List<IQfqModule> modules = moduleManager.getModules();
        if (modules == null || modules.size() <= 1) {
            tabView.setVisibility(GONE); // 必须大于 1 项
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }
        tabView.setData(moduleManager.getModules());
    }

    /**
     * Returns -1 when no module has that name or the module has no config; otherwise it returns
     * the config's tmpPos.
     */
    public int getTmpPos2(String moduleName) {
        IQfqModule spModule = tabView.findModuleByName(moduleName);
        if (spModule != null && spModule.getConfig() != null)
            return spModule.getConfig().getTmpPos();
        return -1;
    }
}
