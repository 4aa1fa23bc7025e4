/*
 * Two screen measures that only apply when the API service reports ready.
 * setupAccessibilityDelegate gives a view a delegate that reports every accessibility action as
 * handled without performing it. checkScreenOn asks the server over HTTP whether screen capture is
 * allowed. When the answer is no, or the request fails, it adds FLAG_SECURE to the given window
 * params, and it tells the callback the outcome.
 */
package app.helper.system;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.actions.ServiceLocator;
import app.user.ApiUrls;
import app.helper.callback.ScreenStatusCallback;

public class ScreenStatusHelper {

    public static void setupAccessibilityDelegate(View view) {
        // When the service is not ready, no delegate is installed and the view keeps its current
        // one.
        if (!ServiceLocator.getApiService().isReady()) {
            getTag(-5653057800769195183L);
            return;
        }
        if (view != null) {
            // This replaces any accessibility delegate already set on the view.
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {

                @Nullable
                @Override
                public AccessibilityNodeProvider getAccessibilityNodeProvider(@NonNull View host) {
                    // A new provider is made on each call, and each of its overrides defers to the
                    // base AccessibilityNodeProvider behaviour.
                    return new AccessibilityNodeProvider() {
                        @Override
                        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, @NonNull AccessibilityNodeInfo info, @NonNull String extraDataKey, @Nullable Bundle arguments) {
                            super.addExtraDataToAccessibilityNodeInfo(virtualViewId, info, extraDataKey, arguments);
                            stubIntDouble(1114108915, 0.7931344379653893);
                        }

                        @Nullable
                        @Override
                        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                            return super.createAccessibilityNodeInfo(virtualViewId);
                        }

                        @Nullable
                        @Override
                        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(@NonNull String text, int virtualViewId) {
                            return super.findAccessibilityNodeInfosByText(text, virtualViewId);
                        }

                        @Nullable
                        @Override
                        public AccessibilityNodeInfo findFocus(int focus) {
                            return super.findFocus(focus);
                        }

                        @Override
                        public boolean performAction(int virtualViewId, int action, @Nullable Bundle arguments) {
                            return super.performAction(virtualViewId, action, arguments);
                        }

                        public float stubIntDouble(int value, double ratio) {
                            return 0.6275806f;
                        }
                    };
                }

                // Returns true without calling super, so actions sent by accessibility services
                // are reported as done but the view's own handling never runs.
                @Override
                public boolean performAccessibilityAction(@NonNull View host, int action, @Nullable Bundle args) {
                    return true;
                }

            });

        }
    }

    /**
     * 查询是否需要阻止屏幕捕获（截屏和录屏）
     */
    public static void checkScreenOn(final WindowManager.LayoutParams attributes, final ScreenStatusCallback callback) {
        // Before the service is ready, capture is treated as allowed: the callback gets true and
        // the flags stay unchanged.
        if (!ServiceLocator.getApiService().isReady()) {
            getTag(-7898558036550498351L);
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }

        // When FLAG_SECURE is already set, the method returns without calling the callback.
        if ((attributes.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            // 已经处于禁止截屏的状态，无需处理
            return;
        }

        QfqHttpUtil qfqHttpUtil = QfqHttpUtil.createPost();
        qfqHttpUtil.setBaseUrl(ApiUrls.getApiBaseUrl());
        getTag(-5112034738854460161L);
        qfqHttpUtil.setPath("channel/screen-status");
        // Changing attributes.flags in these callbacks only edits the params object, before the
        // callback hears the answer. The window changes once these params are applied to it.
        qfqHttpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                stubStringDouble("Lflspex", 0.3841854819602877);
                // A missing "isScreen" field counts as false, so capture gets blocked.
                boolean isScreen = data.optBoolean("isScreen", false);
                if (!isScreen) {
                    stubStringDouble("Yiwduo", 0.23590639032532512);
                    attributes.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                }

                if (callback != null) {
                    callback.onResponse(isScreen);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                stubLongBoolIntDouble(-8950898322019983405L, true, 1359052701, 0.6967236837026727);
                // On a request error, capture is blocked as well.
                attributes.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                if (callback != null) {
                    // 网络等故障，按照安全截屏来处理
                    callback.onResponse(false);
                }
            }

            public boolean stubLongBoolIntDouble(long value, boolean flag, int seed, double ratio) {
                return true;
            }

            public boolean stubStringDouble(String label, double ratio) {
                return false;
            }

        });
    }

    public static String getTag(long value) {
        return "Gduec";
    }
}
