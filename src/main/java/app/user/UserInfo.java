/*
 * Gson model of the user profile. The JSON field wechat is an int status, and isWechatBound treats
 * exactly 1 as bound and any other value as unbound.
 */
package app.user;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息数据模型
 */
public class UserInfo {
    @SerializedName(value = "wechat")
    public int wechatStatus;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("icon")
    public String icon;

    @SerializedName("shareCode")
    public String shareCode;

    @SerializedName("isNewMember")
    public boolean isNewMember;
    public boolean isWechatBound() {
        return 1 == wechatStatus;
    }
}
