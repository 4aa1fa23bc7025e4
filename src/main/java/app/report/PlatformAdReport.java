/*
 * Builds a text section about each ad platform's configured units. toReportText starts with
 * ReportBase's header, then adds one row for each platform in AdManager's config. It skips csj_un
 * and top_un, which UnitedAdReport reports. Each row shows the channel and six ad types, marked
 * RIGHT when the unit id is non-empty and WRONG otherwise.
 */
package app.report;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

import ad.video.cache.DeviceInfoUtil;
import app.adsdk.AdManager;

public class PlatformAdReport extends ReportBase implements Reportable {

    public static final int AD_INDEX_FEED = 0;
    public static final int AD_INDEX_SPLASH = 1;
    public static final int AD_INDEX_BANNER = 2;
    public static final int AD_INDEX_INTERACTION = 3;
    public static final int AD_INDEX_REWARD = 4;
    public static final int AD_INDEX_FULLSCREEN = 5;

    private static final String RIGHT = "\u221a";
    private static final String WRONG = "\u3128";

    public PlatformAdReport(String label) {
        super(label);
    }

    /**
     * An index outside 0 to 5 returns null, which StringBuffer.append writes as the text "null".
     */
    public final String formatStatus(String value, int index) {
        boolean idOK = !DeviceInfoUtil.isEmpty(value);
        switch (index) {

            case AD_INDEX_FEED:
                return "feed:" + (idOK ? RIGHT : WRONG);
            case AD_INDEX_SPLASH:
                return "splash:" + (idOK ? RIGHT : WRONG);
            case AD_INDEX_BANNER:
                return "banner:" + (idOK ? RIGHT : WRONG);
            case AD_INDEX_INTERACTION:
                return "interaction:" + (idOK ? RIGHT : WRONG);
            case AD_INDEX_REWARD:
                return "reward:" + (idOK ? RIGHT : WRONG);
            case AD_INDEX_FULLSCREEN:
                return "fullscreen:" + (idOK ? RIGHT : WRONG);
        }
        return null;
    }

    /**
     * The columns run feed, splash, interaction, fullscreen, reward, banner, which differs from
     * the index order. Example: a channel with only a feed id gives its name, "->", tab, then
     * "feed:" RIGHT, and WRONG for each of the other five.
     */
    public final String formatPlatformRow(QfqAdConfig.PlatformBean platformBean) {
        return new StringBuffer()
                .append(platformBean.getChannel())
                .append("->\t")
                .append(formatStatus(platformBean.getFeed(), AD_INDEX_FEED))
                .append("\t")
                .append(formatStatus(platformBean.getSplash(), AD_INDEX_SPLASH))
                .append("\t")
                .append(formatStatus(platformBean.getInteraction(), AD_INDEX_INTERACTION))
                .append("\t")
                .append(formatStatus(platformBean.getFullscreen(), AD_INDEX_FULLSCREEN))
                .append("\t")
                .append(formatStatus(platformBean.getReward(), AD_INDEX_REWARD))
                .append("\t")
                .append(formatStatus(platformBean.getBanner(), AD_INDEX_BANNER)).toString();
    }

    @Override
    public String toReportText() {
        StringBuffer buffer = buildHeader();
        if (AdManager.getInstance().getAdConfig().getPlatform() != null && AdManager.getInstance().getAdConfig().getPlatform().size() > 0) {
            for (QfqAdConfig.PlatformBean platformBean : AdManager.getInstance().getAdConfig().getPlatform()) {
                if (platformBean.getChannel().equals("csj_un") || platformBean.getChannel().equals("top_un")) {
                    continue;
                }
                buffer.append("\n");
                buffer.append(formatPlatformRow(platformBean));
            }
        } else {
            // Written when the platform list is null or empty. Nothing is written when the list
            // holds only the two skipped channels.
            buffer.append("\n没有平台广告信息");
        }

        return buffer.toString();
    }
}
