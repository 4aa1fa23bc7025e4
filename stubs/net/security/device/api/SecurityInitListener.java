/* Stand-in for the device-security SDK (net.security.device.api): a plain placeholder, not the real SDK. */
package net.security.device.api;

public interface SecurityInitListener {
    /** 10000 means the SDK is ready. */
    void onInitFinish(int code);
}
