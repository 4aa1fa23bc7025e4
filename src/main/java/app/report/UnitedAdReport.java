/*
 * Reports the aggregation ad setup as a single row: for top_un when its enable settings exist,
 * otherwise for csj_un. A cell shows RIGHT only when the platform has a non-empty id for that ad
 * type and the matching enable flag equals 1. findPlatform finds the channel in AdManager's
 * platform list.
 */
package app.report;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

import ad.video.cache.DeviceInfoUtil;
import app.adsdk.AdManager;

public class UnitedAdReport extends ReportBase implements Reportable {

    public static final int AD_INDEX_FEED = 0;
    public static final int AD_INDEX_SPLASH = 1;
    public static final int AD_INDEX_BANNER = 2;
    public static final int AD_INDEX_INTERACTION = 3;
    public static final int AD_INDEX_REWARD = 4;
    public static final int AD_INDEX_FULLSCREEN = 5;

    private static final String RIGHT = "\u221a";
    private static final String WRONG = "\u3128";

    public UnitedAdReport(String label) {
        super(label);
    }

    /**
     * For indexes 0 to 5, unitedEnable must be non-null; any other index returns null. Example:
     * feed id "123" with feedEnable 0 gives "feed:" followed by WRONG.
     */
    public final String formatEnableStatus(String value, QfqAdConfig.UnitedEnable unitedEnable, int index) {

        boolean idOK = !DeviceInfoUtil.isEmpty(value);
        switch (index) {

            case AD_INDEX_FEED:
                return "feed:" + (idOK && unitedEnable.getFeedEnable() == 1 ? RIGHT : WRONG);
            case AD_INDEX_SPLASH:
                return "splash:" + (idOK && unitedEnable.getSplashEnable() == 1 ? RIGHT : WRONG);
            case AD_INDEX_BANNER:
                return "banner:" + (idOK && unitedEnable.getBannerEnable() == 1 ? RIGHT : WRONG);
            case AD_INDEX_INTERACTION:
                return "interaction:" + (idOK && unitedEnable.getInteractionEnable() == 1 ? RIGHT : WRONG);
            case AD_INDEX_REWARD:
                return "reward:" + (idOK && unitedEnable.getRewardEnable() == 1 ? RIGHT : WRONG);
            case AD_INDEX_FULLSCREEN:
                return "fullscreen:" + (idOK && unitedEnable.getFullscreenEnable() == 1 ? RIGHT : WRONG);
        }
        return null;
    }

    /**
     * Returns the first platform whose channel matches, or null when the list is missing or has no
     * match.
     */
    public final QfqAdConfig.PlatformBean findPlatform(String channel) {
        if (AdManager.getInstance().getAdConfig().getPlatform() != null && AdManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (QfqAdConfig.PlatformBean platformBean : AdManager.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals(channel)) {
                    return platformBean;
                }
            }
        }
        return null;
    }

    public final String formatPlatformRow(QfqAdConfig.PlatformBean platformBean, String label, QfqAdConfig.UnitedEnable unitedEnable) {
        return new StringBuffer()
                .append(label).append("->\t")
                .append(formatEnableStatus(platformBean.getFeed(), unitedEnable, AD_INDEX_FEED))
                .append("\t")
                .append(formatEnableStatus(platformBean.getSplash(), unitedEnable, AD_INDEX_SPLASH))
                .append("\t")
                .append(formatEnableStatus(platformBean.getInteraction(), unitedEnable, AD_INDEX_INTERACTION))
                .append("\t")
                .append(formatEnableStatus(platformBean.getFullscreen(), unitedEnable, AD_INDEX_FULLSCREEN))
                .append("\t")
                .append(formatEnableStatus(platformBean.getReward(), unitedEnable, AD_INDEX_REWARD))
                .append("\t")
                .append(formatEnableStatus(platformBean.getBanner(), unitedEnable, AD_INDEX_BANNER)).toString();
    }

    @Override
    public String toReportText() {
        // The section opens with an arrow line before the usual header.
        StringBuffer buffer = new StringBuffer( "\u2193\n");
        buffer.append(buildHeader());
        buffer.append("\n");
        // top_un takes priority. If its enable settings exist but its platform is absent, no row
        // is written and csj_un is not tried.
        if (AdManager.getInstance().getAdConfig().getTop_unEnable() != null) {
            QfqAdConfig.PlatformBean platformBean = findPlatform("top_un");
            if (platformBean != null) {
                buffer.append(formatPlatformRow(platformBean, "TopOn(优先)",
                        AdManager.getInstance().getAdConfig().getTop_unEnable()));
            }
        } else if(AdManager.getInstance().getAdConfig().getCsj_unEnable() != null){
            QfqAdConfig.PlatformBean platformBean = findPlatform("csj_un");
            if (platformBean != null) {
                buffer.append(formatPlatformRow(platformBean, "M聚合",
                        AdManager.getInstance().getAdConfig().getCsj_unEnable()));
            }
        } else {
            // Reached only when both enable objects are null.
            buffer.append("\n没有聚合广告信息");
        }
        return buffer.toString();
    }
}
