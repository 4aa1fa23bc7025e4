/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a plain placeholder, not the real SDK. */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat login; its answer (type 1) carries the code the server exchanges for the user. */
public final class SendAuth {
    public static final int TYPE = 1;

    private SendAuth() {
    }

    /** The login request: the permission scope asked for and a value WeChat hands back unchanged. */
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
