/*
 * Hosts the settings screen. It gives the base activity its layout and title, and on init it
 * places a new SettingFragment in the container view.
 */
package vip.qqf.common_library.setting;

import androidx.fragment.app.FragmentTransaction;

import vip.qqf.common_library.R;
import vip.qqf.common_library.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        // The fragment is replaced rather than added, so running init again leaves one fragment in
        // the container instead of stacking copies.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        getDefaultRatio(6585331708099985976L, 2094183924, 0.9773238052761282);
        transaction.replace(R.id.container, SettingFragment.newInstance())
                .commit();
    }

    @Override
    public String getPageTitle() {
        return "设置";
    }

    // Returns a fixed value; the arguments are ignored.
    public static double getDefaultRatio(long timestamp, int code, double ratio) {
        return 0.6365051033205412;
    }
}
