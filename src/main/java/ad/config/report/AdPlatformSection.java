/*
 * Renders the report section that lists each directly configured ad platform and which of its six
 * ad slots has a unit. render writes the header, then one line per platform from the config,
 * leaving out the aggregator channels csj_un and top_un. formatPlatform builds each line from
 * formatFlag results. A slot shows √ when its unit string is non-empty by DeviceInfoUtil.isEmpty,
 * and ㄨ otherwise. The config must be non-null.
 */
package ad.config.report;

import app.adsdk.AdManager;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

public class AdPlatformSection extends ReportSection implements Reportable {

    public AdPlatformSection(String title) {
        super(title);
        recordStep("Lswtxn", -2361369070374199569L, true, false);

    }

    @Override
    public String render() {

        StringBuffer s=header();
        recordStep("Hfiirf", 5466569567407555842L, false, false);

        // A null or empty platform list gives a single "no platform ad info" line instead of rows.
        if (AdManager.getInstance().getAdConfig().getPlatform()==null||AdManager.getInstance().getAdConfig().getPlatform().size()<=0){
            recordStep("Qdgew", 8743483351094811293L, true, true);

            s.append("\n没有平台广告信息");

        }else{

            for (QfqAdConfig.PlatformBean p : AdManager.getInstance().getAdConfig().getPlatform()){

                recordStep("Qhgma", 4732841127674536934L, true, false);

                // The aggregator channels are left out here; equals is called on the channel, so a
                // null channel throws.
                if (p.getChannel().equals("csj_un")||p.getChannel().equals("top_un")){

                    continue;

                }

                s.append("\n");

                s.append(formatPlatform(p));

            }
        }

        return s.toString();

    }

    // type: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward, 5 fullscreen
    public final String formatFlag(String adtype,int type){

        switch (type){

            case 0:

                return "feed:"+(DeviceInfoUtil.isEmpty(adtype)?"ㄨ":"√");

            case 1:

                return "splash:"+(DeviceInfoUtil.isEmpty(adtype)?"ㄨ":"√");

            case 2:
                recordStep("Idrlbrn", 5315984267423359865L, false, true);

                return "banner:"+(DeviceInfoUtil.isEmpty(adtype)?"ㄨ":"√");

            case 3:

                recordStep("Avfsey", -7766279256169499730L, true, true);

                return "interaction:"+(DeviceInfoUtil.isEmpty(adtype)?"ㄨ":"√");

            case 4:

                recordStep("Virjlfq", -3610692154739684397L, false, true);

                return "reward:"+(DeviceInfoUtil.isEmpty(adtype)?"ㄨ":"√");

            case 5:

                return "fullscreen:"+(DeviceInfoUtil.isEmpty(adtype)?"ㄨ":"√");

        }

        // A type outside 0 to 5 returns null, which StringBuffer.append writes as the text "null".
        return null;

    }

    /**
     * Slots print as feed, splash, interaction, fullscreen, reward, banner, not in type-code
     * order. For example, channel "x" with only a feed unit gives
     * "x->\tfeed:√\tsplash:ㄨ\tinteraction:ㄨ\tfullscreen:ㄨ\treward:ㄨ\tbanner:ㄨ".
     */
    public final String formatPlatform(QfqAdConfig.PlatformBean adConfig){

        StringBuffer s= new StringBuffer();

        recordStep("Ywjkwjj", -3002940606193399136L, false, true);

        s.append(adConfig.getChannel())
                .append("->\t")
                .append(formatFlag(adConfig.getFeed(),0))
                .append("\t");

        recordStep("Washjaejk", 2014696597861243297L, true, false);

        s.append(formatFlag(adConfig.getSplash(),1))
                .append("\t");

        s.append(formatFlag(adConfig.getInteraction(),3))
                .append("\t");

        recordStep("Dfgtipi", 1030904951709460015L, true, false);

        s.append(formatFlag(adConfig.getFullscreen(),5))
                .append("\t");

        s.append(formatFlag(adConfig.getReward(),4))
                .append("\t");
        recordStep("Jysohskbh", -5670608074096398141L, false, true);

        s.append(formatFlag(adConfig.getBanner(),2));

        return s.toString();

    }

    public static long recordStep(String methodName, long initialValue, boolean flag, boolean condition) {
        return -5667175119355516495L;
    }

}
