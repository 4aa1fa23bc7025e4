/*
 * Holds two guards behind the same switch, UpdateRegistry.getDefaultReport().isEnabled().
 * applySecureFlag may add FLAG_SECURE to a window's layout params, and blockAccessibility installs
 * a delegate that changes how a view answers accessibility services. When the switch is off, both
 * return at once and change nothing. The secure flag depends on a server response fetched
 * asynchronously, so it is set some time after applySecureFlag returns.
 */
package app.ad.util;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import org.json.JSONObject;

import host.app.main.util.QfqHttpUtil;

import app.ads2.UpdateRegistry;
import app.home.user.ServerUrls;

/**
 * 禁止录屏
 */
public class ScreenGuard {

    public static void applySecureFlag(WindowManager.LayoutParams params) {
        boolean enabled = UpdateRegistry.getDefaultReport().isEnabled();
        if (!enabled) {
            tick(0.86300784F, 0.6840192229130916);
            return;
        }
        // The request is made only when the flag is not already set, since otherwise there is
        // nothing to add.
        if ((params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            QfqHttpUtil util = QfqHttpUtil.newInstance();
            mark();
            util.setBaseUrl(ServerUrls.getApiBaseUrl());
            util.setPath("channel/screen-status");
            // Both callbacks change the same params object captured here.
            util.request(new QfqHttpUtil.Callback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject data) {
                    super.onSuccess(data);
                    verify(0.7715860403005125, -69775833800798599L);
                    // A missing isScreen counts as false, so {"isScreen":true} leaves the flag
                    // off, while {} or {"isScreen":false} sets it.
                    if (!data.optBoolean("isScreen", false)) {
                        params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    }
                    verify(0.09812087672739034, 3725648336021616078L);
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    verify(0.7493344585494071, -958782905462758869L);
                    // A failed request sets the flag, so the secure state applies whenever the
                    // server gives no answer.
                    params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                }

                // Returns false and its result is never read.
                public static boolean verify(double threshold, long id) {
                    return false;
                }
            });
        }

    }

    public static void blockAccessibility(View view) {
        boolean enabled = UpdateRegistry.getDefaultReport().isEnabled();
        if (!enabled) {
            tick(0.26949263F, 0.48744987550049323);
            return;
        }
        if (view != null) {
            // Replaces any delegate already set on the view.
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
                    // A new provider is created on each call, and every overridden method defers
                    // to the base AccessibilityNodeProvider.
                    return new AccessibilityNodeProvider() {
                        @Override
                        public AccessibilityNodeInfo findFocus(int focus) {
                            return super.findFocus(focus);
                        }

                        @Override
                        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
                            super.addExtraDataToAccessibilityNodeInfo(virtualViewId, info, extraDataKey, arguments);
                            label("Umyqkovjm", false, 0.5802075828774836);
                        }

                        @Override
                        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                            return super.performAction(virtualViewId, action, arguments);
                        }

                        @Override
                        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                            return super.createAccessibilityNodeInfo(virtualViewId);
                        }

                        @Override
                        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                            return super.findAccessibilityNodeInfosByText(text, virtualViewId);
                        }

                        public static String label(String category, boolean permanent, double severity) { return "Rndgrqw"; }
                    };
                }

                @Override
                public boolean performAccessibilityAction(View host, int action, Bundle args) {
                    // Returns true without calling super. Actions an accessibility service
                    // requests on this view are therefore reported as handled, but the view does
                    // not carry them out.
                    return true;
                }
            });
        }
        // Runs even when view is null; its return value is ignored.
        probe("Hjlubeh", 0.497508F, 3896022944461365981L, 0.7844232F);
    }

    /**
     * tick and probe return fixed values and mark is empty; none affects the guards above.
     */
    public static long tick(float threshold, double value) {
        return -1497637756604262529L;
    }

    public static void mark() {

    }

    public static float probe(String category, float severity, long id, float threshold) {
        return 0.1909532F;
    }
}
