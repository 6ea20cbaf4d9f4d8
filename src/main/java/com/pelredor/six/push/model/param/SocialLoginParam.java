/*
 * Holds the fields of a social sign-in request: the account's openId, a numeric type and an access
 * token, which can be read back, plus a nickname and avatar, which only have setters.
 */
package com.pelredor.six.push.model.param;

/**
 * Signs in with a social account (socialLogin).
 */
public class SocialLoginParam {
    private String openId;
    /**
     * Boxed, so it stays null until setType is called.
     */
    private Integer type;
    private String accessToken;
    private String nickname;
    private String avatar;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
