package ad.video.listener;

/**
 * Events of a Kuaishou reward video shown by KsRewardVideoManager.
 */
public interface RewardVideoListener {

    void onRewardVerify();

    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int code, int extraCode);

    void onPageDismiss();

    void onAdClicked();

    void onError(int code, String message);
}
