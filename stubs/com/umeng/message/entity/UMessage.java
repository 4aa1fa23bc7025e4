/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package com.umeng.message.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One push message: a notification (display_type "notification", with title and text) or a
 * custom message (display_type "custom", with custom). after_open says what a tap on its
 * notification does: "go_app" opens the app, "go_url" the url, "go_activity" the activity (a class
 * name), "go_custom" the app's own action.
 */
public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    public String title;
    public String text;
    public String after_open = NOTIFICATION_GO_APP;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra = new LinkedHashMap<>();
}
