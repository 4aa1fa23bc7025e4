/*
 * Renders the global ad switches and the template feature toggles. adTurn and exAdTurn show RIGHT
 * when greater than zero. Each template feature that is present (lock screen, power warning, timed
 * popup, desktop) then gets one line showing its on/off flag.
 */
package app.report;

import app.adsdk.AdManager;

public class TemplateReport extends ReportBase implements Reportable {

    private static final String RIGHT = "\u221a";
    private static final String WRONG = "\u3128";

    public TemplateReport(String label) {
        super(label);
    }

    @Override
    public String toReportText() {
        StringBuffer buffer = buildHeader();
        buffer.append("\nadTurn(广告开关):\t");
        buffer.append(AdManager.getInstance().getAdConfig().getAdTurn() > 0 ? RIGHT : WRONG);
        buffer.append("\nexAdTurn(外广开关):\t");
        buffer.append(AdManager.getInstance().getAdConfig().getExAdTurn() > 0 ? RIGHT : WRONG);
        // With no template, the whole block is skipped and only the two switch lines follow the
        // header.
        if (AdManager.getInstance().getAdConfig().getTemplate() != null) {
            if (AdManager.getInstance().getAdConfig().getTemplate().getLockScreen() != null)
                buffer.append("\nlockScreen锁屏:\t").append(AdManager.getInstance().getAdConfig().getTemplate().getLockScreen().getOnoff() ?
                        RIGHT : WRONG);
            if (AdManager.getInstance().getAdConfig().getTemplate().getPowerWarn() != null)
                buffer.append("\npowerWarn电量:\t").append(AdManager.getInstance().getAdConfig().getTemplate().getPowerWarn().getOnoff() ?
                        RIGHT : WRONG);
            if (AdManager.getInstance().getAdConfig().getTemplate().getTimingEject() != null)
                buffer.append("\ntimingEject定时:\t").append(AdManager.getInstance().getAdConfig().getTemplate().getTimingEject().getOnoff() ?
                        RIGHT : WRONG);
            // The desktop line also closes the section with a dashed rule and an arrow character.
            // When desktop is null, neither is written.
            if (AdManager.getInstance().getAdConfig().getTemplate().getDesktop() != null)
                buffer.append("\ndesktop桌面:\t").append(
                        (AdManager.getInstance().getAdConfig().getTemplate().getDesktop().isOnoff() ? RIGHT : WRONG) +
                        "\n------------------------------------------------------------------------------------\n\u2191");
        }
        return buffer.toString();
    }
}
