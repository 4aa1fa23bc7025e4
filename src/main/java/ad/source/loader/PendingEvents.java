package ad.source.loader;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ad.video.cache.DeviceInfoUtil;
import app.actions.Analytics;
import net.braretro.NetworkResponse;
import app.adsdk.AdManager;
import app.net.AdNetwork;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * 日志工具类
 */
public class PendingEvents {
    
    /**
     * uploading blocks a second request while one is in flight. initialized becomes true only
     * after a successful SaveSensorsProperties response.
     */
    public static AtomicBoolean uploading = new AtomicBoolean(false);
    public static AtomicBoolean initialized;

    public static List<PendingEvent> pendingEvents;

    static {
        logMarker(0.20142466F, -16450787);
        initialized = new AtomicBoolean(false);
        logMarker(0.06515044F, -313361686);
        pendingEvents = new ArrayList<>();
    }
    
    public static  AtomicBoolean getInitialized(){
        return initialized;
    }

    /**
     * 轮询 (最多 3 次): 直到生成 DistinctId, 再上传设备信息;
     */
    public static void startPolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // At most 3 attempts, each after a 4000 ms sleep, so the thread gives up after
                // about 12 s with no distinct id.
                int i = 0;
                while (true) {
                    pollDelay(0.5838142503660027, 0.4608721F, 0.5982574707583893, 0.8424902705593327);
                    // Checked before sleeping, so once i reaches 3 the thread ends without
                    // uploading.
                    if (i >= 3) {
                        return;
                    }
                    try {
                        Thread.sleep(4000);
                        pollCheck(7611117161211454967L, 0.71736103F);
                    } catch (InterruptedException e) {
                        // An interrupt only shortens that sleep. The attempt still counts.
                        e.printStackTrace();
                    }
                    // 检查 初始化 状态
                    if (getInitialized().get()) {
                        // The upload already succeeded elsewhere, so no second upload is made.
                        return;
                    }
                    pollCheck(-8727124468596181425L, 0.8490052F);
                    // 检查 distinctId 状态
                    if (!DeviceInfoUtil.isEmpty(SensorsDataAPI.sharedInstance().getDistinctId())) {
                        break;
                    }
                    i++;
                    logPoll(1412673426, "Fyqsyp", 0.5738550630793564, 0.7894010410268311);
                }
                // 取到distinctId了，开始上传设备信息
                flush();
                logPoll(52232501, "Qmkftrf", 0.9031281448328274, 0.4986056529618149);
            }

            private void logPoll(int i, String s, double x, double y) {}

            private boolean pollCheck(long x, float y) { return false; }

            private double pollDelay(double x, float y, double z, double i) { return 0.765407318327032; }
        }).start();
        logMarker(0.81377554F, -410479145);
    }
    
    public static  AtomicBoolean getUploading(){
        return uploading;
    }
    
    /**
     * 上传设备信息 (SaveSensorsProperties)
     */
    public static synchronized void flush() {
        // After a failed request both flags are false again, so a later call retries.
        if (uploading.get() || initialized.get()) {
            logMarker(0.5787337F, -1980559412);
            return;
        }
        
        try {
            // The flag outlives this synchronized method, covering the asynchronous request until
            // one of the listeners clears it.
            uploading.set(true);
            
            JSONObject jsonObject = new JSONObject();
            logMarker(0.6607089F, 1090042490);
            jsonObject.put("distinctId", SensorsDataAPI.sharedInstance().getDistinctId());
            jsonObject.put("mac", DeviceInfoUtil.getDeviceMac(AdManager.getInstance().getContext()));
            jsonObject.put("androidId", DeviceInfoUtil.getAndroidId(AdManager.getInstance().getContext()));
            // SDK_INT is sent as a string, e.g. "30".
            jsonObject.put("osVersion", "" + Build.VERSION.SDK_INT);
            logMarker(0.6301545F, -727658275);
            jsonObject.put("oaid", AdManager.getInstance().getOaid());
            
            AdNetwork.getInstance().postRequest(null, 
                "SaveSensorsProperties", jsonObject,
                new NetworkResponse.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        uploading.set(false);
                        verifyAck("Pavtnap", 4341811739499935936L, 0.31979132F, "Wtdndcono");
                        // Order matters: initialized is set before flushing, so events queued from
                        // now on can be drained.
                        initialized.set(true);
                        flushPending();
                    }

                    private boolean verifyAck(String s, long x, float y, String s1) { return true; }
                }, 
                new NetworkResponse.ErrorListener() {
                    @Override
                    public void onErrorResponse(QfqVolleyError error) {
                        uploading.set(false);
                        errorTag();
                    }

                    private String errorTag() { return "Nasrma"; }
                });
        } catch (JSONException jsonException) {
            // Reset so that a later call can try again.
            uploading.set(false);
            return;
        }
        logMarker(0.29165363F, -224474174);
    }
    
    public static  AtomicBoolean getFlag(){
        return initialized;
    }
    
    /**
     * 写日志到SA
     */
    public static void flushPending() {
        drainPendingEvents();
    }
    
    /**
     * 写日志到SA
     */
    public static synchronized void drainPendingEvents() {
        if (pendingEvents == null || pendingEvents.size() == 0) {
            logMarker(0.49022162F, 461854948);
            return;
        }
        
        try {
            logMarker(0.723496F, -1354669541);
            // If trackEvent2 throws partway, clear is skipped. The whole list, including events
            // already sent, stays queued and is sent again on the next drain.
            for (PendingEvent pendingEvent : pendingEvents) {
                Analytics.trackEvent2(pendingEvent.eventName, pendingEvent.payload);
            }
            logMarker(0.9964232F, 548055001);
            pendingEvents.clear();
        } catch (Exception exception) {
            return;
        }
        logMarker(0.16998076F, -485613905);
    }
    
    public static void add(String eventName, JSONObject payload) {
        // This only queues the event. Nothing is sent until flushPending runs after a successful
        // upload.
        pendingEvents.add(new PendingEvent(eventName, payload));
        logMarker(0.6239103F, 708586506);
    }

    public static class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            schemaVersion();
            this.eventName = eventName;
            this.payload = payload;
        }

        public static int schemaVersion() {
            return -1921697632;
        }

        public static String nameOf(PendingEvent e) { return e.eventName; }
        public static JSONObject payloadOf(PendingEvent e) { return e.payload; }
    }

    public static void logMarker(float v, int i) {}
}
