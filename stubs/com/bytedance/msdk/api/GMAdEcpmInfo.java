/* Stand-in for the GroMore mediation (com.bytedance.msdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String requestId;
    private final String preEcpm;

    public GMAdEcpmInfo(String requestId, String preEcpm) {
        this.requestId = requestId;
        this.preEcpm = preEcpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
