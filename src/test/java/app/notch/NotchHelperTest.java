package app.notch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import app.ui.statusbar.StatusBarUtils;
import ran8.fr4.chxyvqqwgp.web.QfqCommonWebActivity;
import sdk.web.core.common.bridge.JsBridge;
import support.Launch;
import support.ProcessRunner;

@RunWith(ProcessRunner.class)
public class NotchHelperTest {

    @Test
    public void aPageUnderTheStatusBarPutsItsToolbarBelowTheNotchOrElseBelowTheStatusBar() {
        QfqCommonWebActivity page = Launch.chipsPage();
        JsBridge bridge = (JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("QFQ2019");
        View toolbar = page.findViewById(app.web.sdk.R.id.toolbar_rl);
        String underStatusBar = "{\"statusbar\":{\"isPenetrable\":true}}";

        // No cutout: the toolbar sits below the status bar.
        bridge.updatePageState(underStatusBar);
        shadowOf(Looper.getMainLooper()).idle();
        int statusBar = StatusBarUtils.getStatusBarHeight(page);
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((FrameLayout.LayoutParams) toolbar.getLayoutParams()).topMargin);

        // The system reports a 90 px notch at the top of the window: the toolbar moves below it.
        InsetsController insets = page.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(insets.getState(), true);
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 90, 0, 0), null, new Rect(120, 0, 200, 90), null, null));
        insets.onStateChanged(state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        bridge.updatePageState(underStatusBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, ((FrameLayout.LayoutParams) toolbar.getLayoutParams()).topMargin);
    }

    // NotchHelper reads the SDK level once, when its class loads (already while the home and the
    // page open), so the level is faked from the start; each test runs in a class loader of its own.
    @Test
    public void onAHuaweiOfAndroid81TheToolbarSitsBelowTheNotchTheVendorReports() {
        ShadowBuild.setManufacturer("HUAWEI");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            QfqCommonWebActivity page = Launch.chipsPage();
            JsBridge bridge = (JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("QFQ2019");

            // The vendor's utility (the test's stand-in) reports an 80 px high notch.
            bridge.updatePageState("{\"statusbar\":{\"isPenetrable\":true}}");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(NotchHelper.getInstance().hasNotch(page.getWindow()));
            assertEquals(80, NotchHelper.getInstance().getNotchHeight(page.getWindow()));
            View toolbar = page.findViewById(app.web.sdk.R.id.toolbar_rl);
            assertEquals(80, ((FrameLayout.LayoutParams) toolbar.getLayoutParams()).topMargin);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
