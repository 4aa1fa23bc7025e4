package ad.loader;

import android.content.Context;

/**
 * @description 广告加载
 */
public interface AdLoader {

    /**
     * 预加载广告
     * @param context 上下文对象
     * @param adCode  广告代码
     */
    void preload(Context context, String adCode);

    /**
     * 加载广告
     * @param context     上下文对象
     * @param adCode      广告代码
     * @param callback    回调事件
     */
    void load(Context context, String adCode, LoadCallback callback);

    /**
     * Only failures are signalled, as an integer code. Success has no callback here.
     */
    interface LoadCallback {

        void onFailure(int code);
    }
}
