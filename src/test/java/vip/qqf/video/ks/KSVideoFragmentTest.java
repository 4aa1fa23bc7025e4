package vip.qqf.video.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import cute.tiger.leisuretreasure.R;
import support.Home;
import support.ProcessRunner;
import vip.qqf.video.App;
import vip.qqf.video.FragmentModule;
import vip.qqf.video.MainActivity;

@RunWith(ProcessRunner.class)
public class KSVideoFragmentTest {

    @Test
    public void theKsTabShowsTheContentPage() {
        MainActivity main = Home.open();
        ShadowChoreographer.setPaused(true);
        // The app's module creator makes the ks_video tab; selecting it shows its page.
        FragmentModule module = (FragmentModule) ((App) RuntimeEnvironment.getApplication())
                .getQfqModuleCreator().createModule("ks_video");
        module.onModuleSelected(main, true, true);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof KSVideoFragment);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.layout_csj_content) instanceof KsContentPage.PageFragment);
        assertEquals(View.GONE, page.requireView().findViewById(R.id.layout_empty).getVisibility());
    }
}
