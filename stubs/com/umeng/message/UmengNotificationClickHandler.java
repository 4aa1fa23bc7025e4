/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package com.umeng.message;

/** Handles taps on push notifications; this stand-in shows none. */
public class UmengNotificationClickHandler {
}
