/* Stand-in for the Pangle (com.bytedance.sdk.openadsdk) ad SDK: a plain placeholder, not the real SDK. */
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String url;

    TTImage(String url) {
        this.url = url;
    }

    public boolean isValid() {
        return url != null && !url.isEmpty();
    }

    public String getImageUrl() {
        return url;
    }
}
