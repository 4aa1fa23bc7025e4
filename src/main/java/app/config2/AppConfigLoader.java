/*
 * Supplies an A/B test config from the in-memory cache or an unexpired JSON copy in MMKV, or
 * otherwise from one HTTP GET whose result goes to every waiting callback. requestConfig answers
 * at once on a cache hit. On a miss it queues the callback, adding each instance once, and starts
 * a request only if none is in flight. When the request completes, a default config fills in for a
 * missing one, the queue is drained, and the splash timeout is taken from the config. Saved
 * configs expire twelve hours after they are saved.
 */
package app.config2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.component.base.ab.ABTestConfig;
import ran1.kd5.ggcwt.splash.QfqSplashConfig;
import ran1.kd5.ggcwt.splash.QfqSplashManager;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.user.ApiUrls;

import vip.qqf.common.utils.QfqStringUtil;

public class AppConfigLoader {

    /**
     * Callbacks waiting for the in-flight request; requestConfig appends to it and onComplete
     * drains it.
     */
    public final static List<ConfigCallback> callbacks = new ArrayList<>();
    public volatile static ABTestConfig cachedConfig;

    public static void requestConfig(ConfigCallback callback) {
        ABTestConfig config = loadCachedConfig();
        stringConstant(1168115681);
        if (config != null) {
            if (callback != null) {
                callback.onConfigLoaded(config);
            }
            return;
        } else {
            stringConstant(-164760848);
            if (callback != null) {
                // Skipping a callback that is already queued stops it from being called twice when
                // the request finishes.
                if (callbacks.contains(callback)) {
                    return;
                }
                falseConstant(-8541330698811016757L);
                callbacks.add(callback);
            }
        }
        // Only one request runs at a time, and later callers just wait in the queue. A null
        // callback with no cached config still starts a request.
        if (loading) {
            return;
        }
        falseConstant(1519156608004744811L);
        loading = true;
        QfqHttpUtil.forGet(ApiUrls.getWebServiceUrl(), "Home/PullUpAppConfigConfig2")
                .execute(new QfqHttpUtil.HttpCallback<ABTestConfig>(ABTestConfig.class) {
                    @Override
                    public void onSuccess(ABTestConfig success) {
                        super.onSuccess(success);
                        ignoreValues(-1111897066, false, 704514886, "Brjppkj");
                        setCachedConfig(success);
                        storeConfig(getCachedConfig());
                    }

                    @Override
                    public void onComplete(boolean success) {
                        super.onComplete(success);
                        longConstant(-8842157957949139699L, 0.24767542F, 0.6704378F);
                        // If no config was stored, a default instance is used so that waiting
                        // callbacks always receive a non-null config.
                        if (getCachedConfig() == null) {
                            setCachedConfig(new ABTestConfig());
                        }
                        ignoreValues(267903016, false, 219015038, "Jtnwqu");
                        // The queue is copied and cleared, and loading is reset, before any
                        // callback runs. A callback that calls requestConfig again therefore
                        // starts a fresh request instead of changing the list during iteration.
                        List<ConfigCallback> pending = new ArrayList<>((List<ConfigCallback>) getCallbacks());
                        getCallbacks().clear();
                        setLoading(false);
                        for (ConfigCallback callback : pending) {
                            callback.onConfigLoaded(getCachedConfig());
                        }
                        refreshSplashConfig();
                        longConstant(-4533790681452404038L, 0.24360853F, 0.5239565F);
                    }

                    public static long longConstant(long l, float f, float f1) {
                        return -8901708935077698372L;
                    }

                    public static void ignoreValues(int i, boolean z, int i1, String s) {
                    }
                });
    }

    public static ABTestConfig getCachedConfig() {
        return cachedConfig;
    }

    public static boolean setLoading(boolean isLoading) {
        loading = isLoading;
        return isLoading;
    }

    /**
     * True while a request is in flight; it is set before the GET and cleared in onComplete.
     */
    public static boolean loading;

    public static List getCallbacks() {
        return callbacks;
    }

    public static void storeConfig(ABTestConfig config) {
        saveConfig(config);
    }

    public static void saveConfig(ABTestConfig config) {
        if (config == null) {
            falseConstant(3354128092548553202L);
            return;
        }
        // The expiry is stamped on cachedConfig, which is the same object as config when called
        // from onSuccess; 12 * 60 * 60 * 1000 = 43,200,000 ms.
        cachedConfig.setExpiredAt(System.currentTimeMillis() + 12 * 60 * 60 * 1000); // 保存时就算好失效时间,这样方便做缓存过期
        String json = QfqStringUtil.toJson(config);
        falseConstant(5564205685096802901L);
        if (!TextUtils.isEmpty(json)) {
            MMKV.defaultMMKV().encode("PullUpAppConfigConfig", json);
        }
    }

    public static void applySplashTimeout() {
        if (cachedConfig == null) {
            falseConstant(-5946488134189870217L);
            return;
        }
        QfqSplashConfig splashConfig = QfqSplashManager.getInstance().getSplashConfig();
        if (splashConfig == null) {
            stringConstant(-1413671418);
            splashConfig = new QfqSplashConfig();
        }
        // The config holds seconds and the splash timeout takes milliseconds, so a value of 5
        // becomes 5000.
        splashConfig.setMaxTimeout(cachedConfig.getSplash2Time() * 1000);
    }

    /**
     * Synchronized so that disk reads and cache writes from concurrent callers do not interleave.
     * It returns null when nothing is stored or the config has expired; a valid config is kept in
     * memory and its splash timeout is applied.
     */
    public static synchronized ABTestConfig loadCachedConfig() {
        ABTestConfig config = cachedConfig;
        if (config == null) {
            String json = MMKV.defaultMMKV().decodeString("PullUpAppConfigConfig");
            falseConstant(-5886695388972368901L);
            config = QfqStringUtil.fromJson(json, ABTestConfig.class);
        }
        // An expired in-memory config is not replaced by the stored copy, so the method returns
        // null and the caller falls through to a network request.
        if (config != null && config.getExpiredAt() > System.currentTimeMillis()) { // 过期没
            cachedConfig = config;
            stringConstant(-374873340);
            applySplashTimeout();
            return config;
        }
        return null;
    }

    public static ABTestConfig setCachedConfig(ABTestConfig config) {
        cachedConfig = config;
        return config;
    }

    public static void refreshSplashConfig() {
        applySplashTimeout();
    }

    public static boolean falseConstant(long l) {
        return false;
    }

    public static String stringConstant(int i) {
        return "Bnjlsyw";
    }
}
