package app.helper.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Rect;
import android.os.Looper;
import android.view.InsetsController;
import android.view.InsetsSource;
import android.view.InsetsState;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLinearLayout;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import ran8.fr4.chxyvqqwgp.web.QfqCommonWebActivity;
import support.Launch;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardResizeHelperTest.WindowFrame.class)
public class KeyboardResizeHelperTest {

    /**
     * The visible frame as the platform computes it from the window's insets (Robolectric's is
     * always the display), for the page's layout.
     */
    @Implements(LinearLayout.class)
    public static class WindowFrame extends ShadowLinearLayout {
        @RealObject
        private View view;

        @Implementation
        @Override
        protected void getWindowVisibleDisplayFrame(Rect outRect) {
            reflector(ViewReflector.class, view).getWindowVisibleDisplayFrame(outRect);
        }
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        void getWindowVisibleDisplayFrame(Rect outRect);
    }

    /** The system shows (height > 0) or hides the soft keyboard over the bottom of the window. */
    private static void keyboard(QfqCommonWebActivity page, int height) {
        View decor = page.getWindow().getDecorView();
        InsetsController insets = decor.getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(insets.getState(), true);
        InsetsSource ime = new InsetsSource(InsetsSource.ID_IME, WindowInsets.Type.ime());
        ime.setFrame(0, decor.getHeight() - height, decor.getWidth(), decor.getHeight());
        ime.setVisible(height > 0);
        state.addSource(ime);
        insets.onStateChanged(state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void theWebPageFitsAboveTheKeyboardAndFillsTheWindowAgainWhenItHides() {
        QfqCommonWebActivity page = Launch.chipsPage();
        ViewGroup content = page.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        int full = content.getHeight();

        keyboard(page, full / 2);
        assertEquals(full - full / 2 + KeyboardResizeHelper.getStatusBarHeight(page), child.getLayoutParams().height);
        // A bar covering less than a quarter is no keyboard.
        keyboard(page, full / 5);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, child.getLayoutParams().height);
        keyboard(page, full / 2);
        keyboard(page, 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, child.getLayoutParams().height);
    }
}
