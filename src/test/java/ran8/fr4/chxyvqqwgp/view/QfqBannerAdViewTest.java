package ran8.fr4.chxyvqqwgp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.widget.R;
import support.Ads;
import support.Backend;
import vip.qqf.video.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class QfqBannerAdViewTest {

    @Before
    public void consent() {
        Ads.start();
    }

    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerShowsAndRefreshesWhileItsScreenIsShown() {
        // Banners come from csj, gdt and csj_un; the other channels have none.
        for (String channel : Ads.CHANNELS) {
            Ads.serve(s -> {
                s.adCodes.put("home_banner", 2);
                s.adChannels.put("home_banner", channel);
            });
            // As when a screen's layout holds the banner: made while the screen is created.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create();
            AttributeSet attrs = Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.qfq_banner_ad_code, "home_banner")
                    .addAttribute(R.attr.qfq_auto_load_banner, "true")
                    .build();
            List<Boolean> results = new ArrayList<>();
            QfqBannerAdView banner = new QfqBannerAdView(screen.get(), attrs) {
                {
                    setCallback(results::add);
                }
            };
            screen.get().addContentView(banner, new ViewGroup.LayoutParams(-1, -2));
            screen.start().resume().visible();
            if (!List.of("csj", "gdt", "csj_un").contains(channel)) {
                assertEquals(channel, List.of(false), results);
                continue;
            }
            Backend.await(() -> results.size() == 1);
            Ads.awaitReport("home_banner", channel, "onAdShow");
            assertEquals(channel, 1, banner.getChildCount());
            if (channel.equals("gdt")) {
                // Loaded from the constructor, before any layout: the banner still gets a size.
                ViewGroup.LayoutParams lp = banner.getChildAt(0).getLayoutParams();
                assertTrue(channel, lp.width > 0 && lp.height > 0);
            }
            passTime(30);
            Backend.await(() -> results.size() == 2);
            // No refresh while the screen is away; back on screen it loads at once.
            screen.pause().stop();
            passTime(90);
            assertEquals(channel, 2, results.size());
            screen.start().resume();
            Backend.await(() -> results.size() == 3);
            screen.pause().stop().destroy();
            passTime(90);
            assertEquals(channel, List.of(true, true, true), results);
        }
    }
}
