package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import appshell.client.main.splash.QfqPrivacyActivity;
import appshell.client.main.splash.QfqSplashActivity;
import vip.qqf.video.MainActivity;

/**
 * Opens the app as a user does: the launcher (MainActivity) opens the splash, the splash asks for
 * the privacy consent, the user agrees, the SDK starts from the stand-in backend's config and the
 * splash ad ends, and the home tabs show. The storage and phone permissions are granted up front,
 * as on a device where the user allowed them, and the user logged in with WeChat on an earlier
 * launch.
 */
public final class Home {

    private static org.robolectric.android.controller.ActivityController<MainActivity> home;

    private Home() {
    }

    /**
     * The home goes to the background while another page is on top, and comes back.
     */
    public static void pauseAndResume() {
        home.pause().stop();
        home.restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static MainActivity open() {
        // A user who logged in with WeChat on an earlier launch, as WXEntryActivity stores it.
        vip.qqf.common.utils.QfqPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "login_wx_openid", "o-standin-user");
        MainActivity main = launch();
        Backend.await(() -> main.qfqPager != null && main.qfqPager.getPageSize() > 0);
        return main;
    }

    /**
     * The launcher opens the splash, which asks for the privacy consent; the user agrees and the
     * SDK starts. Returns the splash; home() is the main activity behind it.
     */
    public static QfqSplashActivity launchToSplash() {
        Backend.start();
        Launch.permissionsGranted();
        home = Launch.launcher();
        Application app = RuntimeEnvironment.getApplication();
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        QfqSplashActivity splash = Robolectric.buildActivity(QfqSplashActivity.class, splashIntent).setup().get();
        Intent privacyIntent = shadowOf(splash).getNextStartedActivityForResult().intent;
        QfqPrivacyActivity privacy = Robolectric.buildActivity(QfqPrivacyActivity.class, privacyIntent).setup().get();
        privacy.findViewById(appshell.client.main.R.id.tv_positive).performClick();
        shadowOf(splash).receiveResult(privacyIntent, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        return splash;
    }

    private static MainActivity launch() {
        launchToSplash();
        return home.get();
    }

    /** The main activity of the last launch. */
    public static MainActivity home() {
        return home.get();
    }

    /**
     * Taps the home tab the server's config names name and returns the page it shows.
     */
    public static androidx.fragment.app.Fragment tab(MainActivity main, String name) {
        ran8.fr4.chxyvqqwgp.view.QfqBottomTabView tabs = main.qfqPager.tabView;
        for (int i = 0; i < tabs.getTabSize(); i++) {
            if (name.equals(tabs.getModule(i).getConfig().getName())) {
                tabs.tabHolders.get(i).contentView.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                java.util.List<androidx.fragment.app.Fragment> shown = main.getSupportFragmentManager().getFragments();
                for (androidx.fragment.app.Fragment fragment : shown) {
                    if (fragment.getId() != 0 && !fragment.isHidden()) {
                        return fragment;
                    }
                }
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /**
     * Lays the list out tall enough to hold every row, as on a long screen, and taps row index.
     */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView rows, int index) {
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        return rows.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * On a video page whose ring has filled into one packet: the ring opens the offer, whose video
     * pays 200 coins through video-make-award; the success dialog shows them and the balance, and
     * its continue takes the packet (the page's packet tip hides).
     */
    public static void takeThePacket(MainActivity main, android.view.View root, server.BackendState state) {
        root.findViewById(cute.tiger.leisuretreasure.R.id.ring_view).performClick();
        java.time.Duration step = java.time.Duration.ofMillis(100);
        vip.qqf.common_library.coins.EarnCoinDialog offer =
                Launch.show(main, vip.qqf.common_library.coins.EarnCoinDialog.class, step).get();
        offer.findViewById(vip.qqf.common_library.R.id.iv_open).performClick();
        vip.qqf.common_library.coins.EarnCoinSuccessDialog success =
                Launch.show(offer, vip.qqf.common_library.coins.EarnCoinSuccessDialog.class, step).get();
        org.junit.Assert.assertEquals(1, state.videoMakeToday);
        org.junit.Assert.assertEquals("+200金币",
                ((android.widget.TextView) success.findViewById(vip.qqf.common_library.R.id.tv_coin)).getText().toString());
        android.widget.TextView balance = success.findViewById(vip.qqf.common_library.R.id.tv_money);
        Backend.await(() -> balance.getText().toString().contains("金币 ≈ "));

        success.findViewById(vip.qqf.common_library.R.id.iv_continue).performClick();
        org.junit.Assert.assertEquals(android.view.View.GONE,
                root.findViewById(cute.tiger.leisuretreasure.R.id.layout_packet_tip).getVisibility());
    }

    /**
     * A user who logged in with WeChat before: the SDK starts, then the launcher shows the home as
     * the splash finishes.
     */
    public static MainActivity afterSdkStart() {
        vip.qqf.common.utils.QfqPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "login_wx_openid", "o-standin");
        ran8.fr4.chxyvqqwgp.sdk.QfqManager.getInstance().startSdk(RuntimeEnvironment.getApplication());
        Backend.await(() -> ran8.fr4.chxyvqqwgp.sdk.QfqManager.getInstance().isSdkInitialized());
        Backend.runningTask();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        ran1.kd5.ggcwt.splash.QfqSplashManager.getInstance().dispatchFinished(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }
}
