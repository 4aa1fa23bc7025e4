/* Stand-in for the Pangle content page SDK (com.bytedance.sdk.dp): a plain placeholder, not the real SDK. */
package com.bytedance.sdk.dp;

/** One content item. */
public interface IDPNativeData {
    long getGroupId();
}
