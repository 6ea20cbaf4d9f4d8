/*
 * Read-only holder for an inviter's avatar, nickname and wechat. Nothing here assigns them, so
 * each getter returns null until reflection fills them.
 */
package com.pelredor.six.push.model;

/**
 * The user who invited someone (selInvitedUserById).
 */
public class InvitedUserByIdModel {
    private String avatar;
    private String nickname;
    private String wechat;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWechat() {
        return wechat;
    }
}
