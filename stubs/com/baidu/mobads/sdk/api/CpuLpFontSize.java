/* Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api): a plain placeholder, not the real SDK. */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
