package ad.launch;

/**
 * 广告回调接口
 */
public interface SplashAdListener {
    /**
     * 广告错误
     */
    void onError(int code, String message);

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告时长结束
     */
    void onAdTimeOver();

    /**
     * 广告跳过
     */
    void onAdSkip();

    /**
     * 广告点击
     */
    void onAdClicked();
}
