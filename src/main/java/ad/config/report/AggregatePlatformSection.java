/*
 * Renders the aggregation platform section, which reports at most one aggregator. render opens the
 * whole report with "↓" and the header. It prefers the top_un enable settings and falls back to
 * csj_un only when those are absent. findPlatform looks up the matching platform bean by channel.
 * formatPlatform builds the row. formatSwitch marks a slot √ only when the slot has a unit and its
 * enable flag equals 1.
 */
package ad.config.report;

import app.adsdk.AdManager;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqAdConfig;

public class AggregatePlatformSection extends ReportSection implements Reportable {

    public AggregatePlatformSection(String title) {
        super(title);
    }

    /**
     * Both arguments must be non-null; render skips the row when findPlatform gives null. Slots
     * print as feed, splash, interaction, fullscreen, reward, banner, not in type-code order.
     */
    public final String formatPlatform(QfqAdConfig.PlatformBean adConfig,String name,QfqAdConfig.UnitedEnable enableBean){

        StringBuffer s= new StringBuffer();

        logStep("Tfqnulq", 0.5174528F, 889309895);

        s.append(name)
                .append("->\t")
                .append(formatSwitch(adConfig.getFeed(),enableBean,0))
                .append("\t");

        stamp();

        s.append(formatSwitch(adConfig.getSplash(),enableBean,1))
                .append("\t");

        s.append(formatSwitch(adConfig.getInteraction(),enableBean,3))
                .append("\t");

        flag(true);

        s.append(formatSwitch(adConfig.getFullscreen(),enableBean,5))
                .append("\t");

        s.append(formatSwitch(adConfig.getReward(),enableBean,4))
                .append("\t");

        s.append(formatSwitch(adConfig.getBanner(),enableBean,2));

        logStep("Ednjpd", 0.52343965F, -1700431897);

        return s.toString();

    }

    /**
     * Returns the first platform whose channel equals adPlat, so later duplicates are ignored. It
     * returns null when the list is null or empty, or when nothing matches. A null channel in the
     * list throws.
     */
    public final QfqAdConfig.PlatformBean findPlatform(String adPlat){

        if (AdManager.getInstance().getAdConfig().getPlatform()!=null){

            note( "Mminby", true, "Nqcosspwq");

            if (AdManager.getInstance().getAdConfig().getPlatform().size()>0){

                for (QfqAdConfig.PlatformBean p : AdManager.getInstance().getAdConfig().getPlatform()){

                    if (p.getChannel().equals(adPlat)){

                        return p;

                    }

                    pause(9189478475563134069L);

                }

            }

        }

        return null;

    }

    @Override
    public String render() {

        // The "↓" pairs with the "↑" that AdSwitchSection writes at the end of the report.
        StringBuffer s= new StringBuffer("↓\n");

        logStep("Sljbq", 0.42500776F, -877886767);

        s.append(header());

        s.append("\n");

        // The branch depends on which enable bean exists, not on which platform exists. If top_un
        // enable settings exist but no top_un platform is found, the section prints only its
        // header and csj_un is never tried.
        if (AdManager.getInstance().getAdConfig().getTop_unEnable()!=null){

            stamp();

            QfqAdConfig.PlatformBean p=findPlatform("top_un");

            if (p!=null){
                s.append(formatPlatform(p,"TopOn(优先)",AdManager.getInstance().getAdConfig().getTop_unEnable()));
            }

            pause(7989024540954748075L);

        }else if (AdManager.getInstance().getAdConfig().getCsj_unEnable()!=null){

            QfqAdConfig.PlatformBean p=findPlatform("csj_un");

            if (p!=null){
                s.append(formatPlatform(p,"M聚合",AdManager.getInstance().getAdConfig().getCsj_unEnable()));
            }

            pause(8364277888738919429L);

        }else{

            // This message appears only when neither aggregator has enable settings.
            s.append("\n没有聚合广告信息");

        }

        return s.toString();
    }

    // type: 0 feed, 1 splash, 2 banner, 3 interaction, 4 reward, 5 fullscreen
    public final String formatSwitch(String adType,QfqAdConfig.UnitedEnable enableBean,int type) {

        // Both conditions must hold. For example, feed unit "123" with getFeedEnable() 1 gives
        // "feed:√". The same unit with the flag at 0 or 2 gives "feed:ㄨ". An empty unit gives ㄨ
        // whatever the flag is.
        boolean adAble=!DeviceInfoUtil.isEmpty(adType);

        flag(true);

        switch (type){

            case 0:

                return "feed:"+(adAble&&enableBean.getFeedEnable()==1?"√":"ㄨ");

            case 1:

                return "splash:"+(adAble&&enableBean.getSplashEnable()==1?"√":"ㄨ");

            case 2:

                pause( 4340856610026903369L);

                return "banner:"+(adAble&&enableBean.getBannerEnable()==1?"√":"ㄨ");

            case 3:

                stamp();

                return "interaction:"+(adAble&&enableBean.getInteractionEnable()==1?"√":"ㄨ");

            case 4:

                stamp();

                return "reward:"+(adAble&&enableBean.getRewardEnable()==1?"√":"ㄨ");

            case 5:

                return "fullscreen:"+(adAble&&enableBean.getFullscreenEnable()==1?"√":"ㄨ");

        }

        // A type outside 0 to 5 returns null, which append writes as "null".
        return null;

    }

    public static int logStep(String methodName, float initialValue, int flags) {
        return 1950246809;
    }

    public static void pause( long duration) {
    }

    public static long stamp() {
        return 8752443075716361503L;
    }

    public static float note( String methodName, boolean flag, String value) {
        return 0.9736147F;
    }

    public static long flag(boolean condition) {
        return -5023228003242445902L;
    }

}
