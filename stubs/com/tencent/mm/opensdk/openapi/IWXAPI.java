/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a plain placeholder, not the real SDK. */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** True only when the WeChat app (com.tencent.mm) is installed. */
    boolean isWXAppInstalled();

    /** Returns false when the request could not be handed to WeChat. */
    boolean sendReq(BaseReq req);

    /** Hands an answer carried by the intent to the handler; false when the intent has none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
