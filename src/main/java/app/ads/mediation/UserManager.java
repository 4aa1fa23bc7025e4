/*
 * Binds the current user to the backend and exposes the stored user as QfqUserInfo, with both
 * steps gated on privacy consent. bindUserWithId and logout both go through bindUser. bindUser
 * adds the Android ID and MAC when present and posts the params to "binduser". A response with
 * status 0 and a model is saved in AdManager and converted for the callback. Every other outcome
 * reaches the callback as an error string.
 */
package app.ads.mediation;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.sdk.core.DrawAdBase;
import app.net.AdNetwork;
import app.adsdk.AdManager;
import app.net.HttpRequestCallbacks;
import ad.video.cache.DeviceInfoUtil;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUser;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

public class UserManager implements DrawAdBase {
    /**
     * Holds one listener. setListener replaces it, and notifyListener drops events while it is
     * null.
     */
    public Listener listener;

    @Override
    public void bindUserWithId(String uId, JSONObject extParams, Callback callback) {
        if(extParams != null) {
            // The id is added only when uId is non-empty. An empty uId still binds using the other
            // params.
            if(!DeviceInfoUtil.isEmpty(uId)) {
                try {
                    extParams.put("id", uId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("参数出错");
                    return;
                }
            }
            bindUser(extParams,callback);
            return;
        }
        // A null extParams fails here without any request. logout, by contrast, passes null
        // straight to bindUser.
        callback.onError("params为空");
    }

    @Override
    public QfqUserInfo getUserInfo() {
        // Returns null when no user or no model is stored.
        if(AdManager.getInstance().getUser() != null && AdManager.getInstance().getUser().getModel() != null){
            return buildUserInfo(AdManager.getInstance().getUser());
        }
        return null;
    }

    @Override
    public void notifyListener(String eventType, String jsonData) {
        if(listener != null) listener.onEvent(eventType,jsonData);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void logout(final Callback callback) {
        // With null params, bindUser sends an object holding only the device identifiers it finds.
        bindUser(null,callback);
    }

    public final QfqUserInfo buildUserInfo(QfqUser data) {
        // Without consent this returns null, so getUserInfo gives null even when a user is stored.
        if(!AdManager.getInstance().getPrivacyAgreed().get()){ return null; }
        QfqUserInfo userInfo = new QfqUserInfo();
        userInfo.setCoin(data.getExt().getCoin());
        userInfo.setId(data.getModel().getId());
        userInfo.setNewMember(data.getModel().isNewMember());
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A time the pattern cannot parse leaves the registration time unset instead of
            // failing the whole conversion.
            Date date = sdf.parse(data.getModel().getTime());
            userInfo.setRegistTime(date);
        }catch (ParseException e){}
        return userInfo;
    }

    public final void bindUser(JSONObject extParams, final Callback callback){
        if(!AdManager.getInstance().getPrivacyAgreed().get()){
            callback.onError("SDK初始化失败");
            return;
        }
        // A null argument is replaced with a new empty object, so a request is always sent.
        if(extParams == null) extParams = new JSONObject();
        try {
            String androId = DeviceInfoUtil.getAndroidId(AdManager.getInstance().getContext());
            String mac = DeviceInfoUtil.getDeviceMac(AdManager.getInstance().getContext());
            if(!DeviceInfoUtil.isEmpty(androId)) {
                extParams.put("androidId", androId);
            }
            if(!DeviceInfoUtil.isEmpty(mac)) {
                extParams.put("mac", mac);
            }
        }catch ( JSONException e){
            e.printStackTrace();
        }
        AdNetwork.getInstance().postRequest(null, "binduser", extParams, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    QfqUser qfqUser = new Gson().fromJson(response.toString(), QfqUser.class);
                    // Success requires a parsed user with a non-null model and status 0. A null
                    // body or any other status ends in the generic error below.
                    if (qfqUser != null && qfqUser.getModel() != null && qfqUser.getStatus() == 0) {{ //success
                        // The user is stored before the callback runs, so a getUserInfo call
                        // inside onSuccess already sees the new user.
                        AdManager.getInstance().setUser(qfqUser);
                        callback.onSuccess(buildUserInfo(qfqUser), response.toString());
                        return;
                    }}
                }
                callback.onError("数据返回出错");
            }
            },
                new HttpRequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(QfqVolleyError error) {
                        // Network failures reach the caller only as a generic message; the
                        // QfqVolleyError is not passed on.
                        callback.onError("请求错误");
                    }
                });
    }
}
