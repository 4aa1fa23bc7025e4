/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.adapter.pangle;

/** The fallback Pangle app id and slot for a splash load. */
public class PangleNetworkRequestInfo {
    private final String appId;
    private final String rit;

    public PangleNetworkRequestInfo(String appId, String rit) {
        this.appId = appId;
        this.rit = rit;
    }
}
