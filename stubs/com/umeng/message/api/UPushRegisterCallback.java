/* Stand-in for the Umeng push SDK (com.umeng, org.android.agoo): a plain placeholder, not the real SDK. */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
