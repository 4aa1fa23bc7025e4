/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a plain placeholder, not the real SDK. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Makes the API object. This stand-in does not talk to WeChat: sendReq hands a request over only
 * when WeChat is installed (answers true and keeps it as lastRequest), and WeChat's answer comes,
 * as on a device, as an intent to the app's WXEntryActivity, fed to an IWXAPIEventHandler through
 * handleIntent with the extras below (EXTRA_RESP_TYPE present means the intent carries an answer;
 * type 1 gives a SendAuth.Resp with EXTRA_RESP_CODE as its code).
 */
public final class WXAPIFactory {
    public static final String EXTRA_RESP_TYPE = "wx_stub_resp_type";
    public static final String EXTRA_RESP_ERR_CODE = "wx_stub_resp_err_code";
    public static final String EXTRA_RESP_ERR_STR = "wx_stub_resp_err_str";
    public static final String EXTRA_RESP_CODE = "wx_stub_resp_code";

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** The last request handed over to WeChat, or null. */
    public static volatile BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private final String appId;

        Api(Context context, String appId) {
            this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            if (context == null) return false;
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !isWXAppInstalled()) {
                Log.w("WXAPIStub", "sendReq(app " + appId + "): " + (req == null ? "no request" : "WeChat is not installed"));
                return false;
            }
            lastRequest = req;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_RESP_TYPE)) return false;
            final int type = intent.getIntExtra(EXTRA_RESP_TYPE, 0);
            BaseResp resp;
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_RESP_CODE);
                resp = auth;
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = intent.getIntExtra(EXTRA_RESP_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.errStr = intent.getStringExtra(EXTRA_RESP_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}
