/*
 * Registers an activity lifecycle listener on the Application that injects a QfqReportFragment
 * into each activity as it is created. A static atomic flag makes every call after the first
 * return early, so only the first caller's context is used. The stop and save-state callbacks are
 * overridden with empty bodies.
 */
package app.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;

import qfq.sdk.core.splash.lifecycle.QfqReportFragment;

public class AdLifecycleRegistrar {

    /**
     * Set to true by the first register call; being public and static, it is shared process-wide.
     */
    public static AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * 注册生命周期监听
     */
    public static void register(Context context) {
        // getAndSet flips the flag and returns its old value in one atomic step, so two concurrent
        // callers cannot both register.
        if (registered.getAndSet(true)) {
            floatConstantOf("Ryixwdpac", -1905593387, false);
            return; // 已注册
        }
        // Registering on the Application covers every activity; the cast requires the application
        // context to be an Application.
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        floatConstant(-1144185361, 4364555973046555024L);
    }

    @VisibleForTesting
    public static class LifecycleCallbacks extends ActivityLifecycleAdapter {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            QfqReportFragment.inject(activity);
            stringConstant(true);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        public static String stringConstant(boolean z) {
            return "Dlpva";
        }
    }
    public static float floatConstant(int i, long l) {return 0.36677736F;}
    public static float floatConstantOf(String s, int i, boolean z) {return 0.8028735F;}
}
