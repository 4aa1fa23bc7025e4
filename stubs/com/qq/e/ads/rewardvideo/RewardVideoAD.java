/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdStandIn;

import java.util.HashMap;

/** Loading always fills and caches; showing reports shown and exposure, then at close the reward. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        AdStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            AdStandIn.post(() -> {
                listener.onVideoComplete();
                listener.onReward(new HashMap<>());
                listener.onADClose();
            });
        });
    }
}
