package vip.qqf.common;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.StandInServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class QfqStatisticsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void eventWithItsParamsReachesTheServer() throws Exception {
        StandInServer server = Backend.start();
        QfqStatistics.create("setfragment_getprocess").params("type", "draw").params("chips", 3).send();
        Backend.await(() -> report(server, "setfragment_getprocess") != null);
        Map<String, String> report = report(server, "setfragment_getprocess");
        JSONObject data = new JSONObject(report.get("sensorData"));
        assertEquals("draw", data.getString("type"));
        assertEquals(3, data.getInt("chips"));
    }

    private static Map<String, String> report(StandInServer server, String event) {
        synchronized (server.state) {
            for (Map<String, String> r : server.state.reports) {
                if (event.equals(r.get("eventName"))) {
                    return r;
                }
            }
        }
        return null;
    }
}
