package vip.qqf.video;

import vip.qqf.common_library.R;
import vip.qqf.common_library.base.CommonBaseMainActivity;

/**
 * The launcher: the home screen, which opens the splash over itself.
 */
public class MainActivity extends CommonBaseMainActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
