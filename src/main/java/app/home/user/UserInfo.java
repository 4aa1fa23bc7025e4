/*
 * Holds user profile fields that Gson maps from the JSON keys named in the SerializedName
 * annotations; the wechat flag arrives as an int, not a boolean.
 */
package app.home.user;

import com.google.gson.annotations.SerializedName;

// 用户信息
public class UserInfo {
    // 用户昵称
    @SerializedName("nickname")
    public String nickname;
    // 用户头像地址
    @SerializedName("icon")
    public String icon;
    // 用户邀请码
    @SerializedName("shareCode")
    public String shareCode;
    // 是否绑定微信
    @SerializedName("wechat")
    public int wechat;

    // 是否是新会员
    @SerializedName("isNewMember")
    public boolean newMember;

    // 判断是否已绑定微信
    public boolean isWechatBound() {
        // Only the value 1 counts as bound; 0 or any other number returns false.
        return 1 == wechat;
    }
}
