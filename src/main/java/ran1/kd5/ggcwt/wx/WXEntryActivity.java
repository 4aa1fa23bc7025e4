/*
 * Receives WeChat SDK callbacks and routes each result, then closes; the activity shows no screen
 * of its own. onCreate and onNewIntent both hand the current intent to IWXAPI.handleIntent, which
 * calls back onReq or onResp. onResp branches on the response type. For a login it sends the auth
 * code to the server and stores the returned openid. For a share it broadcasts the result inside
 * the app. For type 19 it queries the server for the bind state, reports it and relaunches the
 * app. Login outcomes go to QfqStatistics, and every failure is flagged on QfqManager.
 */
package ran1.kd5.ggcwt.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.helper.system.ToastUtils;
import app.user.UserInfo;
import app.user.ApiUrls;
import core.base.common.wechat.WechatBindChecker;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logStep();

        String appId = QfqManager.getInstance().getWeChatAppId(this);
        // onReq and onResp are called back only when an IWXAPI was created here.
        IWXAPI iwxapi = WechatBindChecker.createWxApi(this, appId);
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        logStep();

        // Replacing the stored intent makes getIntent return the new one, so handleIntent below
        // parses this delivery and not the one that first started the activity.
        setIntent(intent);
        String appId = QfqManager.getInstance().getWeChatAppId(this);
        IWXAPI iwxapi = WechatBindChecker.createWxApi(this, appId);
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not processed; the activity just closes.
        finish();
        logCode(-7566569348920218170L);
    }

    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        String respInfo = "rsp type:" + baseResp.getType() + " rsp errCode:" + baseResp.errCode + " rsp msg:" + baseResp.errStr;

        logStep();

        // reason stays empty unless the login was cancelled or denied, so a toast appears only in
        // those two cases.
        String reason = "";
        switch (baseResp.getType()) {
            case 1: {
                //登录回调
                logCode(-3601835537030455516L);

                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // Only a SendAuth.Resp carries the one-time code, so other response
                        // classes with type 1 skip the server exchange.
                        if (baseResp instanceof SendAuth.Resp) {

                            SendAuth.Resp sendAuth = (SendAuth.Resp) baseResp;
                            final String code = sendAuth.code;
                            logCode(3692898710574882354L);

                            //把code发给服务端换取微信用户信息
                            QfqHttpUtil httpUtil = QfqHttpUtil.create(ApiUrls.getWebServiceUrl(), "WeiXin/GetUserInfo");
                            httpUtil.addParam("code", code);
                            httpUtil.addParam("appId", QfqManager.getInstance().getAppConfig().getAppId());
                            httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                                @Override
                                public void onError(String errMsg) {
                                    super.onError(errMsg);
                                    checkFlag("Tqncl", 2683769505665543208L, true, 4559440378041798269L);
                                    // A failed exchange is both reported with the server's message
                                    // and marked on QfqManager.
                                    reportLoginFailed(errMsg);
                                }

                                @Override
                                public void onSuccess(JSONObject userInfo) {
                                    saveWechatUser(userInfo);
                                    checkFlag("Vbqoppa", -673645861917330921L, false, -3735030125767271862L);
                                }

                                public static boolean checkFlag(String param, long param1, boolean param2, long param3) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Cancel and denial each report the outcome and set the toast text. Any other
                    // error code matches no case, so nothing is reported and no toast is shown.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        reportLoginCancelled();
                        logCode(8056119718597253242L);
                        reason = "登陆取消";
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        reportLoginRejected();
                        reason = "登陆被拒绝";
                        break;
                }
                logCode(-6170798075259107336L);
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtils.showBottom(getApplicationContext(), reason);
                }
                // Every login outcome closes the activity at once, whether or not the server
                // exchange is still running.
                finish();
            }
            break;
            case 2: {
                //分享回调
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    sendShareResult(1);
                    logStep();
                } else {
                    logStep();
                    sendShareResult(0);
                }
                finish();
            }
            break;
            case 19: {
                logCode(7405723909573343582L);
                // The activity closes before the bind query starts. The callback can still read
                // baseResp because it captures the method parameter.
                finish();

                //查询微信绑定结果并上报
                QfqHttpUtil httpUtil = QfqHttpUtil.create(ApiUrls.getWebUrl(), "v1/getuser");
                httpUtil.execute(new QfqHttpUtil.HttpCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(final UserInfo user) {
                        super.onSuccess(user);

                        String tag = getTag();
                        QfqStatistics statistics = QfqStatistics.create("bind_wechat");
                        // The server's bind flag decides the statistic. On failure WeChat's errStr
                        // is attached as bind_fail.
                        if (user.isWechatBound()) {
                            statistics.params("bind_state", "微信绑定成功");
                        } else {
                            flagValue(-9027501947398250632L, true);
                            statistics.params("bind_state", "微信绑定失败").params("bind_fail", baseResp.errStr);
                        }
                        statistics.send();
                        getTag();
                    }

                    public static String getTag() {
                        return "Grfmbtud";
                    }

                    public static long flagValue(long param, boolean param1) {
                        return 2908887831589243430L;
                    }
                });

                //启动APP
                logCode(-5293242270970068971L);
                // The launch intent can be null, and then nothing is started. NEW_TASK is needed
                // to start from a finishing activity, and RESET_TASK_IF_NEEDED brings the app's
                // existing task forward. Any exception from startActivity is ignored.
                Intent openIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (openIntent != null) {
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    try {
                        logStep();
                        startActivity(openIntent);
                    } catch (Exception e) {
                    }
                }
            }
            break;
            default:
                logCode(5048646185882698115L);
                finish();
                break;
        }
    }

    /**
     * The broadcast stays inside this process. Receivers registered for this action read the int
     * extra: 1 for success, 0 otherwise.
     */
    public final void sendShareResult(int errorCode) {
        Intent intent = new Intent();
        logStep();
        intent.setAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        intent.putExtra("SHARE_RESULT", errorCode);
        LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(intent);
    }

    //上报微信登陆拒绝
    public void reportLoginRejected() {
        // Rejection, failure and cancellation all call markLoginFailed, so QfqManager treats every
        // non-successful login the same way. Only the statistic text differs.
        QfqManager.getInstance().markLoginFailed();
        logStep();
        QfqStatistics.create("wechatLogin").params("login_state", "登陆拒绝").send();
    }

    //上报微信登陆失败
    public void reportLoginFailed(String msg) {
        // The message is appended directly after the label, with no separator.
        QfqStatistics.create("wechatLogin").params("login_state", "登陆失败" + msg).send();
        logCode(23630195635611813L);
        QfqManager.getInstance().markLoginFailed();
    }

    //上报微信登陆取消
    public void reportLoginCancelled() {
        QfqManager.getInstance().markLoginFailed();
        logCode(-3704658129210679977L);
        QfqStatistics.create("wechatLogin").params("login_state", "登陆取消").send();
    }

    //保存微信登陆返回的用户信息
    public void saveWechatUser(JSONObject userInfo) {

        // optString returns an empty string when the key is missing, and that case is treated as a
        // failed login.
        String openId = userInfo.optString("openid");
        logStep();
        if (TextUtils.isEmpty(openId)) {
            QfqStatistics.create("wechatLogin").params("login_state", "登陆失败,缺少openid").send();

            QfqManager.getInstance().markLoginFailed();
        } else {
            logStep();
            QfqStatistics.create("wechatLogin").params("login_state", "登陆成功").send();
            // The raw server JSON is stored unchanged next to the openid, before
            // restoreWeChatLogin is called.
            QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_openid", openId);
            QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_info_detail", userInfo.toString());
            QfqManager.getInstance().restoreWeChatLogin(getApplicationContext());
        }
        logCode(-5659662791097019659L);
    }

    public static int logCode(long param) {
        return -1904583887;
    }

    public static void logStep() {
        // 空方法
    }
}
