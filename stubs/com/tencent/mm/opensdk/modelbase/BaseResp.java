/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a plain placeholder, not the real SDK. */
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request: its type, an error code and an error text. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();

    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = -2;
        public static final int ERR_AUTH_DENIED = -4;
    }
}
