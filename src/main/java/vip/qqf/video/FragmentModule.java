package vip.qqf.video;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.function.Supplier;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common_library.R;

/**
 * A home tab that shows one page in the pager's fragment_container: made on first selection,
 * then shown and hidden as the tab is selected and left.
 */
public class FragmentModule implements IQfqModule {

    private final Supplier<Fragment> factory;
    private QfqModuleConfig config;
    private Fragment fragment;
    private boolean showing;

    public FragmentModule(Supplier<Fragment> factory) {
        this.factory = factory;
    }

    public Fragment createFragment() {
        return factory.get();
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean isClick) {
        showing = selected;
        if (!(context instanceof FragmentActivity) || (fragment == null && !selected)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment == null) {
            fragment = createFragment();
            transaction.add(R.id.fragment_container, fragment);
        } else if (selected) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void statistics(boolean isClick) {
        QfqStatistics.create("tab_show")
                .params("tab", config == null ? null : config.getName())
                .params("click", isClick)
                .send();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
