/* Stand-in for the device-security SDK (net.security.device.api): a plain placeholder, not the real SDK. */
package net.security.device.api;

/** The device token the server checks. */
public class SecurityToken {
    public String token;

    public SecurityToken(String token) {
        this.token = token;
    }
}
