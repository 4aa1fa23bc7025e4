package ad.source.loader;

import android.content.Context;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ad.video.cache.DeviceInfoUtil;
import app.actions.Analytics;
import app.adsdk.AdManager;
import app.net.AdNetwork;
import app.net.HttpRequestCallbacks;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * Sensors events that Analytics holds back until the server knows this device's Sensors id:
 * flush uploads the device's ids once (SaveSensorsProperties); after that has succeeded the flag
 * is set and the queued events are sent, oldest first. A failed upload is tried again on the next
 * flush.
 */
public class PendingEvents {

    private static final AtomicBoolean uploading = new AtomicBoolean(false);
    private static final AtomicBoolean uploaded = new AtomicBoolean(false);
    private static final List<Object[]> events = new ArrayList<>();

    /**
     * True once the device's ids have reached the server; events may then go out directly.
     */
    public static AtomicBoolean getFlag() {
        return uploaded;
    }

    public static synchronized void add(String eventName, JSONObject payload) {
        events.add(new Object[]{eventName, payload});
    }

    /**
     * Uploads the device's ids unless that is done or under way; the queue is sent when it
     * succeeds.
     */
    public static synchronized void flush() {
        if (uploaded.get()) {
            sendAll();
            return;
        }
        if (uploading.get()) {
            return;
        }
        Context context = AdManager.getInstance().getContext();
        try {
            uploading.set(true);
            JSONObject json = new JSONObject();
            json.put("distinctId", SensorsDataAPI.sharedInstance().getDistinctId());
            json.put("mac", DeviceInfoUtil.getDeviceMac(context));
            json.put("androidId", DeviceInfoUtil.getAndroidId(context));
            json.put("osVersion", "" + Build.VERSION.SDK_INT);
            json.put("oaid", AdManager.getInstance().getOaid());
            AdNetwork.getInstance().postRequest(null, "SaveSensorsProperties", json,
                    new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            uploading.set(false);
                            // Set before sending, so events tracked from now on go out directly.
                            uploaded.set(true);
                            sendAll();
                        }
                    },
                    new HttpRequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(QfqVolleyError error) {
                            uploading.set(false);
                        }
                    });
        } catch (JSONException e) {
            uploading.set(false);
        }
    }

    private static synchronized void sendAll() {
        List<Object[]> copy = new ArrayList<>(events);
        events.clear();
        for (Object[] event : copy) {
            Analytics.sendReport((String) event[0], (JSONObject) event[1]);
        }
    }
}
