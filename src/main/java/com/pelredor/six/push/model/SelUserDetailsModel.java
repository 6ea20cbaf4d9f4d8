/*
 * Holds the signed-in user's profile. All fields are read-only except avatar, which setAvatar can
 * replace in place on the held object.
 */
package com.pelredor.six.push.model;

import java.io.Serializable;

/**
 * The signed-in user's details (seluserInforDetails), kept as App.userDetails and saved as an object.
 * sex: 0 secret, 1 male, 2 female.
 */
public class SelUserDetailsModel implements Serializable {
    /**
     * With the id fixed at 1L, Java serialization still reads a saved copy after fields are added
     * or removed, and any new field is left at null or 0.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String avatar;
    private String nickname;
    private String wechat;
    private String intro;
    /**
     * sex stays 0 when unset, which matches the secret code.
     */
    private int sex;
    private String inviterId;
    private String invitationCode;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWechat() {
        return wechat;
    }

    public String getIntro() {
        return intro;
    }

    public int getSex() {
        return sex;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
