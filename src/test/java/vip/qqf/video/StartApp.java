package vip.qqf.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import appshell.client.main.splash.QfqPrivacyActivity;
import appshell.client.main.splash.QfqSplashActivity;
import cute.tiger.leisuretreasure.R;
import ran8.fr4.chxyvqqwgp.view.QfqBottomTabView;
import support.Backend;
import support.Launch;

/**
 * The app's start, run under Robolectric as its host: the Application from the manifest, the
 * launcher activity, its splash with the first-launch privacy screen (agreed) and the permission
 * request (allowed), the splash ad, then every home tab. Prints what each screen shows (its visible
 * texts) and writes a PNG of it to target/screens/. Not part of the test run (the name does not end
 * in Test); run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws IOException {
        screens.mkdirs();
        Backend.start();
        System.out.println("== Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        ActivityController<MainActivity> main = Launch.launcher();
        show("launcher (its content waits under the splash)", main.get());
        ActivityController<QfqSplashActivity> splash = Launch.cover(main, QfqSplashActivity.class);
        show("splash", splash.get());

        ActivityController<QfqPrivacyActivity> privacy = Launch.cover(splash, QfqPrivacyActivity.class);
        show("privacy (first launch)", privacy.get());
        System.out.println("-- tap 同意并继续");
        privacy.get().findViewById(R.id.tv_positive).performClick();
        Launch.backWithResult(splash, privacy);

        Backend.await(() -> shadowOf(splash.get()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        System.out.println("-- the splash asks for " + String.join(", ", request.requestedPermissions) + ": allow");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        show("splash (SDK start and splash ad)", splash.get());
        Backend.await(() -> splash.get().isFinishing());
        Launch.back(main, splash);

        QfqBottomTabView tabs = main.get().qfqPager.tabView;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            String title = ((TextView) tab.findViewById(R.id.tv_name)).getText().toString();
            System.out.println("-- tap tab " + title);
            // A normal tab takes the tap on the whole tab, a protruding one on its icon.
            (tab.hasOnClickListeners() ? tab : tab.findViewById(R.id.iv_icon)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show("home, tab " + title, main.get());
        }
        System.out.println("== " + shots + " screens in " + screens.getAbsolutePath());
    }

    /** Prints the screen's visible texts and writes its picture. */
    private void show(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        String file = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        System.out.println("== screen " + shots + ": " + name + " [" + activity.getClass().getName() + "] -> " + file);
        for (String text : texts) {
            System.out.println("   | " + text.replace("\n", "\n   | "));
        }
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
