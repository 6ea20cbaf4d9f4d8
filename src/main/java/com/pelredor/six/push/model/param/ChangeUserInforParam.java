/*
 * Write-only request body for a profile change. Each setter stores one field, and nothing here
 * reads them back, so only reflection can see the values.
 */
package com.pelredor.six.push.model.param;

/**
 * The user's new details (changeUserInfor).
 */
public class ChangeUserInforParam {
    private String address;
    private String avatar;
    /**
     * birthDay is free text; no format is checked here.
     */
    private String birthDay;
    private String intro;
    private String nickname;
    /**
     * sex is an int, so one that is never set holds 0.
     */
    private int sex;
    private String wechat;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
