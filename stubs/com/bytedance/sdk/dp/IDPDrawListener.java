/* Stand-in for the Pangle content page SDK (com.bytedance.sdk.dp): a plain placeholder, not the real SDK. */
package com.bytedance.sdk.dp;

import java.util.Map;

/** Events of the video feed; each gets the item's data ("group_id", "title", "index"). */
public abstract class IDPDrawListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }
}
