/*
 * Builds the app-facing user info from the user record held by AdSdkManager and binds the device
 * to a user through a "binduser" POST. bindUserWithParams and bindUserDefault both end in
 * bindUser. bindUser adds device identifiers to the params and sends them. On a valid reply it
 * caches the parsed user in AdSdkManager before returning it through buildUserInfo. getUserInfo
 * reads that cached user back, while updateUser only forwards to the listener set through
 * setListener.
 */
package ad.mediation.impl;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import ad.mediation.IUserManager;
import app.net.ApiClient;
import ads.init.AdSdkManager;
import net.braretro.NetworkResponse;
import app.ads.DeviceUtils;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqUser;
import ran7.pl4.rmqjfhjifqk.tool.model.QfqUserInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

public class UserManagerImpl implements IUserManager {

    /**
     * Null until setListener is called; updateUser ignores updates until then.
     */
    public IUserManager.UserUpdateListener listener;

    /**
     * Returns null when no user has been cached or the user has no model, and also, through
     * buildUserInfo, when the SDK is not ready.
     */
    @Override
    public QfqUserInfo getUserInfo() {

        //check cached user
        if (AdSdkManager.getInstance().getUser() == null ||
                AdSdkManager.getInstance().getUser().getModel() == null) {
            return null;
        }

        // convert user
        QfqUserInfo userInfo = buildUserInfo(AdSdkManager.getInstance().getUser());

        return userInfo;
    }

    @Override
    public void updateUser(String coin, String apiResp) {
        if (listener != null) {
            listener.onUpdate(coin, apiResp);
        }
    }

    /**
     * Copies coin from the user's ext, and id, new-member flag and registration time from its
     * model. Returns null instead when the SDK's ready flag is false.
     */
    public final QfqUserInfo buildUserInfo(QfqUser user) {

        //check sdk init
        AdSdkManager.getInstance();
        if (!AdSdkManager.getSdkReady().get()) {
            return null;
        }

        QfqUserInfo userInfo = new QfqUserInfo();
        // set user info
        userInfo.setCoin(user.getExt().getCoin());
        userInfo.setId(user.getModel().getId());
        userInfo.setNewMember(user.getModel().isNewMember());

        // date time
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time must match the pattern above. An unparsable value leaves the registration time
        // unset rather than failing the whole conversion.
        try {
            Date date = dateFormat.parse(user.getModel().getTime());
            userInfo.setRegistTime(date);
        } catch (ParseException e) {
            // registration time stays unset
        }

        return userInfo;
    }

    @Override
    public void setListener(IUserManager.UserUpdateListener listener) {
        this.listener = listener;

    }

    @Override
    public void bindUserWithParams(String coin, JSONObject params, final IUserManager.UserCallback callback) {
        // Fails right away on null params, unlike bindUserDefault, which lets bindUser start from
        // an empty object.
        if (params == null) {
            callback.onFailure("params为空");
            return;
        }
        // A non-empty coin is sent as the "id" field, replacing any id already in params. An empty
        // one leaves params as given.
        if (!DeviceUtils.isNullOrEmpty(coin)) {
            try {
                params.put("id", coin);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure("参数出错");
                return;
            }
        }
        bindUser(params, callback);
    }

    @Override
    public void bindUserDefault(IUserManager.UserCallback callback) {
        bindUser(null, callback);
    }

    public final void bindUser(JSONObject params, final IUserManager.UserCallback callback) {

        // check khoi tao sdk
        AdSdkManager.getInstance();
        // Without a ready SDK nothing is sent and the callback fails at once.
        if (!AdSdkManager.getSdkReady().get()) {
            callback.onFailure("SDK初始化失败");
            return;
        }
        if (params == null) {
            params = new JSONObject();
        }

        // Android ID and MAC are added only when non-empty. A JSONException here is printed, and
        // the request is still sent with whatever fields were already added.
        try {
            // get id dinh danh
            String androidId = DeviceUtils.getAndroidId(AdSdkManager.getInstance().getContext());
            String mac = DeviceUtils.getMacAddress2(AdSdkManager.getInstance().getContext());

            // build params theo model
            if (!DeviceUtils.isNullOrEmpty(androidId)) {
                params.put("androidId", androidId);
            }

            if (!DeviceUtils.isNullOrEmpty(mac)) {
                params.put("mac", mac);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.getInstance().postRequest(null, "binduser", params, new NetworkResponse.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                if (object != null) {
                    QfqUser user = new Gson().fromJson(object.toString(), QfqUser.class);
                    // A reply counts as success only when it parses to a user with a model and
                    // status 0. Anything else, including a null body, ends in the failure below.
                    if (user != null && user.getModel() != null && user.getStatus() == 0) {
                        // cache user
                        AdSdkManager.getInstance().setUser(user);
                        callback.onSuccess(buildUserInfo(user), object.toString());
                        return;
                    }
                }

                callback.onFailure("数据返回出错");
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(QfqVolleyError error) {
                callback.onFailure("请求错误");
            }
        });
    }
}
