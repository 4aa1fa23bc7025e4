/* Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): a plain in-memory placeholder that sends nothing, not the real SDK. */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the user id, super properties and profile in memory and tells listeners about identify
 * and tracked events. Nothing is sent: there is no analytics server. Before
 * startWithConfigOptions the shared instance is an idle one whose distinct id is null; after it,
 * the distinct id is an anonymous id until identify() sets one.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI IDLE = new SensorsDataAPI(null, null);
    private static volatile SensorsDataAPI instance;

    private final Context context;
    private final SAConfigOptions options;
    private final List<SAEventListener> listeners = new CopyOnWriteArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private String distinctId;
    private boolean trackFragmentScreen;

    private SensorsDataAPI(Context context, SAConfigOptions options) {
        this.context = context;
        this.options = options;
        this.distinctId = context == null ? null : UUID.randomUUID().toString();
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (SensorsDataAPI.class) {
            if (context == null) return;
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // Started once per application; a later call for the same application changes nothing.
            if (instance == null || instance.context != app) instance = new SensorsDataAPI(app, options);
        }
    }

    public static SensorsDataAPI sharedInstance() {
        SensorsDataAPI api = instance;
        return api != null ? api : IDLE;
    }

    private boolean started() {
        return this != IDLE;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void addEventListener(SAEventListener listener) {
        if (started() && listener != null) listeners.add(listener);
    }

    public void identify(String id) {
        if (!started() || id == null || id.isEmpty()) return;
        distinctId = id;
        for (SAEventListener l : listeners) l.identify();
    }

    public void registerSuperProperties(JSONObject properties) {
        if (started()) merge(superProperties, properties, true);
    }

    /** Sets each profile key only where it has no value yet. */
    public void profileSetOnce(JSONObject properties) {
        if (started()) merge(profile, properties, false);
    }

    public void trackAppInstall(JSONObject properties) {
        if (!started()) return;
        try {
            JSONObject props = getPresetProperties();
            merge(props, superProperties, true);
            merge(props, properties, true);
            JSONObject event = new JSONObject();
            event.put("event", "$AppInstall");
            event.put("distinct_id", distinctId);
            event.put("time", System.currentTimeMillis());
            event.put("properties", props);
            if (options != null && options.logEnabled) Log.i("SensorsDataStub", event.toString());
            for (SAEventListener l : listeners) l.trackEvent(event);
        } catch (JSONException ignored) {
        }
    }

    /** Turns on screen-view reports for fragments. */
    public void trackFragmentAppViewScreen() {
        trackFragmentScreen = true;
    }

    /** Device properties, a new object on each call. */
    public JSONObject getPresetProperties() {
        JSONObject p = new JSONObject();
        try {
            p.put("$os", "Android");
            p.put("$os_version", Build.VERSION.RELEASE);
            p.put("$manufacturer", Build.MANUFACTURER);
            p.put("$model", Build.MODEL);
            if (context != null) {
                p.put("$screen_width", context.getResources().getDisplayMetrics().widthPixels);
                p.put("$screen_height", context.getResources().getDisplayMetrics().heightPixels);
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    p.put("$app_version", info.versionName);
                } catch (Exception ignored) {
                }
            }
        } catch (JSONException ignored) {
        }
        return p;
    }

    private static void merge(JSONObject into, JSONObject from, boolean overwrite) {
        if (from == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (!overwrite && into.has(k)) continue;
            try {
                into.put(k, from.opt(k));
            } catch (JSONException ignored) {
            }
        }
    }
}
