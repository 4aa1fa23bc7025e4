/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.api.v2;

/** Apps subclass it to hand over privacy values. */
public class GMPrivacyConfig {
    public String getDevOaid() {
        return null;
    }
}
