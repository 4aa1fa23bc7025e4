/*
 * Wraps a bottom tab bar inflated from qfq_pager, and every page query is delegated to that tab
 * view: page count, current index, listener and module lookup. loadModules must run before those
 * queries return module data. It initializes the shared ModuleManager, hides the tab bar when
 * there is at most one module, and hands the module list to the tab view.
 */
package ran8.fr4.chxyvqqwgp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import host.app.shell.R;

import vip.qqf.common.module.ModuleManager;

import vip.qqf.common.module.IQfqModule;

public class QfqPager extends RelativeLayout {

    public final QfqBottomTabView tabView;
    public final ModuleManager moduleManager;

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
        // qfq_pager must contain bottom_tab_view; the field is final, so the tab view cannot be
        // swapped later.
        tabView = findViewById(R.id.bottom_tab_view);
    }


    public void setOnTabSelectedListener(QfqBottomTabView.OnTabSelectedListener listener) {
        tabView.setOnTabSelectedListener(listener);
    }

    public QfqBottomTabView.OnTabSelectedListener getOnTabSelectedListener() {
        return tabView.getOnTabSelectedListener();
    }

    public int getPageSize() {
        return tabView.getTabSize();
    }

    /**
     * 设置当前页面位置
     *
     * @param curPageIndex 页面位置
     */
    public void setCurPage(int curPageIndex) {
        tabView.setCurPosition(curPageIndex);
    }

    public int getCurPageIndex() {
        return tabView.getCurPageIndex();
    }

    public IQfqModule getModule(int position) {
        return tabView.getModule(position);
    }

    /**
     * 加载模板
     *
     * @param context 上下文
     */
    public void loadModules(Context context) {
        moduleManager.init(context);
        List<IQfqModule> moduleList = moduleManager.getModules();
        // With a null list or just one module there is nothing to switch between. The bar is
        // hidden and the content container's padding is zeroed.
        if (moduleList == null || moduleList.size() <= 1) {
            tabView.setVisibility(GONE);
            View contentView = findViewById(R.id.fragment_container);
            contentView.setPadding(0, 0, 0, 0);
        }
        // getModules is called again rather than reusing moduleList, so the tab view gets whatever
        // the manager returns now, null included.
        tabView.setData(moduleManager.getModules());
    }

    /**
     * 查找tab下标，未查找到返回-1
     *
     * @param moduleName 模块名称
     * @return tab下标，未查找到返回-1
     */
    public int findTabPosition(String moduleName) {
        // Returns the module config's tmpPos rather than the list index; the result is -1 when no
        // module matches or the match has no config.
        IQfqModule find = tabView.findModuleByName(moduleName);
        if (find != null) {
            if (find.getConfig() != null) {
                return find.getConfig().getTmpPos();
            }
        }
        return -1;
    }
}
