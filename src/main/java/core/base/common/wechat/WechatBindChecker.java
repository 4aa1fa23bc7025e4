package core.base.common.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;

import vip.qqf.common.QfqStatistics;

/**
 * WeChat entry points: the API object for an app id, the check that WeChat is there, and the
 * login request. The login answer comes back through WXEntryActivity.
 */
public class WechatBindChecker {

    /**
     * The WeChat API for appId; null only without a context.
     */
    public static IWXAPI createWxApi(Context context, String appId) {
        if (context == null) {
            return null;
        }
        return WXAPIFactory.createWXAPI(context, appId);
    }

    /**
     * The WeChat API when WeChat is installed, otherwise null (the caller stops).
     */
    public static IWXAPI getBindInfo(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        IWXAPI api = createWxApi(context, appId);
        if (api == null || !api.isWXAppInstalled()) {
            return null;
        }
        return api;
    }

    /**
     * Asks WeChat for a login code. When the request cannot be sent the login is marked failed
     * at once, since no answer will come.
     */
    public static void saveBind(Context context, String appId) {
        IWXAPI api = createWxApi(context, appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        if (api == null || !api.sendReq(req)) {
            QfqStatistics.create("wechatLogin").params("login_state", "登陆失败,无法打开微信").send();
            QfqManager.getInstance().markLoginFailed();
        }
    }
}
