package vip.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.loader.QfqStatisticsLoader;

/**
 * One statistics event: QfqStatistics.create(key).params(name, value)...send(). The event goes to
 * the sender set with init; events sent before init are dropped.
 */
public class QfqStatistics {

    private static volatile QfqStatisticsLoader statisticsLoader;

    private final String key;
    private final JSONObject params = new JSONObject();

    private QfqStatistics(String key) {
        this.key = key;
    }

    public static void init(QfqStatisticsLoader loader) {
        statisticsLoader = loader;
    }

    public static QfqStatistics create(String key) {
        return new QfqStatistics(key);
    }

    /**
     * Adds one parameter; a later value under the same name replaces the earlier one. A null name
     * is ignored.
     */
    public QfqStatistics params(String name, Object value) {
        if (name != null) {
            try {
                params.put(name, value);
            } catch (JSONException ignored) {
                // only thrown for NaN or infinite numbers; such a value is left out
            }
        }
        return this;
    }

    /**
     * Hands the event to the sender. An event without parameters is sent with null params.
     */
    public void send() {
        QfqStatisticsLoader loader = statisticsLoader;
        if (loader == null || key == null || key.isEmpty()) {
            return;
        }
        loader.send(key, params.length() == 0 ? null : params);
    }
}
