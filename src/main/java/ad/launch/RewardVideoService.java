package ad.launch;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;

/**
 * 激励视频服务
 */
public interface RewardVideoService {

    /**
     * 设置监听
     */
    void setListener(RewardVideoListener listener);

    /**
     * 显示激励视频界面
     *
     * @param adInfo   广告信息
     */
    void showRewardVideo(Activity activity, String code, QfqAdInfo adInfo);

    /**
     * 激励视频广告回调
     */
    interface RewardVideoListener {


        /**
         * 激励视频广告播放失败
         */
        void onError(int code, String message);

        /**
         * 激励视频广告点击
         */
        void onAdClicked();

        /**
         * 激励视频广告关闭
         */
        void onAdClose();

        /**
         * 激励视频广告播放完成
         */
        void onVideoComplete();

        /**
         * 激励视频广告播放缓存广告异常
         */
        void onVideoLoadFailed(String message);

        /**
         * 激励视频广告播放缓存广告成功
         */
        void onVideoCached(String url);

        /**
         * 激励视频广告展示的回调
         */
        void onAdShow();
    }
}
