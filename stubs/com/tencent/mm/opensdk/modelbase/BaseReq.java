/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a plain placeholder, not the real SDK. */
package com.tencent.mm.opensdk.modelbase;

/** A request the app sends to WeChat. */
public abstract class BaseReq {
    public abstract int getType();
}
