/*
 * Renders the ad switch section from the config. The global and external ad switches count as on
 * when their integer value is above zero. If a template object exists, it also shows the lock
 * screen, power warning, timed popup and desktop switches, but only those entries that are
 * non-null. The config must be non-null, since every line reads getAdConfig() again.
 */
package ad.config.report;

import app.adsdk.AdManager;

public class AdSwitchSection extends ReportSection implements Reportable {

    public AdSwitchSection(String title) {
        super(title);
        check(false, 1481846302, 998932389);

    }

    @Override
    public String render() {

        StringBuffer s=header();
        mark();

        // For example, adTurn 1 prints √, while 0 or a negative value prints ㄨ.
        s.append("\nadTurn(广告开关):\t"+(AdManager.getInstance().getAdConfig().getAdTurn()>0?"√":"ㄨ"));
        //外广开关
        s.append("\nexAdTurn(外广开关):\t"+(AdManager.getInstance().getAdConfig().getExAdTurn()>0?"√":"ㄨ"));

        // When the template is null, none of the four template lines appear.
        if (AdManager.getInstance().getAdConfig().getTemplate()!=null){

            note( "Qqloxxar");

            if (AdManager.getInstance().getAdConfig().getTemplate().getLockScreen()!=null){

                s.append("\nlockScreen锁屏:\t"+(AdManager.getInstance().getAdConfig().getTemplate().getLockScreen().getOnoff()?"√":"ㄨ"));

            }

            check(true, -13732177, -1519645206);

            if (AdManager.getInstance().getAdConfig().getTemplate().getPowerWarn()!=null){

                s.append("\npowerWarn电量:\t"+(AdManager.getInstance().getAdConfig().getTemplate().getPowerWarn().getOnoff()?"√":"ㄨ"));

            }

            mark();

            if (AdManager.getInstance().getAdConfig().getTemplate().getTimingEject()!=null){

                s.append("\ntimingEject定时:\t"+(AdManager.getInstance().getAdConfig().getTemplate().getTimingEject().getOnoff()?"√":"ㄨ"));

            }

            mark();

            if (AdManager.getInstance().getAdConfig().getTemplate().getDesktop()!=null){

                s.append("\ndesktop桌面:\t"+(AdManager.getInstance().getAdConfig().getTemplate().getDesktop().isOnoff()?"√":"ㄨ"));

                // This separator and the closing "↑" are written only when the desktop entry
                // exists, so without it the report has no closing marker.
                s.append("\n------------------------------------------------------------------------------------\n↑");

            }

        }

        note( "Euopj");

        return s.toString();
    }

    public static int mark() {
        return -2090458819;
    }

    public static long note( String methodName) {
        return -4550885742675309323L;
    }

    public static boolean check(boolean flag, int initialValue, int flags) {
        return false;
    }

}
