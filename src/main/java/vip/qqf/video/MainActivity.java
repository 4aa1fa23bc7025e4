package vip.qqf.video;

import vip.qqf.common_library.R;
import vip.qqf.common_library.base.CommonBaseMainActivity;
import vip.qqf.common_library.view.QfqFloatPacketView;

/**
 * The launcher: the home screen, which opens the splash over itself.
 */
public class MainActivity extends CommonBaseMainActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Once the home shows, its floating packet follows the page and asks the server whether to
     * show.
     */
    @Override
    public void onPagerShow() {
        super.onPagerShow();
        QfqFloatPacketView packet = findViewById(R.id.float_packet);
        if (packet.lifecycleObserver == null) {
            packet.bindLifecycle(getLifecycle());
            packet.loadConfig();
        }
    }
}
