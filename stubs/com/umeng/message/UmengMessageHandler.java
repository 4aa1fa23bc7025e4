/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package com.umeng.message;

/** Handles push messages as they arrive; this stand-in receives none. */
public class UmengMessageHandler {
}
