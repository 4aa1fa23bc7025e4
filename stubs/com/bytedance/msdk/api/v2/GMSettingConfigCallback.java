/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
