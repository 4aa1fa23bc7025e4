/*
 * Picks the feed-ad loader implementation for an ad's channel string. It returns null when ads are
 * switched off, when the ad has no id, or when the channel matches none of the six known values.
 * The noopBoolean and noopFloat calls return fixed constants whose results are ignored, so they
 * change no outcome.
 */
package ad.video.cache;

import android.app.Activity;

import app.ads.mediation.AnythinkNativeFeed;
import app.ads.mediation.FeedAdAdapter;
import app.ads.mediation.FeedAdImpl;
import app.ads.mediation.GdtFeedAd;
import app.ads.mediation.GromoreFeedAd;
import app.ads.mediation.SelfFeedAdAdapter;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdSlot;

import app.ads.sdk.core.FeedAdLoader;

public class AdFactory {

	/**
	 * The checks run in order: the global ad switch, then the ad id, then the channel.
	 * adInfo.getChannel() must be non-null, because each comparison calls equals on it. For
	 * example, channel "ks" fails the first three channel tests and returns a FeedAdAdapter. "KS"
	 * matches nothing, because equals is case-sensitive, so it gives null.
	 */
	public static FeedAdLoader createAdByChannel(QfqAdInfo adInfo, QfqAdSlot adSlot, Activity activtiy) {
		// 广告开关关闭时不创建
		if(!DeviceInfoUtil.isAdTurnOn()){
			noopBoolean(-1507240562, false, false);
			return null;
		}
		
		if (!DeviceInfoUtil.hasAdId(adInfo)) {
			noopFloat(0.5411825f, "Gjtrw", 0.45866570203450785);
			return null;
		} else {
			noopFloat(0.51254565f, "Wlriokqr", 0.5522365020844067);
		}

		// 广点通联盟
		if (adInfo.getChannel().equals("gdt")) {
			return new GdtFeedAd(adSlot, adInfo, activtiy);
		} else {
			noopBoolean(928610815, true, true);
		}
		// 穿山甲联盟
		if (adInfo.getChannel().equals("csj")) {
			return new FeedAdImpl(adSlot, adInfo, activtiy);
		} else {
			noopBoolean(917780277, true, true);
		}

		// 官方广告
		if (adInfo.getChannel().equals("official")) {
			return new SelfFeedAdAdapter(adSlot, adInfo, activtiy);
		} else {
			noopFloat(0.5014286f, "Binaoyd", 0.3591114436871585);
		}

		// 快手联盟
		if (adInfo.getChannel().equals("ks")) {
			return new FeedAdAdapter(adSlot, adInfo, activtiy);
		} else {
			noopFloat(0.22875482f, "Gcakue", 0.9961102269194255);
		}

		if (adInfo.getChannel().equals("csj_un")) {
			return new GromoreFeedAd(adSlot, adInfo, activtiy);
		}

		if (adInfo.getChannel().equals("top_un")) {
			return new AnythinkNativeFeed(adSlot, adInfo, activtiy);
		}

		noopFloat(0.5411825f, "Gjtrw", 0.45866570203450785);
		return null;
	}
	public static boolean noopBoolean(int code, boolean first, boolean second) { return true; }
	public static float noopFloat(float value, String tag, double weight) { return 0.94456655f; }
}
