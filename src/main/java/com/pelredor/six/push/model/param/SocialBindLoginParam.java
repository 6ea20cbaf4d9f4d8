/*
 * Write-only body carrying a social account's tokens and profile together with a mobile number and
 * SMS code. It has fifteen fields, each set by its own setter with no check, and none can be read
 * back without reflection.
 */
package com.pelredor.six.push.model.param;

/**
 * Binds a social account to a mobile number and signs in (biddingAccount).
 */
public class SocialBindLoginParam {
    private String accessToken;
    private String authCode;
    private String avatar;
    private String deviceToken;
    /**
     * expireTime is held as text, not as a number or date; no parsing is done here.
     */
    private String expireTime;
    private String invitationCodeCode;
    private String mobile;
    private String nickname;
    private String openId;
    private String birthDay;
    private String intro;
    private String remark;
    /**
     * deviceType, sex and type are ints, so any that is never set holds 0, which cannot be told
     * apart from a 0 the caller chose; the String fields stay null instead.
     */
    private int deviceType;
    private int sex;
    private int type;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setInvitationCodeCode(String invitationCodeCode) {
        this.invitationCodeCode = invitationCodeCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }
}
