/* Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): a plain in-memory placeholder that sends nothing, not the real SDK. */
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

/** Told about the SDK's user and event changes. */
public interface SAEventListener {
    void trackEvent(JSONObject event);

    void login();

    void logout();

    void identify();

    void resetAnonymousId();
}
