package support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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

    private Home() {
    }

    public static MainActivity open() {
        Backend.start();
        Backend.runningTask();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A user who logged in with WeChat on an earlier launch, as WXEntryActivity stores it.
        vip.qqf.common.utils.QfqPreferencesUtil.putString(app, "login_wx_openid", "o-standin-user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        QfqSplashActivity splash = Robolectric.buildActivity(QfqSplashActivity.class, splashIntent).setup().get();
        Intent privacyIntent = shadowOf(splash).getNextStartedActivityForResult().intent;
        QfqPrivacyActivity privacy = Robolectric.buildActivity(QfqPrivacyActivity.class, privacyIntent).setup().get();
        privacy.findViewById(appshell.client.main.R.id.tv_positive).performClick();
        shadowOf(splash).receiveResult(privacyIntent, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        Backend.await(() -> main.qfqPager != null && main.qfqPager.getPageSize() > 0);
        return main;
    }
}
