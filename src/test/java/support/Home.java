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
}
