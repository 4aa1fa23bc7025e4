package ad.launch;

/**
 * 广告播放回调
 */
public interface AdCallback {

    /**
     * 广告播放失败
     */
    void onError(int code, String message);

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告点击
     */
    void onAdClicked();
}
