/*
 * String keys for bottom-tab actions. As interface fields they are implicitly public static final
 * compile-time constants, so callers inline the values and must be recompiled if one changes.
 */
package vip.qqf.common.bottom_tab;

public interface BottomTabConstant {

    String QFQ_WEB_COINMIMER = "qfq_web_coinminer";
    String QFQ_WEB_IDIOM = "qfq_web_idiom";
    /**
     * 抽红包
     */
    String QFQ_WEB_DRAW_PACKET = "qfq_web_draw_packet";
    /**
     * 刮刮卡
     */
    String QFQ_WEB_SCRAP_CARD = "qfq_web_scrapcard";
    /**
     * 幸运红包
     */
    String QFQ_WEB_LUCKY_PACKET = "qfq_web_lucky_packet";
    /**
     * 幸运转盘
     */
    String QFQ_WEB_LUCKY_TURNTABLE = "qfq_web_lucky_turntable";
}
