/*
 * Read-only holder for one user's id, nickname, avatar and intro. No code here assigns the fields,
 * so each getter returns null until reflection fills them.
 */
package com.pelredor.six.push.model;

/**
 * The user an invite code belongs to (inviteCodeInquireUser).
 */
public class InviteCodeModel {
    private String id;
    private String nickname;
    private String avatar;
    private String intro;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }
}
