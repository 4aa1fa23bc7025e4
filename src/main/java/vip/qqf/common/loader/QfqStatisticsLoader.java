package vip.qqf.common.loader;

import org.json.JSONObject;

/**
 * Sends one statistics event. Set through QfqStatistics.init.
 */
public interface QfqStatisticsLoader {

    /**
     * @param params the event's parameters, or null when it has none
     */
    void send(String key, JSONObject params);
}
