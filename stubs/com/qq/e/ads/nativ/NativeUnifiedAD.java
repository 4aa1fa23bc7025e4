/* Stand-in for the Tencent GDT ad SDK (com.qq.e): a plain placeholder, not the real SDK. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdStandIn;

import java.util.ArrayList;
import java.util.List;

/** Self-rendered native ads: loadData answers with placeholder ad data. */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadData(int count) {
        AdStandIn.post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData());
            listener.onADLoaded(ads);
        });
    }
}
