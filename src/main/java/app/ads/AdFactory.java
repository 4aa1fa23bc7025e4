/*
 * Maps an ad record's channel string to the matching feed-ad loader, so callers get one
 * NativeAdLoader whichever mediation implementation serves the slot. Every loader is built from
 * the same slot, ad info and activity.
 */
package app.ads;

import android.app.Activity;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqAdSlot;
import sdk.ads.engine.core.NativeAdLoader;
import ad.mediation.impl.FeedAd;
import ad.mediation.impl.GdtFeedAd;
import ad.mediation.impl.KsFeedAdAdapter;
import ad.mediation.impl.NativeFeedAd2;
import ad.mediation.impl.NativeFeedAd3;
import ad.mediation.impl.SelfFeedAdAdapter;

public class AdFactory {

    /**
     * 按广告信息中的渠道创建对应的广告加载器，广告关闭或无可用广告时返回 null
     */
    public static NativeAdLoader createAd(QfqAdInfo adInfo, QfqAdSlot adSlot, Activity activity) {
        // The global ad switch is checked first, so no loader is created and no channel is
        // inspected while ads are off.
        if (!DeviceUtils.isAdTurnOn()) {
            return null;
        }
        if (DeviceUtils.hasAdId(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {//腾讯
                return new GdtFeedAd(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {//穿山甲
                return new FeedAd(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("official")) {//自定义
                return new SelfFeedAdAdapter(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("ks")) {//快手
                return new KsFeedAdAdapter(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj_un")) {
                return new NativeFeedAd3(adSlot, adInfo, activity);
            } else if (adInfo.getChannel().equals("top_un")) {
                return new NativeFeedAd2(adSlot, adInfo, activity);
            }

        }


        // Reached when the ad info has no id or its channel matches none of the six strings above,
        // e.g. "xyz"; callers must handle null.
        return null;
    }
}
